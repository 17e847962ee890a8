package jalvirio.base;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.arguments.DoubleArgumentType;

import host.GameHost;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

/** The base stand-in's plumbing the mod relies on: tags through a byte buffer, and typed commands with their errors. */
class BaseStandInTest {
	@Test
	void aCompoundSurvivesTheByteBuffer() {
		CompoundTag tag = new CompoundTag();
		tag.m_128347_("xp", 12.5);
		tag.m_128359_("Technique", "Shrine");
		tag.m_128379_("SixEyes", true);
		tag.put("inner", tag.copy());
		FriendlyByteBuf buf = new FriendlyByteBuf();
		buf.m_130079_(tag);
		buf.writeInt(7);
		buf.m_130064_(BlockPos.m_274561_(-0.5, 64.2, 3));
		buf.m_130083_(Component.m_237115_("key.jalvirio.ability_1"));
		CompoundTag read = buf.m_130260_();
		assertEquals(tag, read);
		assertEquals("Shrine", read.getCompound("inner").m_128461_("Technique"));
		assertEquals(0.0, read.m_128459_("absent"));
		assertEquals(7, buf.readInt());
		assertEquals(new BlockPos(-1, 64, 3), buf.m_130135_());
		assertEquals("key.jalvirio.ability_1", buf.m_130238_().getString());
		assertEquals(0, buf.readableBytes());
	}

	@Test
	void typedCommandsParseTheirArgumentsAndReportErrors() {
		GameHost host = GameHost.boot();
		ServerPlayer op = host.login("Op");
		host.login("Other");
		List<String> ran = new ArrayList<>();
		host.runOnServer(() -> host.server.m_129892_().getDispatcher().register(Commands.m_82127_("basetest")
				.then(Commands.m_82129_("name", EntityArgument.player()).then(Commands.m_82129_("amount", DoubleArgumentType.doubleArg()).executes(ctx -> {
					ran.add(EntityArgument.m_91452_(ctx, "name").m_7755_().getString() + " " + DoubleArgumentType.getDouble(ctx, "amount"));
					return 1;
				})))));
		assertEquals(1, host.command(op, "/basetest Other 2.5"));
		assertEquals(1, host.command(op, "basetest @s 1"));
		assertEquals(0, host.command(op, "basetest Nobody 1"));
		assertEquals(0, host.command(op, "basetest Other lots"));
		assertEquals(0, host.command(op, "basetest"));
		assertEquals(List.of("Other 2.5", "Op 1.0"), ran);
		List<String> errors = host.onServer(() -> new ArrayList<>(op.messages));
		assertTrue(errors.contains("No entity was found"), errors.toString());
		assertTrue(errors.stream().anyMatch(m -> m.startsWith("Expected double")), errors.toString());
		assertTrue(errors.stream().anyMatch(m -> m.startsWith("Unknown or incomplete command")), errors.toString());
	}
}
