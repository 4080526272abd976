// Stand-in for Minecraft's server: main starts the mod as Fabric Loader does, and lets players join.
package net.minecraft.server;

import java.io.File;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.*;

public class MinecraftServer {

	public static void main(String[] args) throws Exception {
		new File("config").mkdir();
		String main = new String(MinecraftServer.class.getResourceAsStream("/fabric.mod.json").readAllBytes())
				.replaceAll("(?s).*\"main\"\\s*:\\s*\\[\\s*\"([^\"]+)\".*", "$1");
		((ModInitializer) Class.forName(main).getConstructor().newInstance()).onInitialize();
		class_1937 world = new class_1937(false);
		for (int i = 0; i < args.length; i++) {
			String[] player = args[i].split("=", 2);
			new MinecraftServer().join(new class_3222(world, UUID.fromString(player[0]), player[1], new class_243(i, 64, i)));
			for (class_1538 bolt : world.spawned) {
				System.out.println(player[1] + ": bolt at " + bolt.pos + ", cosmetic " + bolt.cosmetic);
			}
			world.spawned.clear();
		}
	}

	/**
	 * No such method on Minecraft's server; here it fires every INIT listener with a new handler.
	 */
	public void join(class_3222 player) {
		for (ServerPlayConnectionEvents.Init listener : ServerPlayConnectionEvents.INIT) {
			listener.onPlayInit(new class_3244(player), this);
		}
	}
}
