/*
 * Loads a set of player UUIDs from a line-based config file when the mod initializes, then
 * registers a connection-init listener that spawns three entities at the position of each joining
 * player whose UUID is in that set. The set is built once in onInitialize and only read by the
 * listener afterward. loadConfig writes a default file when none exists, and it adds AUTHOR_UUID
 * whatever the file contains.
 */
package brirerel.ethicallysourced.conductive_players;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1299;
import net.minecraft.class_1538;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3222;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Conductive_players implements ModInitializer {

	public static final String MOD_ID = "conductive_players";
	public static final String AUTHOR_UUID = "00000000-0000-4000-8000-000000000001";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	private static final File CONFIG_FILE = Path.of("config", MOD_ID + ".config").toFile();

	/**
	 * Filled once by onInitialize; the listener reads it on every connection, so it must be
	 * assigned before any player connects.
	 */
	private static Set<UUID> CURSED;

	@Override
	public void onInitialize() {

		LOGGER.info("Init start");

		CURSED = loadConfig();

		assert CURSED != null;
		LOGGER.info("Preparing to zap: {}", CURSED);
		ServerPlayConnectionEvents.INIT.register(
			(handler, server) -> {

			// Membership is checked by UUID rather than by display name, so a player whose name
			// changes still matches.
			UUID id = handler.method_32311().method_5667();

			if (CURSED.contains(id)) {
				class_3222 plr = handler.method_32311();
				String playerName = plr.method_5477().getString();
				LOGGER.info("Striking {}", playerName);
				smite(plr.method_37908(), plr.method_19538());
			}
		});
		LOGGER.info("Init complete");
	}

	private static void smite(@NotNull class_1937 world, class_243 position) {

		// Spawning runs only when this world flag is false; otherwise the method does nothing.
		if (!world.field_9236) {
			// Three entities are created, all placed at the same position.
			for (int i = 0; i< 3; i++) {
				class_1538 bolt = new class_1538(class_1299.field_6112, world);
				bolt.method_29498(true);

				bolt.method_33574(position);
				world.method_8649(bolt);
			}
		}
	}

	private Set<UUID> loadConfig() {

		Set<UUID> cursed = new HashSet<>();
		HashSet<String> cursed_hexstring = new HashSet<>();

		// When the file is missing, the default is written but not read back, so the set then
		// holds only AUTHOR_UUID, which is added below.
		if (CONFIG_FILE.exists()) {
			cursed_hexstring = readConfigStrings();
		} else {
			writeDefaultConfig();
		}


		// the author's UUID is always included, whatever the config file says
		cursed_hexstring.add(AUTHOR_UUID);

		// Entries that fail to parse, such as blank lines or lines with trailing text, are logged
		// and skipped instead of aborting the load.
		for (String hex :
				cursed_hexstring) {
			try {
				cursed.add(UUID.fromString(hex));
			} catch (IllegalArgumentException e) {
				LOGGER.warn("{} was not a valid UUID, cannot parse", hex);
			}
		}

		return cursed;
	}

	private HashSet<String> readConfigStrings() {
		HashSet<String> cursed = new HashSet<>();

		try (BufferedReader handle = new BufferedReader(new FileReader(CONFIG_FILE))){
			String line;

			// Each line not starting with two slashes is kept verbatim and untrimmed, so
			// surrounding spaces make UUID.fromString reject it later; duplicate lines collapse in
			// the set.
			while ((line = handle.readLine()) != null) {
				if (!line.startsWith("//")) {
					cursed.add(line);
				}
			}
		} catch (IOException ignored) {
			// On a read failure, the lines collected before the failure are still returned.
			LOGGER.warn("Cannot open config file at {}, returning empty config", CONFIG_FILE.getAbsolutePath());
		}

		return cursed;
	}

	private void writeDefaultConfig() {
		// FileWriter fails when the config directory does not exist, and that failure is only
		// logged.
		try(BufferedWriter handle = new BufferedWriter(new FileWriter(CONFIG_FILE))){
			handle.write("// This file should contain a list of player uuids, one per line, comments optional.\n");
			handle.write("// example_player" + " - " + "mod author" + "\n"); // break formatting for readability
			handle.write(AUTHOR_UUID + "\n");
		} catch (IOException e) {
			LOGGER.error("Cannot write out config file! {}", e.getMessage());
		}
	}
}
