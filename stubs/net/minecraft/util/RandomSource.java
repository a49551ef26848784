// Minecraft stand-in.
package net.minecraft.util;

public record RandomSource(long seed) {
	/**
	 * Stores the seed only and generates nothing, unlike Minecraft.
	 */
	public static RandomSource create(long seed) {
		return new RandomSource(seed);
	}
}
