/*
 * Always returns false and reads no input, so every caller gets the same answer.
 */
package jalvirio.procedures;

public class ShrineEntityIsHurtProcedure {
	public static boolean execute() {
		return false;
	}
}
