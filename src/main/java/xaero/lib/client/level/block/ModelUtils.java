/*
 * Returns the largest quad that a block model shows toward one direction, looking across all of
 * its parts.
 */
package xaero.lib.client.level.block;

import org.joml.Vector3f;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.BlockModelPart;
import net.minecraft.client.renderer.block.model.BlockStateModel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.state.BlockState;

public class ModelUtils {

	public BakedQuad getBiggestQuad(BlockStateModel blockModel, BlockAndTintGetter world, BlockPos pos,
			BlockState state, Direction direction) {
		BakedQuad biggest = null;
		float biggestArea = -1;
		for (BlockModelPart part : blockModel.collectParts(RandomSource.create(0L)))
			for (BakedQuad quad : part.getQuads(direction)) {
				// The length of the cross product of the two diagonals is twice the quad's area.
				// For the unit square, the diagonals are (1,0,1) and (1,0,-1), which gives
				// (0,2,0), length 2.
				float area = quad.position2().sub(quad.position0(), new Vector3f())
					.cross(quad.position3().sub(quad.position1(), new Vector3f()))
					.length();
				// The strict comparison keeps the first of equal quads. Starting at -1 lets a
				// zero-area quad win, so null comes back only when no quad faces that way.
				if (area > biggestArea) {
					biggest = quad;
					biggestArea = area;
				}
			}
		return biggest;
	}
}
