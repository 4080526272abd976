// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft;

import java.util.UUID;

/**
 * Fixed values here; Minecraft's player can move and change world.
 */
public record class_3222(class_1937 method_37908, UUID method_5667, String name, class_243 method_19538) {
	public class_2561 method_5477() {
		return () -> name;
	}
}
