/*
 * Defines a GeckoLib-animated Monster that, on every m_6075_ call, runs the superclass step and
 * then passes itself to ShutterDoorsOnEntityTickUpdateProcedure. That is the same procedure
 * ShutterDoorsEntity and ShutterDoorsRedEntity call, so these three classes differ only in their
 * registry holder and texture name. It registers no animation controllers.
 */
package jalvirio.entity;

import jalvirio.init.JalvirioModEntities;
import jalvirio.procedures.ShutterDoorsOnEntityTickUpdateProcedure;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class ShutterDoorsBlueEntity extends Monster implements GeoEntity {
	/**
	 * Each instance gets its own cache, built from itself at construction and returned unchanged
	 * by getAnimatableInstanceCache.
	 */
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	public ShutterDoorsBlueEntity(PlayMessages.SpawnEntity packet, Level world) {
		// The packet is ignored, and the typed constructor receives the SHUTTER_DOORS_BLUE
		// holder's type.
		this(JalvirioModEntities.SHUTTER_DOORS_BLUE.get(), world);
	}

	public ShutterDoorsBlueEntity(EntityType<ShutterDoorsBlueEntity> type, Level world) {
		super(type, world);
	}

	public String getTexture() {
		return "shutterdoorsblue";
	}

	@Override
	public void m_6075_() {
		// The superclass step comes first, so the shared procedure acts on the entity after its
		// inherited update has already run.
		super.m_6075_();
		ShutterDoorsOnEntityTickUpdateProcedure.execute(this);
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_();
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
