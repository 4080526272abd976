// Stand-in for Minecraft's World; it keeps what is spawned in it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1937 {
	public final boolean field_9236;
	public final List<class_1538> spawned = new ArrayList<>();

	public class_1937(boolean field_9236) {
		this.field_9236 = field_9236;
	}

	public boolean method_8649(class_1538 entity) {
		return spawned.add(entity);
	}
}
