/*
 * A neutral mob effect with no overrides, only its category and a colour value.
 */
package jalvirio.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class WaveEffectPotionMobEffect extends MobEffect {
	public WaveEffectPotionMobEffect() {
		super(MobEffectCategory.NEUTRAL, -16724737);
	}
}
