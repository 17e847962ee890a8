// Stand-in for Minecraft's SpriteSet.
package net.minecraft.client.particle;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public interface SpriteSet {
	TextureAtlasSprite m_5819_(int age, int lifetime);
}
