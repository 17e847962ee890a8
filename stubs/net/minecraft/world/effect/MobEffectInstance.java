// Stand-in for Minecraft's MobEffectInstance.
package net.minecraft.world.effect;

public class MobEffectInstance {
	private final MobEffect effect;
	private int duration;
	private int amplifier;
	private boolean ambient;
	private boolean visible;
	private boolean showIcon;

	public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
		this(effect, duration, amplifier, false, true);
	}

	public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
		this(effect, duration, amplifier, ambient, visible, visible);
	}

	public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
		this.effect = effect;
		this.duration = duration;
		this.amplifier = amplifier;
		this.ambient = ambient;
		this.visible = visible;
		this.showIcon = showIcon;
	}

	public MobEffectInstance(MobEffectInstance other) {
		this(other.effect, other.duration, other.amplifier, other.ambient, other.visible, other.showIcon);
	}

	/** update: takes the other's level and duration when it is stronger, or as strong and longer; answers whether it changed. */
	public boolean m_19558_(MobEffectInstance other) {
		boolean changed = false;
		// A weaker but longer instance replaced here is simply lost, while Minecraft keeps it as a
		// hidden effect that comes back when the stronger one ends.
		if (other.amplifier > amplifier) {
			amplifier = other.amplifier;
			duration = other.duration;
			changed = true;
		} else if (other.amplifier == amplifier && duration < other.duration) {
			duration = other.duration;
			changed = true;
		}
		if (other.ambient != ambient) {
			ambient = other.ambient;
			changed = true;
		}
		if (other.visible != visible) {
			visible = other.visible;
			changed = true;
		}
		if (other.showIcon != showIcon) {
			showIcon = other.showIcon;
			changed = true;
		}
		return changed;
	}

	public MobEffect m_19544_() {
		return effect;
	}

	public int m_19557_() {
		return duration;
	}

	public int m_19564_() {
		return amplifier;
	}

	/** Stand-in: one tick less to run; the living entity's effect ticking calls it. */
	public void tickDownDuration() {
		if (duration > 0)
			duration--;
	}

	@Override
	public String toString() {
		return effect + " x " + (amplifier + 1) + ", Duration: " + duration;
	}
}
