/*
 * Declares the mod's mob effect ids as handles that Forge fills lazily, and no effect code runs
 * here until registration. Forge calls each supplier only once REGISTRY has been attached to the
 * mod event bus and the mob effect registry event fires, and calling get() on any handle before
 * then throws. Other code reaches an effect through these static fields, so changing a name string
 * here changes the id that commands and data files must use.
 */
package jalvirio.init;

import jalvirio.potion.AbilityDisableMobEffect;
import jalvirio.potion.BlackFlashMobEffect;
import jalvirio.potion.BoggieWoggieMobEffect;
import jalvirio.potion.DomainClashMiniGameMobEffect;
import jalvirio.potion.DomainClickMobEffect;
import jalvirio.potion.FlashMobEffect;
import jalvirio.potion.IdleDeathGambleMobEffect;
import jalvirio.potion.JackPotMobEffect;
import jalvirio.potion.LapseBlueFadeMobEffect;
import jalvirio.potion.MovementStunMobEffect;
import jalvirio.potion.ParryMobEffect;
import jalvirio.potion.QuickFlashMobEffect;
import jalvirio.potion.ShakeMobEffect;
import jalvirio.potion.TakenOverMobEffect;
import jalvirio.potion.UnlimitedVoidEffectMobEffect;
import jalvirio.potion.WaveEffectOnImpactMobEffect;
import jalvirio.potion.WaveEffectPotionMobEffect;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Every mob effect of the mod sits in one deferred register under the "jalvirio" namespace, so
 * each name below becomes an id like jalvirio:black_flash.
 */
public class JalvirioModMobEffects {
	/**
	 * REGISTRY must stay above every entry. Static fields initialise top to bottom, so an entry
	 * declared before it would call register on a null field and fail class loading.
	 */
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "jalvirio");
	/**
	 * The lambda defers construction, so LapseBlueFadeMobEffect is built at registration time
	 * rather than when this class loads. Registering two entries under the same name is rejected
	 * by the deferred register.
	 */
	public static final RegistryObject<MobEffect> LAPSE_BLUE_FADE = REGISTRY.register("lapse_blue_fade", () -> new LapseBlueFadeMobEffect());
	public static final RegistryObject<MobEffect> FLASH = REGISTRY.register("flash", () -> new FlashMobEffect());
	public static final RegistryObject<MobEffect> BLACK_FLASH = REGISTRY.register("black_flash", () -> new BlackFlashMobEffect());
	public static final RegistryObject<MobEffect> SHAKE = REGISTRY.register("shake", () -> new ShakeMobEffect());
	public static final RegistryObject<MobEffect> MOVEMENT_STUN = REGISTRY.register("movement_stun", () -> new MovementStunMobEffect());
	public static final RegistryObject<MobEffect> PARRY = REGISTRY.register("parry", () -> new ParryMobEffect());
	public static final RegistryObject<MobEffect> UNLIMITED_VOID_EFFECT = REGISTRY.register("unlimited_void_effect", () -> new UnlimitedVoidEffectMobEffect());
	/**
	 * Only the string argument sets the id, and the field name is free to differ from it. Changing
	 * the string breaks lookups by the old id.
	 */
	public static final RegistryObject<MobEffect> ABILITY_DISABLE = REGISTRY.register("ability_disable", () -> new AbilityDisableMobEffect());
	public static final RegistryObject<MobEffect> QUICK_FLASH = REGISTRY.register("quick_flash", () -> new QuickFlashMobEffect());
	public static final RegistryObject<MobEffect> BOGGIE_WOGGIE = REGISTRY.register("boggie_woggie", () -> new BoggieWoggieMobEffect());
	public static final RegistryObject<MobEffect> WAVE_EFFECT_POTION = REGISTRY.register("wave_effect_potion", () -> new WaveEffectPotionMobEffect());
	public static final RegistryObject<MobEffect> JACK_POT = REGISTRY.register("jack_pot", () -> new JackPotMobEffect());
	public static final RegistryObject<MobEffect> IDLE_DEATH_GAMBLE = REGISTRY.register("idle_death_gamble", () -> new IdleDeathGambleMobEffect());
	public static final RegistryObject<MobEffect> WAVE_EFFECT_ON_IMPACT = REGISTRY.register("wave_effect_on_impact", () -> new WaveEffectOnImpactMobEffect());
	public static final RegistryObject<MobEffect> DOMAIN_CLASH_MINI_GAME = REGISTRY.register("domain_clash_mini_game", () -> new DomainClashMiniGameMobEffect());
	public static final RegistryObject<MobEffect> TAKEN_OVER = REGISTRY.register("taken_over", () -> new TakenOverMobEffect());
	/**
	 * New effects follow the same pattern: a unique lowercase path that is valid as a
	 * ResourceLocation path, and a supplier returning a fresh instance.
	 */
	public static final RegistryObject<MobEffect> DOMAIN_CLICK = REGISTRY.register("domain_click", () -> new DomainClickMobEffect());
}
