// Stand-in for Minecraft's TextureSheetParticle: holds the sprite it currently shows.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public abstract class TextureSheetParticle extends SingleQuadParticle {
	protected TextureAtlasSprite f_108321_;

	protected TextureSheetParticle(ClientLevel level, double x, double y, double z) {
		super(level, x, y, z);
	}

	public void m_108337_(TextureAtlasSprite sprite) {
		this.f_108321_ = sprite;
	}

	public TextureAtlasSprite sprite() {
		return f_108321_;
	}

	public void m_108339_(SpriteSet sprites) {
		m_108337_(sprites.m_5819_(f_107224_, f_107225_));
	}
}
