// Stand-in for PlayerAnimator's KeyframeAnimation: no keyframes are loaded, an animation is known by its name.
package dev.kosmx.playerAnim.core.data;

public final class KeyframeAnimation {
	private final String name;

	public KeyframeAnimation(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return name;
	}
}
