/*
 * Checks rules that span the mod's effects. All of them must be registered under the jalvirio
 * namespace with their own classes, only some report that they tick, and ending or removing an
 * effect must clean up what it left. EFFECTS maps each registry id to its expected class, and
 * TICKING lists the ids whose tick query must answer true. The behavioural tests boot a fresh host
 * with one player and drive it through the Effects helpers.
 */
package jalvirio.potion;

import static jalvirio.potion.Effects.*;
import static org.junit.jupiter.api.Assertions.*;

import host.GameHost;
import jalvirio.init.JalvirioModMobEffects;

import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MobEffectRulesTest {
	/**
	 * All 17 ids, each with the class its registry entry must be an instance of; Map.ofEntries
	 * throws on a duplicate id.
	 */
	private static final Map<String, Class<?>> EFFECTS = Map.ofEntries(Map.entry("lapse_blue_fade", LapseBlueFadeMobEffect.class),
			Map.entry("flash", FlashMobEffect.class), Map.entry("black_flash", BlackFlashMobEffect.class), Map.entry("shake", ShakeMobEffect.class),
			Map.entry("movement_stun", MovementStunMobEffect.class), Map.entry("parry", ParryMobEffect.class),
			Map.entry("unlimited_void_effect", UnlimitedVoidEffectMobEffect.class), Map.entry("ability_disable", AbilityDisableMobEffect.class),
			Map.entry("quick_flash", QuickFlashMobEffect.class), Map.entry("boggie_woggie", BoggieWoggieMobEffect.class),
			Map.entry("wave_effect_potion", WaveEffectPotionMobEffect.class), Map.entry("jack_pot", JackPotMobEffect.class),
			Map.entry("idle_death_gamble", IdleDeathGambleMobEffect.class), Map.entry("wave_effect_on_impact", WaveEffectOnImpactMobEffect.class),
			Map.entry("domain_clash_mini_game", DomainClashMiniGameMobEffect.class), Map.entry("taken_over", TakenOverMobEffect.class),
			Map.entry("domain_click", DomainClickMobEffect.class));
	/**
	 * The 8 ids that must answer true to the tick query; every other id in EFFECTS must answer
	 * false.
	 */
	private static final Set<String> TICKING = Set.of("lapse_blue_fade", "flash", "shake", "unlimited_void_effect", "ability_disable", "jack_pot",
			"idle_death_gamble", "domain_clash_mini_game");

	private GameHost host;
	private ServerPlayer player;

	@BeforeEach
	void start() {
		host = GameHost.boot();
		player = host.login("Dev");
	}

	@Test
	void allSeventeenEffectsAreRegisteredUnderTheirIds() {
		EFFECTS.forEach((id, type) -> assertInstanceOf(type, ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("jalvirio", id)), id));
	}

	@Test
	void onlyTheEffectsWithATickProcedureAskToBeTicked() {
		EFFECTS.keySet().forEach(id -> {
			MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("jalvirio", id));
			// Queried only with 7 and 1; the assert message names the failing id.
			assertEquals(TICKING.contains(id), effect.m_6584_(7, 1), id);
		});
	}

	@Test
	void reapplyingBoggieWoggieForANewMarkKeepsTheMark() {
		apply(host, player, JalvirioModMobEffects.BOGGIE_WOGGIE.get(), 110, 1);
		// Fifty ticks into the first 110, a new mark is set and the effect is applied again.
		host.tick(50);
		edit(host, player, v -> v.BoggieWoggieUUID = "second-mark");
		apply(host, player, JalvirioModMobEffects.BOGGIE_WOGGIE.get(), 110, 1);
		// Re-applying restarts the duration at 110 and keeps the new mark.
		assertEquals(110, host.onServer(() -> player.m_21124_(JalvirioModMobEffects.BOGGIE_WOGGIE.get()).m_19557_()));
		assertEquals("second-mark", vars(host, player).BoggieWoggieUUID);
		// The first instance would have ended 60 ticks after the re-apply; the mark must survive
		// that and clear only when the new instance ends, 110 ticks after re-applying.
		host.tick(109);
		assertEquals("second-mark", vars(host, player).BoggieWoggieUUID);
		host.tick(1);
		assertEquals("", vars(host, player).BoggieWoggieUUID);
	}

	@Test
	void removingBoggieWoggieClearsTheMark() {
		edit(host, player, v -> v.BoggieWoggieUUID = "mark");
		apply(host, player, JalvirioModMobEffects.BOGGIE_WOGGIE.get(), 110, 1);
		// Removal clears the mark at once, with no tick in between.
		host.runOnServer(() -> player.m_21195_(JalvirioModMobEffects.BOGGIE_WOGGIE.get()));
		assertEquals("", vars(host, player).BoggieWoggieUUID);
	}

	@Test
	void movementStunStopsAtEveryAmplifierTheCodeUsesAndLeavesNothingBehind() {
		double speed = host.onServer(() -> player.m_21051_(Attributes.f_22279_).m_22135_());
		// Each amplifier must stop the player at once, before any tick.
		for (int amplifier : new int[]{1, 3, 99}) {
			apply(host, player, JalvirioModMobEffects.MOVEMENT_STUN.get(), 15, amplifier);
			assertEquals(0, host.onServer(() -> player.m_21051_(Attributes.f_22279_).m_22135_()), "amplifier " + amplifier);
		}
		// A longer stun re-applied while one runs keeps the entity stopped.
		apply(host, player, JalvirioModMobEffects.MOVEMENT_STUN.get(), 130, 99);
		assertEquals(0, host.onServer(() -> player.m_21051_(Attributes.f_22279_).m_22135_()));
		// 130 ticks is the full length of the last stun; after them the speed must be back at the
		// baseline.
		host.tick(130);
		assertFalse(has(host, player, JalvirioModMobEffects.MOVEMENT_STUN.get()));
		assertEquals(speed, host.onServer(() -> player.m_21051_(Attributes.f_22279_).m_22135_()));
		// Nothing left behind: a stun modifier still on the attribute would hold the speed at 0.
		assertTrue(host.onServer(() -> player.m_21051_(Attributes.f_22279_).m_22135_()) > 0);
	}

	@Test
	void aTickProcedureStopsWhenItsEffectIsRemoved() {
		edit(host, player, v -> v.LapseBlueFade = 1.0);
		apply(host, player, JalvirioModMobEffects.LAPSE_BLUE_FADE.get(), 100, 1);
		// Two ticks take 1.0 to 0.9, and after removal the value must stay there through 5 more
		// ticks.
		host.tick(2);
		host.runOnServer(() -> player.m_21195_(JalvirioModMobEffects.LAPSE_BLUE_FADE.get()));
		host.tick(5);
		assertEquals(0.9, vars(host, player).LapseBlueFade, 1e-9);
	}
}
