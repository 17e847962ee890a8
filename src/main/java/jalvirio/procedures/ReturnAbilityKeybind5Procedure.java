/*
 * Returns GLFW's display name for the ABILITY_5 mapping's key, which is null for keys without a
 * printable name.
 */
package jalvirio.procedures;

import jalvirio.init.JalvirioModKeyMappings;

import org.lwjgl.glfw.GLFW;

public class ReturnAbilityKeybind5Procedure {
	public static String execute() {
		return GLFW.glfwGetKeyName(JalvirioModKeyMappings.ABILITY_5.getKey().m_84873_(), GLFW
				.glfwGetKeyScancode(JalvirioModKeyMappings.ABILITY_5.getKey().m_84873_()));
	}
}
