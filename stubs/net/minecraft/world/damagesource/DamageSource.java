// Stand-in for Minecraft's DamageSource: the damage type and the entities behind a hit.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.Entity;

public class DamageSource {
	@Nullable
	private final Holder<DamageType> type;
	private final String msgId;
	@Nullable
	private final Entity directEntity;
	@Nullable
	private final Entity causingEntity;

	public DamageSource(Holder<DamageType> type, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
		this.type = type;
		this.msgId = null;
		this.directEntity = directEntity;
		this.causingEntity = causingEntity;
	}

	public DamageSource(Holder<DamageType> type, @Nullable Entity entity) {
		this(type, entity, entity);
	}

	public DamageSource(Holder<DamageType> type) {
		this(type, null, null);
	}

	/** Stand-in: a source of the stand-in's own making (arrows, explosions, fire), named by its message id. */
	public DamageSource(String msgId, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
		this.type = null;
		this.msgId = msgId;
		this.directEntity = directEntity;
		this.causingEntity = causingEntity;
	}

	@Nullable
	public Holder<DamageType> m_269150_() {
		return type;
	}

	@Nullable
	public String getStandInMsgId() {
		return msgId;
	}

	@Nullable
	public Entity m_7639_() {
		return causingEntity;
	}

	@Nullable
	public Entity m_7640_() {
		return directEntity;
	}
}
