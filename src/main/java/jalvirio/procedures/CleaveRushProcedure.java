/*
 * Runs one step of the Cleave Rush ability each time it is called, keeping its progress in the
 * entity's persistent data and the player-variables capability. The first call, when
 * CleaveRushBool is not yet set, seeds the counters. If Chant is on, that first call also applies
 * chant effects: text, an anvil sound, screen shake, chant and focus changes, and a WorldSlashNum
 * toggle. Every call then advances the counters, spends CursedEnegry, fires a particle command,
 * may play sweep sounds, and moves the entity. Once CleaveRushNum reaches 7, each call also
 * damages nearby entities.
 */
package jalvirio.procedures;

import jalvirio.ScreenShake;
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
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class CleaveRushProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (!entity.getPersistentData().m_128471_("CleaveRushBool")) {
			// The seed is 6 because the increment below runs on the same call, so the first call
			// ends with CleaveRushNum at 7 and already reaches the damage step.
			entity.getPersistentData().m_128347_("CleaveRushNum", 6);
			entity.getPersistentData().m_128347_("CleaveRushNum2", 0);
			// CleaveChant records the Chant value taken at the start of the rush; without the
			// capability, the default PlayerVariables value is stored.
			entity.getPersistentData().m_128379_("CleaveChant", (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new JalvirioModVariables.PlayerVariables())).Chant);
			if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Chant) {
				ChantTextProcedure.execute(entity);
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						// The server branch passes null as the player; the client branch plays the
						// same sound locally. Both use volume 0.6 and pitch 2.
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.anvil.land")),
								SoundSource.PLAYERS, 0.6f, 2);
					} else {
						_level.m_7785_(x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.anvil.land")), SoundSource.PLAYERS, 0.6f,
								2, false);
					}
				}
				{
					double _setval = 5;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.ChantTickDown = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// The new value is computed before ifPresent. When the capability is absent,
					// the default from orElse is read and nothing is written. The same pattern
					// holds for every capability update here, and each write is followed by a
					// sync.
					double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).ChantNum
							+ 6;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.ChantNum = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Focus
							- 1;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Focus = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				ScreenShake.triggerShake(1.0f, 20);
				// WorldSlashNum toggles: 1 becomes 2, and any other value, including 2, becomes 0.
				if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).WorldSlashNum == 1) {
					{
						double _setval = 2;
						entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.WorldSlashNum = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				} else {
					{
						double _setval = 0;
						entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.WorldSlashNum = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
		}
		entity.getPersistentData().m_128379_("CleaveRushBool", true);
		// Counting from the seed of 6, call n leaves CleaveRushNum at 6 + n. It reaches 40 on the
		// 34th call, and from then on the cooldown is set again on every call, since nothing here
		// stops the rush.
		entity.getPersistentData().m_128347_("CleaveRushNum", entity.getPersistentData().m_128459_("CleaveRushNum") + 1);
		if (entity.getPersistentData().m_128459_("CleaveRushNum") >= 40) {
			AbilityCooldownSetProcedure.execute(entity, 15);
		}
		entity.getPersistentData().m_128347_("CleaveRushNum2", entity.getPersistentData().m_128459_("CleaveRushNum2") + 1);
		{
			// Each call costs 3 CursedEnegry with no lower bound checked here, for example 10
			// becomes 7.
			double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CursedEnegry - 3;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.CursedEnegry = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			Entity _ent = entity;
			// The command runs only on the server with a server present. Its source is built from
			// this entity at permission level 4, so @s in the command targets the entity.
			if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
				_ent.m_20194_().m_129892_().m_230957_(
						new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4, _ent.m_7755_().getString(),
								_ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
						"/photon fx photon:cleaverush entity @s 0 1 0 0 0 0 0 false true");
			}
		}
		if (entity.getPersistentData().m_128459_("CleaveRushNum") >= 7) {
			{
				// DamageValue is replaced, not added to, with InnateDamageBoost + 3; for example,
				// a boost of 2 gives 5 on every call.
				double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InnateDamageBoost
						+ 3;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.DamageValue = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			Vec3 center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
			// The zero-size box around the entity is grown by 2.5 on each side, and the filter
			// accepts every entity. The result is sorted nearest first by squared distance and
			// includes the caster, which the check below skips.
			List<Entity> foundEntities = world.m_6443_(Entity.class, new AABB(center, center).m_82400_(2.5), e -> true).stream()
					.sorted(Comparator.comparingDouble(entity1 -> entity1.m_20238_(center))).toList();
			for (Entity entityiterator : foundEntities) {
				// For example, with DamageValue 5 and a target armor of 8, the damage is 5 / (1 +
				// 8 / (5 + 5/4)) = 5 / 2.28 ≈ 2.19. A non-living target counts as armor 0 and
				// takes the full 5. The damage source is jalvirio:normal_damage, attributed to
				// this entity.
				if (entity != entityiterator) {
					// Damage is reduced by the target's armor, scaled against the damage value
					entityiterator.m_6469_(
							new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(ResourceKey.m_135785_(Registries.f_268580_,
									new ResourceLocation("jalvirio:normal_damage"))), entity),
							(float) ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).DamageValue
									/ (1
											+ ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21230_() : 0)
													/ (5
															+ (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
																	.orElse(new JalvirioModVariables.PlayerVariables())).DamageValue
															/ 4)))));
				}
			}
		}
		// The sounds play only on the server, and only when the roll with bounds 1 and 4 comes out
		// as 2.
		if (!world.m_5776_() && Mth.m_216271_(RandomSource.m_216327_(), 1, 4) == 2) {
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
							(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:metalsweep")), SoundSource.PLAYERS, 0.6f, 1.3f);
				} else {
					_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:metalsweep")),
							SoundSource.PLAYERS, 0.6f, 1.3f, false);
				}
			}
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
							(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")), SoundSource.PLAYERS, 0.7f, 1.4f);
				} else {
					_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")),
							SoundSource.PLAYERS, 0.7f, 1.4f, false);
				}
			}
		}
		// The y argument is fixed at -1. The x and z arguments are the entity position moved 0.2
		// along m_20154_, minus the x and z passed in, so they grow with the distance from that
		// point.
		entity.m_5997_(entity.m_20185_() + entity.m_20154_().f_82479_ * 0.2 - x, -1, entity.m_20189_() + entity.m_20154_().f_82481_ * 0.2 - z);
		entity.m_6858_(false);
		entity.f_19789_ = 0;
	}
}
