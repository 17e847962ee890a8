// Stand-in for GeckoLib's AnimatableManager: made for an animatable, it has the animatable register its controllers (the mod's register none).
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public class AnimatableManager<T extends GeoAnimatable> {
	public AnimatableManager(GeoAnimatable animatable) {
		animatable.registerControllers(new ControllerRegistrar());
	}

	public static final class ControllerRegistrar {
		private ControllerRegistrar() {
		}
	}
}
