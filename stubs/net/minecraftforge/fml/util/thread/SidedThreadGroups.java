// Stand-in for Forge's SidedThreadGroups.
package net.minecraftforge.fml.util.thread;

public final class SidedThreadGroups {
	/**
	 * Forge's class also has CLIENT; this stub has only a plain SERVER group.
	 */
	public static final ThreadGroup SERVER = new ThreadGroup("SERVER");
}
