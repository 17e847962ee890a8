// Stand-in for Forge's mod loading: finds the mod's classes, builds the @Mod class and its buses, fires the loading events.
package host;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
	private static IEventBus modBus;

	public static synchronized IEventBus load(String basePackage, Dist dist) {
		if (modBus != null)
			return modBus;
		IEventBus bus = new EventBus();
		FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(bus));
		modBus = bus;
		List<Class<?>> classes = scan(basePackage);
		for (Class<?> c : classes) {
			if (c.isAnnotationPresent(Mod.class)) {
				try {
					c.getDeclaredConstructor().newInstance();
				} catch (ReflectiveOperationException e) {
					modBus = null;
					throw new IllegalStateException("Cannot construct " + c.getName(), e.getCause() != null ? e.getCause() : e);
				}
			}
		}
		for (Class<?> c : classes) {
			Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
			if (sub == null || !List.of(sub.value()).contains(dist))
				continue;
			(sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? bus : MinecraftForge.EVENT_BUS).register(c);
		}
		for (IForgeRegistry<?> registry : ForgeRegistries.ALL)
			bus.post(new RegisterEvent(registry));
		bus.post(new RegisterCapabilitiesEvent());
		bus.post(new EntityAttributeCreationEvent());
		// Posted on the calling thread, unlike Forge, which dispatches common and client setup in
		// parallel on its worker threads.
		bus.post(new FMLCommonSetupEvent());
		if (dist == Dist.CLIENT) {
			bus.post(new FMLClientSetupEvent());
			bus.post(new RegisterKeyMappingsEvent());
			bus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
			bus.post(new EntityRenderersEvent.RegisterRenderers());
			bus.post(new RegisterParticleProvidersEvent());
		}
		return bus;
	}

	/** The compiled classes of the package and its subpackages, from every classpath directory or jar that holds it. */
	private static List<Class<?>> scan(String basePackage) {
		String prefix = basePackage.replace('.', '/') + "/";
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		TreeSet<String> names = new TreeSet<>();
		try {
			Enumeration<URL> roots = loader.getResources(prefix);
			while (roots.hasMoreElements()) {
				URL url = roots.nextElement();
				if (url.getProtocol().equals("file")) {
					Path root = Paths.get(url.toURI());
					try (Stream<Path> files = Files.walk(root)) {
						files.filter(p -> p.toString().endsWith(".class") && !p.toString().endsWith("-info.class")).forEach(p -> names.add(
								basePackage + "." + root.relativize(p).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "")));
					}
				} else if (url.getProtocol().equals("jar")) {
					JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
					for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements();) {
						String entry = e.nextElement().getName();
						if (entry.startsWith(prefix) && entry.endsWith(".class") && !entry.endsWith("-info.class"))
							names.add(entry.substring(0, entry.length() - 6).replace('/', '.'));
					}
				}
			}
		} catch (IOException | URISyntaxException e) {
			throw new IllegalStateException("Cannot scan " + basePackage, e);
		}
		List<Class<?>> classes = new ArrayList<>();
		for (String name : names) {
			try {
				classes.add(Class.forName(name, false, loader));
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
		}
		return classes;
	}
}
