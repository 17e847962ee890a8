/*
 * Boots a GameHost and checks start-up behaviour the mod relies on. Its sounds and effects must
 * resolve to the same objects through the Forge registries, and a deferred entry answers only
 * after its registry event. queueServerWork runs work after exactly its tick count, nested work
 * counts its delay from when the outer work runs, and work queued off the server thread never
 * runs.
 */
package jalvirio;

import static org.junit.jupiter.api.Assertions.*;

import host.GameHost;
import jalvirio.init.JalvirioModMobEffects;
import jalvirio.init.JalvirioModSounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class ModStartTest {
	@Test
	void loadingTheModFillsItsAttachedRegisters() {
		GameHost.boot();
		// assertSame checks identity, so the registry must hold the very object the mod's holder
		// returns.
		assertSame(JalvirioModSounds.INFINITYSTART.get(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio", "infinitystart")));
		assertSame(JalvirioModMobEffects.FLASH.get(), ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("jalvirio", "flash")));
	}

	@Test
	void aRegistryObjectAnswersOnlyAfterItsRegistryEvent() {
		GameHost.boot();
		DeferredRegister<SoundEvent> register = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "jalvirio_test");
		RegistryObject<SoundEvent> sound = register.register("late", () -> SoundEvent.m_262824_(new ResourceLocation("jalvirio_test", "late")));
		EventBus bus = new EventBus();
		register.register(bus);
		// Before the event is posted on the register's bus, get throws IllegalStateException.
		assertThrows(IllegalStateException.class, sound::get);
		bus.post(new RegisterEvent(ForgeRegistries.SOUND_EVENTS));
		assertEquals(new ResourceLocation("jalvirio_test", "late"), sound.get().getLocation());
	}

	@Test
	void queuedServerWorkRunsAfterExactlyItsTicksAndNestedWorkLater() {
		GameHost host = GameHost.boot();
		List<String> ran = new ArrayList<>();
		host.runOnServer(() -> JalvirioMod.queueServerWork(3, () -> {
			ran.add("outer");
			JalvirioMod.queueServerWork(2, () -> ran.add("inner"));
		}));
		// The outer work queued for 3 ticks runs on the third; the inner work it queues for 2 runs
		// on the fifth, not the fourth.
		host.tick(2);
		assertEquals(List.of(), ran);
		host.tick(1);
		assertEquals(List.of("outer"), ran);
		host.tick(1);
		assertEquals(List.of("outer"), ran);
		host.tick(1);
		assertEquals(List.of("outer", "inner"), ran);
	}

	@Test
	void workQueuedOffTheServerThreadIsDropped() {
		GameHost host = GameHost.boot();
		List<String> ran = new ArrayList<>();
		// Called straight from the test thread rather than through runOnServer, so even five ticks
		// later nothing has run.
		JalvirioMod.queueServerWork(1, () -> ran.add("client"));
		host.tick(5);
		assertTrue(ran.isEmpty());
	}
}
