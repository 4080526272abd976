// Stand-in for Minecraft's LightningEntity.
package net.minecraft;

public class class_1538 {
	public class_243 pos;
	public boolean cosmetic;

	/**
	 * Ignores type and world, unlike Minecraft's constructor.
	 */
	public class_1538(class_1299 type, class_1937 world) {
	}

	public void method_29498(boolean cosmetic) {
		this.cosmetic = cosmetic;
	}

	public void method_33574(class_243 pos) {
		this.pos = pos;
	}
}
