// Stand-in for Minecraft's BlockPlaceContext.
package net.minecraft.world.item.context;

public class BlockPlaceContext extends UseOnContext {
	public BlockPlaceContext(UseOnContext context) {
		super(context.m_43725_(), context.m_43723_(), context.m_43724_(), context.m_43722_(), new net.minecraft.world.phys.BlockHitResult(context.m_43720_(), context.m_43719_(), context.m_8083_(), false));
	}
}
