// Stand-in for Minecraft's LevelAccessor (flattened with LevelReader, LevelWriter and EntityGetter).
package net.minecraft.world.level;

import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public interface LevelAccessor extends BlockGetter {
	boolean m_5776_();

	@Nullable
	MinecraftServer m_7654_();

	RandomSource m_213780_();

	RegistryAccess m_9598_();

	boolean m_7731_(BlockPos pos, BlockState state, int flags);

	boolean m_7967_(Entity entity);

	void m_46796_(int type, BlockPos pos, int data);

	<T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> predicate);

	List<Entity> m_6249_(@Nullable Entity except, AABB box, Predicate<? super Entity> predicate);
}
