// Stand-in for Minecraft's RenderType: names the draw mode and the texture it binds.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class RenderType {
	public final String name;
	public final ResourceLocation texture;

	protected RenderType(String name, ResourceLocation texture) {
		this.name = name;
		this.texture = texture;
	}

	/**
	 * The u and v offsets are ignored here, while Minecraft scrolls the texture by them.
	 */
	public static RenderType m_110436_(ResourceLocation texture, float u, float v) {
		return new RenderType("energy_swirl", texture);
	}

	public static RenderType m_110446_(ResourceLocation texture) {
		return new RenderType("entity_solid", texture);
	}

	public static RenderType m_110470_(ResourceLocation texture) {
		return new RenderType("entity_translucent_cull", texture);
	}

	public static RenderType m_110473_(ResourceLocation texture) {
		return new RenderType("entity_translucent", texture);
	}

	public static RenderType armorCutoutNoCull(ResourceLocation texture) {
		return new RenderType("armor_cutout_no_cull", texture);
	}

	@Override
	public String toString() {
		return name + " " + texture;
	}
}
