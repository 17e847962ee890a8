// Stand-in for Minecraft's DamageType.
package net.minecraft.world.damagesource;

public record DamageType(String msgId, float exhaustion) {
	public DamageType(String msgId) {
		this(msgId, 0.0f);
	}
}
