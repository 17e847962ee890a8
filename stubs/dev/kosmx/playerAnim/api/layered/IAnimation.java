// Stand-in for PlayerAnimator's IAnimation.
package dev.kosmx.playerAnim.api.layered;

public interface IAnimation {
	boolean isActive();
}
