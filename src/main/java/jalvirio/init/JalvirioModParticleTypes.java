package jalvirio.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class JalvirioModParticleTypes {
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "jalvirio");
	/**
	 * Passing true sets the override-limiter flag, so these particles still spawn under reduced
	 * particle settings and beyond the usual distance cutoff. Each name must match a particle JSON
	 * in the jalvirio namespace that lists its sprites.
	 */
	public static final RegistryObject<SimpleParticleType> MELEE = REGISTRY.register("melee", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> MELEES = REGISTRY.register("melees", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> GRABE = REGISTRY.register("grabe", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> MELEEBLUE = REGISTRY.register("meleeblue", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> MELEESBLUE = REGISTRY.register("meleesblue", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> GRABEBLUE = REGISTRY.register("grabeblue", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> BLACK_FLASH_SPARK = REGISTRY.register("black_flash_spark", () -> new SimpleParticleType(true));
}
