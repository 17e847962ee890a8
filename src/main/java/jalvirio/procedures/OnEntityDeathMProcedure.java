/*
 * Grants mastery experience on every LivingAttackEvent whose damage source names a causing entity.
 * The attack event is used, not a death event. execute checks that entity's main-hand item. A
 * sword, axe or pickaxe adds a random 1 to 8 to WeaponMasteryXp. Anything else, including an empty
 * hand, adds 1 to 13 to MeleeMasteryXp. The new total goes into the player-variables capability
 * and is synced.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import javax.annotation.Nullable;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.SwordItem;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class OnEntityDeathMProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingAttackEvent event) {
		if (event != null && event.getEntity() != null) {
			// Only the causing entity is passed on; the attacked entity is checked for null but
			// not used after that.
			execute(event, event.getSource().m_7639_());
		}
	}

	public static void execute(Entity sourceentity) {
		execute(null, sourceentity);
	}

	private static void execute(@Nullable Event event, Entity sourceentity) {
		if (sourceentity == null)
			return;
		// A source that is not a LivingEntity is given the empty stack, whose item matches none of
		// the three tool classes, so it falls to the melee branch.
		if (((sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_)
				.m_41720_() instanceof SwordItem)
				|| ((sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_)
						.m_41720_() instanceof AxeItem)
				|| ((sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_)
						.m_41720_() instanceof PickaxeItem)) {
			// Bounds are inclusive: with WeaponMasteryXp at 10, a roll of 5 stores 15, and one hit
			// adds at most 8.
			final double _setval = (sourceentity
					.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new JalvirioModVariables.PlayerVariables())).WeaponMasteryXp
					+ Mth.m_216271_(RandomSource.m_216327_(), 1, 8);
			sourceentity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.ifPresent(capability -> {
						capability.WeaponMasteryXp = _setval;
						capability.syncPlayerVariables(sourceentity);
					});
		} else {
			// Adds 1 to 13 inclusive. A source without the capability reads default values, and
			// the ifPresent below writes nothing.
			final double _setval = (sourceentity
					.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new JalvirioModVariables.PlayerVariables())).MeleeMasteryXp
					+ Mth.m_216271_(RandomSource.m_216327_(), 1, 13);
			sourceentity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.ifPresent(capability -> {
						capability.MeleeMasteryXp = _setval;
						capability.syncPlayerVariables(sourceentity);
					});
		}
	}
}
