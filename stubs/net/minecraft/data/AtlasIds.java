// Minecraft stand-in.
package net.minecraft.data;

import net.minecraft.resources.Identifier;

public class AtlasIds {
	public static final Identifier BLOCKS = Identifier.parse("blocks");
}
