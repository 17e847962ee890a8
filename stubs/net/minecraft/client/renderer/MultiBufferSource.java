// Stand-in for Minecraft's MultiBufferSource.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.entity.EntityRenderDispatcher;

public interface MultiBufferSource {
	VertexConsumer m_6299_(RenderType renderType);

	// The frame's buffers: each buffer asked for is recorded as "buffer <type> <texture>".
	class BufferSource implements MultiBufferSource {
		@Override
		public VertexConsumer m_6299_(RenderType renderType) {
			EntityRenderDispatcher.RENDER_LOG.add("buffer " + renderType);
			return new VertexConsumer() {
			};
		}
	}
}
