/*
 * Rerolls the player's trait when the shard is used. SixEyes, PerfectBody and BlessedByTheSparks
 * are first cleared in the capability. A first random draw then decides whether the roll succeeds,
 * and a second draw picks which single flag is set back to true, together with a status message
 * for a player. The stack gets m_41774_(1) on every path.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class CursedShardsRightclickedProcedure {
	public static void execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		double randnumber = 0;
		{
			// Clearing all three flags before the roll means a failed roll leaves none set and a
			// successful one sets at most one. An earlier trait is never kept next to a new one.
			boolean _setval = false;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.SixEyes = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			boolean _setval = false;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.PerfectBody = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			boolean _setval = false;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.BlessedByTheSparks = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// Only a first draw equal to 2 leads on to a trait. Any other value falls through to the
		// Roll Failed message.
		if ((Mth.m_216271_(RandomSource.m_216327_(), 1, 4) == 2)) {
			randnumber = Mth.m_216271_(RandomSource.m_216327_(), 1, 3);
			if (randnumber == 1) {
				// The message goes only to a Player whose level's m_5776_() check is false. The
				// flag below is set for any entity that carries the capability.
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("You have gained the \u00A7b\u00A7l\u00A7nSix Eyes"), true);
				{
					boolean _setval = true;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.SixEyes = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else if (randnumber == 2) {
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("You have gained the \u00A74\u00A7l\u00A7nPerfect Body"), true);
				{
					boolean _setval = true;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.PerfectBody = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else if (randnumber == 3) {
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("You have been bleesed by the \u00A7c\u00A7l\u00A7nSparks of Black"), true);
				{
					boolean _setval = true;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.BlessedByTheSparks = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		} else {
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("\u00A7l\u00A74Roll Failed"), true);
		}
		// Sits after both branches, so it runs whether the roll succeeded or failed.
		itemstack.m_41774_(1);
	}
}
