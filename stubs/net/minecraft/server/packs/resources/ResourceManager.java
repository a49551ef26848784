// Minecraft stand-in.
package net.minecraft.server.packs.resources;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;

import net.minecraft.resources.Identifier;

public class ResourceManager {
	public Path packFolder;

	public Optional<Resource> getResource(Identifier location) {
		// Reads one folder, not the game's whole pack stack.
		Path file = packFolder.resolve("assets/" + location.toString().replace(':', '/'));
		return Files.isRegularFile(file) ? Optional.of(new Resource(file)) : Optional.empty();
	}
}
