/*
 * Opens the guide book by using its item on the server, then clicks the book's buttons by name. It
 * checks the page number the server keeps and, in some tests, the client copy and the drawn page.
 * The setup puts the page at 5 before opening, so a page of 0 afterwards shows that opening resets
 * it. The last two tests pin the bounds at 0 and 17.
 */
package jalvirio.ui;

import static org.junit.jupiter.api.Assertions.*;

import host.GameHost;
import jalvirio.client.gui.GuideBookGUIScreen;
import jalvirio.init.JalvirioModItems;
import jalvirio.world.inventory.GuideBookGUIMenu;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GuideBookTest {
	private GameHost host;
	private ServerPlayer player;

	@BeforeEach
	void openTheBook() {
		host = GameHost.boot();
		player = host.login("Dev");
		Ui.edit(host, player, v -> v.GuideBookPage = 5);
		// The item is used on the server thread. The sync then lets the screen open on the client
		// before the assertion checks it.
		host.runOnServer(() -> JalvirioModItems.GUIDE_BOOK.get().m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND));
		host.sync();
		assertInstanceOf(GuideBookGUIScreen.class, host.client.f_91080_);
	}

	private void click(String name) {
		Ui.click(host, GuideBookGUIMenu.guistate, name);
	}

	/**
	 * Reads the server copy; the client copy is checked separately in the tests where the sync
	 * matters.
	 */
	private double page() {
		return Ui.server(host, player).GuideBookPage;
	}

	@Test
	void openingTheBookStartsAtItsFirstPage() {
		assertEquals(0, page());
		assertEquals(0, Ui.client(host).GuideBookPage);
	}

	@Test
	void theArrowsTurnThePagesBothWays() {
		click("arrowright");
		click("arrowright");
		assertEquals(2, page());
		assertEquals(2, Ui.client(host).GuideBookPage);
		click("leftarrow");
		assertEquals(1, page());
	}

	@Test
	void theShownPageFollowsThePageNumber() {
		click("arrowright");
		// Page 1 starts at u 287 of the page strip.
		int left = host.client.window.m_85445_() / 2, top = host.client.window.m_85446_() / 2;
		List<String> drawn = Ui.frame(host);
		// left and top are half the scaled window size. The page is drawn 145 to the left of that
		// centre and 94 above it.
		assertTrue(drawn.contains("blit jalvirio:textures/screens/booktemp.png " + (left - 145) + " " + (top - 94) + " 287 180 287 0"), drawn.toString());
	}

	@Test
	void theHomeAndTopicButtonsJumpToTheirPages() {
		click("combatbarinfo");
		assertEquals(1, page());
		click("emptybutton12");
		assertEquals(3, page());
		click("emptybutton126");
		assertEquals(15, page());
		click("homebutton");
		assertEquals(0, page());
	}

	@Test
	void escapeClosesTheBook() {
		Ui.tap(host, Ui.ESCAPE);
		assertNull(host.client.f_91080_);
	}

	// Page bounds.

	@Test
	void theBookDoesNotTurnBackPastItsFirstPage() {
		click("leftarrow");
		assertEquals(0, page());
	}

	@Test
	void theBookDoesNotTurnPastItsLastPage() {
		// Twenty clicks go past the last page, so the book must stop at 17.
		for (int i = 0; i < 20; i++)
			click("arrowright");
		assertEquals(17, page());
	}
}
