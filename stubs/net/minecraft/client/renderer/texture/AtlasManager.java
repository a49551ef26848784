// Minecraft stand-in.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.Identifier;

public class AtlasManager {
	private final TextureAtlas blocks = new TextureAtlas();

	public TextureAtlas getAtlasOrThrow(Identifier id) {
		// Any id gives the blocks atlas; the game throws on unknown ids.
		return blocks;
	}
}
