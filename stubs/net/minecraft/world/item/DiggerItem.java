// Stand-in for Minecraft's DiggerItem (without the mineable block tag).
package net.minecraft.world.item;

public class DiggerItem extends TieredItem {
	private final float attackDamageBaseline;

	protected DiggerItem(float attackDamage, float attackSpeed, Tier tier, Properties properties) {
		super(tier, properties);
		this.attackDamageBaseline = attackDamage + tier.m_6631_();
	}

	public float m_40972_() {
		return attackDamageBaseline;
	}
}
