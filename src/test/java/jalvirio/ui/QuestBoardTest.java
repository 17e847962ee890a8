/*
 * Opens the quest board's screen by calling the board block's use method on the server. It checks
 * the open screen, the server menu with its position and the drawn panel, and that Escape closes
 * the screen.
 */
package jalvirio.ui;

import static org.junit.jupiter.api.Assertions.*;

import host.GameHost;
import jalvirio.client.gui.QuestBoardScreen;
import jalvirio.init.JalvirioModBlocks;
import jalvirio.world.inventory.QuestBoardMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.block.Block;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class QuestBoardTest {
	private GameHost host;
	private ServerPlayer player;

	@BeforeEach
	void useTheBoard() {
		host = GameHost.boot();
		player = host.login("Dev");
		BlockPos pos = new BlockPos(3, 64, 4);
		host.runOnServer(() -> {
			Block board = JalvirioModBlocks.QUEST_BOARD_ITEM.get();
			// The block is not placed in the level. Its use method is called directly with the
			// default state and a null hit result, so the position reaches the menu only through
			// this call.
			board.m_6227_(board.m_49966_(), player.m_9236_(), pos, player, InteractionHand.MAIN_HAND, null);
		});
		// The sync lets the screen the server opened reach the client before any test looks.
		host.sync();
	}

	@Test
	void usingTheQuestBoardOpensItsScreenAtTheBoard() {
		assertInstanceOf(QuestBoardScreen.class, host.client.f_91080_);
		QuestBoardMenu menu = (QuestBoardMenu) host.onServer(() -> player.f_36096_);
		// The menu keeps the position passed to the use call: 3, 64, 4.
		assertEquals(3, menu.x);
		assertEquals(64, menu.y);
		assertEquals(4, menu.z);
		assertTrue(Ui.drew(Ui.frame(host), "blit jalvirio:textures/screens/quest_board.png"));
	}

	@Test
	void escapeClosesTheQuestBoard() {
		Ui.tap(host, Ui.ESCAPE);
		assertNull(host.client.f_91080_);
	}
}
