// Minecraft stand-in; here a state carries its model.
package net.minecraft.world.level.block.state;

import net.minecraft.client.renderer.block.model.BlockStateModel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.MapColor;

public record BlockState(Block getBlock, MapColor mapColor, BlockStateModel model) {
	public MapColor getMapColor(BlockAndTintGetter world, BlockPos pos) {
		return mapColor;
	}
}
