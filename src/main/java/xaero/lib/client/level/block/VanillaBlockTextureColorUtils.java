/*
 * Completes the colour helper by answering the particle sprite with the block model's own particle
 * icon. All other behaviour is inherited from BlockTextureColorUtils, which is built on the
 * BlockUtils handed in.
 */
package xaero.lib.client.level.block;

import net.minecraft.client.renderer.block.BlockModelShaper;
import net.minecraft.client.renderer.block.model.BlockStateModel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.state.BlockState;

public class VanillaBlockTextureColorUtils extends BlockTextureColorUtils {

	public VanillaBlockTextureColorUtils(BlockUtils blockUtils) {
		super(blockUtils);
	}

	public TextureAtlasSprite getParticleIcon(BlockModelShaper blockModelShaper, BlockStateModel blockModel,
			BlockAndTintGetter world, BlockPos globalPos, BlockState state) {
		return blockModel.particleIcon();
	}
}
