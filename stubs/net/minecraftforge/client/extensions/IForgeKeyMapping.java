// Stand-in for Forge's IForgeKeyMapping.
package net.minecraftforge.client.extensions;

import com.mojang.blaze3d.platform.InputConstants;

public interface IForgeKeyMapping {
	InputConstants.Key getKey();
}
