// Minecraft stand-in.
package net.minecraft.client.renderer.block;

import net.minecraft.client.renderer.block.model.BlockStateModel;
import net.minecraft.world.level.block.state.BlockState;

public class BlockModelShaper {
	public BlockStateModel getBlockModel(BlockState state) {
		// Reads the model off the state, not from the game's model map.
		return state.model();
	}
}
