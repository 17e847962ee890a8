/*
 * An empty procedure, so calling execute has no effect.
 */
package jalvirio.procedures;

public class AbilityDisableOnEffectActiveTickProcedure {
	public static void execute() {
	}
}
