/*
 * A neutral mob effect defined only by category and colour, and it shares its colour value with
 * the wave potion effect.
 */
package jalvirio.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class WaveEffectOnImpactMobEffect extends MobEffect {
	public WaveEffectOnImpactMobEffect() {
		super(MobEffectCategory.NEUTRAL, -16724737);
	}
}
