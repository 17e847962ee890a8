// Stand-in for Forge's IForgeEntity.
package net.minecraftforge.common.extensions;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public interface IForgeEntity extends ICapabilityProvider {
	CompoundTag getPersistentData();
}
