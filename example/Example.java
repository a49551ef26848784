// Plays the game's part: see README.
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.List;

import org.joml.Vector3f;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.BlockModelPart;
import net.minecraft.client.renderer.block.model.BlockStateModel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;
import net.minecraft.data.AtlasIds;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;

import xaero.lib.XaeroLib;
import xaero.lib.client.level.block.BlockTextureColorUtils;

public class Example {

	/**
	 * Takes the pack folder from the first argument, then handles standard input one line at a
	 * time. The line reload clears the cached colours; any other line is a block name, and its
	 * colour and tint index are printed.
	 */
	public static void main(String[] args) {
		// The stub resource manager resolves texture files against this folder, so it must be set
		// before the first lookup.
		Minecraft.getInstance().getResourceManager().packFolder = Path.of(args[0]);
		BlockTextureColorUtils colors = new XaeroLib().getBlockTextureColorUtils();
		new BufferedReader(new InputStreamReader(System.in)).lines().forEach(name -> {
			if (name.equals("reload")) {
				colors.requestCachedColoursClear();
				return;
			}
			BlockState state = state(name);
			// The identifier function returns the typed name for any block.
			int color = colors.getBlockTextureColor(state, true, null, block -> Identifier.parse(name), null);
			// %08X prints the int as eight unsigned hex digits, so -1 prints FFFFFFFF and
			// 0xFF7F007F prints FF7F007F.
			System.out.printf("%s %08X %d%n", name, color, colors.getBlockTintIndex(state));
		});
	}

	/**
	 * Builds a state whose model is one upward unit-square quad on sprite block/<name> with tint
	 * index -1. The same sprite is the particle icon, and the map colour is 0x707070.
	 */
	static BlockState state(String name) {
		TextureAtlasSprite sprite = Minecraft.getInstance().getAtlasManager().getAtlasOrThrow(AtlasIds.BLOCKS)
			.getSprite(Identifier.parse("block/" + name));
		BakedQuad top = new BakedQuad(new Vector3f(), new Vector3f(0, 0, 1), new Vector3f(1, 0, 1),
				new Vector3f(1, 0, 0), -1, sprite);
		return new BlockState(null, new MapColor(0x707070),
				new BlockStateModel(List.of(new BlockModelPart(Direction.UP, List.of(top))), sprite));
	}
}
