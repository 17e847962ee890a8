/*
 * A neutral mob effect defined only by its category and colour.
 */
package jalvirio.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class ParryMobEffect extends MobEffect {
	public ParryMobEffect() {
		super(MobEffectCategory.NEUTRAL, -1);
	}
}
