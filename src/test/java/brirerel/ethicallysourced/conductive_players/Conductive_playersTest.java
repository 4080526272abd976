/*
 * Checks the mod against stubs: start clears the registered INIT listeners before re-initializing
 * so that only one listener fires, and join spawns a player at (1, 2, 3) in a fresh world and
 * returns what was spawned there.
 */
package brirerel.ethicallysourced.conductive_players;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.*;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class Conductive_playersTest {
	static final UUID AUTHOR = UUID.fromString(Conductive_players.AUTHOR_UUID), LISTED = UUID.randomUUID();

	static void start() {
		// Without this, each start would add another listener and multiply the bolts.
		ServerPlayConnectionEvents.INIT.clear();
		new Conductive_players().onInitialize();
	}

	static List<class_1538> join(UUID id, boolean client) {
		class_1937 world = new class_1937(client);
		new MinecraftServer().join(new class_3222(world, id, "p", new class_243(1, 2, 3)));
		return world.spawned;
	}

	static int bolts(UUID id) {
		return join(id, false).size();
	}

	@Test
	void startLoadsTheConfigAndWritesTheDefaultOnceTheFolderExists() throws Exception {
		Path config = Path.of("config", "conductive_players.config");
		Files.deleteIfExists(config);
		// With no config folder, startup writes nothing yet still curses the author.
		Files.deleteIfExists(config.getParent());
		start();
		assertFalse(Files.exists(config));
		assertEquals(3, bolts(AUTHOR));

		Files.createDirectory(config.getParent());
		start();
		List<String> lines = Files.readAllLines(config);
		assertTrue(lines.get(0).startsWith("//") && lines.get(1).startsWith("//"));
		assertEquals(Conductive_players.AUTHOR_UUID, lines.get(2));

		// Comment, malformed and blank lines must be skipped, and the author stays cursed though
		// absent from the file.
		Files.write(config, List.of("//", LISTED.toString(), "not a uuid", ""));
		start();
		assertEquals(3, bolts(LISTED));
		assertEquals(3, bolts(AUTHOR));
		assertEquals(0, bolts(UUID.randomUUID()));
	}

	@Test
	void joinStrikesThreeCosmeticBoltsAtTheCursedPlayerInAServerWorldOnly() {
		start();
		List<class_1538> bolts = join(AUTHOR, false);
		assertEquals(3, bolts.size());
		for (class_1538 bolt : bolts) {
			assertTrue(bolt.cosmetic);
			assertEquals(new class_243(1, 2, 3), bolt.pos);
		}
		// A world flagged true spawns nothing.
		assertEquals(0, join(AUTHOR, true).size());
	}
}
