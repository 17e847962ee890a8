/*
 * Exposes a no-argument execute entry point whose body performs no action.
 */
package jalvirio.procedures;

public class GoToMissionsProcedure {

	public static void execute() {

	}

}
