/*
 * Rebinds the first seven entries of the client's key-mapping array to the Delete key, then calls
 * KeyMapping.m_90854_ and the options' m_92169_; the array needs at least seven entries.
 */
package jalvirio.procedures;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;

import org.lwjgl.glfw.GLFW;

public class VanillaKeybindOverrideProcedure {
	public static void rebindKey() {
		KeyMapping[] keys = Minecraft.m_91087_().f_91066_.f_92056_;
		InputConstants.Key deleteKey = InputConstants.Type.KEYSYM.m_84895_(GLFW.GLFW_KEY_DELETE);
		for (int i = 0; i < 7; i++) {
			keys[i].m_90848_(deleteKey);
		}
		KeyMapping.m_90854_();
		Minecraft.m_91087_().f_91066_.m_92169_();
	}
}
