/*
 * Writes PNG textures into a temporary pack and checks the colour helper on Example.state blocks.
 * The checks cover averaging with the tint index, rereading after a cache clear and fallback to
 * the map colour.
 */
import static java.awt.image.BufferedImage.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.client.Minecraft;
import net.minecraft.world.level.block.state.BlockState;

import xaero.lib.XaeroLib;
import xaero.lib.client.level.block.BlockTextureColorUtils;

class BlockTextureColorUtilsTest {

	/**
	 * Static, so every test shares one folder, and each test uses its own texture names.
	 */
	@TempDir
	static Path pack;
	private final BlockTextureColorUtils colors = new XaeroLib().getBlockTextureColorUtils();

	/**
	 * The pixel count must be a square number: four values make a 2x2 image, and one value makes a
	 * 1x1 image.
	 */
	private static void texture(String name, int type, int... argb) throws Exception {
		int size = (int) Math.sqrt(argb.length);
		BufferedImage image = new BufferedImage(size, size, type);
		image.setRGB(0, 0, size, size, argb, 0, size);
		ImageIO.write(image, "png",
				Files.createDirectories(pack.resolve("assets/minecraft/textures/block")).resolve(name + ".png").toFile());
	}

	private int color(BlockState state, boolean convert) {
		Minecraft.getInstance().getResourceManager().packFolder = pack;
		return colors.getBlockTextureColor(state, convert, null, block -> null, null);
	}

	@Test
	void colorAndTintComeFromTheUpwardQuadOrTheParticle() throws Exception {
		// The expected 0xFF7F007F is the mean of the two opaque pixels: (255+0)/2 = 127 for red
		// and for blue. The faint green pixel and the clear pixel stay out of it.
		texture("mixed", TYPE_INT_ARGB, 0xFFFF0000, 0xFF0000FF, 0x0A00FF00, 0);
		BlockState state = Example.state("mixed");
		assertEquals(0xFF7F007F, color(state, true));
		// The same quad gives tint index -1 after a lookup with convert true and 0 after a lookup
		// with false.
		assertEquals(-1, colors.getBlockTintIndex(state));
		state = Example.state("mixed");
		assertEquals(0xFF7F007F, color(state, false));
		assertEquals(0, colors.getBlockTintIndex(state));
	}

	@Test
	void clearingRereadsChangedTextures() throws Exception {
		BlockState state = Example.state("stone");
		texture("stone", TYPE_INT_ARGB, -1);
		color(state, true);
		texture("stone", TYPE_INT_ARGB, 0xFF000080);
		// The rewritten texture is not seen until the cache is cleared.
		assertEquals(-1, color(state, true));
		colors.requestCachedColoursClear();
		assertEquals(0xFF000080, color(state, true));
	}

	@Test
	void unusableTexturesFallBackToTheMapColor() throws Exception {
		// A missing file and an all-black texture both give the map colour 0x707070, which has no
		// alpha byte.
		assertEquals(0x707070, color(Example.state("missing"), true));
		texture("black", TYPE_INT_ARGB, 0xFF000000);
		assertEquals(0x707070, color(Example.state("black"), true));
		texture("gray", TYPE_BYTE_GRAY, 0xFF404040);
		assertEquals(0xFF0D0D0D, color(Example.state("gray"), true));
	}
}
