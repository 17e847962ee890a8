// Stand-in for GeckoLib's AnimationController: asks its handler which animation to play.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
	@FunctionalInterface
	public interface AnimationStateHandler<A extends GeoAnimatable> {
		PlayState handle(AnimationState<A> state);
	}

	protected final T animatable;
	protected final String name;
	protected final int transitionLength;
	protected final AnimationStateHandler<T> stateHandler;
	private RawAnimation currentRawAnimation;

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

	public void setAnimation(RawAnimation animation) {
		currentRawAnimation = animation;
	}

	public void stop() {
		currentRawAnimation = null;
	}

	// Runs the handler as a draw of the animatable would; STOP stops the animation.
	public void process(AnimationState<T> state) {
		state.controller = this;
		if (stateHandler.handle(state) == PlayState.STOP)
			stop();
	}
}
