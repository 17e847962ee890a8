/*
 * Supplies the client's layer definitions for the mod's custom models. When Forge fires the layer
 * registration event, each model's LAYER_LOCATION key is paired with its static createBodyLayer
 * factory. Renderers later bake a model by that key, and baking a key never registered here fails
 * at runtime.
 */
package jalvirio.init;

import jalvirio.client.model.ModelPachinkoBall;
import jalvirio.client.model.Modelblindfold;
import jalvirio.client.model.Modeldivergent_fist;
import jalvirio.client.model.Modeldivergent_fistslim;
import jalvirio.client.model.Modelgojofit;
import jalvirio.client.model.Modelgrabarm;
import jalvirio.client.model.Modelgrabarm2;
import jalvirio.client.model.Modelheavyslice;
import jalvirio.client.model.Modelhollowpurplearm;
import jalvirio.client.model.Modelpebble;
import jalvirio.client.model.Modelperfectbody;
import jalvirio.client.model.Modelperfectbodyslim;
import jalvirio.client.model.Modelreversalredarm;
import jalvirio.client.model.Modelreversalredarmflow;
import jalvirio.client.model.Modelvfxenity;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Listening on the MOD bus is required because this event is posted there. Limiting the class to
 * the client keeps the model classes from loading on a dedicated server.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class JalvirioModModels {
	// The handler must be static, since the annotation registers the class rather than an
	// instance.
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// The factory is passed as a method reference and is not called here. Forge invokes it
		// when it builds the layer set, so the work inside createBodyLayer happens then.
		event.registerLayerDefinition(Modelgrabarm.LAYER_LOCATION, Modelgrabarm::createBodyLayer);
		event.registerLayerDefinition(Modelreversalredarm.LAYER_LOCATION, Modelreversalredarm::createBodyLayer);
		event.registerLayerDefinition(Modelpebble.LAYER_LOCATION, Modelpebble::createBodyLayer);
		event.registerLayerDefinition(Modelvfxenity.LAYER_LOCATION, Modelvfxenity::createBodyLayer);
		event.registerLayerDefinition(Modelgrabarm2.LAYER_LOCATION, Modelgrabarm2::createBodyLayer);
		event.registerLayerDefinition(Modeldivergent_fist.LAYER_LOCATION, Modeldivergent_fist::createBodyLayer);
		event.registerLayerDefinition(Modelreversalredarmflow.LAYER_LOCATION, Modelreversalredarmflow::createBodyLayer);
		event.registerLayerDefinition(Modelperfectbodyslim.LAYER_LOCATION, Modelperfectbodyslim::createBodyLayer);
		event.registerLayerDefinition(Modeldivergent_fistslim.LAYER_LOCATION, Modeldivergent_fistslim::createBodyLayer);
		event.registerLayerDefinition(Modelgojofit.LAYER_LOCATION, Modelgojofit::createBodyLayer);
		event.registerLayerDefinition(Modelheavyslice.LAYER_LOCATION, Modelheavyslice::createBodyLayer);
		event.registerLayerDefinition(Modelperfectbody.LAYER_LOCATION, Modelperfectbody::createBodyLayer);
		event.registerLayerDefinition(Modelhollowpurplearm.LAYER_LOCATION, Modelhollowpurplearm::createBodyLayer);
		event.registerLayerDefinition(Modelblindfold.LAYER_LOCATION, Modelblindfold::createBodyLayer);
		// A new model needs its own line in this method with its own LAYER_LOCATION, or renderers
		// cannot bake it.
		event.registerLayerDefinition(ModelPachinkoBall.LAYER_LOCATION, ModelPachinkoBall::createBodyLayer);
	}
}
