/*
 * Checks the rules of the mod's blocks and items on a booted GameHost. Domain air blocks neither
 * collide nor move a player, while the walls move an entity inside them up one block. The finger
 * harms anyone who is not a Vessel, and the Gojo helmet stays idle when only held or when f_19611_
 * is active. Each armour piece reports its slot and shows its own model parts, and the quest board
 * is drawn once for its block entity and once for a held stack. start gives every test a fresh
 * host and player, and the static Items helpers apply variable edits and right-clicks on the
 * server before syncing.
 */
package jalvirio.item;

import static jalvirio.item.Items.*;
import static org.junit.jupiter.api.Assertions.*;

import host.GameHost;
import jalvirio.block.entity.QuestBoardItemTileEntity;
import jalvirio.init.JalvirioModBlocks;
import jalvirio.init.JalvirioModItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ItemRulesTest {
	private GameHost host;
	private ServerPlayer player;

	@BeforeEach
	void start() {
		host = GameHost.boot();
		player = host.login("Dev");
	}

	@Test
	void theDomainAirBlocksLetEntitiesThroughAndLeaveThemWhereTheyAre() {
		for (Block air : List.of(JalvirioModBlocks.UNLIMITED_VOID_AIR.get(), JalvirioModBlocks.DOMAIN_EXPANSION_AIR.get())) {
			assertFalse(air.hasCollision());
			// m_7753_ is given a null level here, so the air blocks must answer from the block
			// state alone.
			assertEquals(0, air.m_7753_(air.m_49966_(), null, new BlockPos(0, 0, 0)));
		}
		for (Block wall : List.of(JalvirioModBlocks.UNLIMITED_VOID_BLOCK.get(), JalvirioModBlocks.DOMAIN_EXPANSION_BLOCK.get(), JalvirioModBlocks.IDLE_DEATH_GAMBLE_BLOCK.get()))
			assertTrue(wall.hasCollision());
		host.runOnServer(() -> {
			player.m_6021_(5, 64, 5);
			host.server.m_129783_().m_46597_(new BlockPos(5, 64, 5), JalvirioModBlocks.UNLIMITED_VOID_AIR.get().m_49966_());
			host.server.m_129783_().m_46597_(new BlockPos(5, 65, 5), JalvirioModBlocks.DOMAIN_EXPANSION_AIR.get().m_49966_());
		});
		host.tick(3);
		assertEquals(64, host.onServer(player::m_20186_));
	}

	@Test
	void theUnlimitedVoidWallMovesAnEntityInsideItUpLikeTheOtherDomainWalls() {
		host.runOnServer(() -> {
			player.m_6021_(-3, 70, 2);
			host.server.m_129783_().m_46597_(new BlockPos(-3, 70, 2), JalvirioModBlocks.UNLIMITED_VOID_BLOCK.get().m_49966_());
		});
		host.tick(1);
		assertEquals(71, host.onServer(player::m_20186_));
	}

	@Test
	void sukunasFingerGivesPoisonAndNauseaToAnyoneButAVessel() {
		edit(host, player, v -> v.Technique = "LimitLess");
		hold(host, player, JalvirioModItems.SUKUNAS_FINGER.get(), 2);
		use(host, player);
		host.tick(32);
		assertEquals(0, vars(host, player).FingersEaten);
		assertTrue(host.onServer(() -> player.m_21023_(MobEffects.f_19614_)));
		assertTrue(host.onServer(() -> player.m_21023_(MobEffects.f_19604_)));
		assertEquals(1, host.onServer(() -> player.m_21205_().m_41613_()));
	}

	@Test
	void theGojoHelmetDoesNothingUnderNightVisionOrWhenOnlyCarried() {
		hold(host, player, JalvirioModItems.SHINJUKU_SHOWDOWN_GOJO_ARMOR_HELMET.get(), 1);
		host.tick(2);
		assertFalse(host.onServer(() -> player.m_21023_(MobEffects.f_216964_)));
		host.runOnServer(() -> {
			player.m_8061_(EquipmentSlot.HEAD, new ItemStack(JalvirioModItems.SHINJUKU_SHOWDOWN_GOJO_ARMOR_HELMET.get()));
			player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 100, 0));
		});
		host.tick(2);
		assertFalse(host.onServer(() -> player.m_21023_(MobEffects.f_216964_)));
	}

	@Test
	void eachArmourPieceFitsItsSlot() {
		assertEquals(EquipmentSlot.HEAD, ((ArmorItem) JalvirioModItems.SHINJUKU_SHOWDOWN_GOJO_ARMOR_HELMET.get()).m_40402_());
		assertEquals(EquipmentSlot.CHEST, ((ArmorItem) JalvirioModItems.SHINJUKU_SHOWDOWN_GOJO_ARMOR_CHESTPLATE.get()).m_40402_());
		assertEquals(EquipmentSlot.LEGS, ((ArmorItem) JalvirioModItems.SHINJUKU_SHOWDOWN_GOJO_ARMOR_LEGGINGS.get()).m_40402_());
		assertEquals(EquipmentSlot.FEET, ((ArmorItem) JalvirioModItems.SHINJUKU_SHOWDOWN_GOJO_ARMOR_BOOTS.get()).m_40402_());
		assertEquals(EquipmentSlot.HEAD, ((ArmorItem) JalvirioModItems.BLIND_FOLD_ARMOR_HELMET.get()).m_40402_());
	}

	/**
	 * Collects the item's client extensions through initializeClient, builds a vanilla humanoid
	 * model from layer f_171162_ as the starting model, and asks the first extension for the
	 * armour model for the client player and the item's own slot. The item must register at least
	 * one extension and be an ArmorItem, or get(0) or the cast throws.
	 */
	private HumanoidModel<?> armourModel(Item item) {
		List<IClientItemExtensions> extensions = new ArrayList<>();
		item.initializeClient(extensions::add);
		HumanoidModel<?> original = new HumanoidModel<>(Minecraft.m_91087_().m_167973_().m_171103_(net.minecraft.client.model.geom.ModelLayers.f_171162_));
		return extensions.get(0).getHumanoidArmorModel(host.clientPlayer(), new ItemStack(item), ((ArmorItem) item).m_40402_(), original);
	}

	@Test
	void theArmourModelsShowTheirOwnModelsParts() {
		HumanoidModel<?> helmet = armourModel(JalvirioModItems.SHINJUKU_SHOWDOWN_GOJO_ARMOR_HELMET.get());
		assertNotNull(helmet.f_102808_.m_171324_("cube_r1"));
		assertTrue(helmet.f_102810_.cubes.isEmpty() && helmet.f_102810_.children.isEmpty());
		HumanoidModel<?> chest = armourModel(JalvirioModItems.SHINJUKU_SHOWDOWN_GOJO_ARMOR_CHESTPLATE.get());
		jalvirio.client.model.Modelgojofit<?> fit = new jalvirio.client.model.Modelgojofit<>(Minecraft.m_91087_().m_167973_().m_171103_(jalvirio.client.model.Modelgojofit.LAYER_LOCATION));
		assertEquals(fit.Body.cubes, chest.f_102810_.cubes);
		assertEquals(fit.RightArm.cubes, chest.f_102811_.cubes);
		assertTrue(chest.f_102808_.children.isEmpty());
		HumanoidModel<?> legs = armourModel(JalvirioModItems.SHINJUKU_SHOWDOWN_GOJO_ARMOR_LEGGINGS.get());
		HumanoidModel<?> boots = armourModel(JalvirioModItems.SHINJUKU_SHOWDOWN_GOJO_ARMOR_BOOTS.get());
		assertEquals(fit.RightLeg2.cubes, legs.f_102813_.cubes);
		assertEquals(fit.LeftLeg2.cubes, legs.f_102814_.cubes);
		assertEquals(fit.RightLeg.cubes, boots.f_102813_.cubes);
		assertEquals(fit.LeftLeg.cubes, boots.f_102814_.cubes);
		HumanoidModel<?> blindfold = armourModel(JalvirioModItems.BLIND_FOLD_ARMOR_HELMET.get());
		assertFalse(blindfold.f_102808_.cubes.isEmpty() && blindfold.f_102808_.children.isEmpty());
	}

	@Test
	void theQuestBoardIsDrawnThroughItsBlockEntityAndHeldThroughItsItemRenderer() {
		Block board = JalvirioModBlocks.QUEST_BOARD_ITEM.get();
		BlockPos pos = new BlockPos(0, 64, 3);
		host.runOnServer(() -> host.server.m_129783_().m_46597_(pos, board.m_49966_()));
		host.tick(1);
		assertInstanceOf(QuestBoardItemTileEntity.class, host.onServer(() -> host.server.m_129783_().blockEntities.get(pos)));
		assertInstanceOf(QuestBoardItemTileEntity.class, Minecraft.m_91087_().f_91073_.blockEntities.get(pos));
		assertEquals(1, boardDraws());
		host.clientPlayer().m_21008_(InteractionHand.MAIN_HAND, new ItemStack(JalvirioModItems.QUEST_BOARD_ITEM.get()));
		assertEquals(2, boardDraws());
		host.runOnServer(() -> host.server.m_129783_().m_46597_(pos, Blocks.f_50016_.m_49966_()));
		host.tick(1);
		assertNull(host.onServer(() -> host.server.m_129783_().blockEntities.get(pos)));
		assertNull(Minecraft.m_91087_().f_91073_.blockEntities.get(pos));
		assertEquals(1, boardDraws());
	}

	/**
	 * Renders one frame and counts log entries naming the quest board geo file. The drop from 2
	 * back to 1 above only holds if the log keeps just the latest frame.
	 */
	private long boardDraws() {
		host.renderFrame();
		return EntityRenderDispatcher.RENDER_LOG.stream().filter("geo jalvirio:geo/quest_board.geo.json"::equals).count();
	}
}
