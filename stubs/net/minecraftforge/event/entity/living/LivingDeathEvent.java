// Stand-in for Forge's LivingDeathEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class LivingDeathEvent extends LivingEvent {
	/**
	 * Unlike Forge's, this stub carries no damage source, only the entity.
	 */
	public LivingDeathEvent(LivingEntity entity) {
		super(entity);
	}
}
