/*
 * Replaces first-person arm rendering for a player whose ReversalRedBool capability flag is set,
 * and draws one arm from a custom model that the Flow flag chooses. The Forge subscriber passes
 * the RenderArmEvent and its player to the private execute. That method bakes a vanilla player
 * model each time, fixes its pose, and copies both arm poses onto the custom model. It then
 * cancels the event and renders only the requested arm, using the player's skin or a default
 * texture. When ReversalRedBool is false the event is left alone and normal arm rendering runs.
 */
package jalvirio.procedures;

import jalvirio.client.model.Modelgrabarm;
import jalvirio.client.model.Modelreversalredarmflow;
import jalvirio.network.JalvirioModVariables;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderArmEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registers the static handlers on the Forge event bus only in the client distribution.
 */
@Mod.EventBusSubscriber({Dist.CLIENT})
public class ReversalRedArmChangeProcedure {
   @OnlyIn(Dist.CLIENT)
   @SubscribeEvent
   public static void onEventTriggered(RenderArmEvent event) {
      // The event's player is both the entity whose capability flags are read and the player being
      // drawn.
      execute(event, event.getPlayer());
   }

   public static void execute(Entity entity) {
      execute((Event)null, entity);
   }

   private static void execute(@Nullable Event event, Entity entity) {
      if (entity != null) {
         RenderArmEvent renderEvent = (RenderArmEvent)event;
         Minecraft mc = Minecraft.m_91087_();
         EntityRenderDispatcher dis = mc.m_91290_();
         Entity eventEntity = renderEvent.getPlayer();
         PlayerRenderer p = (PlayerRenderer)dis.m_114382_(renderEvent.getPlayer());
         // The renderer context is assembled from the client instance and its entity render
         // dispatcher, so the custom model layers below can be baked.
         EntityRendererProvider.Context context = new EntityRendererProvider.Context(dis, mc.m_91291_(), mc.m_91289_(), dis.m_234586_(), mc.m_91098_(), mc.m_167973_(), mc.f_91062_);
         MultiBufferSource bufferSource = renderEvent.getMultiBufferSource();
         int packedLight = renderEvent.getPackedLight();
         renderEvent.getPoseStack();
         // A fresh vanilla player model is baked on every arm render; it only supplies arm poses
         // and is never drawn itself.
         PlayerModel<AbstractClientPlayer> playerModel = new PlayerModel(context.m_174023_(ModelLayers.f_171162_), false);
         // These fields, the call with the player and five zeros, and the zeroed rotation on both
         // arm parts are all set before the arms are copied, so the copied pose starts from fixed
         // values.
         playerModel.f_102608_ = 0.0F;
         playerModel.f_102817_ = false;
         playerModel.f_102818_ = 0.0F;
         playerModel.m_6973_(renderEvent.getPlayer(), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
         playerModel.f_102812_.f_104203_ = 0.0F;
         playerModel.f_102811_.f_104203_ = 0.0F;
         HumanoidArm arm = renderEvent.getArm();
         // Only this flag triggers the override; without it the event is not canceled.
         if (((JalvirioModVariables.PlayerVariables)entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).ReversalRedBool) {
            if (((JalvirioModVariables.PlayerVariables)entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Flow) {
               // Canceling stops the default arm from being drawn, so the custom arm below is the
               // only one shown.
               renderEvent.setCanceled(true);
               // Use the player's skin when it is a valid resource location
               ResourceLocation texture = new ResourceLocation("kleiders_custom_renderer:textures/entities/default.png");
               // For an entity that is not an AbstractClientPlayer, both sides use the default
               // path, so the texture stays the default one.
               if (ResourceLocation.m_135820_(eventEntity instanceof AbstractClientPlayer ? ((AbstractClientPlayer)eventEntity).m_108560_().toString() : "kleiders_custom_renderer:textures/entities/default.png") != null) {
                  texture = new ResourceLocation(eventEntity instanceof AbstractClientPlayer ? ((AbstractClientPlayer)eventEntity).m_108560_().toString() : "kleiders_custom_renderer:textures/entities/default.png");
               }

               Modelreversalredarmflow<AbstractClientPlayer> newModel = new Modelreversalredarmflow(context.m_174023_(Modelreversalredarmflow.LAYER_LOCATION));
               // Both custom arms copy their pose from the matching arm of the baked player model.
               newModel.LeftArm.m_104315_(playerModel.f_102812_);
               newModel.RightArm.m_104315_(playerModel.f_102811_);
               // Only the arm named by the event is drawn; any value other than LEFT draws the
               // right arm.
               if (arm == HumanoidArm.LEFT) {
                  newModel.LeftArm.m_104301_(renderEvent.getPoseStack(), bufferSource.m_6299_(RenderType.m_110470_(texture)), packedLight, OverlayTexture.f_118083_);
               } else {
                  newModel.RightArm.m_104301_(renderEvent.getPoseStack(), bufferSource.m_6299_(RenderType.m_110470_(texture)), packedLight, OverlayTexture.f_118083_);
               }
            } else {
               // Without Flow the same steps run, with Modelgrabarm in place of
               // Modelreversalredarmflow.
               renderEvent.setCanceled(true);
               ResourceLocation texture = new ResourceLocation("kleiders_custom_renderer:textures/entities/default.png");
               if (ResourceLocation.m_135820_(eventEntity instanceof AbstractClientPlayer ? ((AbstractClientPlayer)eventEntity).m_108560_().toString() : "kleiders_custom_renderer:textures/entities/default.png") != null) {
                  texture = new ResourceLocation(eventEntity instanceof AbstractClientPlayer ? ((AbstractClientPlayer)eventEntity).m_108560_().toString() : "kleiders_custom_renderer:textures/entities/default.png");
               }

               Modelgrabarm<AbstractClientPlayer> newModel = new Modelgrabarm(context.m_174023_(Modelgrabarm.LAYER_LOCATION));
               newModel.LeftArm.m_104315_(playerModel.f_102812_);
               newModel.RightArm.m_104315_(playerModel.f_102811_);
               if (arm == HumanoidArm.LEFT) {
                  newModel.LeftArm.m_104301_(renderEvent.getPoseStack(), bufferSource.m_6299_(RenderType.m_110470_(texture)), packedLight, OverlayTexture.f_118083_);
               } else {
                  newModel.RightArm.m_104301_(renderEvent.getPoseStack(), bufferSource.m_6299_(RenderType.m_110470_(texture)), packedLight, OverlayTexture.f_118083_);
               }
            }
         }

      }
   }
}
