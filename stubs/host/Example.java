// The example host: loads the mod as Forge does, starts a server level, logs one player in, runs some ticks and prints what it sees.
package host;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

public class Example {
	public static void main(String[] args) {
		GameHost host = GameHost.boot();
		print("sounds", ForgeRegistries.SOUND_EVENTS);
		print("blocks", ForgeRegistries.BLOCKS);
		print("items", ForgeRegistries.ITEMS);
		print("entity types", ForgeRegistries.ENTITY_TYPES);
		print("mob effects", ForgeRegistries.MOB_EFFECTS);
		print("particle types", ForgeRegistries.PARTICLE_TYPES);
		print("menus", ForgeRegistries.MENU_TYPES);
		ServerPlayer player = host.login("Steve");
		host.tick(40);
		JalvirioModVariables.PlayerVariables server = player.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
		JalvirioModVariables.PlayerVariables client = host.clientPlayer().getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
		System.out.println("Steve logged in; after 40 ticks:");
		System.out.println("  server: Technique=" + server.Technique + " CursedEnegry=" + server.CursedEnegry + "/" + server.CursedEnegryMax + " Level=" + server.Level + " xp=" + server.xp);
		System.out.println("  client: Technique=" + client.Technique + " CursedEnegry=" + client.CursedEnegry + "/" + client.CursedEnegryMax + " Level=" + client.Level + " xp=" + client.xp);
		System.out.println("  messages: " + player.messages);
		System.exit(0);
	}

	private static void print(String name, IForgeRegistry<?> registry) {
		java.util.List<String> ids = registry.getKeys().stream().filter(id -> id.getNamespace().equals("jalvirio")).map(id -> id.m_135815_()).sorted().toList();
		System.out.println(name + " (" + ids.size() + "): " + String.join(" ", ids));
	}
}
