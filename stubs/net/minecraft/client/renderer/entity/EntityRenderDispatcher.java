// Stand-in for Minecraft's EntityRenderDispatcher: finds each entity's renderer and keeps the log of what was drawn.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderDispatcher {
	// What renderers and models were asked to draw since the last frame began.
	public static final List<String> RENDER_LOG = new ArrayList<>();
	private final Minecraft minecraft;
	private final ItemInHandRenderer itemInHandRenderer = new ItemInHandRenderer();
	private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
	private final Map<String, PlayerRenderer> playerRenderers = new HashMap<>();

	public EntityRenderDispatcher(Minecraft minecraft) {
		this.minecraft = minecraft;
	}

	private EntityRendererProvider.Context context() {
		return new EntityRendererProvider.Context(this, minecraft.m_91291_(), minecraft.m_91289_(), itemInHandRenderer, minecraft.m_91098_(),
				minecraft.m_167973_(), minecraft.f_91062_);
	}

	@SuppressWarnings("unchecked")
	public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) {
		if (entity instanceof AbstractClientPlayer player) {
			String model = player.m_108564_();
			// Player renderers are made on first use of each model name here, while Minecraft
			// builds them all when resources load.
			return (EntityRenderer<? super T>) playerRenderers.computeIfAbsent(model, m -> new PlayerRenderer(context(), m.equals("slim")));
		}
		EntityType<?> type = entity.m_6095_();
		EntityRenderer<?> renderer = renderers.get(type);
		if (renderer == null) {
			EntityRendererProvider<?> provider = EntityRenderers.provider(type);
			if (provider == null)
				return null;
			renderer = provider.create(context());
			renderers.put(type, renderer);
		}
		return (EntityRenderer<? super T>) renderer;
	}

	public ItemInHandRenderer m_234586_() {
		return itemInHandRenderer;
	}

	public <E extends Entity> void render(E entity, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light) {
		EntityRenderer<? super E> renderer = m_114382_(entity);
		if (renderer == null)
			return;
		poseStack.m_85836_();
		// Draws at the entity's world position, while Minecraft's render is given camera-relative
		// coordinates and also draws shadows and flames.
		poseStack.m_85837_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
		renderer.m_7392_(entity, entity.m_146908_(), partialTick, poseStack, buffers, light);
		poseStack.m_85849_();
	}
}
