// Stand-in for Minecraft's TextureAtlasSprite: no atlas is loaded, so a sprite only names its frame.
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {
	public final String name;

	public TextureAtlasSprite(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
