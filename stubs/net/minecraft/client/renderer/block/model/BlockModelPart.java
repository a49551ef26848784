// Minecraft stand-in.
package net.minecraft.client.renderer.block.model;

import java.util.List;

import net.minecraft.core.Direction;

public record BlockModelPart(Direction side, List<BakedQuad> quads) {
	public List<BakedQuad> getQuads(Direction direction) {
		// Null gives no quads here; game parts return their unculled quads.
		return direction == side ? quads : List.of();
	}
}
