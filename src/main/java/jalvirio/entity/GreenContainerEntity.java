/*
 * A GeckoLib-animated Monster whose damage handling is gated by
 * GreenContainerEntityIsHurtProcedure. When the procedure returns false, the damage call returns
 * false without reaching the base class. The entity keeps one animation cache per instance and
 * reports a fixed texture name.
 */
package jalvirio.entity;

import jalvirio.init.JalvirioModEntities;
import jalvirio.procedures.GreenContainerEntityIsHurtProcedure;

import net.minecraft.world.damagesource.DamageSource;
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

public class GreenContainerEntity extends Monster implements GeoEntity {
	/**
	 * Made once at construction and bound to this entity; getAnimatableInstanceCache hands back
	 * this same object.
	 */
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	public GreenContainerEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(JalvirioModEntities.GREEN_CONTAINER.get(), world);
	}

	public GreenContainerEntity(EntityType<GreenContainerEntity> type, Level world) {
		super(type, world);
	}

	public String getTexture() {
		return "greencontainer";
	}

	@Override
	public boolean m_6469_(DamageSource damagesource, float amount) {
		// The procedure takes no arguments, so the gate cannot depend on source, amount or entity.
		// When it returns false, a hit of any size, say 10, stops here and the base class never
		// sees it.
		if (!GreenContainerEntityIsHurtProcedure.execute())
			return false;
		return super.m_6469_(damagesource, amount);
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
