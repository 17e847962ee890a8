// Stand-in for Minecraft's SoundType.
package net.minecraft.world.level.block;

public class SoundType {
	public static final SoundType f_56742_ = new SoundType(1.0f, 1.0f);
	public static final SoundType f_56736_ = new SoundType(1.0f, 1.0f);
	public static final SoundType f_56739_ = new SoundType(1.0f, 1.0f);
	public static final SoundType f_56743_ = new SoundType(1.0f, 1.0f);
	public static final SoundType f_56744_ = new SoundType(1.0f, 1.0f);

	private final float volume;
	private final float pitch;

	public SoundType(float volume, float pitch) {
		this.volume = volume;
		this.pitch = pitch;
	}

	public float m_56773_() {
		return volume;
	}

	public float m_56774_() {
		return pitch;
	}
}
