// Stand-in for Minecraft's ModelPart: a tree of named parts with pose and cubes; render records the part.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;

public final class ModelPart {
	public record Cube(float x, float y, float z, float w, float h, float d, int u, int v, boolean mirror, float grow) {
	}

	public float f_104200_, f_104201_, f_104202_;
	public float f_104203_, f_104204_, f_104205_;
	public boolean f_104207_ = true;
	public final List<Cube> cubes;
	public final Map<String, ModelPart> children;
	public String name = "root";
	public String owner;

	public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
		this.cubes = cubes;
		this.children = children;
		children.forEach((n, c) -> c.name = n);
	}

	public ModelPart m_171324_(String name) {
		ModelPart child = children.get(name);
		if (child == null)
			throw new NoSuchElementException("Can't find part " + name);
		if (child.owner == null)
			child.owner = Model.constructing();
		return child;
	}

	public void m_104227_(float x, float y, float z) {
		f_104200_ = x;
		f_104201_ = y;
		f_104202_ = z;
	}

	public void m_104315_(ModelPart other) {
		f_104200_ = other.f_104200_;
		f_104201_ = other.f_104201_;
		f_104202_ = other.f_104202_;
		f_104203_ = other.f_104203_;
		f_104204_ = other.f_104204_;
		f_104205_ = other.f_104205_;
	}

	public void m_104301_(PoseStack pose, VertexConsumer consumer, int light, int overlay) {
		m_104306_(pose, consumer, light, overlay, 1, 1, 1, 1);
	}

	public void m_104306_(PoseStack pose, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
		if (!f_104207_)
			return;
		// No pose is applied and child parts are never drawn here, unlike Minecraft, which
		// transforms by the pose and renders the cubes and children.
		EntityRenderDispatcher.RENDER_LOG.add("model " + (owner == null ? "" : owner + ".") + name);
	}
}
