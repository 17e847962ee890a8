// Stand-in for GeckoLib's AnimationController: asks its handler which animation to play.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
	@FunctionalInterface
	public interface AnimationStateHandler<A extends GeoAnimatable> {
		PlayState handle(AnimationState<A> state);
	}

	public enum State {
		RUNNING, TRANSITIONING, PAUSED, STOPPED
	}

	protected final T animatable;
	protected final String name;
	protected final int transitionLength;
	protected final AnimationStateHandler<T> stateHandler;
	private RawAnimation currentRawAnimation;
	private State animationState = State.STOPPED;

	public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> handler) {
		this.animatable = animatable;
		this.name = name;
		this.transitionLength = transitionTickTime;
		this.stateHandler = handler;
	}

	public String getName() {
		return name;
	}

	public RawAnimation getCurrentRawAnimation() {
		return currentRawAnimation;
	}

	public State getAnimationState() {
		return animationState;
	}

	public void setAnimation(RawAnimation animation) {
		if (animation == null || animation.getAnimationStages().isEmpty()) {
			stop();
			return;
		}
		currentRawAnimation = animation;
		animationState = State.RUNNING;
	}

	public void forceAnimationReset() {
		currentRawAnimation = null;
	}

	public void stop() {
		animationState = State.STOPPED;
	}

	// Runs the handler as a draw of the animatable would; STOP stops the animation.
	public void process(AnimationState<T> state) {
		state.controller = this;
		if (stateHandler.handle(state) == PlayState.STOP) {
			currentRawAnimation = null;
			stop();
		}
	}
}
