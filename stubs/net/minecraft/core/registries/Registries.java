// Stand-in for Minecraft's Registries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public class Registries {
	// DAMAGE_TYPE
	public static final ResourceKey<Registry<DamageType>> f_268580_ = ResourceKey.createRegistryKey(new ResourceLocation("damage_type"));
}
