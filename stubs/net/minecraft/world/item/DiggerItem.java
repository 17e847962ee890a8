// Stand-in for Minecraft's DiggerItem (without the mineable block tag).
package net.minecraft.world.item;

public class DiggerItem extends TieredItem {
	protected DiggerItem(float attackDamage, float attackSpeed, Tier tier, Properties properties) {
		// Attack damage and speed are dropped here; Minecraft makes them attribute modifiers.
		super(tier, properties);
	}
}
