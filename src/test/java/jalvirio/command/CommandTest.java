/*
 * Tests the mod's admin commands by typing each line as the player "Op" through type(), which runs
 * the command and then syncs the host before anything is read back. vars() and edit() reach a
 * player's capability on the server thread to read or change the variables a command touches. Each
 * test boots a fresh host and logs in "Op" and then "Other", so no values carry across tests. The
 * order of the two logins decides which player the host's client plays.
 */
package jalvirio.command;

import static org.junit.jupiter.api.Assertions.*;

import host.GameHost;
import jalvirio.network.JalvirioModVariables;
import jalvirio.network.JalvirioModVariables.PlayerVariables;

import java.util.function.Consumer;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Each test types one command line as the player "Op" and reads back what it changed. */
class CommandTest {
	private GameHost host;
	private ServerPlayer op;
	private ServerPlayer other;

	@BeforeEach
	void start() {
		host = GameHost.boot();
		op = host.login("Op");
		other = host.login("Other");
	}

	private PlayerVariables vars(ServerPlayer player) {
		// Read on the server thread; orElse(null) turns a missing capability into null, so a
		// following field read would fail with NullPointerException.
		return host.onServer(() -> player.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null));
	}

	private void edit(ServerPlayer player, Consumer<PlayerVariables> change) {
		// ifPresent turns the edit into a no-op for a player without the capability.
		host.runOnServer(() -> player.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(change::accept));
	}

	private void type(String line) {
		host.command(op, line);
		// Syncs after every command so that client copies and later reads see its effect.
		host.sync();
	}

	@Test
	void setxpSetsAnotherPlayersXp() {
		type("setxp Other 250");
		assertEquals(250, vars(other).xp);
		assertEquals(0, vars(op).xp);
	}

	@Test
	void setxpWithSelfSelectorSetsOnesOwnXp() {
		// @s resolves to the command's source, Op, and xp accepts a fractional value.
		type("setxp @s 12.5");
		assertEquals(12.5, vars(op).xp);
	}

	// The host's client plays the player who logged in last, "Other".
	@Test
	void theXpReachesTheTargetsClientCopy() {
		type("setxp Other 40");
		// Reads the client player's copy, not the server's, to show that setxp is sent on to the
		// client.
		assertEquals(40, host.clientPlayer().getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null).xp);
	}

	@Test
	void eachMasteryCommandSetsItsOwnValue() {
		// Five distinct values, one per command, so a command writing the wrong field shows up as
		// a mismatch.
		type("setmasterypointsinnate Other 11");
		type("setmasterypointmelee Other 12");
		type("setmasterypointweapon Other 13");
		type("setmasterypointce Other 14");
		type("setmasterylevelweapon Other 15");
		PlayerVariables v = vars(other);
		assertEquals(11, v.InnateMasteryXp);
		assertEquals(12, v.MeleeMasteryXp);
		assertEquals(13, v.WeaponMasteryXp);
		assertEquals(14, v.CEMasteryXp);
		assertEquals(15, v.WeaponMastery);
	}

	@Test
	void setsukunafingersSetsFingersEaten() {
		type("setsukunafingers Other 3");
		assertEquals(3, vars(other).FingersEaten);
	}

	@Test
	void setrctunlockedTurnsItOnAndOff() {
		type("setrctunlocked Other true");
		assertTrue(vars(other).RCTUnlocked);
		type("setrctunlocked Other false");
		assertFalse(vars(other).RCTUnlocked);
	}

	@Test
	void setsixeyesTurnsItOnAndOff() {
		type("setsixeyes Other true");
		assertTrue(vars(other).SixEyes);
		type("setsixeyes Other false");
		assertFalse(vars(other).SixEyes);
	}

	@Test
	void eachTechniqueCommandSetsItsTechnique() {
		type("setshrine Other");
		assertEquals("Shrine", vars(other).Technique);
		type("setvessel Other");
		assertEquals("Vessel", vars(other).Technique);
		type("setwoggieboggie Other");
		assertEquals("WoggieBoggie", vars(other).Technique);
		type("setpuppetmanipulation Other");
		assertEquals("Puppet Manipulation", vars(other).Technique);
		// The same player gets every command, so each one overwrites the last; setnone leaves the
		// technique as the empty string.
		type("setnone Other");
		assertEquals("", vars(other).Technique);
	}

	@Test
	void aTechniqueCommandResetsTheInnateMasteryOfTheNamedPlayer() {
		// Both players start with nonzero mastery so the test can tell which one a command resets:
		// only the named Other first, then Op through @s.
		edit(op, v -> {
			v.InnateMastery = 40;
			v.InnateMasteryXp = 7;
		});
		edit(other, v -> {
			v.InnateMastery = 30;
			v.InnateMasteryXp = 9;
		});
		type("setshrine Other");
		assertEquals(0, vars(other).InnateMastery);
		assertEquals(0, vars(other).InnateMasteryXp);
		assertEquals(40, vars(op).InnateMastery);
		assertEquals(7, vars(op).InnateMasteryXp);
		type("setvessel @s");
		assertEquals(0, vars(op).InnateMastery);
		assertEquals(0, vars(op).InnateMasteryXp);
	}

	@Test
	void setworlddestructionSetsTheWorldFlag() {
		type("setworlddestruction true");
		// WorldDestruction lives in the map variables of Op's level, not in any player's
		// variables, so the command names no player.
		assertTrue(host.onServer(() -> JalvirioModVariables.MapVariables.get(op.m_9236_()).WorldDestruction));
		type("setworlddestruction false");
		assertFalse(host.onServer(() -> JalvirioModVariables.MapVariables.get(op.m_9236_()).WorldDestruction));
	}

	@Test
	void aCommandNamingAnAbsentPlayerFailsAndChangesNothing() {
		// Op gets a technique first, so a setshrine wrongly applied to Op would show.
		edit(op, v -> v.Technique = "LimitLess");
		type("setxp Nobody 99");
		type("setrctunlocked Nobody true");
		type("setshrine Nobody");
		assertEquals(0, vars(op).xp);
		assertEquals(0, vars(other).xp);
		assertFalse(vars(op).RCTUnlocked);
		assertEquals("LimitLess", vars(op).Technique);
		// The failure reaches Op as a chat message; the full message list is printed if the
		// assertion fails.
		assertTrue(op.messages.stream().anyMatch(m -> m.contains("No entity was found")), op.messages.toString());
	}

	@Test
	void aCommandWithAMissingArgumentDoesNothing() {
		// The line lacks its amount, and Other's xp must stay at its starting 0.
		type("setxp Other");
		assertEquals(0, vars(other).xp);
	}

	@Test
	void aSourceBelowPermissionLevelTwoCannotUseTheCommands() {
		host.onServer(() -> {
			// Builds a source like Op's but at permission level 1 and runs the line straight
			// through the server's dispatcher, not through type(). The return value is unused, and
			// only the unchanged xp is checked.
			CommandSourceStack low = new CommandSourceStack(CommandSource.f_80164_, op.m_20182_(), op.m_20155_(), (ServerLevel) op.m_9236_(), 1, "Op",
					op.m_5446_(), host.server, op);
			return host.server.m_129892_().runTyped(low, "setxp Other 99");
		});
		assertEquals(0, vars(other).xp);
	}
}
