/*
 * Drives each mod item and block through a logged-in player on a booted GameHost and checks the
 * result on the player's capability variables, the held stack, chat messages, position, effects or
 * open menu. start gives every test a fresh host and a player named Dev. The Items helpers edit
 * variables or right-click on the server and then sync, so client copies and messages are current
 * when asserted.
 */
package jalvirio.item;

import static jalvirio.item.Items.*;
import static org.junit.jupiter.api.Assertions.*;

import host.GameHost;
import jalvirio.client.gui.QuestBoardScreen;
import jalvirio.init.JalvirioModBlocks;
import jalvirio.init.JalvirioModItems;
import jalvirio.world.inventory.QuestBoardMenu;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Each item and block used by a player on the example host. */
class ItemJobsTest {
	/**
	 * Both fields are replaced by start before every test, so no state carries over from one test
	 * to the next.
	 */
	private GameHost host;
	private ServerPlayer player;

	@BeforeEach
	void start() {
		host = GameHost.boot();
		player = host.login("Dev");
	}

	@Test
	void eatingSukunasFingerCountsItForAVessel() {
		edit(host, player, v -> {
			v.Technique = "Vessel";
			v.FingersEaten = 2;
		});
		ItemStack finger = hold(host, player, JalvirioModItems.SUKUNAS_FINGER.get(), 1);
		use(host, player);
		assertTrue(host.onServer(player::m_6117_));
		host.tick(31);
		assertEquals(2, vars(host, player).FingersEaten);
		host.tick(1);
		assertEquals(3, vars(host, player).FingersEaten);
		assertEquals(3, host.clientPlayer().getCapability(jalvirio.network.JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null).FingersEaten);
		assertTrue(player.messages.contains("3 \u00A74Sukuna's Finger(s)\u00A7r eaten."));
		assertTrue(finger.m_41619_());
	}

	@Test
	void theAmethystBottleTurnsAThousandCursedEnergyIntoACursedBottle() {
		edit(host, player, v -> v.CursedEnegry = 1500);
		ItemStack bottles = hold(host, player, JalvirioModItems.AMETHYST_BOTTLE.get(), 2);
		use(host, player);
		assertEquals(500, vars(host, player).CursedEnegry);
		assertEquals(1, bottles.m_41613_());
		List<ItemEntity> drops = host.onServer(() -> host.server.m_129783_().entities.stream().filter(e -> e instanceof ItemEntity).map(e -> (ItemEntity) e).toList());
		assertEquals(1, drops.size());
		assertSame(JalvirioModItems.CURSED_AMETHYST_BOTTLE.get(), drops.get(0).m_32055_().m_41720_());
		assertEquals(host.onServer(player::m_20185_), drops.get(0).m_20185_());
	}

	@Test
	void theAmethystBottleDoesNothingWithoutEnoughCursedEnergy() {
		edit(host, player, v -> v.CursedEnegry = 999);
		ItemStack bottles = hold(host, player, JalvirioModItems.AMETHYST_BOTTLE.get(), 2);
		use(host, player);
		assertEquals(999, vars(host, player).CursedEnegry);
		assertEquals(2, bottles.m_41613_());
		assertTrue(host.onServer(() -> host.server.m_129783_().entities.stream().noneMatch(e -> e instanceof ItemEntity)));
		assertTrue(player.messages.contains("Not enough \u00A7r\u00A7bCursed Energy."));
	}

	@Test
	void cursedShardsAreUsedUpByTheirRoll() {
		edit(host, player, v -> {
			v.SixEyes = true;
			v.PerfectBody = true;
		});
		ItemStack shards = hold(host, player, JalvirioModItems.CURSED_SHARDS.get(), 3);
		use(host, player);
		assertEquals(2, shards.m_41613_());
		var v = vars(host, player);
		int traits = (v.SixEyes ? 1 : 0) + (v.PerfectBody ? 1 : 0) + (v.BlessedByTheSparks ? 1 : 0);
		assertTrue(traits <= 1);
		assertEquals(1, player.messages.size());
		assertEquals(traits == 0, player.messages.get(0).equals("\u00A7l\u00A74Roll Failed"));
	}

	@Test
	void theTestItemShowsTheClashWinnerAndSetsItWhenSneaking() {
		edit(host, player, v -> v.DomainClashWinner = "Gojo");
		hold(host, player, JalvirioModItems.TEST_ITEM.get(), 1);
		use(host, player);
		assertEquals(List.of("Gojo"), player.messages);
		host.runOnServer(() -> player.m_20260_(true));
		use(host, player);
		assertEquals("test", vars(host, player).DomainClashWinner);
	}

	@Test
	void theTestItemOnABlockShowsTheClashScore() {
		edit(host, player, v -> v.DomainClashScore = 4);
		hold(host, player, JalvirioModItems.TEST_ITEM.get(), 1);
		BlockPos pos = new BlockPos(0, 63, 0);
		// Calls the item's m_6225_ directly with a context aimed at the top face of the block
		// under (0, 64, 0), skipping the usual click handling.
		host.runOnServer(() -> player.m_21205_().m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(0.5, 64, 0.5), Direction.UP, pos, false))));
		assertEquals(List.of("4.0"), player.messages);
	}

	@Test
	void theGojoHelmetDarkensItsWearerEachTickWhileWorn() {
		host.runOnServer(() -> player.m_8061_(EquipmentSlot.HEAD, new ItemStack(JalvirioModItems.SHINJUKU_SHOWDOWN_GOJO_ARMOR_HELMET.get())));
		host.tick(1);
		assertEquals(90, host.onServer(() -> player.m_21124_(MobEffects.f_216964_).m_19564_()));
		host.tick(20);
		assertEquals(5, host.onServer(() -> player.m_21124_(MobEffects.f_216964_).m_19557_()));
		host.runOnServer(() -> player.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_));
		host.tick(5);
		assertFalse(host.onServer(() -> player.m_21023_(MobEffects.f_216964_)));
	}

	@Test
	void anEntityInsideADomainBlockIsMovedOneBlockUp() {
		host.runOnServer(() -> player.m_6021_(10, 64, 10));
		host.runOnServer(() -> host.server.m_129783_().m_46597_(new BlockPos(10, 64, 10), JalvirioModBlocks.DOMAIN_EXPANSION_BLOCK.get().m_49966_()));
		host.tick(1);
		assertEquals(65, host.onServer(player::m_20186_));
		host.tick(1);
		assertEquals(65, host.onServer(player::m_20186_));
	}

	@Test
	void usingTheQuestBoardBlockOpensItsScreen() {
		BlockPos pos = new BlockPos(1, 64, 2);
		host.runOnServer(() -> {
			host.server.m_129783_().m_46597_(pos, JalvirioModBlocks.QUEST_BOARD_ITEM.get().m_49966_());
			Block board = JalvirioModBlocks.QUEST_BOARD_ITEM.get();
			board.m_6227_(board.m_49966_(), player.m_9236_(), pos, player, InteractionHand.MAIN_HAND, null);
		});
		host.sync();
		assertInstanceOf(QuestBoardMenu.class, host.onServer(() -> player.f_36096_));
		assertInstanceOf(QuestBoardScreen.class, host.client.f_91080_);
	}

	@Test
	void eachBlockHasItsItemInTheRegisters() {
		for (String id : List.of("domain_expansion_air", "domain_expansion_block", "unlimited_void_block", "idle_death_gamble_block", "unlimited_void_air", "quest_board_item")) {
			Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("jalvirio", id));
			assertNotNull(block, id);
			Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation("jalvirio", id));
			assertInstanceOf(BlockItem.class, item, id);
			assertSame(item, block.m_5456_(), id);
		}
		for (String id : List.of("test_item", "cursed_amethyst_bottle", "amethyst_bottle", "guide_book", "cursed_shards", "sukunas_finger",
				"shinjuku_showdown_gojo_armor_helmet", "shinjuku_showdown_gojo_armor_chestplate", "shinjuku_showdown_gojo_armor_leggings",
				"shinjuku_showdown_gojo_armor_boots", "blind_fold_armor_helmet"))
			assertNotNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation("jalvirio", id)), id);
	}
}
