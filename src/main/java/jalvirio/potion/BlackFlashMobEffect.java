/*
 * A harmful mob effect with no overridden behaviour, only its category and colour.
 */
package jalvirio.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class BlackFlashMobEffect extends MobEffect {
	public BlackFlashMobEffect() {
		super(MobEffectCategory.HARMFUL, -16777216);
	}
}
