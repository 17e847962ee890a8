/*
 * A harmful mob effect with no overridden methods, only a category and colour.
 */
package jalvirio.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class TakenOverMobEffect extends MobEffect {
	public TakenOverMobEffect() {
		super(MobEffectCategory.HARMFUL, -6750208);
	}
}
