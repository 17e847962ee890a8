/*
 * Paces a held punch barrage with counters kept in the entity's persistent data. BarageBool marks
 * the barrage as running, BarageNum counts calls and BarageNum2 spaces out the hits. On each hit
 * it stores a damage figure in the player's capability, runs a particle command, plays a sound,
 * and damages every other entity in a box ahead of the caster using that stored figure. From the
 * 40th call on it passes 12 to AbilityCooldownSetProcedure.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import java.util.Comparator;
import java.util.List;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Runs once per tick while the barrage is held: every third call lands a punch on everything in
 * front of the caster. BarrageEndProcedure clears the state once the ability is let go.
 */
public class BarrageProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// BarageNum2 starts at 2 so the first call already punches.
		if (!entity.getPersistentData().m_128471_("BarageBool")) {
			// The counters reset only while BarageBool is false, and this procedure never sets it
			// back to false.
			entity.getPersistentData().m_128347_("BarageNum", 0);
			entity.getPersistentData().m_128347_("BarageNum2", 2);
		}
		entity.getPersistentData().m_128379_("BarageBool", true);
		// Example: calls 1, 4, 7 and so on bring BarageNum2 to 3 and land a hit. By the 40th call,
		// 14 hits have landed, the last one on that call.
		entity.getPersistentData().m_128347_("BarageNum", entity.getPersistentData().m_128459_("BarageNum") + 1);
		entity.getPersistentData().m_128347_("BarageNum2", entity.getPersistentData().m_128459_("BarageNum2") + 1);
		if (entity.getPersistentData().m_128459_("BarageNum2") >= 3) {
			entity.getPersistentData().m_128347_("BarageNum2", 0);
			if (entity instanceof LivingEntity _entity)
				_entity.m_21011_(InteractionHand.MAIN_HAND, true);
			{
				// Divergent Fist hits harder and uses the blue particles.
				double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).MeleeDamageBoost / 2
						+ ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).DivergenFist ? 2 : 1);
				// Example: MeleeDamageBoost 4 gives DamageValue 2 + 1 = 3, or 4 with DivergenFist.
				// The value is stored here and read back below. Without the capability the write
				// is dropped, and the hits use a fresh PlayerVariables' DamageValue instead.
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.DamageValue = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				Entity _ent = entity;
				// The command runs only when the entity's level m_5776_() is false and m_20194_()
				// is non-null, at permission level 4 with the caster as source. The roll of 1 or 2
				// picks melee or melees, so DivergenFist with a roll of 2 spawns
				// jalvirio:meleesblue 1.6 blocks up and 1.3 blocks ahead.
				if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
					_ent.m_20194_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4, _ent.m_7755_().getString(),
									_ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
							("/execute positioned ~ ~1.6 ~ run particle jalvirio:" + (Mth.m_216271_(RandomSource.m_216327_(), 1, 2) == 1 ? "melee" : "melees")
									+ ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).DivergenFist ? "blue" : "")
									+ " ^ ^ ^1.3 0 0 0 0 1 force"));
				}
			}
			// The strong attack sound plays once per hit, not once per call.
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.strong")), SoundSource.PLAYERS, 0.6f, 1.2f);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.strong")), SoundSource.PLAYERS, 0.6f, 1.2f, false);
				}
			}
			// The same point in front of the caster as the grab: two blocks along the look.
			Vec3 _center = new Vec3((entity.m_20185_() + entity.m_20154_().f_82479_ * 2), (entity.m_20186_() + entity.m_20154_().f_82480_ + 0), (entity.m_20189_() + entity.m_20154_().f_82481_ * 2));
			// The box starts as the single centre point and is widened with m_82400_(2). The
			// matches are sorted ascending by m_20238_ to that point, and damage is dealt in that
			// order.
			List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(2), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
			for (Entity entityiterator : _entfound) {
				// The caster is skipped, but every other entity in the box is hit, living or not.
				if (entityiterator != entity) {
					// Damage is DamageValue / (1 + v / (5 + DamageValue / 4)), where v is the
					// target's m_21230_() or 0 for a non-living entity. Example: DamageValue 3
					// against v 10 gives 3 / (1 + 10 / 5.75), about 1.10, while a non-living
					// target takes the full 3.
					entityiterator.m_6469_(
							new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("jalvirio:normal_damage"))), entity),
							(float) ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).DamageValue
									/ (1 + (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21230_() : 0)
											/ (5 + (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).DamageValue / 4))));
				}
			}
		}
		// Nothing here resets BarageNum, so every call from the 40th on passes this check and
		// calls AbilityCooldownSetProcedure again.
		if (entity.getPersistentData().m_128459_("BarageNum") >= 40) {
			AbilityCooldownSetProcedure.execute(entity, 12);
		}
	}
}
