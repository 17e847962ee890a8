// Stand-in for Minecraft's AxeItem.
package net.minecraft.world.item;

public class AxeItem extends DiggerItem {
	/**
	 * Attack damage and speed are dropped here, unlike Minecraft, which turns them into modifiers.
	 */
	public AxeItem(Tier tier, float attackDamage, float attackSpeed, Properties properties) {
		super(attackDamage, attackSpeed, tier, properties);
	}
}
