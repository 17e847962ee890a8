/*
 * Builds an item and hooks two interactions. m_7203_ keeps the base result and then runs
 * TestItemRightClickProcedure with the player. m_6225_ runs the base handling, discards its
 * result, and runs TestItemRightclickedOnBlockProcedure with the context's m_43723_ value.
 */
package jalvirio.item;

import jalvirio.procedures.TestItemRightClickProcedure;
import jalvirio.procedures.TestItemRightclickedOnBlockProcedure;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class TestItemItem extends Item {
	public TestItemItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		// The base holder is computed before the procedure runs and is returned as is.
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		TestItemRightClickProcedure.execute(entity);
		return ar;
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		super.m_6225_(context);
		TestItemRightclickedOnBlockProcedure.execute(context.m_43723_());
		// SUCCESS is returned whatever the base call produced, so the base result never decides
		// this outcome.
		return InteractionResult.SUCCESS;
	}
}
