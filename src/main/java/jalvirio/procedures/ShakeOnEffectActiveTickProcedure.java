/*
 * Calls ScreenShake.triggerShake with 1.0f and 20 each time, using no inputs.
 */
package jalvirio.procedures;

import jalvirio.ScreenShake;

public class ShakeOnEffectActiveTickProcedure {
	public static void execute() {
		ScreenShake.triggerShake(1.0f, 20);
	}
}
