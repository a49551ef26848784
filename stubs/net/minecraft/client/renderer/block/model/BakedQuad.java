// Minecraft stand-in.
package net.minecraft.client.renderer.block.model;

import org.joml.Vector3fc;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public record BakedQuad(Vector3fc position0, Vector3fc position1, Vector3fc position2, Vector3fc position3,
		int tintIndex, TextureAtlasSprite sprite) {
}
