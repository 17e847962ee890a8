/*
 * Always returns false and ignores any context, so its caller always gets a fixed answer.
 */
package jalvirio.procedures;

public class GreenContainerEntityIsHurtProcedure {
	public static boolean execute() {
		return false;
	}
}
