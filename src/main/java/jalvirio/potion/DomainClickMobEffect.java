/*
 * A neutral mob effect carrying no behaviour beyond its category and colour value.
 */
package jalvirio.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class DomainClickMobEffect extends MobEffect {
	public DomainClickMobEffect() {
		super(MobEffectCategory.NEUTRAL, -1);
	}
}
