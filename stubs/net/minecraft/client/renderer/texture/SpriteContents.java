// Minecraft stand-in.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.Identifier;

public record SpriteContents(Identifier name) {
}
