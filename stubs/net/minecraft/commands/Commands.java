// Stand-in for Minecraft's Commands.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public class Commands {
	private static final SimpleCommandExceptionType EXPECTED_SPACE = new SimpleCommandExceptionType(new LiteralMessage("Expected whitespace to end one argument, but found trailing data"));
	private static final SimpleCommandExceptionType INCORRECT_ARGUMENT = new SimpleCommandExceptionType(new LiteralMessage("Incorrect argument for command"));
	private static final SimpleCommandExceptionType MIXED_COORDINATES = new SimpleCommandExceptionType(new LiteralMessage("Cannot mix world & local coordinates (everything must either use ^ or not)"));
	private static final SimpleCommandExceptionType INVALID_ID = new SimpleCommandExceptionType(new LiteralMessage("Invalid ID"));
	private static final SimpleCommandExceptionType NEGATIVE = new SimpleCommandExceptionType(new LiteralMessage("The value must not be less than 0"));
	private static final DynamicCommandExceptionType EXPECTED = new DynamicCommandExceptionType(c -> new LiteralMessage("Expected '" + c + "'"));
	private static final SimpleCommandExceptionType EXPECTED_VALUE = new SimpleCommandExceptionType(new LiteralMessage("Expected value"));
	private static final DynamicCommandExceptionType UNKNOWN_PARTICLE = new DynamicCommandExceptionType(id -> new LiteralMessage("Unknown particle: " + id));
	private static final DynamicCommandExceptionType UNKNOWN_ENTITY = new DynamicCommandExceptionType(id -> new LiteralMessage("Unknown entity: " + id));
	private static final SimpleCommandExceptionType NOT_VISIBLE = new SimpleCommandExceptionType(new LiteralMessage("The particle was not visible for anybody"));
	private static final SimpleCommandExceptionType SUMMON_FAILED = new SimpleCommandExceptionType(new LiteralMessage("Unable to summon entity"));

	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
	// Every command line the mod runs itself (photon effects, particles, summons), recorded as it is run.
	public final List<String> executed = new ArrayList<>();

	public CommandDispatcher<CommandSourceStack> getDispatcher() {
		return dispatcher;
	}

	// literal
	public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) {
		return LiteralArgumentBuilder.literal(name);
	}

	// argument
	public static <T> RequiredArgumentBuilder<CommandSourceStack, T> m_82129_(String name, ArgumentType<T> type) {
		return RequiredArgumentBuilder.argument(name, type);
	}

	// performPrefixedCommand: records the line and runs it. A failed command answers 0 and tells the source why (the
	// mod's NULL source takes no output).
	public int m_230957_(CommandSourceStack source, String command) {
		String line = command.startsWith("/") ? command.substring(1) : command;
		executed.add(line);
		try {
			return run(source, new StringReader(line));
		} catch (CommandSyntaxException e) {
			source.sendFailure(Component.m_237113_(e.getMessage()));
			return 0;
		}
	}

	// Parses and runs a command typed by a player against the registered trees.
	public int runTyped(CommandSourceStack source, String line) {
		try {
			return dispatcher.execute(line.startsWith("/") ? line.substring(1) : line, source);
		} catch (CommandSyntaxException e) {
			source.sendFailure(Component.m_237113_(e.getMessage()));
			return 0;
		}
	}

	// The game's own commands that the mod runs (execute positioned, particle, summon); any other line goes to the
	// registered trees, where another mod's command (photon) is unknown.
	private int run(CommandSourceStack source, StringReader reader) throws CommandSyntaxException {
		int start = reader.getCursor();
		switch (reader.readUnquotedString()) {
			case "execute":
				return execute(source, reader);
			case "particle":
				return particle(source, reader);
			case "summon":
				return summon(source, reader);
			default:
				return dispatcher.execute(reader.getString().substring(start), source);
		}
	}

	// execute (positioned <pos>)... run <command>: each positioned moves the source and keeps its rotation.
	private int execute(CommandSourceStack source, StringReader reader) throws CommandSyntaxException {
		while (true) {
			space(reader);
			int start = reader.getCursor();
			String word = reader.readUnquotedString();
			if (word.equals("run")) {
				space(reader);
				return run(source, reader);
			}
			// Minecraft's execute also has as, at, if and other subcommands; here they fail.
			if (!word.equals("positioned")) {
				reader.setCursor(start);
				throw INCORRECT_ARGUMENT.createWithContext(reader);
			}
			space(reader);
			source = source.withPosition(position(reader, source));
		}
	}

	// particle <type> <pos> <delta> <speed> <count> [force|normal]: sent to each player of the level within 32 blocks
	// (512 with force); the command fails when nobody sees it. The stand-in's particle types are all simple: the type is
	// its own options, so nothing follows its name.
	private int particle(CommandSourceStack source, StringReader reader) throws CommandSyntaxException {
		space(reader);
		int start = reader.getCursor();
		ResourceLocation id = location(reader);
		if (!(ForgeRegistries.PARTICLE_TYPES.getValue(id) instanceof SimpleParticleType options)) {
			reader.setCursor(start);
			throw UNKNOWN_PARTICLE.createWithContext(reader, id);
		}
		space(reader);
		Vec3 pos = position(reader, source);
		space(reader);
		// Minecraft reads the delta as a vector, so ~ and ^ work there; here only plain numbers
		// do.
		double dx = reader.readDouble();
		space(reader);
		double dy = reader.readDouble();
		space(reader);
		double dz = reader.readDouble();
		space(reader);
		double speed = reader.readDouble();
		space(reader);
		int count = reader.readInt();
		if (speed < 0 || count < 0)
			throw NEGATIVE.createWithContext(reader);
		boolean force = false;
		if (reader.canRead()) {
			space(reader);
			int modeStart = reader.getCursor();
			String mode = reader.readUnquotedString();
			if (!mode.equals("force") && !mode.equals("normal")) {
				reader.setCursor(modeStart);
				throw INCORRECT_ARGUMENT.createWithContext(reader);
			}
			force = mode.equals("force");
		}
		// Minecraft also takes a viewers selector after the mode; here any further word fails.
		end(reader);
		double range = force ? 512 : 32;
		int viewers = 0;
		if (source.getLevel() != null) {
			for (ServerPlayer viewer : source.getLevel().m_6907_()) {
				if (viewer.m_20182_().m_82557_(pos) < range * range) {
					toClient(viewer, options, pos, count, dx, dy, dz, speed);
					viewers++;
				}
			}
		}
		if (viewers == 0)
			throw NOT_VISIBLE.create();
		return viewers;
	}

	// The particle packet on the viewer's client: with count 0 one particle moving at delta times speed; otherwise count
	// particles spread around the position by delta, each moving at random by speed.
	private static void toClient(ServerPlayer viewer, SimpleParticleType options, Vec3 pos, int count, double dx, double dy, double dz, double speed) {
		viewer.onOwnClient(minecraft -> {
			ClientLevel level = minecraft.f_91073_;
			if (level == null)
				return;
			if (count == 0) {
				level.m_7106_(options, pos.f_82479_, pos.f_82480_, pos.f_82481_, dx * speed, dy * speed, dz * speed);
				return;
			}
			Random random = ThreadLocalRandom.current();
			for (int i = 0; i < count; i++)
				level.m_7106_(options, pos.f_82479_ + random.nextGaussian() * dx, pos.f_82480_ + random.nextGaussian() * dy, pos.f_82481_ + random.nextGaussian() * dz,
						random.nextGaussian() * speed, random.nextGaussian() * speed, random.nextGaussian() * speed);
		});
	}

	// summon <type> [<pos>] [<nbt>]: the registered type makes the entity, the NBT is read as its saved data, it is
	// placed at the position and added to the source's level.
	private int summon(CommandSourceStack source, StringReader reader) throws CommandSyntaxException {
		space(reader);
		int start = reader.getCursor();
		ResourceLocation id = location(reader);
		EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(id);
		if (type == null) {
			reader.setCursor(start);
			throw UNKNOWN_ENTITY.createWithContext(reader, id);
		}
		Vec3 pos = source.getPosition();
		CompoundTag tag = new CompoundTag();
		if (reader.canRead()) {
			space(reader);
			pos = position(reader, source);
		}
		if (reader.canRead()) {
			space(reader);
			tag = compound(reader);
		}
		end(reader);
		ServerLevel level = source.getLevel();
		Entity entity = level == null ? null : type.m_20615_(level);
		if (entity == null)
			throw SUMMON_FAILED.create();
		// Unlike Minecraft, passengers in the NBT are not loaded, and a mob summoned without NBT
		// gets no spawn setup.
		entity.m_20258_(tag);
		entity.m_7678_(pos.f_82479_, pos.f_82480_, pos.f_82481_, entity.m_146908_(), entity.m_146909_());
		level.m_7967_(entity);
		return 1;
	}

	// A position: three world coordinates, each absolute or ~ relative to the source's position, or three local ones
	// (^left ^up ^forward) from the source's position along its rotation.
	private static Vec3 position(StringReader reader, CommandSourceStack source) throws CommandSyntaxException {
		Vec3 at = source.getPosition();
		if (reader.canRead() && reader.peek() == '^') {
			double left = local(reader);
			space(reader);
			double up = local(reader);
			space(reader);
			double forwards = local(reader);
			Vec2 rotation = source.getRotation();
			double yaw = Math.toRadians(rotation.f_82471_), pitch = Math.toRadians(rotation.f_82470_);
			// Forward is where the rotation looks (yaw 0 along +z, yaw 90 along -x, a positive pitch down); up is forward
			// turned 90 degrees up; left is up x forward.
			double fx = -Math.sin(yaw) * Math.cos(pitch), fy = -Math.sin(pitch), fz = Math.cos(yaw) * Math.cos(pitch);
			double ux = -Math.sin(yaw) * Math.sin(pitch), uy = Math.cos(pitch), uz = Math.cos(yaw) * Math.sin(pitch);
			double lx = uy * fz - uz * fy, ly = uz * fx - ux * fz, lz = ux * fy - uy * fx;
			return new Vec3(at.f_82479_ + lx * left + ux * up + fx * forwards, at.f_82480_ + ly * left + uy * up + fy * forwards,
					at.f_82481_ + lz * left + uz * up + fz * forwards);
		}
		double x = world(reader, at.f_82479_);
		space(reader);
		double y = world(reader, at.f_82480_);
		space(reader);
		double z = world(reader, at.f_82481_);
		return new Vec3(x, y, z);
	}

	private static double local(StringReader reader) throws CommandSyntaxException {
		if (!reader.canRead() || reader.peek() != '^')
			throw MIXED_COORDINATES.createWithContext(reader);
		reader.skip();
		return reader.canRead() && reader.peek() != ' ' ? reader.readDouble() : 0;
	}

	private static double world(StringReader reader, double relativeTo) throws CommandSyntaxException {
		if (reader.canRead() && reader.peek() == '^')
			throw MIXED_COORDINATES.createWithContext(reader);
		if (reader.canRead() && reader.peek() == '~') {
			reader.skip();
			return relativeTo + (reader.canRead() && reader.peek() != ' ' ? reader.readDouble() : 0);
		}
		// Unlike Minecraft, a whole absolute x or z gets no 0.5 added to centre it in its block.
		return reader.readDouble();
	}

	private static ResourceLocation location(StringReader reader) throws CommandSyntaxException {
		int start = reader.getCursor();
		while (reader.canRead() && (StringReader.isAllowedInUnquotedString(reader.peek()) || reader.peek() == ':' || reader.peek() == '/'))
			reader.skip();
		String text = reader.getString().substring(start, reader.getCursor());
		ResourceLocation id = text.isEmpty() ? null : ResourceLocation.m_135820_(text);
		if (id == null) {
			reader.setCursor(start);
			throw INVALID_ID.createWithContext(reader);
		}
		return id;
	}

	// A compound in the game's text form, {key:value,...}, of the values the mod writes: whole numbers as ints, any other
	// word as a string.
	private static CompoundTag compound(StringReader reader) throws CommandSyntaxException {
		expect(reader, '{');
		CompoundTag tag = new CompoundTag();
		while (reader.canRead() && reader.peek() != '}') {
			String key = reader.readUnquotedString();
			expect(reader, ':');
			String word = reader.readUnquotedString();
			if (key.isEmpty() || word.isEmpty())
				throw EXPECTED_VALUE.createWithContext(reader);
			// Unlike Minecraft's parser, true, 1.5 and ten-digit whole numbers become strings, and
			// no spaces are allowed around keys or values.
			tag.put(key, word.matches("[-+]?[0-9]{1,9}") ? IntTag.valueOf(Integer.parseInt(word)) : StringTag.valueOf(word));
			if (!reader.canRead() || reader.peek() != ',')
				break;
			reader.skip();
		}
		expect(reader, '}');
		return tag;
	}

	private static void expect(StringReader reader, char c) throws CommandSyntaxException {
		if (!reader.canRead() || reader.peek() != c)
			throw EXPECTED.createWithContext(reader, c);
		reader.skip();
	}

	private static void space(StringReader reader) throws CommandSyntaxException {
		if (!reader.canRead() || reader.peek() != ' ')
			throw EXPECTED_SPACE.createWithContext(reader);
		reader.skip();
	}

	private static void end(StringReader reader) throws CommandSyntaxException {
		if (reader.canRead())
			throw EXPECTED_SPACE.createWithContext(reader);
	}
}
