// Stand-in for Minecraft's EntityModelSet: layer definitions by location, baked into fresh part trees.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public class EntityModelSet {
	private static final Map<ModelLayerLocation, Supplier<LayerDefinition>> LAYERS = new HashMap<>();

	static {
		// Only these two player layers exist unless more are registered, while Minecraft holds a
		// layer for every built-in model.
		registerLayer(ModelLayers.f_171162_, () -> LayerDefinition.m_171565_(PlayerModel.createMesh(CubeDeformation.f_171458_, false), 64, 64));
		registerLayer(ModelLayers.f_171166_, () -> LayerDefinition.m_171565_(PlayerModel.createMesh(CubeDeformation.f_171458_, true), 64, 64));
	}

	public static synchronized void registerLayer(ModelLayerLocation location, Supplier<LayerDefinition> definition) {
		LAYERS.put(location, definition);
	}

	public ModelPart m_171103_(ModelLayerLocation location) {
		Supplier<LayerDefinition> definition;
		synchronized (EntityModelSet.class) {
			definition = LAYERS.get(location);
		}
		if (definition == null)
			throw new IllegalArgumentException("No model for layer " + location);
		return definition.get().m_171564_();
	}
}
