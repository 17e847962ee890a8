// Stand-in for GeckoLib's RawAnimation: the named stages to play, each once or looped.
package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public final class RawAnimation {
	public record Stage(String animationName, String loopType) {
		@Override
		public String toString() {
			return loopType + " " + animationName;
		}
	}

	private final List<Stage> stages = new ArrayList<>();

	private RawAnimation() {
	}

	public static RawAnimation begin() {
		return new RawAnimation();
	}

	public RawAnimation thenPlay(String animationName) {
		stages.add(new Stage(animationName, "play"));
		return this;
	}

	public RawAnimation thenLoop(String animationName) {
		stages.add(new Stage(animationName, "loop"));
		return this;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof RawAnimation r && r.stages.equals(stages);
	}

	@Override
	public int hashCode() {
		return stages.hashCode();
	}

	@Override
	public String toString() {
		return stages.stream().map(Stage::toString).collect(Collectors.joining(", "));
	}
}
