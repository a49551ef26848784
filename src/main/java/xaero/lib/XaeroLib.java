/*
 * Wires a ModelUtils into a BlockUtils and that into a VanillaBlockTextureColorUtils, then hands
 * the result out through a getter. Each new XaeroLib builds its own colour helper.
 */
package xaero.lib;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import xaero.lib.client.level.block.BlockTextureColorUtils;
import xaero.lib.client.level.block.BlockUtils;
import xaero.lib.client.level.block.ModelUtils;
import xaero.lib.client.level.block.VanillaBlockTextureColorUtils;

public class XaeroLib {

	public static final Logger LOGGER = LoggerFactory.getLogger("xaerolib");
	private final BlockTextureColorUtils blockTextureColorUtils;

	public XaeroLib() {
		this.blockTextureColorUtils = new VanillaBlockTextureColorUtils(new BlockUtils(new ModelUtils()));
	}

	public BlockTextureColorUtils getBlockTextureColorUtils() {
		return blockTextureColorUtils;
	}
}
