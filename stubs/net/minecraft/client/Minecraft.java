// Stand-in for Minecraft's client: the local player, level, options, open screen and window; steps the client and draws a frame.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.network.Connection;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.client.event.RenderArmEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import org.lwjgl.glfw.GLFW;

public class Minecraft {
	private static volatile Minecraft instance;
	public LocalPlayer f_91074_;
	public ClientLevel f_91073_;
	public final Options f_91066_;
	public Screen f_91080_;
	public final Font f_91062_ = new Font();
	public Connection connection;
	public final Window window = new Window(854, 480, 2);
	public final ParticleEngine particleEngine = new ParticleEngine();
	// Where the mouse is, in GUI pixels; screens read it when drawn.
	public int mouseX, mouseY;
	public GuiGraphics lastFrame;
	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
	private final EntityModelSet entityModels = new EntityModelSet();
	private final ItemRenderer itemRenderer = new ItemRenderer();
	private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();
	private final ResourceManager resourceManager = new ResourceManager() {
	};
	private final EntityRenderDispatcher entityRenderDispatcher;
	private Map<BlockEntityType<?>, BlockEntityRenderer<?>> blockEntityRenderers;

	public Minecraft() {
		instance = this;
		// X11, the one platform the game's GLFW has on Linux (so no Wayland probing).
		GLFW.glfwInitHint(GLFW.GLFW_PLATFORM, GLFW.GLFW_PLATFORM_X11);
		GLFW.glfwInit();
		this.f_91066_ = new Options();
		this.entityRenderDispatcher = new EntityRenderDispatcher(this);
	}

	public static Minecraft m_91087_() {
		return instance;
	}

	public EntityRenderDispatcher m_91290_() {
		return entityRenderDispatcher;
	}

	public ItemRenderer m_91291_() {
		return itemRenderer;
	}

	public BlockRenderDispatcher m_91289_() {
		return blockRenderer;
	}

	public ResourceManager m_91098_() {
		return resourceManager;
	}

	public EntityModelSet m_167973_() {
		return entityModels;
	}

	public void execute(Runnable task) {
		tasks.add(task);
	}

	public void runAllTasks() {
		Runnable task;
		while ((task = tasks.poll()) != null)
			task.run();
	}

	public void tick() {
		runAllTasks();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		if (f_91074_ != null && !f_91074_.m_213877_())
			f_91074_.m_8119_();
		if (f_91073_ != null) {
			for (Entity entity : new ArrayList<>(f_91073_.entities))
				if (entity != f_91074_ && !entity.m_213877_())
					entity.m_8119_();
			f_91073_.entities.removeIf(Entity::m_213877_);
		}
		particleEngine.m_107388_();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
	}

	/**
	 * Unlike the game's setScreen, the screen being replaced is not told it was removed; only a
	 * non-null new screen is initialised.
	 */
	public void m_91152_(Screen screen) {
		this.f_91080_ = screen;
		if (screen != null)
			screen.m_6575_(this, window.m_85445_(), window.m_85446_());
	}

	// A key event from the window: an open screen takes presses, otherwise the mappings bound to the key follow it.
	public void keyPress(int keyCode, boolean down) {
		if (f_91080_ != null && down) {
			f_91080_.m_7933_(keyCode, 0, 0);
			return;
		}
		InputConstants.Key key = InputConstants.Type.KEYSYM.m_84895_(keyCode);
		KeyMapping.set(key, down);
	}

	public void renderFrame() {
		EntityRenderDispatcher.RENDER_LOG.clear();
		GuiGraphics guiGraphics = new GuiGraphics();
		MultiBufferSource buffers = new MultiBufferSource.BufferSource();
		// Every entity and block entity is drawn at full light (15728880) and partial tick 0,
		// unlike the game, which reads each one's light from the level and interpolates between
		// ticks.
		int light = 15728880;
		float partialTick = 0;
		if (f_91074_ != null) {
			ViewportEvent.ComputeCameraAngles camera = new ViewportEvent.ComputeCameraAngles(partialTick, f_91074_.m_146908_(), f_91074_.m_146909_(), 0);
			MinecraftForge.EVENT_BUS.post(camera);
		}
		if (f_91073_ != null) {
			List<Entity> drawn = new ArrayList<>(f_91073_.entities);
			if (f_91074_ != null && !drawn.contains(f_91074_))
				drawn.add(f_91074_);
			for (Entity entity : drawn)
				if (!entity.m_213877_())
					entityRenderDispatcher.render(entity, partialTick, new PoseStack(), buffers, light);
			if (blockEntityRenderers == null)
				blockEntityRenderers = BlockEntityRenderers.createBlockEntityRenderers(new BlockEntityRendererProvider.Context(entityModels, f_91062_));
			for (BlockEntity blockEntity : f_91073_.blockEntities.values())
				renderBlockEntity(blockEntity, partialTick, buffers, light);
		}
		if (f_91074_ != null) {
			PoseStack poseStack = new PoseStack();
			if (!MinecraftForge.EVENT_BUS.post(new RenderArmEvent(poseStack, buffers, light, f_91074_, HumanoidArm.RIGHT))
					&& entityRenderDispatcher.m_114382_(f_91074_) instanceof PlayerRenderer renderer)
				renderer.renderRightHand(poseStack, buffers, light, f_91074_);
			ItemStack held = f_91074_.m_21205_();
			// Only a held item with a custom renderer is drawn in hand here; the game draws any
			// held item, in both hands.
			BlockEntityWithoutLevelRenderer custom = IClientItemExtensions.of(held).getCustomRenderer();
			if (custom != null)
				custom.m_108829_(held, ItemDisplayContext.FIRST_PERSON_RIGHT_HAND, new PoseStack(), buffers, light, OverlayTexture.f_118083_);
		}
		MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Pre(window, guiGraphics));
		if (f_91080_ != null)
			f_91080_.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
		lastFrame = guiGraphics;
	}

	@SuppressWarnings("unchecked")
	private <T extends BlockEntity> void renderBlockEntity(T blockEntity, float partialTick, MultiBufferSource buffers, int light) {
		BlockEntityRenderer<T> renderer = (BlockEntityRenderer<T>) blockEntityRenderers.get(blockEntity.m_58903_());
		if (renderer != null)
			renderer.m_6922_(blockEntity, partialTick, new PoseStack(), buffers, light, OverlayTexture.f_118083_);
	}
}
