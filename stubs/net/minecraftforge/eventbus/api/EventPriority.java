// Stand-in for Forge's EventPriority.
package net.minecraftforge.eventbus.api;

public enum EventPriority {
	/**
	 * Forge also has HIGH, LOW and LOWEST; this stub has only these two.
	 */
	HIGHEST, NORMAL
}
