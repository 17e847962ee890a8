// Stand-in for PlayerAnimator's ModifierLayer: holds the animation that was set.
package dev.kosmx.playerAnim.api.layered;

import javax.annotation.Nullable;

public class ModifierLayer<T extends IAnimation> implements IAnimation {
	@Nullable
	private T animation;

	public ModifierLayer() {
	}

	public void setAnimation(@Nullable T animation) {
		this.animation = animation;
	}

	@Nullable
	public T getAnimation() {
		return animation;
	}

	@Override
	public boolean isActive() {
		return animation != null && animation.isActive();
	}
}
