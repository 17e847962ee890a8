// Stand-in for Minecraft's Blocks: the vanilla blocks the mod names (air is absence in the level's map).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
	public static final Block f_50016_ = new Block(BlockBehaviour.Properties.m_284310_().m_60910_().m_222994_().air());
	public static final Block f_50627_ = new Block(BlockBehaviour.Properties.m_284310_().m_60910_().m_222994_().air());
	public static final Block f_50440_ = new Block(BlockBehaviour.Properties.m_284310_().m_60978_(0.6f));
	public static final Block f_50493_ = new Block(BlockBehaviour.Properties.m_284310_().m_60978_(0.5f));
	public static final Block f_50450_ = new Block(BlockBehaviour.Properties.m_284310_().m_60978_(0.5f));
	public static final Block f_50730_ = new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6.0f));
	public static final Block f_50083_ = new Block(BlockBehaviour.Properties.m_284310_().m_60910_().m_60966_());
}
