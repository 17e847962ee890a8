/*
 * Declares a sound event id for each of the mod's sounds as a handle that Forge fills lazily. Each
 * supplier runs only when the sound event registry event fires, after REGISTRY is attached to the
 * mod event bus. It hands m_262824_ a ResourceLocation whose path repeats the registry name. Code
 * that plays a sound must call get() on these fields after registration, because earlier calls
 * throw.
 */
package jalvirio.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * For each sound, the registry name and the path of the ResourceLocation built in its supplier are
 * the same string under "jalvirio". Keep the two identical when renaming either one.
 */
public class JalvirioModSounds {
	/**
	 * Each id also needs an entry in assets/jalvirio/sounds.json, which maps the event to its
	 * audio files. Without that entry the event plays nothing.
	 */
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "jalvirio");
	/**
	 * Both arguments to ResourceLocation may use only lowercase letters, digits and a few symbols.
	 * An invalid path throws when the supplier runs, not when this class loads.
	 */
	public static final RegistryObject<SoundEvent> INFINITYSTART = REGISTRY.register("infinitystart",
			() -> SoundEvent.m_262824_(new ResourceLocation("jalvirio", "infinitystart")));
	/**
	 * The supplier runs once at registration, so the SoundEvent built here is the single shared
	 * instance that get() returns afterwards.
	 */
	public static final RegistryObject<SoundEvent> INFINITYLOOP = REGISTRY.register("infinityloop",
			() -> SoundEvent.m_262824_(new ResourceLocation("jalvirio", "infinityloop")));
	public static final RegistryObject<SoundEvent> LAPSEBLUE = REGISTRY.register("lapseblue",
			() -> SoundEvent.m_262824_(new ResourceLocation("jalvirio", "lapseblue")));
	public static final RegistryObject<SoundEvent> LAPSEBLUEEXPLOSION = REGISTRY.register("lapseblueexplosion",
			() -> SoundEvent.m_262824_(new ResourceLocation("jalvirio", "lapseblueexplosion")));
	public static final RegistryObject<SoundEvent> REDSTART = REGISTRY.register("redstart",
			() -> SoundEvent.m_262824_(new ResourceLocation("jalvirio", "redstart")));
	public static final RegistryObject<SoundEvent> REDIDLE = REGISTRY.register("redidle", () -> SoundEvent.m_262824_(new ResourceLocation("jalvirio", "redidle")));
	public static final RegistryObject<SoundEvent> IMAHOLLOW = REGISTRY.register("imahollow", () -> SoundEvent.m_262824_(new ResourceLocation("jalvirio", "imahollow")));
	public static final RegistryObject<SoundEvent> BLACKFLASH = REGISTRY.register("blackflash", () -> SoundEvent.m_262824_(new ResourceLocation("jalvirio", "blackflash")));
	public static final RegistryObject<SoundEvent> GOJOBLACKFLASH = REGISTRY.register("gojoblackflash",
			() -> SoundEvent.m_262824_(new ResourceLocation("jalvirio", "gojoblackflash")));
	/**
	 * The id jalvirio:parry is also used by a mob effect. The two do not clash because ids are
	 * kept apart per registry type.
	 */
	public static final RegistryObject<SoundEvent> PARRY = REGISTRY.register("parry", () -> SoundEvent.m_262824_(new ResourceLocation("jalvirio", "parry")));
	/**
	 * The registry name and the path both read gojosdomaintart. Any data file or code that refers
	 * to this sound has to use that exact spelling.
	 */
	public static final RegistryObject<SoundEvent> GOJOSDOMAINTART = REGISTRY.register("gojosdomaintart",
			() -> SoundEvent.m_262824_(new ResourceLocation("jalvirio", "gojosdomaintart")));
	public static final RegistryObject<SoundEvent> GOJODOMAINMID = REGISTRY.register("gojodomainmid",
			() -> SoundEvent.m_262824_(new ResourceLocation("jalvirio", "gojodomainmid")));
	public static final RegistryObject<SoundEvent> GOJODOMAINEND = REGISTRY.register("gojodomainend",
			() -> SoundEvent.m_262824_(new ResourceLocation("jalvirio", "gojodomainend")));
	public static final RegistryObject<SoundEvent> HOLLOWNUKE = REGISTRY.register("hollownuke",
			() -> SoundEvent.m_262824_(new ResourceLocation("jalvirio", "hollownuke")));
	/**
	 * Every get() on a handle returns the same registered event, so callers may keep it once
	 * registration is done but not before.
	 */
	public static final RegistryObject<SoundEvent> MAXBLUESOUND = REGISTRY.register("maxbluesound",
			() -> SoundEvent.m_262824_(new ResourceLocation("jalvirio", "maxbluesound")));
	public static final RegistryObject<SoundEvent> MAXREDSOUND = REGISTRY.register("maxredsound",
			() -> SoundEvent.m_262824_(new ResourceLocation("jalvirio", "maxredsound")));
	public static final RegistryObject<SoundEvent> METALSWEEP = REGISTRY.register("metalsweep",
			() -> SoundEvent.m_262824_(new ResourceLocation("jalvirio", "metalsweep")));
	/**
	 * The start, mid and end entries of a group are separate events, and nothing here links them.
	 * Their order of play is up to the code that plays them.
	 */
	public static final RegistryObject<SoundEvent> SHRINESTART = REGISTRY.register("shrinestart",
			() -> SoundEvent.m_262824_(new ResourceLocation("jalvirio", "shrinestart")));
	public static final RegistryObject<SoundEvent> SHRINEMID = REGISTRY.register("shrinemid",
			() -> SoundEvent.m_262824_(new ResourceLocation("jalvirio", "shrinemid")));
	public static final RegistryObject<SoundEvent> SHRINEEND = REGISTRY.register("shrineend",
			() -> SoundEvent.m_262824_(new ResourceLocation("jalvirio", "shrineend")));
	public static final RegistryObject<SoundEvent> CLAP = REGISTRY.register("clap", () -> SoundEvent.m_262824_(new ResourceLocation("jalvirio", "clap")));
	public static final RegistryObject<SoundEvent> FINGERSNAP = REGISTRY.register("fingersnap",
			() -> SoundEvent.m_262824_(new ResourceLocation("jalvirio", "fingersnap")));
	public static final RegistryObject<SoundEvent> IDLEDEATHGAMBLEMID = REGISTRY.register("idledeathgamblemid",
			() -> SoundEvent.m_262824_(new ResourceLocation("jalvirio", "idledeathgamblemid")));
	public static final RegistryObject<SoundEvent> IDLEDEATHGAMBLESTART = REGISTRY.register("idledeathgamblestart",
			() -> SoundEvent.m_262824_(new ResourceLocation("jalvirio", "idledeathgamblestart")));
	public static final RegistryObject<SoundEvent> JACKPOTMUSIC = REGISTRY.register("jackpotmusic",
			() -> SoundEvent.m_262824_(new ResourceLocation("jalvirio", "jackpotmusic")));
	public static final RegistryObject<SoundEvent> IDLEDEATHGAMBLERING = REGISTRY.register("idledeathgamblering",
			() -> SoundEvent.m_262824_(new ResourceLocation("jalvirio", "idledeathgamblering")));
	/**
	 * energyhit and energyhitreverse are separate ids with separate sounds.json entries, and
	 * neither is derived from the other.
	 */
	public static final RegistryObject<SoundEvent> ENERGYHIT = REGISTRY.register("energyhit",
			() -> SoundEvent.m_262824_(new ResourceLocation("jalvirio", "energyhit")));
	public static final RegistryObject<SoundEvent> ENERGYHITREVERSE = REGISTRY.register("energyhitreverse",
			() -> SoundEvent.m_262824_(new ResourceLocation("jalvirio", "energyhitreverse")));
	public static final RegistryObject<SoundEvent> SHRINEMUSIC = REGISTRY.register("shrinemusic",
			() -> SoundEvent.m_262824_(new ResourceLocation("jalvirio", "shrinemusic")));
	public static final RegistryObject<SoundEvent> HOLLOWPURPLESHOOT = REGISTRY.register("hollowpurpleshoot",
				() -> SoundEvent.m_262824_(new ResourceLocation("jalvirio", "hollowpurpleshoot")));
	public static final RegistryObject<SoundEvent> HOLLOWPURPLEOST = REGISTRY.register("hollowpurpleost",
			() -> SoundEvent.m_262824_(new ResourceLocation("jalvirio", "hollowpurpleost")));
	public static final RegistryObject<SoundEvent> YUTABLACKFLASH = REGISTRY.register("yutablackflash",
			() -> SoundEvent.m_262824_(new ResourceLocation("jalvirio", "yutablackflash")));
	/**
	 * The order of fields does not change which id each one gets. It only sets the order in which
	 * the suppliers are registered.
	 */
	public static final RegistryObject<SoundEvent> SUKUNATAKEOVER = REGISTRY.register("sukunatakeover",
			() -> SoundEvent.m_262824_(new ResourceLocation("jalvirio", "sukunatakeover")));

	/**
	 * Every field here is public static final, so removing a sound breaks compilation of its
	 * callers rather than failing later at playback.
	 */
	public static final RegistryObject<SoundEvent> DOMAINCLASHINGSOUND = REGISTRY.register("domainclashingsound",
			() -> SoundEvent.m_262824_(new ResourceLocation("jalvirio", "domainclashingsound")));
}
