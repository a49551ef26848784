/*
 * Computes an average colour for each block state from the texture its model shows on top, falling
 * back to the particle texture and then to the block's map colour. getBlockTextureColor is the
 * entry point. It applies any pending cache clear, checks a one-entry memo of the last state, then
 * checks a per-state map, and only on a miss resolves the model's texture. Averages are also
 * cached by texture name, so states sharing a texture read the image once. The tint index found
 * with each colour is stored for getBlockTintIndex.
 */
package xaero.lib.client.level.block;

import it.unimi.dsi.fastutil.ints.IntIntPair;
import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import java.awt.image.BufferedImage;
import java.awt.image.Raster;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.imageio.stream.ImageInputStream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.BlockModelShaper;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.BlockStateModel;
import net.minecraft.client.renderer.texture.MissingTextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.data.AtlasIds;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import xaero.lib.XaeroLib;
import xaero.lib.common.exception.SilentException;
import xaero.lib.common.util.ImageIOUtils;

public abstract class BlockTextureColorUtils {

	protected final BlockUtils blockUtils;
	private final Map<String, Integer> textureColors;
	private final Map<BlockState, Integer> blockColors;
	private final Object2IntMap<BlockState> blockTintIndices;
	/**
	 * Set by requestCachedColoursClear and only acted on at the start of the next
	 * getBlockTextureColor call.
	 */
	private boolean clearCachedColors;
	/**
	 * One-entry memo compared by reference; because it starts null, a null state would match it
	 * and get -1.
	 */
	private BlockState lastBlockStateForTextureColor;
	private int lastBlockStateForTextureColorResult;

	protected BlockTextureColorUtils(BlockUtils blockUtils) {
		this.blockUtils = blockUtils;
		this.textureColors = new HashMap<>();
		this.blockColors = new HashMap<>();
		this.blockTintIndices = new Object2IntOpenHashMap<>();
		this.lastBlockStateForTextureColorResult = -1;
	}

	public int getBlockTextureColor(final BlockState state, boolean convert, final Level world,
			final Registry<Block> blockRegistry, final BlockPos globalPos) {
		if (this.clearCachedColors) {
			this.textureColors.clear();
			this.blockColors.clear();
			this.blockTintIndices.clear();
			this.lastBlockStateForTextureColor = null;
			this.lastBlockStateForTextureColorResult = -1;
			this.clearCachedColors = false;
		}
		if (state == this.lastBlockStateForTextureColor) {
			return this.lastBlockStateForTextureColorResult;
		}
		Integer cached = blockColors.get(state);
		if (cached == null) {
			// The convert flag is not part of the cache key, so the first call for a state decides
			// whether the top quad or the particle texture was used.
			IntIntPair colorAndTint = getUncachedBlockColorAndTint(state, convert, world, blockRegistry, globalPos);
			blockColors.put(state, cached = colorAndTint.firstInt());
			blockTintIndices.put(state, colorAndTint.secondInt());
		}
		this.lastBlockStateForTextureColor = state;
		return this.lastBlockStateForTextureColorResult = cached;
	}

	/**
	 * Falls back to the map colour of the block state when the texture colour cannot be loaded.
	 */
	private IntIntPair getUncachedBlockColorAndTint(final BlockState state, boolean convert, final Level world,
			final Registry<Block> blockRegistry, final BlockPos globalPos) {
		int color;
		String name = null;
		int tintIndex = -1;
		final Block block = state.getBlock();
		try {
			BakedQuad quad = null;
			BlockModelShaper blockModelShaper = Minecraft.getInstance().getBlockRenderer().getBlockModelShaper();
			BlockStateModel blockModel = blockModelShaper.getBlockModel(state);
			// Without convert, quad stays null and the particle texture is always used.
			if (convert)
				quad = blockUtils.getModelUtils().getBiggestQuad(blockModel, world, globalPos, state, Direction.UP); // biggest upward quad, otherwise the particle texture is used

			TextureAtlasSprite missingTexture = Minecraft.getInstance()
				.getAtlasManager()
				.getAtlasOrThrow(AtlasIds.BLOCKS)
				.getSprite(MissingTextureAtlasSprite.getLocation());
			TextureAtlasSprite texture;
			// A quad showing the missing-texture sprite counts as no quad.
			if (quad != null && quad.sprite() != missingTexture) {
				texture = quad.sprite();
				tintIndex = quad.tintIndex();
			} else {
				texture = getParticleIcon(blockModelShaper, blockModel, world, globalPos, state);
				tintIndex = 0;
			}
			if (texture == null)
				throw new SilentException("No texture for " + state);
			// The sprite name is namespace:path; the appended .png becomes
			// namespace:textures/path.png in getUncachedTextureColor.
			name = texture.contents().name() + ".png";
			// texture colors are cached by texture name
			Integer cached = textureColors.get(name);
			if (cached == null) {
				Identifier identifier = Identifier.parse(name);
				// Passing convert as exceptionOnBlack means that, with convert set, a texture
				// averaging pure black throws and falls back to the map colour.
				cached = getUncachedTextureColor(identifier, convert);
				textureColors.put(name, cached);
			}
			color = cached;
		} catch (final FileNotFoundException fe) { // the texture file wasn't found
			if (convert)
				return getUncachedBlockColorAndTint(state, false, world, blockRegistry, globalPos);
			XaeroLib.LOGGER.info("Block file not found: " + blockRegistry.getKey(block));
			color = 0;
			if (state != null && state.getMapColor(world, globalPos) != null) {
				color = state.getMapColor(world, globalPos).col;
			}
			// The fallback is stored under the texture name, so later states sharing this texture
			// reuse it instead of reloading the file.
			if (name != null)
				textureColors.put(name, color);
		} catch (final Exception e) { // generic error
			XaeroLib.LOGGER.info("Exception when loading " + blockRegistry.getKey(block) + " texture, using material colour.");
			color = 0;
			if (state.getMapColor(world, globalPos) != null) {
				color = state.getMapColor(world, globalPos).col;
			}
			if (name != null)
				textureColors.put(name, color);

			if (e instanceof SilentException)
				XaeroLib.LOGGER.info(e.getMessage());
			else
				XaeroLib.LOGGER.error("suppressed exception", e);
		}
		// If an exception came before the tint was chosen, the index stays -1.
		return IntIntPair.of(color, tintIndex);
	}

	private int getUncachedTextureColor(final Identifier identifier, boolean exceptionOnBlack)
			throws SilentException, IOException {
		final Identifier location = Identifier.fromNamespaceAndPath(identifier.getNamespace(),
				"textures/" + identifier.getPath());
		final Resource rc = Minecraft.getInstance().getResourceManager().getResource(location).orElse(null);
		if (rc == null)
			throw new SilentException("No texture " + location);

		final InputStream iss = rc.open();
		ImageInputStream imageInputStream = ImageIO.createImageInputStream(iss);
		final BufferedImage img = ImageIOUtils.getImageThroughZipError(imageInputStream, location.toString());
		imageInputStream.close();
		iss.close();

		if (img == null)
			throw new SilentException("No image loaded " + location);
		int red = 0;
		int green = 0;
		int blue = 0;
		int alpha = 0;
		int total = 0;

		// Sampling covers only the top-left square whose side is the smaller image dimension.
		int ts = Math.min(img.getWidth(), img.getHeight());
		if (ts > 0) {
			// The step is a tenth... ts/8 clamped to 1..4: a 16px texture gives step 2 and 8x8 =
			// 64 samples, a 64px one gives step 4 and 16x16, and a 4px one gives step 1.
			final int diff = Math.max(1, Math.min(4, ts / 8));
			final int parts = ts / diff;
			final Raster raster = img.getData();
			int[] colorHolder = null;
			for (int i = 0; i < parts; i++)
				for (int j = 0; j < parts; j++) {
					int rgb;
					// Fewer than three components means a grey image. The grey sample is copied
					// into all three channels, and a second component, if present, is used as
					// alpha.
					if (img.getColorModel().getNumComponents() < 3) {
						colorHolder = raster.getPixel(i * diff, j * diff, colorHolder);
						int sample = colorHolder[0] & 0xFF;
						int colorAlpha = 0xFF;
						if(colorHolder.length > 1) colorAlpha = colorHolder[1];
						rgb = (colorAlpha << 24) | (sample << 16) | (sample << 8) | sample;
					} else
					rgb = img.getRGB(i * diff, j * diff);

					final int a = (rgb >> 24) & 0xFF;
					// Fully zero pixels and nearly transparent ones with alpha up to 10 are left
					// out of the average.
					if (rgb != 0 && a > 10) {
						red += (rgb >> 16) & 0xFF;
						green += (rgb >> 8) & 0xFF;
						blue += rgb & 0xFF;
						alpha += a;
						total++;
					}
				}
		}
		// Avoids division by zero; if no pixel qualified, the result is 0.
		if (total == 0)
			total = 1;
		red /= total;
		green /= total;
		blue /= total;
		alpha /= total;

		// The black check ignores alpha.
		if (exceptionOnBlack && red == 0 && green == 0 && blue == 0)
			throw new SilentException("Black texture " + ts);
		return (alpha << 24) | (red << 16) | (green << 8) | blue;
	}

	/**
	 * Clearing is deferred until the next colour lookup.
	 */
	public void requestCachedColoursClear() {
		this.clearCachedColors = true;
	}

	/**
	 * For a state not yet passed through getBlockTextureColor, this returns the map's default
	 * value, 0.
	 */
	public int getBlockTintIndex(BlockState state) {
		return blockTintIndices.getInt(state);
	}

	/**
	 * A null result makes the colour fall back to the block's map colour.
	 */
	public abstract TextureAtlasSprite getParticleIcon(BlockModelShaper blockModelShaper,
			BlockStateModel blockModel, BlockAndTintGetter world, BlockPos globalPos, BlockState state);
}
