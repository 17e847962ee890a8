/*
 * Runs one call's worth of ability handling for a single entity by sending each ability either to
 * its ongoing procedure or to its end procedure. A series of independent if-blocks compares the
 * selected AbilityToCast number in the player-variables capability. On a match, the ability's step
 * runs, usually after checks on cursed energy, the held item or a persistent-data counter. On a
 * mismatch whose active flag is still set, the matching end procedure is called instead. State
 * lives in capability fields, written through ifPresent and synced after each write, and in
 * persistent-data flags and counters that the called procedures also read. The blocks run in a
 * fixed order, so a procedure that changes AbilityToCast or energy affects the blocks after it in
 * the same call.
 */
package jalvirio.procedures;

import com.mojang.util.UUIDTypeAdapter;

import jalvirio.entity.ShrineEntity;
import jalvirio.network.JalvirioModVariables;

import java.util.Comparator;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Has no fields; all state comes from the entity's capability and persistent data on each call.
 */
public class AbilityTicksProcedure {
	/**
	 * x, y, z are the centre for the shrine search and are passed on unchanged to the called
	 * procedures; a null entity returns at once with nothing changed.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		Vec3 data = Vec3.f_82478_;
		Vec3 localizeddata = Vec3.f_82478_;
		// Every capability read falls back to a fresh default PlayerVariables when the capability
		// is absent, so the checks see default values instead of failing, while ifPresent writes
		// are dropped in that case.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityToCast == 1) {
			// Ability 1 does nothing here unless MaximumOutput is on and MaxBlueTurnOff is off.
			if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).MaximumOutput && !(entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).MaxBlueTurnOff) {
				// While MaxBlueBool is set, MaxBlueProcedure runs with no charge in this method;
				// otherwise it runs only after the cost below is paid.
				if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).MaxBlueBool) {
					MaxBlueProcedure.execute(world, x, y, z, entity);
				} else if (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 5
						+ 500) <= (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CursedEnegry) {
					{
						// The cost is Output divided by 5 plus 500: with Output 1000 it is 700, so
						// 900 energy leaves 200, and the check above keeps the result from going
						// negative.
						double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CursedEnegry - (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 5
								+ 500));
						entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.CursedEnegry = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					MaxBlueProcedure.execute(world, x, y, z, entity);
				}
			}
		} else if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).MaxBlueBool) {
			// Leaving ability 1 while MaxBlueBool is still set hands over to the end procedure.
			MaxBlueEndProcedure.execute(entity);
		}
		// Infinity runs when ability 2 is selected or InfinityToggled is on, so the toggle keeps
		// it going after another ability is chosen; each call needs at least 2 energy.
		if (!((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityToCast != 2) || (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InfinityToggled) {
			if (2 <= (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CursedEnegry) {
				InfinityProcedureProcedure.execute(world, x, y, z, entity);
			} else if (entity.getPersistentData().m_128471_("InfinityToggledCC")) {
				// When energy drops below 2 and the InfinityToggledCC flag is set, a cooldown of
				// 15 is applied and the flag is cleared, so the cooldown is not applied again on
				// later calls.
				AbilityCooldownSetProcedure.execute(entity, 15);
				entity.getPersistentData().m_128379_("InfinityToggledCC", false);
			}
		} else if (entity.getPersistentData().m_128471_("InfinityToggledCC")) {
			// Same shutdown as above, taken when Infinity is neither selected nor toggled.
			AbilityCooldownSetProcedure.execute(entity, 15);
			entity.getPersistentData().m_128379_("InfinityToggledCC", false);
		}
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityToCast == 3) {
			// Reversal Red runs only without MaximumOutput and with at least Output/5 + 10 energy,
			// for example 60 for Output 250; no energy is deducted in this method.
			if (!(entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).MaximumOutput && ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 5
					+ 10) <= (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CursedEnegry) {
				ReversalRedProcedure.execute(world, x, y, z, entity);
			}
		} else {
			// Once ability 3 is no longer selected, a still-set ReversalRedBool is cleared before
			// the explosion procedure runs, so the next call does not repeat the release unless
			// the flag is set again.
			if (!(entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).MaximumOutput && (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).ReversalRedBool) {
				{
					boolean _setval = false;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.ReversalRedBool = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				ReversalRedExplosionProcedure.execute(world, x, y, z, entity);
			}
		}
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityToCast == 4) {
			// While HollowPurpleBool is set, Hollow Purple continues regardless of energy;
			// otherwise it needs Output/5 + 500 energy, but unlike ability 1 nothing is deducted
			// here.
			if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).HollowPurpleBool) {
				HollowPurpleProcedure.execute(world, x, y, z, entity);
			} else if (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 5
					+ 500) <= (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CursedEnegry) {
				HollowPurpleProcedure.execute(world, x, y, z, entity);
			}
		} else if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).HollowPurpleBool) {
			{
				// Switching away from ability 4 clears HollowPurpleBool first and then fires the
				// shot, the same release order as Reversal Red.
				boolean _setval = false;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.HollowPurpleBool = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			HollowPurpleShootProcedure.execute(world, x, y, z, entity);
		}
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityToCast == 9) {
			// The held-item test used by every empty-hand ability compares the item of the
			// entity's held stack (ItemStack.f_41583_ for non-living entities) with the item of
			// Blocks.f_50016_; a mismatch shows the empty-hand message.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == Blocks.f_50016_.m_5456_()) {
				// The BarageNum persistent counter caps the barrage: at 40 or more this block no
				// longer calls BarrageProcedure.
				if (!(entity.getPersistentData().m_128459_("BarageNum") >= 40)) {
					BarrageProcedure.execute(world, x, y, z, entity);
				}
			} else {
				// Only a Player gets the refusal message, and only when m_5776_ on its level
				// returns false; other entities are refused silently.
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("You need an empty hand to use this ability!"), true);
			}
		} else if (entity.getPersistentData().m_128471_("BarageBool")) {
			// The barrage ends when another ability is selected while the BarageBool persistent
			// flag is set.
			BarrageEndProcedure.execute(entity);
		}
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityToCast == 12) {
			// Grab uses the same empty-hand test with a cap of 60 on GrabNum; its active flag is
			// the capability field GrabBool, not a persistent-data flag.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == Blocks.f_50016_.m_5456_()) {
				if (!(entity.getPersistentData().m_128459_("GrabNum") >= 60)) {
					GrabProcedure.execute(world, x, y, z, entity);
				}
			} else {
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("You need an empty hand to use this ability!"), true);
			}
		} else if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).GrabBool) {
			// Unlike the barrage end, GrabEndProcedure also receives the world and position.
			GrabEndProcedure.execute(world, x, y, z, entity);
		}
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityToCast == 17) {
			// RCT has no energy, item or counter check here and runs on every call while ability
			// 17 is selected.
			RCTProcedure.execute(world, x, y, z, entity);
		} else if (entity.getPersistentData().m_128471_("RCTBool")) {
			RCTStopProcedure.execute(entity);
		}
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityToCast == 21) {
			// Weapon abilities accept a held item that is an AxeItem or a SwordItem; any other
			// item, an empty hand included, shows the weapon message.
			if (!((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof AxeItem) && !((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof SwordItem)) {
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("You need a weapon to use this ability!"), true);
			} else if (!(entity.getPersistentData().m_128459_("SlashBarageNum") >= 60)) {
				// SlashBarageNum caps the slash barrage at 60.
				SlashBarrageProcedure.execute(world, x, y, z, entity);
			}
		} else if (entity.getPersistentData().m_128471_("SlashBarageBool")) {
			SliceBarrageEndProcedure.execute(entity);
		}
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityToCast == 23) {
			if (!((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof AxeItem) && !((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof SwordItem)) {
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("You need a weapon to use this ability!"), true);
			} else if (!(entity.getPersistentData().m_128459_("SwordSpinNum") >= 40)) {
				// SwordSpinNum caps the spin at 40, with the same weapon test as the slash
				// barrage.
				SwordSpinProcedure.execute(world, x, y, z, entity);
			}
		} else if (entity.getPersistentData().m_128471_("SwordSpinBool")) {
			SwordSpinEndProcedure.execute(world, entity);
		}
		// Simple Domain runs while ability 14 is selected or SimpleDomainTry is set, and each call
		// needs at least 4 energy; below 4 it skips without taking the shutdown path.
		if (!((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityToCast != 14) || (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).SimpleDomainTry) {
			if (4 <= (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CursedEnegry) {
				SimpleDomainProcedureProcedure.execute(world, x, y, z, entity);
			}
		} else if (entity.getPersistentData().m_128471_("SimpleDomainDisable")) {
			// On shutdown, the SimpleDoimainUUID string stored on the caster names a linked
			// entity; if that entity is found and m_5776_ on its level is false, m_146870_ is
			// called on it.
			if ((new Object() {
				// The lookup returns null outside a ServerLevel, and also when parsing the stored
				// string throws IllegalArgumentException, because the exception is caught; each
				// helper repeats this lookup, so the entity is resolved three times.
				Entity getEntity(String uuid) {
					Entity entity = null;
					if (world instanceof ServerLevel) {
						ServerLevel server = (ServerLevel) world;
						try {
							entity = server.m_8791_(UUIDTypeAdapter.fromString(uuid));
						} catch (IllegalArgumentException ignored) {
						}
					}
					return entity;
				}
			}.getEntity(entity.getPersistentData().m_128461_("SimpleDoimainUUID")) != null) && !(new Object() {
				Entity getEntity(String uuid) {
					Entity entity = null;
					if (world instanceof ServerLevel) {
						ServerLevel server = (ServerLevel) world;
						try {
							entity = server.m_8791_(UUIDTypeAdapter.fromString(uuid));
						} catch (IllegalArgumentException ignored) {
						}
					}
					return entity;
				}
			}.getEntity(entity.getPersistentData().m_128461_("SimpleDoimainUUID")).m_9236_().m_5776_())) {
				new Object() {
					Entity getEntity(String uuid) {
						Entity entity = null;
						if (world instanceof ServerLevel) {
							ServerLevel server = (ServerLevel) world;
							try {
								entity = server.m_8791_(UUIDTypeAdapter.fromString(uuid));
							} catch (IllegalArgumentException ignored) {
							}
						}
						return entity;
					}
				}.getEntity(entity.getPersistentData().m_128461_("SimpleDoimainUUID")).m_146870_();
			}
			// The cooldown of 5 and the SimpleDomain reset apply whether or not the linked entity
			// was found; clearing SimpleDomainDisable last keeps this shutdown from running again
			// on the next call.
			AbilityCooldownSetProcedure.execute(entity, 5);
			{
				boolean _setval = false;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.SimpleDomain = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			entity.getPersistentData().m_128379_("SimpleDomainDisable", false);
		}
		// When the nearest shrine belongs to this entity, the domain variants are used
		if (!((world.m_6443_(ShrineEntity.class, AABB.m_165882_(new Vec3(x, y, z), 45, 45, 45), e -> true).stream().sorted(new Object() {
			// compareDistOf orders candidates by their m_20275_ value from the given point, so the
			// ascending sort puts the closest shrine first.
			Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
				return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
			}
		}.compareDistOf(x, y, z)).findFirst().orElse(null)) == null) && entity.m_20149_().equals((world.m_6443_(ShrineEntity.class, AABB.m_165882_(new Vec3(x, y, z), 45, 45, 45), e -> true).stream().sorted(new Object() {
			Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
				return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
			}
		}.compareDistOf(x, y, z)).findFirst().orElse(null)).getPersistentData().m_128461_("PlayerUUID"))) {
			// Inside an owned shrine, ability 27 becomes Cleave Domain, which needs 20 energy
			// instead of 5 and has a counter cap of 140 instead of 40; below the energy floor it
			// does nothing and shows no message.
			if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityToCast == 27) {
				if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CursedEnegry >= 20) {
					// The technique test passes when Technique is Shrine, or when VesselTakenOver
					// is set and Technique is Vessel; && binds tighter than ||, so a Shrine user
					// passes whatever VesselTakenOver holds.
					if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Technique.equals("Shrine") || (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).VesselTakenOver
							&& (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Technique.equals("Vessel")) {
						if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == Blocks.f_50016_.m_5456_()) {
							if (!(entity.getPersistentData().m_128459_("CleaveDomainNum") >= 140)) {
								CleaveDomainProcedure.execute(world, x, y, z, entity);
							}
						} else {
							if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
								_player.m_5661_(Component.m_237113_("You need an empty hand to use this ability!"), true);
						}
					} else {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("You need to be taken over by Sukuna"), true);
					}
				}
			} else if (entity.getPersistentData().m_128471_("CleaveDomainBool")) {
				// Which end flag is checked depends on the shrine test: CleaveDomainBool in this
				// branch and CleaveBool in the branch below.
				CleaveEndDomainProcedure.execute(world, entity);
			}
		} else {
			// Outside an owned shrine, ability 27 is plain Cleave with an energy floor of 5 and a
			// CleaveNum cap of 40.
			if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityToCast == 27) {
				if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CursedEnegry >= 5) {
					if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Technique.equals("Shrine") || (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).VesselTakenOver
							&& (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Technique.equals("Vessel")) {
						if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == Blocks.f_50016_.m_5456_()) {
							if (!(entity.getPersistentData().m_128459_("CleaveNum") >= 40)) {
								CleaveProcedure.execute(world, x, y, z, entity);
							}
						} else {
							if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
								_player.m_5661_(Component.m_237113_("You need an empty hand to use this ability!"), true);
						}
					} else {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("You need to be taken over by Sukuna"), true);
					}
				}
			} else if (entity.getPersistentData().m_128471_("CleaveBool")) {
				CleaveEndProcedure.execute(world, entity);
			}
		}
		// Ability 26 has only the shrine-owner variant, so with no owned shrine nearest, neither
		// DismantleDomainProcedure nor its end procedure is called from here.
		if (!((world.m_6443_(ShrineEntity.class, AABB.m_165882_(new Vec3(x, y, z), 45, 45, 45), e -> true).stream().sorted(new Object() {
			Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
				return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
			}
		}.compareDistOf(x, y, z)).findFirst().orElse(null)) == null) && entity.m_20149_().equals((world.m_6443_(ShrineEntity.class, AABB.m_165882_(new Vec3(x, y, z), 45, 45, 45), e -> true).stream().sorted(new Object() {
			Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
				return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
			}
		}.compareDistOf(x, y, z)).findFirst().orElse(null)).getPersistentData().m_128461_("PlayerUUID"))) {
			if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityToCast == 26) {
				if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CursedEnegry >= 20) {
					if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Technique.equals("Shrine") || (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).VesselTakenOver
							&& (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Technique.equals("Vessel")) {
						if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == Blocks.f_50016_.m_5456_()) {
							// DismantleDomainNum caps the domain at 140, matching Cleave Domain.
							if (!(entity.getPersistentData().m_128459_("DismantleDomainNum") >= 140)) {
								DismantleDomainProcedure.execute(world, x, y, z, entity);
							}
						} else {
							if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
								_player.m_5661_(Component.m_237113_("You need an empty hand to use this ability!"), true);
						}
					} else {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("You need to be taken over by Sukuna"), true);
					}
				}
			} else if (entity.getPersistentData().m_128471_("DismantleDomainBool")) {
				DismantleEndDomainProcedure.execute(world, entity);
			}
		}
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityToCast == 29) {
			// Fuga continues while FugaBool is set, with no checks. Starting it needs Output/5 +
			// 100 energy (300 for Output 1000) and the technique test, and nothing is deducted
			// here.
			if (entity.getPersistentData().m_128471_("FugaBool")) {
				FugaProcedure.execute(world, x, y, z, entity);
			} else if (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 5
					+ 100) <= (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CursedEnegry) {
				if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Technique.equals("Shrine") || (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).VesselTakenOver
						&& (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Technique.equals("Vessel")) {
					FugaProcedure.execute(world, x, y, z, entity);
				} else {
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("You need to be taken over by Sukuna"), true);
				}
			}
		} else if (entity.getPersistentData().m_128471_("FugaBool")) {
			// On deselection with FugaBool set, the flag is written true, which it already was,
			// before FugaShootProcedure runs; whether the shot repeats on the next call depends on
			// what that procedure does with the flag.
			entity.getPersistentData().m_128379_("FugaBool", true);
			FugaShootProcedure.execute(world, x, y, z, entity);
		}
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityToCast == 30) {
			// Cleave Rush checks energy before the held item, so below 5 energy no message is
			// shown; it has no technique test.
			if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CursedEnegry >= 5) {
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == Blocks.f_50016_.m_5456_()) {
					// CleaveRushNum caps the rush at 40.
					if (!(entity.getPersistentData().m_128459_("CleaveRushNum") >= 40)) {
						CleaveRushProcedure.execute(world, x, y, z, entity);
					}
				} else {
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("You need an empty hand to use this ability!"), true);
				}
			}
		} else if (entity.getPersistentData().m_128471_("CleaveRushBool")) {
			CleaveRushEndProcedure.execute(entity);
		}
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityToCast == 41) {
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == Blocks.f_50016_.m_5456_()) {
				if (!(entity.getPersistentData().m_128459_("RoughBarageNum") >= 40)) {
					// Rough barrage charges Output/6 + 1 per call when the entity can afford it,
					// so Output 600 costs 101. When energy is short, the charge is skipped, but
					// RoughEnergyBarrageProcedure still runs as long as RoughBarageNum is below
					// 40.
					if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CursedEnegry >= ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 6
							+ 1)) {
						{
							double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CursedEnegry - (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 6 + 1));
							entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.CursedEnegry = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
					}
					RoughEnergyBarrageProcedure.execute(world, x, y, z, entity);
				}
			} else {
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("You need an empty hand to use this ability!"), true);
			}
		} else if (entity.getPersistentData().m_128471_("RoughBarageBool")) {
			// The rough barrage ends when another ability is selected while the RoughBarageBool
			// persistent flag is set.
			RoughEnergyBarrageEndProcedure.execute(entity);
		}
	}
}
