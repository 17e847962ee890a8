package jalvirio;

import static org.junit.jupiter.api.Assertions.*;

import host.GameHost;
import jalvirio.init.JalvirioModMobEffects;
import jalvirio.init.JalvirioModSounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class ModStartTest {
	@Test
	void loadingTheModFillsItsAttachedRegisters() {
		GameHost.boot();
		assertSame(JalvirioModSounds.INFINITYSTART.get(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio", "infinitystart")));
		assertSame(JalvirioModMobEffects.FLASH.get(), ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("jalvirio", "flash")));
	}

	@Test
	void queuedServerWorkRunsAfterExactlyItsTicksAndNestedWorkLater() {
		GameHost host = GameHost.boot();
		List<String> ran = new ArrayList<>();
		host.runOnServer(() -> JalvirioMod.queueServerWork(3, () -> {
			ran.add("outer");
			JalvirioMod.queueServerWork(2, () -> ran.add("inner"));
		}));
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
		JalvirioMod.queueServerWork(1, () -> ran.add("client"));
		host.tick(5);
		assertTrue(ran.isEmpty());
	}
}
