// Minecraft stand-in.
package net.minecraft.client.renderer.block;

public record BlockRenderDispatcher(BlockModelShaper getBlockModelShaper) {
}
