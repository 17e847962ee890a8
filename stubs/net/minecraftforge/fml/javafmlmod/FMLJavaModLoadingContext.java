// Stand-in for Forge's FMLJavaModLoadingContext.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
	private static volatile FMLJavaModLoadingContext current;
	private final IEventBus modBus;

	public FMLJavaModLoadingContext(IEventBus modBus) {
		this.modBus = modBus;
	}

	/**
	 * Gives null until set is called; Forge gives the context of the mod being loaded.
	 */
	public static FMLJavaModLoadingContext get() {
		return current;
	}

	public static void set(FMLJavaModLoadingContext context) {
		current = context;
	}

	public IEventBus getModEventBus() {
		return modBus;
	}
}
