// Minecraft stand-in.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public class TextureAtlas {
	private final Map<Identifier, TextureAtlasSprite> sprites = new HashMap<>();

	public TextureAtlasSprite getSprite(Identifier name) {
		// Unknown names get new sprites, not the game's missing sprite.
		return sprites.computeIfAbsent(name, n -> new TextureAtlasSprite(new SpriteContents(n)));
	}
}
