/*
 * Resolves a Red release from the caster's saved data: the stored Red point, the Flow and Chant
 * choices, and the RedId that tags effect entities of the same cast. The burst path writes
 * DamageValue into the synced capability and then reads it back for each target, so that field
 * must be set before the hit loop. After either branch, cleanup runs in a fixed order: the
 * explosion sound, removal of the cast's effect entities, the arm and fade resets, the empty
 * animation locally and on remote clients, then the cooldown.
 */
package jalvirio.procedures;

import jalvirio.JalvirioMod;
import jalvirio.entity.ReversalRedProjectileEntity;
import jalvirio.entity.RevesalRedProjectileBurstEntity;
import jalvirio.init.JalvirioModEntities;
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
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Runs once when a held Reversal Red is let go (the caller has already cleared ReversalRedBool).
 * With Flow the Red is fired along the look (the burst when it was chanted); without Flow it
 * bursts at the stored Red point, throwing back and hurting what is within 3 blocks. Either way
 * the linked effect entities are removed and the arm, fade, animation and cooldown are reset.
 */
public class ReversalRedExplosionProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double redX = entity.getPersistentData().m_128459_("RedX");
		double redY = entity.getPersistentData().m_128459_("RedY");
		double redZ = entity.getPersistentData().m_128459_("RedZ");
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Flow) {
			Level projectileLevel = entity.m_9236_();
			if (!projectileLevel.m_5776_()) {
				AbstractArrow _entityToSpawn = entity.getPersistentData().m_128471_(("Red" + "Chant"))
						? new RevesalRedProjectileBurstEntity(JalvirioModEntities.REVESAL_RED_PROJECTILE_BURST.get(), projectileLevel)
						: new ReversalRedProjectileEntity(JalvirioModEntities.REVERSAL_RED_PROJECTILE.get(), projectileLevel);
				// Projectile setup: owner is the caster, base damage InnateDamageBoost + 4,
				// knockback 3, silent, pierce level 5. It is then launched along the look vector
				// at speed 2 with no spread.
				_entityToSpawn.m_5602_(entity);
				_entityToSpawn.m_36781_((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InnateDamageBoost + 4);
				_entityToSpawn.m_36735_(3);
				_entityToSpawn.m_20225_(true);
				_entityToSpawn.m_36767_((byte) 5);
				// It starts from the stored Red point rather than from the caster's eyes.
				_entityToSpawn.m_6034_(redX, redY, redZ);
				_entityToSpawn.m_6686_(entity.m_20154_().f_82479_, entity.m_20154_().f_82480_, entity.m_20154_().f_82481_, 2, 0);
				projectileLevel.m_7967_(_entityToSpawn);
			}
		} else {
			if (world instanceof ServerLevel _level) {
				// The chanted and plain explosion effects are separate entity types. The effect
				// spawns at the block holding the Red point with a random yaw, and a null result
				// from the spawn call skips it.
				Entity entityToSpawn = (entity.getPersistentData().m_128471_(("Red" + "Chant")) ? JalvirioModEntities.VF_XREVERSALREDEXPLOSIONCHANTS.get() : JalvirioModEntities.VF_XREVERSALREDEXPLOSIONS.get())
						.m_262451_(_level, null, null, BlockPos.m_274561_(redX, redY, redZ), MobSpawnType.MOB_SUMMONED, false, false);
				if (entityToSpawn != null) {
					entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360F);
					_level.m_7967_(entityToSpawn);
				}
			}
			{
				// A chanted Red hits 4 harder.
				double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InnateDamageBoost + 4
						+ (entity.getPersistentData().m_128471_(("Red" + "Chant")) ? 4 : 0);
				// Example: InnateDamageBoost 2 gives DamageValue 6, or 10 when chanted; the hit
				// loop reads this stored value back.
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.DamageValue = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			Vec3 _center = new Vec3(redX, redY, redZ);
			// The box is the Red point inflated by 3 on every axis, a 6-block cube rather than a
			// sphere. Results are sorted nearest first by squared distance.
			List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(3), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
			for (Entity entityiterator : _entfound) {
				// The caster takes no hit or push, and neither does anything carrying the same
				// RedId as the caster, which means the cast's own effect entities.
				if (entityiterator != entity && entity.getPersistentData().m_128459_(("Red" + "Id")) != entityiterator.getPersistentData().m_128459_(("Red" + "Id"))) {
					// Damage is DamageValue / (1 + armor / (5 + DamageValue / 4)). Example:
					// DamageValue 10 against armor 10 gives 10 / (1 + 10 / 7.5), about 4.29. A
					// non-living target counts as armor 0 and takes the full 10.
					entityiterator.m_6469_(
							new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("jalvirio:normal_damage"))), entity),
							(float) ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).DamageValue
									/ (1 + (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21230_() : 0)
											/ (5 + (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).DamageValue / 4))));
					// Thrown along the caster's look, and a little upward.
					entityiterator.m_20256_(new Vec3(entity.m_20154_().f_82479_ * 3, 0.5, entity.m_20154_().f_82481_ * 3));
				}
			}
		}
		// The explosion sound plays at the Red point in both branches.
		if (world instanceof Level _level) {
			if (!_level.m_5776_()) {
				_level.m_5594_(null, BlockPos.m_274561_(redX, redY, redZ), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.PLAYERS, 0.6f, 1.2f);
			} else {
				_level.m_7785_(redX, redY, redZ, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.PLAYERS, 0.6f, 1.2f, false);
			}
		}
		{
			// The held effect entities carry this cast's RedId; they go with the release.
			final Vec3 _center = new Vec3(redX, redY, redZ);
			List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(4), e -> true).stream().toList();
			for (Entity entityiterator : _entfound) {
				// Removal happens only where the entity's own level is server side. The box
				// reaches 4, one block past the hit box, and it is not sorted because order does
				// not matter here.
				if (entityiterator != entity && entity.getPersistentData().m_128459_(("Red" + "Id")) == entityiterator.getPersistentData().m_128459_(("Red" + "Id")) && !entityiterator.m_9236_().m_5776_())
					entityiterator.m_146870_();
			}
		}
		{
			// Arm rendering and the Red fade are reset in both branches.
			boolean _setval = false;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.ArmRenderBool = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 0;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.ReversalRedFade = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// On the client, the caster's own layer is switched to the empty animation directly; a
		// missing layer is skipped.
		if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
			ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("jalvirio", "player_animation"));
			if (animation != null)
				animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("jalvirio", "emptyanimation"))));
		}
		// On the server, the same reset is sent to every open, non-memory connection with override
		// true, so other clients replace whatever is running. Iteration holds the list's lock so
		// changes to the list cannot interleave with it.
		if (!world.m_5776_() && entity instanceof Player && world instanceof ServerLevel _level) {
			List<Connection> _connections = _level.m_7654_().m_129919_().m_184193_();
			synchronized (_connections) {
				for (Connection _sconn : _connections) {
					if (!_sconn.m_129537_() && _sconn.m_129536_())
						JalvirioMod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.JalvirioModAnimationMessage(Component.m_237113_("emptyanimation"), entity.m_19879_(), true), _sconn, NetworkDirection.PLAY_TO_CLIENT);
				}
			}
		}
		// The cooldown of 10 is set on every release, whichever branch ran.
		AbilityCooldownSetProcedure.execute(entity, 10);
	}
}
