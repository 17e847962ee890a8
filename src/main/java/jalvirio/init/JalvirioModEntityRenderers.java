/*
 * Registers on the client the renderer that draws each of the mod's entity types. Forge finds this
 * class through its annotation and calls registerEntityRenderers once, when it posts
 * EntityRenderersEvent.RegisterRenderers. Each call pairs the entity type held in a
 * JalvirioModEntities RegistryObject with a renderer constructor reference. Most types get a
 * renderer class of their own, while projectile types reuse the vanilla ThrownItemRenderer. The
 * types are read with get(), so the entity registry must already be filled when the event fires,
 * as it is in Forge's loading order.
 */
package jalvirio.init;

import jalvirio.client.renderer.DomainClashEntityRenderer;
import jalvirio.client.renderer.DomainEntityRenderer;
import jalvirio.client.renderer.GreenContainerRenderer;
import jalvirio.client.renderer.HakariDomainAnimLeftRenderer;
import jalvirio.client.renderer.HakariDomainAnimRightRenderer;
import jalvirio.client.renderer.HakaridomainanimmainEntityRenderer;
import jalvirio.client.renderer.IdleDeathGambleEntityRenderer;
import jalvirio.client.renderer.PachinkoBallBlueRenderer;
import jalvirio.client.renderer.PachinkoBallRedRenderer;
import jalvirio.client.renderer.PachinkoBallRenderer;
import jalvirio.client.renderer.PebbleRenderer;
import jalvirio.client.renderer.ShrineRenderer;
import jalvirio.client.renderer.ShutterDoorsBlueRenderer;
import jalvirio.client.renderer.ShutterDoorsRedRenderer;
import jalvirio.client.renderer.ShutterDoorsRenderer;
import jalvirio.client.renderer.SubDomainClashEntityRenderer;
import jalvirio.client.renderer.TestEntityRenderer;
import jalvirio.client.renderer.UnlimitedVoidEntityRenderer;
import jalvirio.client.renderer.VFXBigBlueBallRenderer;
import jalvirio.client.renderer.VFXBigPurpleBallRenderer;
import jalvirio.client.renderer.VFXBigRedBallRenderer;
import jalvirio.client.renderer.VFXBlackFlashRenderer;
import jalvirio.client.renderer.VFXBlackflasheffectRenderer;
import jalvirio.client.renderer.VFXDismantleCobwebRenderer;
import jalvirio.client.renderer.VFXDivineFlameHit1Renderer;
import jalvirio.client.renderer.VFXDivineFlamePlayerRenderer;
import jalvirio.client.renderer.VFXDivineflamestartRenderer;
import jalvirio.client.renderer.VFXHollowNukeRenderer;
import jalvirio.client.renderer.VFXLapseBlueSimpleRenderer;
import jalvirio.client.renderer.VFXMaxBlueRenderer;
import jalvirio.client.renderer.VFXParryRenderer;
import jalvirio.client.renderer.VFXReversalRedRenderer;
import jalvirio.client.renderer.VFXRoughEnergyHitRenderer;
import jalvirio.client.renderer.VFXSimpleLapseBlueFlowExplosionRenderer;
import jalvirio.client.renderer.VFXSimpledomainRenderer;
import jalvirio.client.renderer.VFXblueballRenderer;
import jalvirio.client.renderer.VFXblueballsmallRenderer;
import jalvirio.client.renderer.VFXdismantlecobwebchantRenderer;
import jalvirio.client.renderer.VFXfugahitRenderer;
import jalvirio.client.renderer.VFXfugaplayerRenderer;
import jalvirio.client.renderer.VFXfugastartRenderer;
import jalvirio.client.renderer.VFXheavyslicesRenderer;
import jalvirio.client.renderer.VFXimaginarypurpleRenderer;
import jalvirio.client.renderer.VFXpurpleballRenderer;
import jalvirio.client.renderer.VFXreversalredballRenderer;
import jalvirio.client.renderer.VFXreversalredchantflowRenderer;
import jalvirio.client.renderer.VFXreversalredchantsRenderer;
import jalvirio.client.renderer.VFXreversalreddballsmallRenderer;
import jalvirio.client.renderer.VFXreversalredexplosionchantsRenderer;
import jalvirio.client.renderer.VFXreversalredexplosionsRenderer;
import jalvirio.client.renderer.VFXreversalredflowRenderer;
import jalvirio.client.renderer.VFXslicebarrageRenderer;
import jalvirio.client.renderer.VfxEntityRenderer;
import jalvirio.client.renderer.VfxLapseBlueChantExplosionRenderer;
import jalvirio.client.renderer.VfxLapseBlueChantRenderer;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Dist.CLIENT keeps this class from loading on a dedicated server, where the client renderer
 * classes it references are not present. The MOD bus is chosen because RegisterRenderers is posted
 * on the mod event bus, not the game event bus, so a listener on the other bus would never run.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = { Dist.CLIENT })
public class JalvirioModEntityRenderers {
	// Each entity type registered in JalvirioModEntities needs exactly one renderer here. A
	// type with no renderer makes the client fail when that entity is spawned, so every new entity
	// type needs a matching line.
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// Each ::new is stored as a provider and is not called here. Forge calls it later with an
		// EntityRendererProvider.Context to build the renderer, so a renderer constructor that
		// fails shows up when renderers are built, not during this registration.
		event.registerEntityRenderer(JalvirioModEntities.VFX_ENTITY.get(), VfxEntityRenderer::new);
		event.registerEntityRenderer(JalvirioModEntities.VFX_LAPSE_BLUE_SIMPLE.get(), VFXLapseBlueSimpleRenderer::new);
		event.registerEntityRenderer(JalvirioModEntities.VFX_SIMPLE_LAPSE_BLUE_FLOW_EXPLOSION.get(),
				VFXSimpleLapseBlueFlowExplosionRenderer::new);
		event.registerEntityRenderer(JalvirioModEntities.VFX_LAPSE_BLUE_CHANT.get(), VfxLapseBlueChantRenderer::new);
		event.registerEntityRenderer(JalvirioModEntities.VFX_REVERSAL_RED.get(), VFXReversalRedRenderer::new);
		event.registerEntityRenderer(JalvirioModEntities.VF_XREVERSALREDEXPLOSIONS.get(),
				VFXreversalredexplosionsRenderer::new);
		event.registerEntityRenderer(JalvirioModEntities.VFX_LAPSE_BLUE_CHANT_EXPLOSION.get(),
				VfxLapseBlueChantExplosionRenderer::new);
		event.registerEntityRenderer(JalvirioModEntities.VF_XREVERSALREDCHANTS.get(),
				VFXreversalredchantsRenderer::new);
		event.registerEntityRenderer(JalvirioModEntities.VF_XREVERSALREDEXPLOSIONCHANTS.get(),
				VFXreversalredexplosionchantsRenderer::new);
		event.registerEntityRenderer(JalvirioModEntities.VF_XREVERSALREDFLOW.get(), VFXreversalredflowRenderer::new);
		// ThrownItemRenderer draws an entity as a flat item sprite facing the camera. Its type
		// bound needs the entity to implement ItemSupplier, so every projectile type given this
		// renderer has to supply the item to show.
		event.registerEntityRenderer(JalvirioModEntities.REVERSAL_RED_PROJECTILE.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(JalvirioModEntities.VF_XREVERSALREDBALL.get(), VFXreversalredballRenderer::new);
		event.registerEntityRenderer(JalvirioModEntities.VF_XBLUEBALL.get(), VFXblueballRenderer::new);
		event.registerEntityRenderer(JalvirioModEntities.VF_XPURPLEBALL.get(), VFXpurpleballRenderer::new);
		// Types that share ThrownItemRenderer differ on screen only through the item their entity
		// supplies. A projectile that needs its own model needs its own renderer class in place of
		// this one.
		event.registerEntityRenderer(JalvirioModEntities.HOLLOW_PURPLE_PROJECTILE.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(JalvirioModEntities.VF_XBLUEBALLSMALL.get(), VFXblueballsmallRenderer::new);
		event.registerEntityRenderer(JalvirioModEntities.VF_XREVERSALREDDBALLSMALL.get(),
				VFXreversalreddballsmallRenderer::new);
		event.registerEntityRenderer(JalvirioModEntities.VF_XIMAGINARYPURPLE.get(), VFXimaginarypurpleRenderer::new);
		event.registerEntityRenderer(JalvirioModEntities.IMAGINARY_PURPLE_PROJECTILE.get(),
				ThrownItemRenderer::new);
		event.registerEntityRenderer(JalvirioModEntities.VFX_MAX_BLUE.get(), VFXMaxBlueRenderer::new);
		event.registerEntityRenderer(JalvirioModEntities.VFX_BLACK_FLASH.get(), VFXBlackFlashRenderer::new);
		event.registerEntityRenderer(JalvirioModEntities.VF_XREVERSALREDCHANTFLOW.get(),
				VFXreversalredchantflowRenderer::new);
		// The constant name is spelled as it is declared in JalvirioModEntities. Renaming it
		// here alone will not compile.
		event.registerEntityRenderer(JalvirioModEntities.REVESAL_RED_PROJECTILE_BURST.get(),
				ThrownItemRenderer::new);
		event.registerEntityRenderer(JalvirioModEntities.VF_XHEAVYSLICES.get(), VFXheavyslicesRenderer::new);
		event.registerEntityRenderer(JalvirioModEntities.VF_XSLICEBARRAGE.get(), VFXslicebarrageRenderer::new);
		event.registerEntityRenderer(JalvirioModEntities.VFX_PARRY.get(), VFXParryRenderer::new);
		event.registerEntityRenderer(JalvirioModEntities.VFX_BLACKFLASHEFFECT.get(), VFXBlackflasheffectRenderer::new);
		event.registerEntityRenderer(JalvirioModEntities.VFX_SIMPLEDOMAIN.get(), VFXSimpledomainRenderer::new);
		// The domain and void entities each have their own renderer class rather than a shared
		// one, so a change to how one of them draws stays in that renderer.
		event.registerEntityRenderer(JalvirioModEntities.DOMAIN_ENTITY.get(), DomainEntityRenderer::new);
		event.registerEntityRenderer(JalvirioModEntities.UNLIMITED_VOID_ENTITY.get(),
				UnlimitedVoidEntityRenderer::new);
		event.registerEntityRenderer(JalvirioModEntities.RED_MAX_PROJECTILE.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(JalvirioModEntities.VFX_HOLLOW_NUKE.get(), VFXHollowNukeRenderer::new);
		event.registerEntityRenderer(JalvirioModEntities.VFX_BIG_BLUE_BALL.get(), VFXBigBlueBallRenderer::new);
		event.registerEntityRenderer(JalvirioModEntities.VFX_BIG_RED_BALL.get(), VFXBigRedBallRenderer::new);
		event.registerEntityRenderer(JalvirioModEntities.VFX_BIG_PURPLE_BALL.get(), VFXBigPurpleBallRenderer::new);
		event.registerEntityRenderer(JalvirioModEntities.HOLLOW_PURPLE_BIG_PROJECTILE.get(),
				ThrownItemRenderer::new);
		// All three of these types use the same item-sprite renderer, so whatever separates them
		// in game has to come from the item each entity returns.
		event.registerEntityRenderer(JalvirioModEntities.DISMANTLE_1.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(JalvirioModEntities.DISMANTLE_2.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(JalvirioModEntities.DISMANTLE_CHANT.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(JalvirioModEntities.VFX_DISMANTLE_COBWEB.get(),
				VFXDismantleCobwebRenderer::new);
		event.registerEntityRenderer(JalvirioModEntities.VF_XDISMANTLECOBWEBCHANT.get(),
				VFXdismantlecobwebchantRenderer::new);
		// This projectile is drawn like the others, as an item sprite, so its look comes from the
		// item the entity supplies.
		event.registerEntityRenderer(JalvirioModEntities.WORLD_CUTTING_SLASH_PROJECTILE.get(),
				ThrownItemRenderer::new);
		event.registerEntityRenderer(JalvirioModEntities.VF_XFUGASTART.get(), VFXfugastartRenderer::new);
		event.registerEntityRenderer(JalvirioModEntities.VF_XFUGAPLAYER.get(), VFXfugaplayerRenderer::new);
		event.registerEntityRenderer(JalvirioModEntities.FUGA_PROJECTILE.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(JalvirioModEntities.VF_XFUGAHIT.get(), VFXfugahitRenderer::new);
		event.registerEntityRenderer(JalvirioModEntities.SHRINE.get(), ShrineRenderer::new);
		event.registerEntityRenderer(JalvirioModEntities.PEBBLE.get(), PebbleRenderer::new);
		// Each colour variant is a separate entity type with its own renderer class. Adding a
		// colour means adding an entity type and a line here, not a parameter on an existing
		// renderer.
		event.registerEntityRenderer(JalvirioModEntities.PACHINKO_BALL.get(), PachinkoBallRenderer::new);
		event.registerEntityRenderer(JalvirioModEntities.PACHINKO_BALL_BLUE.get(), PachinkoBallBlueRenderer::new);
		event.registerEntityRenderer(JalvirioModEntities.PACHINKO_BALL_RED.get(), PachinkoBallRedRenderer::new);
		event.registerEntityRenderer(JalvirioModEntities.SHUTTER_DOORS.get(), ShutterDoorsRenderer::new);
		// The blue and red doors follow the same one-type, one-renderer pattern as the pachinko
		// balls above.
		event.registerEntityRenderer(JalvirioModEntities.SHUTTER_DOORS_BLUE.get(), ShutterDoorsBlueRenderer::new);
		event.registerEntityRenderer(JalvirioModEntities.SHUTTER_DOORS_RED.get(), ShutterDoorsRedRenderer::new);
		event.registerEntityRenderer(JalvirioModEntities.GREEN_CONTAINER.get(), GreenContainerRenderer::new);
		event.registerEntityRenderer(JalvirioModEntities.VFX_ROUGH_ENERGY_HIT.get(),
				VFXRoughEnergyHitRenderer::new);
		// The left and right animation entities are distinct types, so each needs its own
		// registration even if their renderers draw alike.
		event.registerEntityRenderer(JalvirioModEntities.HAKARI_DOMAIN_ANIM_RIGHT.get(),
				HakariDomainAnimRightRenderer::new);
		event.registerEntityRenderer(JalvirioModEntities.HAKARI_DOMAIN_ANIM_LEFT.get(),
				HakariDomainAnimLeftRenderer::new);
		event.registerEntityRenderer(JalvirioModEntities.IDLE_DEATH_GAMBLE_ENTITY.get(),
				IdleDeathGambleEntityRenderer::new);
		event.registerEntityRenderer(JalvirioModEntities.HAKARIDOMAINANIMMAIN_ENTITY.get(),
				HakaridomainanimmainEntityRenderer::new);
		// This type is registered like any other. Removing it from JalvirioModEntities means
		// removing this line too, or this file will not compile.
		event.registerEntityRenderer(JalvirioModEntities.TEST_ENTITY.get(), TestEntityRenderer::new);
		event.registerEntityRenderer(JalvirioModEntities.VFX_DIVINEFLAMESTART.get(),
				VFXDivineflamestartRenderer::new);
		event.registerEntityRenderer(JalvirioModEntities.VFX_DIVINE_FLAME_PLAYER.get(),
				VFXDivineFlamePlayerRenderer::new);
		event.registerEntityRenderer(JalvirioModEntities.VFX_DIVINE_FLAME_HIT_1.get(),
				VFXDivineFlameHit1Renderer::new);
		event.registerEntityRenderer(JalvirioModEntities.DIVINE_FLAME_PROJECTILE.get(), ThrownItemRenderer::new);
		// The order of these calls does not matter as long as each type appears only once in the
		// method.
		event.registerEntityRenderer(JalvirioModEntities.DOMAIN_CLASH_ENTITY.get(),
				DomainClashEntityRenderer::new);
		event.registerEntityRenderer(JalvirioModEntities.SUB_DOMAIN_CLASH_ENTITY.get(),
				SubDomainClashEntityRenderer::new);
	}
}
