// Stand-in for Fabric API's ServerPlayConnectionEvents.
package net.fabricmc.fabric.api.networking.v1;

import java.util.ArrayList;

import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayConnectionEvents {
	public static final Event INIT = new Event();

	public interface Init {
		void onPlayInit(class_3244 handler, MinecraftServer server);
	}

	/**
	 * Plain clearable list, unlike Fabric API's invoker-based Event.
	 */
	public static class Event extends ArrayList<Init> {
		public void register(Init listener) {
			add(listener);
		}
	}
}
