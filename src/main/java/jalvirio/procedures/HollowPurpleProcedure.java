/*
 * Drives the Hollow Purple charge, one call per tick. The first call, while the capability's
 * HollowPurpleBool is false, takes Output / 5 + 500 cursed energy, sets HollowPurpleBool and
 * HollowPurpleAnim, sets the stage hollowpurplenum to 1, zeroes HollowPurpleNum, draws a PurpleId
 * and records Chant as PurpleChant, along with the usual chant line, ChantNum, Focus and shake
 * steps. On the server it then spawns a blue ball with PurpleSide 1 and a red ball with PurpleSide
 * -1. Every call counts HollowPurpleNum, stops the caster's motion and places each tagged ball
 * relative to the look. On call 40 the stage becomes 2, the two balls are discarded and one purple
 * ball with PurpleSide 0 takes their place.
 */
package jalvirio.procedures;

import jalvirio.ScreenShake;
import jalvirio.init.JalvirioModEntities;
import jalvirio.network.JalvirioModVariables;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Runs once per tick while Hollow Purple is charged. The first call pays Output / 5 + 500 and
 * brings out a blue and a red ball at either side of the caster (stage 1); they close in on the
 * point in front of the caster and merge into the purple ball on the 40th call (stage 2).
 * HollowPurpleShootProcedure fires it when the key is let go.
 */
public class HollowPurpleProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The guard is the capability's HollowPurpleBool rather than a persistent-data key; with
		// no capability, a default PlayerVariables is read instead.
		if (!(entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).HollowPurpleBool) {
			{
				// Example: Output 1000 costs 1000 / 5 + 500 = 700 cursed energy.
				double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CursedEnegry
						- ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 5 + 500);
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.CursedEnegry = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				boolean _setval = true;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.HollowPurpleBool = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				boolean _setval = true;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.HollowPurpleAnim = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// hollowpurplenum holds the stage: 1 while the two balls close in, 2 once they
				// have merged.
				double _setval = 1;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.hollowpurplenum = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			entity.getPersistentData().m_128347_("HollowPurpleNum", 0);
			// PurpleId tags the balls of this cast, as RedId does for Red.
			entity.getPersistentData().m_128347_("PurpleId", Mth.m_216271_(RandomSource.m_216327_(), 1, 9999999));
			entity.getPersistentData().m_128379_("PurpleChant", (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Chant);
			if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Chant) {
				// ChantTextProcedure reads ChantNum, so it runs before the +6 below.
				ChantTextProcedure.execute(entity);
				{
					double _setval = 5;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.ChantTickDown = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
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
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:imahollow")), SoundSource.PLAYERS, 1, 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:imahollow")), SoundSource.PLAYERS, 1, 1, false);
				}
			}
			// Maximum output brings out the big balls. PurpleSide 1 is the blue, -1 the red.
			if (world instanceof ServerLevel _level) {
				// The loop runs for _side -1 and 1 only, so two balls spawn, and MaximumOutput
				// picks the big versions. Each starts 1.6 above the caster's block with a random
				// yaw, and the placement pass at the end of this same call moves it into position.
				for (int _side = -1; _side <= 1; _side += 2) {
					EntityType<?> _type = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).MaximumOutput
							? (_side == 1 ? JalvirioModEntities.VFX_BIG_BLUE_BALL.get() : JalvirioModEntities.VFX_BIG_RED_BALL.get())
							: (_side == 1 ? JalvirioModEntities.VF_XBLUEBALL.get() : JalvirioModEntities.VF_XREVERSALREDBALL.get());
					Entity entityToSpawn = _type.m_262451_(_level, null, null, BlockPos.m_274561_(x, y + 1.6, z), MobSpawnType.MOB_SUMMONED, false, false);
					if (entityToSpawn != null) {
						entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360F);
						entityToSpawn.getPersistentData().m_128347_("PurpleId", entity.getPersistentData().m_128459_("PurpleId"));
						entityToSpawn.getPersistentData().m_128347_("PurpleSide", _side);
						_level.m_7967_(entityToSpawn);
					}
				}
			}
		}
		// HollowPurpleNum is not reset in this procedure, so it keeps growing while the charge
		// continues.
		entity.getPersistentData().m_128347_("HollowPurpleNum", entity.getPersistentData().m_128459_("HollowPurpleNum") + 1);
		// The caster is held in place while charging.
		entity.m_20256_(new Vec3(0, 0, 0));
		// The equality test makes the merge happen once, on the 40th call; later calls only keep
		// placing the purple ball.
		if (entity.getPersistentData().m_128459_("HollowPurpleNum") == 40) {
			{
				double _setval = 2;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.hollowpurplenum = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				final Vec3 _center = new Vec3(x, y, z);
				// The stage-1 balls are found by PurpleId within 8 of the caster and discarded
				// before the purple ball is spawned.
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(8), e -> true).stream().toList();
				for (Entity entityiterator : _entfound) {
					if (entityiterator != entity && entityiterator.getPersistentData().m_128459_("PurpleId") == entity.getPersistentData().m_128459_("PurpleId") && !entityiterator.m_9236_().m_5776_())
						entityiterator.m_146870_();
				}
			}
			// The chanted cast becomes the imaginary purple.
			if (world instanceof ServerLevel _level) {
				// PurpleChant, stored on the first call, takes precedence over MaximumOutput.
				// Without a chant, MaximumOutput chooses the big purple ball.
				EntityType<?> _type = entity.getPersistentData().m_128471_("PurpleChant")
						? JalvirioModEntities.VF_XIMAGINARYPURPLE.get()
						: ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).MaximumOutput
								? JalvirioModEntities.VFX_BIG_PURPLE_BALL.get()
								: JalvirioModEntities.VF_XPURPLEBALL.get());
				Entity entityToSpawn = _type.m_262451_(_level, null, null, BlockPos.m_274561_(x, y + 1.6, z), MobSpawnType.MOB_SUMMONED, false, false);
				if (entityToSpawn != null) {
					entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360F);
					entityToSpawn.getPersistentData().m_128347_("PurpleId", entity.getPersistentData().m_128459_("PurpleId"));
					// PurpleSide 0 keeps the purple ball on the centre line in the placement
					// below.
					entityToSpawn.getPersistentData().m_128347_("PurpleSide", 0);
					_level.m_7967_(entityToSpawn);
				}
			}
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:hollowpurpleost")), SoundSource.PLAYERS, 1, 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:hollowpurpleost")), SoundSource.PLAYERS, 1, 1, false);
				}
			}
		}
		{
			// The balls sit two blocks in front of the eyes; the blue and the red start 2 blocks
			// to either side and close in as the charge goes on.
			double _spread = 2 * Math.max(0, 1 - entity.getPersistentData().m_128459_("HollowPurpleNum") / 40);
			final Vec3 _center = new Vec3(x, y, z);
			List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(8), e -> true).stream().toList();
			for (Entity entityiterator : _entfound) {
				if (entityiterator != entity && !entityiterator.m_9236_().m_5776_() && entityiterator.getPersistentData().m_128459_("PurpleId") == entity.getPersistentData().m_128459_("PurpleId")) {
					// _side is PurpleSide times the spread. Call 1 gives 2 × 39/40 = 1.95 blocks,
					// call 20 gives 1, and call 40 and later give 0, so the blue and red balls
					// meet at the centre just as the purple ball appears.
					double _side = entityiterator.getPersistentData().m_128459_("PurpleSide") * _spread;
					// The sideways offset uses (-look.z, look.x), the look turned a quarter turn
					// in the horizontal plane. Facing +z, the blue ball (side 1) sits at x −
					// spread and the red at x + spread. The offset's length is the horizontal part
					// of the look, so looking steeply up or down draws the balls together.
					entityiterator.m_6021_(entity.m_20185_() + entity.m_20154_().f_82479_ * 2 - entity.m_20154_().f_82481_ * _side, entity.m_20188_() + entity.m_20154_().f_82480_ * 2,
							entity.m_20189_() + entity.m_20154_().f_82481_ * 2 + entity.m_20154_().f_82479_ * _side);
				}
			}
		}
	}
}
