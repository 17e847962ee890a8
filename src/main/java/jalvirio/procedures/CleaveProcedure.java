/*
 * Drives the ordinary Cleave, one call per tick. The first call, while CleaveBool is false, zeroes
 * the counters and stores the current Chant flag as CleaveChant. For a chanted cast it also shows
 * the chant line, plays an anvil sound, sets ChantTickDown to 5, adds 6 to ChantNum, takes 1 Focus
 * and shakes the screen, then starts cleaveanim on the client and sends it to the connected
 * clients from the server. Every call advances CleaveNum and the cut clock CleaveNum2. Each time
 * the clock reaches 10, the caster pays 5 cursed energy and the living entity nearest a point
 * ahead of the caster is hit. From the 40th call on, AbilityCooldownSetProcedure runs with 15.
 */
package jalvirio.procedures;

import jalvirio.JalvirioMod;
import jalvirio.ScreenShake;
import jalvirio.network.JalvirioModVariables;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import java.util.Comparator;
import java.util.List;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Runs once per tick while Cleave is held outside one's own shrine. The first call records the
 * chant and starts the animation; every tenth call, starting with the first, cuts the nearest
 * living entity in front of the caster for 5 cursed energy.
 */
public class CleaveProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (!entity.getPersistentData().m_128471_("CleaveBool")) {
			// CleaveNum2 starts at 9 so the first call already cuts.
			entity.getPersistentData().m_128347_("CleaveNum", 0);
			entity.getPersistentData().m_128347_("CleaveNum2", 9);
			// CleaveChant is stored once, so every cut in this hold uses the chant state of the
			// first call even if Chant changes while the key is held.
			entity.getPersistentData().m_128379_("CleaveChant", (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Chant);
			if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Chant) {
				// ChantTextProcedure reads ChantNum, so it has to run before the +6 below.
				ChantTextProcedure.execute(entity);
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.anvil.land")), SoundSource.PLAYERS, 0.6f, 2);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.anvil.land")), SoundSource.PLAYERS, 0.6f, 2, false);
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
					// Each chanted cast moves ChantNum up by one chant line of 6.
					double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).ChantNum + 6;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.ChantNum = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Focus - 1;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Focus = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				ScreenShake.triggerShake(1.0f, 20);
			}
			if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
				ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("jalvirio", "player_animation"));
				if (animation != null)
					animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("jalvirio", "cleaveanim"))));
			}
			// The server sends cleaveanim, with the caster's entity id, to each connection that
			// passes both checks, so other clients play the animation too.
			if (!world.m_5776_() && entity instanceof Player && world instanceof ServerLevel _level) {
				List<Connection> _connections = _level.m_7654_().m_129919_().m_184193_();
				synchronized (_connections) {
					for (Connection _sconn : _connections) {
						if (!_sconn.m_129537_() && _sconn.m_129536_())
							JalvirioMod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.JalvirioModAnimationMessage(Component.m_237113_("cleaveanim"), entity.m_19879_(), true), _sconn, NetworkDirection.PLAY_TO_CLIENT);
					}
				}
			}
		}
		entity.getPersistentData().m_128379_("CleaveBool", true);
		entity.getPersistentData().m_128347_("CleaveNum", entity.getPersistentData().m_128459_("CleaveNum") + 1);
		entity.getPersistentData().m_128347_("CleaveNum2", entity.getPersistentData().m_128459_("CleaveNum2") + 1);
		// With the clock starting at 9, cuts land on calls 1, 11, 21 and 31 before the cooldown
		// call at 40: four cuts costing 20 cursed energy in all.
		if (entity.getPersistentData().m_128459_("CleaveNum2") >= 10) {
			entity.getPersistentData().m_128347_("CleaveNum2", 0);
			{
				double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CursedEnegry - 5;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.CursedEnegry = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// A chanted cleave adds 3 to every cut.
				double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InnateDamageBoost + 4
						+ (entity.getPersistentData().m_128471_("CleaveChant") ? 3 : 0);
				// Example: InnateDamageBoost 2 gives DamageValue 6, or 9 when CleaveChant is set.
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.DamageValue = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:metalsweep")), SoundSource.PLAYERS, 0.8f, 0.8f);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:metalsweep")), SoundSource.PLAYERS, 0.8f, 0.8f, false);
				}
			}
			// The point sits 3 look-lengths ahead horizontally but only 1 look-length vertically.
			// Looking level puts it 3 blocks ahead at the caster's own y; looking straight down
			// puts it 1 block below the caster.
			Vec3 _center = new Vec3((entity.m_20185_() + entity.m_20154_().f_82479_ * 3), (entity.m_20186_() + entity.m_20154_().f_82480_ + 0), (entity.m_20189_() + entity.m_20154_().f_82481_ * 3));
			// Only the living entity nearest that point, other than the caster, is taken. When
			// none is found, _target is null and the cut only costs energy and plays the sound.
			Entity _target = world.m_6443_(LivingEntity.class, new AABB(_center, _center).m_82400_(2.5), e -> e != entity).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).findFirst()
					.orElse(null);
			if (_target != null) {
				// The formula matches the domain cut. DamageValue 9 against a target value of 8
				// gives 9 / (1 + 8 / 7.25), about 4.28.
				_target.m_6469_(
						new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("jalvirio:normal_damage"))), entity),
						(float) ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).DamageValue
								/ (1 + ((LivingEntity) _target).m_21230_() / (5 + (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).DamageValue / 4))));
			}
		}
		// CleaveNum keeps growing, so the cooldown call repeats on every call from the 40th on.
		if (entity.getPersistentData().m_128459_("CleaveNum") >= 40) {
			AbilityCooldownSetProcedure.execute(entity, 15);
		}
	}
}
