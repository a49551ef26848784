// Minecraft stand-in.
package net.minecraft.client;

import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.block.BlockModelShaper;
import net.minecraft.client.renderer.texture.AtlasManager;
import net.minecraft.server.packs.resources.ResourceManager;

public record Minecraft(BlockRenderDispatcher getBlockRenderer, AtlasManager getAtlasManager,
		ResourceManager getResourceManager) {
	private static final Minecraft INSTANCE = new Minecraft(new BlockRenderDispatcher(new BlockModelShaper()),
			new AtlasManager(), new ResourceManager());

	public static Minecraft getInstance() {
		return INSTANCE;
	}
}
