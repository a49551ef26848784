// Minecraft stand-in.
package net.minecraft.client.renderer.block.model;

import java.util.List;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.RandomSource;

public record BlockStateModel(List<BlockModelPart> parts, TextureAtlasSprite particleIcon) {
	public List<BlockModelPart> collectParts(RandomSource random) {
		// Ignores the random source, which the game uses to pick variants.
		return parts;
	}
}
