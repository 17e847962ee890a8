// Stand-in for Minecraft's DamageSource: the entity behind a hit (the stand-in's own sources have no type).
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.Entity;

public class DamageSource {
	@Nullable
	private final Entity causingEntity;

	public DamageSource(@Nullable Holder<DamageType> type, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
		// Type and direct entity are ignored, unlike Minecraft.
		this.causingEntity = causingEntity;
	}

	public DamageSource(Holder<DamageType> type, @Nullable Entity entity) {
		this(type, entity, entity);
	}

	@Nullable
	public Entity m_7639_() {
		return causingEntity;
	}
}
