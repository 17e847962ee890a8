/*
 * Gives a living entity five effects lasting 5 ticks each, then passes a vector of (0, -0.5, 0) to
 * m_20256_. It also stores a value drawn from Mth.m_216271_ with bounds 0 and 5 as
 * UnlimitedVoidStunNum and syncs it. A null entity makes it do nothing.
 */
package jalvirio.procedures;

import jalvirio.init.JalvirioModMobEffects;
import jalvirio.network.JalvirioModVariables;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public class UnlimitedVoidEffectOnEffectActiveTickProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A 5-tick duration means each effect lapses unless this runs again within that time. The
		// two false arguments are the ambient and visible flags.
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(JalvirioModMobEffects.ABILITY_DISABLE.get(), 5, 1, false, false));
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 5, 10, false, false));
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 5, 10, false, false));
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 5, 10, false, false));
		// Amplifiers are zero-based, so 255 here means level 256, the 10s above mean level 11, and
		// ABILITY_DISABLE's 1 means level 2.
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 5, 255, false, false));
		{
			// Unlike the effects, this step is not limited to living entities, so it runs for any
			// non-null entity.
			Vec3 _setval = new Vec3(0.0, -0.5, 0.0);
			entity.m_20256_(_setval);
		}
		{
			// The value is drawn once, outside the lambda, since a lambda may capture only a final
			// or effectively final local. With no capability, the write and the sync are skipped.
			final double _setval = Mth.m_216271_(RandomSource.m_216327_(), 0, 5);
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				JalvirioModVariables.PlayerVariables playerVariables = (JalvirioModVariables.PlayerVariables) capability;
				playerVariables.UnlimitedVoidStunNum = _setval;
				playerVariables.syncPlayerVariables(entity);
			});
		}
	}
}
