/*
 * A neutral mob effect that overrides nothing and sets only its category and colour.
 */
package jalvirio.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class QuickFlashMobEffect extends MobEffect {
	public QuickFlashMobEffect() {
		super(MobEffectCategory.NEUTRAL, -1);
	}
}
