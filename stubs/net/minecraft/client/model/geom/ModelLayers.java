// Stand-in for Minecraft's ModelLayers (only the player layers).
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
	public static final ModelLayerLocation f_171162_ = new ModelLayerLocation(new ResourceLocation("minecraft", "player"), "main");
	public static final ModelLayerLocation f_171166_ = new ModelLayerLocation(new ResourceLocation("minecraft", "player_slim"), "main");
}
