/*
 * Declares and registers 67 entity types through one deferred register, then sets up two mod-bus
 * listeners that finish setup for some of them. Each static field calls register(), which queues a
 * supplier; the EntityType is built only when Forge fills the entity type registry. Two builder
 * chains recur. One gives 51 MONSTER-category types an update interval of 3 and an extra m_20719_
 * call. The other gives 16 MISC-category types an update interval of 1 and no m_20719_ call. Only
 * the 51 MONSTER types appear in init() and registerAttributes(), in field declaration order, so a
 * new type of that kind needs three edits: a field, an init() call and an attribute put.
 */
package jalvirio.init;

import jalvirio.entity.Dismantle1Entity;
import jalvirio.entity.Dismantle2Entity;
import jalvirio.entity.DismantleChantEntity;
import jalvirio.entity.DivineFlameProjectileEntity;
import jalvirio.entity.DomainClashEntityEntity;
import jalvirio.entity.DomainEntityEntity;
import jalvirio.entity.FugaProjectileEntity;
import jalvirio.entity.GreenContainerEntity;
import jalvirio.entity.HakariDomainAnimLeftEntity;
import jalvirio.entity.HakariDomainAnimRightEntity;
import jalvirio.entity.HakaridomainanimmainEntityEntity;
import jalvirio.entity.HollowPurpleBigProjectileEntity;
import jalvirio.entity.HollowPurpleProjectileEntity;
import jalvirio.entity.IdleDeathGambleEntityEntity;
import jalvirio.entity.ImaginaryPurpleProjectileEntity;
import jalvirio.entity.PachinkoBallBlueEntity;
import jalvirio.entity.PachinkoBallEntity;
import jalvirio.entity.PachinkoBallRedEntity;
import jalvirio.entity.PebbleEntity;
import jalvirio.entity.RedMaxProjectileEntity;
import jalvirio.entity.ReversalRedProjectileEntity;
import jalvirio.entity.RevesalRedProjectileBurstEntity;
import jalvirio.entity.ShrineEntity;
import jalvirio.entity.ShutterDoorsBlueEntity;
import jalvirio.entity.ShutterDoorsEntity;
import jalvirio.entity.ShutterDoorsRedEntity;
import jalvirio.entity.SubDomainClashEntityEntity;
import jalvirio.entity.TestEntityEntity;
import jalvirio.entity.UnlimitedVoidEntityEntity;
import jalvirio.entity.VFXBigBlueBallEntity;
import jalvirio.entity.VFXBigPurpleBallEntity;
import jalvirio.entity.VFXBigRedBallEntity;
import jalvirio.entity.VFXBlackFlashEntity;
import jalvirio.entity.VFXBlackflasheffectEntity;
import jalvirio.entity.VFXDismantleCobwebEntity;
import jalvirio.entity.VFXDivineFlameHit1Entity;
import jalvirio.entity.VFXDivineFlamePlayerEntity;
import jalvirio.entity.VFXDivineflamestartEntity;
import jalvirio.entity.VFXHollowNukeEntity;
import jalvirio.entity.VFXLapseBlueSimpleEntity;
import jalvirio.entity.VFXMaxBlueEntity;
import jalvirio.entity.VFXParryEntity;
import jalvirio.entity.VFXReversalRedEntity;
import jalvirio.entity.VFXRoughEnergyHitEntity;
import jalvirio.entity.VFXSimpleLapseBlueFlowExplosionEntity;
import jalvirio.entity.VFXSimpledomainEntity;
import jalvirio.entity.VFXblueballEntity;
import jalvirio.entity.VFXblueballsmallEntity;
import jalvirio.entity.VFXdismantlecobwebchantEntity;
import jalvirio.entity.VFXfugahitEntity;
import jalvirio.entity.VFXfugaplayerEntity;
import jalvirio.entity.VFXfugastartEntity;
import jalvirio.entity.VFXheavyslicesEntity;
import jalvirio.entity.VFXimaginarypurpleEntity;
import jalvirio.entity.VFXpurpleballEntity;
import jalvirio.entity.VFXreversalredballEntity;
import jalvirio.entity.VFXreversalredchantflowEntity;
import jalvirio.entity.VFXreversalredchantsEntity;
import jalvirio.entity.VFXreversalreddballsmallEntity;
import jalvirio.entity.VFXreversalredexplosionchantsEntity;
import jalvirio.entity.VFXreversalredexplosionsEntity;
import jalvirio.entity.VFXreversalredflowEntity;
import jalvirio.entity.VFXslicebarrageEntity;
import jalvirio.entity.VfxEntityEntity;
import jalvirio.entity.VfxLapseBlueChantEntity;
import jalvirio.entity.VfxLapseBlueChantExplosionEntity;
import jalvirio.entity.WorldCuttingSlashProjectileEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds every entity type of the "jalvirio" namespace. Types are declared here, living types
 * also get attributes, and the living types also get their static init() call.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class JalvirioModEntities {
	/**
	 * The namespace string must match the mod id. Every registry name below becomes
	 * "jalvirio:<name>", and that id is what saved worlds and commands refer to. Renaming an
	 * entry orphans entities already saved under the old id.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES,
			"jalvirio");
	/**
	 * First of the MONSTER-style entries. Every MONSTER entry below repeats this builder chain;
	 * only the class and the two floats passed to m_20699_ change. REGISTRY sits above this field
	 * on purpose: static initializers run top to bottom and register() reads REGISTRY. A field
	 * moved above it would see null, abort class loading, and lose every entity type here with it.
	 */
	public static final RegistryObject<EntityType<VfxEntityEntity>> VFX_ENTITY = register("vfx_entity",
			EntityType.Builder.<VfxEntityEntity>m_20704_(VfxEntityEntity::new, MobCategory.MONSTER)

					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(VfxEntityEntity::new).m_20719_()
					.m_20699_(0.1f, 0.1f));
	/**
	 * setTrackingRange(64) is counted in chunks, so clients up to 64 × 16 = 1024 blocks away can
	 * track the entity, subject to the server's view distance. setUpdateInterval(3) sends a
	 * position update every third tick, about 6 to 7 per second at 20 ticks per second.
	 * setShouldReceiveVelocityUpdates(true) also sends motion, so clients can move the entity
	 * between those updates.
	 */
	public static final RegistryObject<EntityType<VFXLapseBlueSimpleEntity>> VFX_LAPSE_BLUE_SIMPLE = register(
			"vfx_lapse_blue_simple",
			EntityType.Builder.<VFXLapseBlueSimpleEntity>m_20704_(VFXLapseBlueSimpleEntity::new, MobCategory.MONSTER)

					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(VFXLapseBlueSimpleEntity::new).m_20719_()
					.m_20699_(0.1f, 0.1f));
	/**
	 * Most MONSTER entries pass 0.1f and 0.1f to m_20699_, but this one passes 0.6f and 1.8f. The
	 * pair is fixed in the registered type, so every instance of this type shares it, and changing
	 * it affects all of them at once.
	 */
	public static final RegistryObject<EntityType<VFXSimpleLapseBlueFlowExplosionEntity>> VFX_SIMPLE_LAPSE_BLUE_FLOW_EXPLOSION = register(
			"vfx_simple_lapse_blue_flow_explosion", EntityType.Builder
					.<VFXSimpleLapseBlueFlowExplosionEntity>m_20704_(VFXSimpleLapseBlueFlowExplosionEntity::new,
							MobCategory.MONSTER)

					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(VFXSimpleLapseBlueFlowExplosionEntity::new).m_20719_()
					.m_20699_(0.6f, 1.8f));
	/**
	 * Each ::new reference resolves against the functional interface of the method it is passed
	 * to. The class therefore needs a constructor that fits m_20704_ and one that fits
	 * setCustomClientFactory, and removing either stops this entry from compiling.
	 */
	public static final RegistryObject<EntityType<VfxLapseBlueChantEntity>> VFX_LAPSE_BLUE_CHANT = register(
			"vfx_lapse_blue_chant",
			EntityType.Builder.<VfxLapseBlueChantEntity>m_20704_(VfxLapseBlueChantEntity::new, MobCategory.MONSTER)

					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(VfxLapseBlueChantEntity::new).m_20719_()
					.m_20699_(0.1f, 0.1f));
	/**
	 * When an entity of this type is spawned through Forge's own spawn packet, the client builds
	 * it with the custom client factory instead of the regular factory given to m_20704_. Anything
	 * the client needs at spawn time must be set up by that constructor.
	 */
	public static final RegistryObject<EntityType<VFXReversalRedEntity>> VFX_REVERSAL_RED = register(
			"vfx_reversal_red",
			EntityType.Builder.<VFXReversalRedEntity>m_20704_(VFXReversalRedEntity::new, MobCategory.MONSTER)

					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(VFXReversalRedEntity::new).m_20719_()
					.m_20699_(0.1f, 0.1f));
	/**
	 * The id vf_xreversalredexplosions is all lowercase, like every id here, because Forge
	 * resource locations reject upper-case characters. The capitals in the class name therefore
	 * cannot be copied into the id, and an id containing one would fail when registered.
	 */
	public static final RegistryObject<EntityType<VFXreversalredexplosionsEntity>> VF_XREVERSALREDEXPLOSIONS = register(
			"vf_xreversalredexplosions",
			EntityType.Builder.<VFXreversalredexplosionsEntity>m_20704_(VFXreversalredexplosionsEntity::new,
					MobCategory.MONSTER)

					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(VFXreversalredexplosionsEntity::new).m_20719_()
					.m_20699_(0.1f, 0.1f));
	/**
	 * Its init() call and attribute put come right after those of VFXreversalredexplosionsEntity,
	 * which keeps both listener methods in the same order as the fields.
	 */
	public static final RegistryObject<EntityType<VfxLapseBlueChantExplosionEntity>> VFX_LAPSE_BLUE_CHANT_EXPLOSION = register(
			"vfx_lapse_blue_chant_explosion",
			EntityType.Builder.<VfxLapseBlueChantExplosionEntity>m_20704_(VfxLapseBlueChantExplosionEntity::new,
					MobCategory.MONSTER)

					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(VfxLapseBlueChantExplosionEntity::new).m_20719_()
					.m_20699_(0.1f, 0.1f));
	public static final RegistryObject<EntityType<VFXreversalredchantsEntity>> VF_XREVERSALREDCHANTS = register(
			"vf_xreversalredchants",
			EntityType.Builder.<VFXreversalredchantsEntity>m_20704_(VFXreversalredchantsEntity::new, MobCategory.MONSTER)

					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(VFXreversalredchantsEntity::new).m_20719_()
					.m_20699_(0.1f, 0.1f));
	/**
	 * The type argument, both constructor references and the matching init() and attribute calls
	 * must all name the same class. A mismatch in the generic argument is caught at compile time,
	 * but a mismatch between this field and its attribute put is not.
	 */
	public static final RegistryObject<EntityType<VFXreversalredexplosionchantsEntity>> VF_XREVERSALREDEXPLOSIONCHANTS = register(
			"vf_xreversalredexplosionchants", EntityType.Builder
					.<VFXreversalredexplosionchantsEntity>m_20704_(VFXreversalredexplosionchantsEntity::new,
							MobCategory.MONSTER)

					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(VFXreversalredexplosionchantsEntity::new).m_20719_()
					.m_20699_(0.1f, 0.1f));
	public static final RegistryObject<EntityType<VFXreversalredflowEntity>> VF_XREVERSALREDFLOW = register(
			"vf_xreversalredflow",
			EntityType.Builder.<VFXreversalredflowEntity>m_20704_(VFXreversalredflowEntity::new, MobCategory.MONSTER)

					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(VFXreversalredflowEntity::new).m_20719_()
					.m_20699_(0.1f, 0.1f));
	/**
	 * First of the MISC-style entries. It has no m_20719_ call, and setUpdateInterval(1) sends a
	 * position every tick: 20 per second, against roughly 6 to 7 at interval 3. None of the 16
	 * MISC entries get an init() call or an attribute put from this class.
	 */
	public static final RegistryObject<EntityType<ReversalRedProjectileEntity>> REVERSAL_RED_PROJECTILE = register(
			"reversal_red_projectile", EntityType.Builder.<ReversalRedProjectileEntity>m_20704_(ReversalRedProjectileEntity::new, MobCategory.MISC)
					.setCustomClientFactory(ReversalRedProjectileEntity::new).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	/**
	 * Back to the MONSTER chain: setCustomClientFactory comes after the tracking settings here,
	 * while MISC entries set it first. Builder calls each set their own value, so the order of
	 * these setters does not change the result.
	 */
	public static final RegistryObject<EntityType<VFXreversalredballEntity>> VF_XREVERSALREDBALL = register(
			"vf_xreversalredball",
			EntityType.Builder.<VFXreversalredballEntity>m_20704_(VFXreversalredballEntity::new, MobCategory.MONSTER)

					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(VFXreversalredballEntity::new).m_20719_()
					.m_20699_(0.1f, 0.1f));
	public static final RegistryObject<EntityType<VFXblueballEntity>> VF_XBLUEBALL = register(
			"vf_xblueball",
			EntityType.Builder.<VFXblueballEntity>m_20704_(VFXblueballEntity::new, MobCategory.MONSTER)

					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(VFXblueballEntity::new).m_20719_()
					.m_20699_(0.1f, 0.1f));
	public static final RegistryObject<EntityType<VFXpurpleballEntity>> VF_XPURPLEBALL = register(
			"vf_xpurpleball",
			EntityType.Builder.<VFXpurpleballEntity>m_20704_(VFXpurpleballEntity::new, MobCategory.MONSTER)

					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(VFXpurpleballEntity::new).m_20719_()
					.m_20699_(0.1f, 0.1f));
	/**
	 * This entry and four others, IMAGINARY_PURPLE_PROJECTILE, REVESAL_RED_PROJECTILE_BURST,
	 * RED_MAX_PROJECTILE and HOLLOW_PURPLE_BIG_PROJECTILE, pass 0.0f, 0.0f to m_20699_. The other
	 * eleven MISC entries pass 0.5f, 0.5f.
	 */
	public static final RegistryObject<EntityType<HollowPurpleProjectileEntity>> HOLLOW_PURPLE_PROJECTILE = register(
			"hollow_purple_projectile", EntityType.Builder.<HollowPurpleProjectileEntity>m_20704_(HollowPurpleProjectileEntity::new, MobCategory.MISC)
					.setCustomClientFactory(HollowPurpleProjectileEntity::new).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(1).m_20699_(0.0f, 0.0f));
	/**
	 * Only the registry id reaches saved data and commands. The Java field name can change freely,
	 * but the id string cannot without affecting stored entities.
	 */
	public static final RegistryObject<EntityType<VFXblueballsmallEntity>> VF_XBLUEBALLSMALL = register(
			"vf_xblueballsmall",
			EntityType.Builder.<VFXblueballsmallEntity>m_20704_(VFXblueballsmallEntity::new, MobCategory.MONSTER)

					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(VFXblueballsmallEntity::new).m_20719_()
					.m_20699_(0.1f, 0.1f));
	public static final RegistryObject<EntityType<VFXreversalreddballsmallEntity>> VF_XREVERSALREDDBALLSMALL = register(
			"vf_xreversalreddballsmall",
			EntityType.Builder.<VFXreversalreddballsmallEntity>m_20704_(VFXreversalreddballsmallEntity::new,
					MobCategory.MONSTER)

					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(VFXreversalreddballsmallEntity::new).m_20719_()
					.m_20699_(0.1f, 0.1f));
	public static final RegistryObject<EntityType<VFXimaginarypurpleEntity>> VF_XIMAGINARYPURPLE = register(
			"vf_ximaginarypurple",
			EntityType.Builder.<VFXimaginarypurpleEntity>m_20704_(VFXimaginarypurpleEntity::new, MobCategory.MONSTER)

					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(VFXimaginarypurpleEntity::new).m_20719_()
					.m_20699_(0.1f, 0.1f));
	/**
	 * A MISC entry with the zero pair; like the other projectile-named fields it updates every
	 * tick, so its client position lags the server by at most one tick rather than three.
	 */
	public static final RegistryObject<EntityType<ImaginaryPurpleProjectileEntity>> IMAGINARY_PURPLE_PROJECTILE = register(
			"imaginary_purple_projectile", EntityType.Builder.<ImaginaryPurpleProjectileEntity>m_20704_(ImaginaryPurpleProjectileEntity::new, MobCategory.MISC)
					.setCustomClientFactory(ImaginaryPurpleProjectileEntity::new).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(1).m_20699_(0.0f, 0.0f));
	/**
	 * MONSTER chain with the common 0.1f pair; its init() and attribute put sit between those of
	 * VFXimaginarypurpleEntity and VFXBlackFlashEntity, matching this position.
	 */
	public static final RegistryObject<EntityType<VFXMaxBlueEntity>> VFX_MAX_BLUE = register("vfx_max_blue",
			EntityType.Builder.<VFXMaxBlueEntity>m_20704_(VFXMaxBlueEntity::new, MobCategory.MONSTER)

					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(VFXMaxBlueEntity::new).m_20719_()
					.m_20699_(0.1f, 0.1f));
	/**
	 * Passes 0.3f, 0.3f to m_20699_, unlike the 0.1f pair of its MONSTER neighbours.
	 */
	public static final RegistryObject<EntityType<VFXBlackFlashEntity>> VFX_BLACK_FLASH = register("vfx_black_flash",
			EntityType.Builder.<VFXBlackFlashEntity>m_20704_(VFXBlackFlashEntity::new, MobCategory.MONSTER)

					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(VFXBlackFlashEntity::new).m_20719_()
					.m_20699_(0.3f, 0.3f));
	public static final RegistryObject<EntityType<VFXreversalredchantflowEntity>> VF_XREVERSALREDCHANTFLOW = register(
			"vf_xreversalredchantflow",
			EntityType.Builder.<VFXreversalredchantflowEntity>m_20704_(VFXreversalredchantflowEntity::new,
					MobCategory.MONSTER)

					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(VFXreversalredchantflowEntity::new).m_20719_()
					.m_20699_(0.1f, 0.1f));
	/**
	 * The id and field both use the spelling revesal, which makes this a separate entry from
	 * reversal_red_projectile above rather than a duplicate. Registering the same name twice would
	 * make DeferredRegister throw.
	 */
	public static final RegistryObject<EntityType<RevesalRedProjectileBurstEntity>> REVESAL_RED_PROJECTILE_BURST = register(
			"revesal_red_projectile_burst", EntityType.Builder.<RevesalRedProjectileBurstEntity>m_20704_(RevesalRedProjectileBurstEntity::new, MobCategory.MISC)
					.setCustomClientFactory(RevesalRedProjectileBurstEntity::new).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(1).m_20699_(0.0f, 0.0f));
	/**
	 * The MONSTER chain with the 0.1f pair. This entry and VF_XSLICEBARRAGE below are registered,
	 * initialised and given attributes as adjacent pairs in all three lists.
	 */
	public static final RegistryObject<EntityType<VFXheavyslicesEntity>> VF_XHEAVYSLICES = register(
			"vf_xheavyslices",
			EntityType.Builder.<VFXheavyslicesEntity>m_20704_(VFXheavyslicesEntity::new, MobCategory.MONSTER)

					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(VFXheavyslicesEntity::new).m_20719_()
					.m_20699_(0.1f, 0.1f));
	public static final RegistryObject<EntityType<VFXslicebarrageEntity>> VF_XSLICEBARRAGE = register(
			"vf_xslicebarrage",
			EntityType.Builder.<VFXslicebarrageEntity>m_20704_(VFXslicebarrageEntity::new, MobCategory.MONSTER)

					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(VFXslicebarrageEntity::new).m_20719_()
					.m_20699_(0.1f, 0.1f));

	/**
	 * MONSTER chain with the 0.1f pair; its init() call is the twenty-second in the init() list,
	 * matching its place among the MONSTER fields.
	 */
	public static final RegistryObject<EntityType<VFXParryEntity>> VFX_PARRY = register("vfx_parry",
			EntityType.Builder.<VFXParryEntity>m_20704_(VFXParryEntity::new, MobCategory.MONSTER)

					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(VFXParryEntity::new).m_20719_()
					.m_20699_(0.1f, 0.1f));

	public static final RegistryObject<EntityType<VFXBlackflasheffectEntity>> VFX_BLACKFLASHEFFECT = register(
			"vfx_blackflasheffect",
			EntityType.Builder.<VFXBlackflasheffectEntity>m_20704_(VFXBlackflasheffectEntity::new, MobCategory.MONSTER)

					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(VFXBlackflasheffectEntity::new).m_20719_()
					.m_20699_(0.1f, 0.1f));
	/**
	 * The following three entries, VFX_SIMPLEDOMAIN, DOMAIN_ENTITY and UNLIMITED_VOID_ENTITY, are
	 * plain MONSTER chains with the 0.1f pair. Each is matched by an init() call and an attribute
	 * put.
	 */
	public static final RegistryObject<EntityType<VFXSimpledomainEntity>> VFX_SIMPLEDOMAIN = register(
			"vfx_simpledomain",
			EntityType.Builder.<VFXSimpledomainEntity>m_20704_(VFXSimpledomainEntity::new, MobCategory.MONSTER)

					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(VFXSimpledomainEntity::new).m_20719_()
					.m_20699_(0.1f, 0.1f));
	public static final RegistryObject<EntityType<DomainEntityEntity>> DOMAIN_ENTITY = register(
			"domain_entity",
			EntityType.Builder.<DomainEntityEntity>m_20704_(DomainEntityEntity::new, MobCategory.MONSTER)

					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(DomainEntityEntity::new).m_20719_()
					.m_20699_(0.1f, 0.1f));
	public static final RegistryObject<EntityType<UnlimitedVoidEntityEntity>> UNLIMITED_VOID_ENTITY = register(
			"unlimited_void_entity",
			EntityType.Builder.<UnlimitedVoidEntityEntity>m_20704_(UnlimitedVoidEntityEntity::new, MobCategory.MONSTER)

					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(UnlimitedVoidEntityEntity::new).m_20719_()
					.m_20699_(0.1f, 0.1f));
	/**
	 * A MISC entry placed between MONSTER entries. Because MISC entries are left out of both
	 * listener methods, the init() and attribute lists jump straight from UNLIMITED_VOID_ENTITY to
	 * VFX_HOLLOW_NUKE.
	 */
	public static final RegistryObject<EntityType<RedMaxProjectileEntity>> RED_MAX_PROJECTILE = register(
			"red_max_projectile", EntityType.Builder.<RedMaxProjectileEntity>m_20704_(RedMaxProjectileEntity::new, MobCategory.MISC)
					.setCustomClientFactory(RedMaxProjectileEntity::new).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(1).m_20699_(0.0f, 0.0f));
	public static final RegistryObject<EntityType<VFXHollowNukeEntity>> VFX_HOLLOW_NUKE = register(
			"vfx_hollow_nuke",
			EntityType.Builder.<VFXHollowNukeEntity>m_20704_(VFXHollowNukeEntity::new, MobCategory.MONSTER)

					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(VFXHollowNukeEntity::new).m_20719_()
					.m_20699_(0.1f, 0.1f));
	/**
	 * The three big ball entries share the MONSTER chain and the 0.1f pair and are listed in the
	 * same blue, red, purple order in init() and registerAttributes().
	 */
	public static final RegistryObject<EntityType<VFXBigBlueBallEntity>> VFX_BIG_BLUE_BALL = register(
			"vfx_big_blue_ball",
			EntityType.Builder.<VFXBigBlueBallEntity>m_20704_(VFXBigBlueBallEntity::new, MobCategory.MONSTER)

					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(VFXBigBlueBallEntity::new).m_20719_()
					.m_20699_(0.1f, 0.1f));
	public static final RegistryObject<EntityType<VFXBigRedBallEntity>> VFX_BIG_RED_BALL = register(
			"vfx_big_red_ball",
			EntityType.Builder.<VFXBigRedBallEntity>m_20704_(VFXBigRedBallEntity::new, MobCategory.MONSTER)

					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(VFXBigRedBallEntity::new).m_20719_()
					.m_20699_(0.1f, 0.1f));
	public static final RegistryObject<EntityType<VFXBigPurpleBallEntity>> VFX_BIG_PURPLE_BALL = register(
			"vfx_big_purple_ball",
			EntityType.Builder.<VFXBigPurpleBallEntity>m_20704_(VFXBigPurpleBallEntity::new, MobCategory.MONSTER)

					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(VFXBigPurpleBallEntity::new).m_20719_()
					.m_20699_(0.1f, 0.1f));
	/**
	 * The last of the zero-pair MISC entries; every MISC entry declared after it passes 0.5f,
	 * 0.5f.
	 */
	public static final RegistryObject<EntityType<HollowPurpleBigProjectileEntity>> HOLLOW_PURPLE_BIG_PROJECTILE = register(
			"hollow_purple_big_projectile", EntityType.Builder.<HollowPurpleBigProjectileEntity>m_20704_(HollowPurpleBigProjectileEntity::new, MobCategory.MISC)
					.setCustomClientFactory(HollowPurpleBigProjectileEntity::new).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(1).m_20699_(0.0f, 0.0f));
	/**
	 * DISMANTLE_1, DISMANTLE_2 and DISMANTLE_CHANT use the MISC chain with the 0.5f pair. They are
	 * therefore updated every tick and are absent from init() and registerAttributes().
	 */
	public static final RegistryObject<EntityType<Dismantle1Entity>> DISMANTLE_1 = register("dismantle_1",
			EntityType.Builder.<Dismantle1Entity>m_20704_(Dismantle1Entity::new, MobCategory.MISC)
					.setCustomClientFactory(Dismantle1Entity::new).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<Dismantle2Entity>> DISMANTLE_2 = register("dismantle_2",
			EntityType.Builder.<Dismantle2Entity>m_20704_(Dismantle2Entity::new, MobCategory.MISC)
					.setCustomClientFactory(Dismantle2Entity::new).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<DismantleChantEntity>> DISMANTLE_CHANT = register("dismantle_chant",
			EntityType.Builder.<DismantleChantEntity>m_20704_(DismantleChantEntity::new, MobCategory.MISC)
					.setCustomClientFactory(DismantleChantEntity::new).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	/**
	 * Back on the MONSTER chain. This entry and VF_XDISMANTLECOBWEBCHANT are the only
	 * dismantle-related types that get init() calls and attribute puts.
	 */
	public static final RegistryObject<EntityType<VFXDismantleCobwebEntity>> VFX_DISMANTLE_COBWEB = register(
			"vfx_dismantle_cobweb",
			EntityType.Builder.<VFXDismantleCobwebEntity>m_20704_(VFXDismantleCobwebEntity::new, MobCategory.MONSTER)

					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(VFXDismantleCobwebEntity::new).m_20719_()
					.m_20699_(0.1f, 0.1f));
	public static final RegistryObject<EntityType<VFXdismantlecobwebchantEntity>> VF_XDISMANTLECOBWEBCHANT = register(
			"vf_xdismantlecobwebchant",
			EntityType.Builder.<VFXdismantlecobwebchantEntity>m_20704_(VFXdismantlecobwebchantEntity::new,
					MobCategory.MONSTER)

					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(VFXdismantlecobwebchantEntity::new).m_20719_()
					.m_20699_(0.1f, 0.1f));
	/**
	 * A MISC entry with the 0.5f pair; no listener method refers to it after registration.
	 */
	public static final RegistryObject<EntityType<WorldCuttingSlashProjectileEntity>> WORLD_CUTTING_SLASH_PROJECTILE = register(
			"world_cutting_slash_projectile", EntityType.Builder.<WorldCuttingSlashProjectileEntity>m_20704_(WorldCuttingSlashProjectileEntity::new, MobCategory.MISC)
					.setCustomClientFactory(WorldCuttingSlashProjectileEntity::new).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	/**
	 * VF_XFUGASTART, VF_XFUGAPLAYER and VF_XFUGAHIT use the MONSTER chain. FUGA_PROJECTILE sits
	 * between them on the MISC chain, which is why init() lists the three MONSTER fuga types back
	 * to back.
	 */
	public static final RegistryObject<EntityType<VFXfugastartEntity>> VF_XFUGASTART = register("vf_xfugastart",
			EntityType.Builder.<VFXfugastartEntity>m_20704_(VFXfugastartEntity::new, MobCategory.MONSTER)

					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(VFXfugastartEntity::new).m_20719_()
					.m_20699_(0.1f, 0.1f));
	public static final RegistryObject<EntityType<VFXfugaplayerEntity>> VF_XFUGAPLAYER = register("vf_xfugaplayer",
			EntityType.Builder.<VFXfugaplayerEntity>m_20704_(VFXfugaplayerEntity::new, MobCategory.MONSTER)

					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(VFXfugaplayerEntity::new).m_20719_()
					.m_20699_(0.1f, 0.1f));
	public static final RegistryObject<EntityType<FugaProjectileEntity>> FUGA_PROJECTILE = register("fuga_projectile",
			EntityType.Builder.<FugaProjectileEntity>m_20704_(FugaProjectileEntity::new, MobCategory.MISC)
					.setCustomClientFactory(FugaProjectileEntity::new).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<VFXfugahitEntity>> VF_XFUGAHIT = register("vf_xfugahit",
			EntityType.Builder.<VFXfugahitEntity>m_20704_(VFXfugahitEntity::new, MobCategory.MONSTER)

					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(VFXfugahitEntity::new).m_20719_()
					.m_20699_(0.1f, 0.1f));
	/**
	 * Passes 0.6f, 0.6f to m_20699_, a pair that no other entry uses.
	 */
	public static final RegistryObject<EntityType<ShrineEntity>> SHRINE = register("shrine",
			EntityType.Builder.<ShrineEntity>m_20704_(ShrineEntity::new, MobCategory.MONSTER)

					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(ShrineEntity::new).m_20719_()
					.m_20699_(0.6f, 0.6f));
	/**
	 * PEBBLE and the three pachinko ball entries all use the MISC chain with the 0.5f pair, so
	 * they get no init() call or attribute put.
	 */
	public static final RegistryObject<EntityType<PebbleEntity>> PEBBLE = register("pebble",
			EntityType.Builder.<PebbleEntity>m_20704_(PebbleEntity::new, MobCategory.MISC)
					.setCustomClientFactory(PebbleEntity::new).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<PachinkoBallEntity>> PACHINKO_BALL = register("pachinko_ball",
			EntityType.Builder.<PachinkoBallEntity>m_20704_(PachinkoBallEntity::new, MobCategory.MISC)
					.setCustomClientFactory(PachinkoBallEntity::new).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<PachinkoBallBlueEntity>> PACHINKO_BALL_BLUE = register(
			"pachinko_ball_blue", EntityType.Builder.<PachinkoBallBlueEntity>m_20704_(PachinkoBallBlueEntity::new, MobCategory.MISC)
					.setCustomClientFactory(PachinkoBallBlueEntity::new).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<PachinkoBallRedEntity>> PACHINKO_BALL_RED = register(
			"pachinko_ball_red", EntityType.Builder.<PachinkoBallRedEntity>m_20704_(PachinkoBallRedEntity::new, MobCategory.MISC)
					.setCustomClientFactory(PachinkoBallRedEntity::new).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	/**
	 * SHUTTER_DOORS and its blue and red variants all pass 0.7f, 0.1f to m_20699_. A change meant
	 * for all three has to be repeated in each entry.
	 */
	public static final RegistryObject<EntityType<ShutterDoorsEntity>> SHUTTER_DOORS = register("shutter_doors",
			EntityType.Builder.<ShutterDoorsEntity>m_20704_(ShutterDoorsEntity::new, MobCategory.MONSTER)

					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(ShutterDoorsEntity::new).m_20719_()
					.m_20699_(0.7f, 0.1f));
	public static final RegistryObject<EntityType<ShutterDoorsBlueEntity>> SHUTTER_DOORS_BLUE = register(
			"shutter_doors_blue",
			EntityType.Builder.<ShutterDoorsBlueEntity>m_20704_(ShutterDoorsBlueEntity::new, MobCategory.MONSTER)

					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(ShutterDoorsBlueEntity::new).m_20719_()
					.m_20699_(0.7f, 0.1f));
	public static final RegistryObject<EntityType<ShutterDoorsRedEntity>> SHUTTER_DOORS_RED = register(
			"shutter_doors_red",
			EntityType.Builder.<ShutterDoorsRedEntity>m_20704_(ShutterDoorsRedEntity::new, MobCategory.MONSTER)

					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(ShutterDoorsRedEntity::new).m_20719_()
					.m_20699_(0.7f, 0.1f));
	/**
	 * Passes 0.4f, 0.4f? No: it passes 0.4f and 1.3f to m_20699_, a pair used by no other entry.
	 */
	public static final RegistryObject<EntityType<GreenContainerEntity>> GREEN_CONTAINER = register(
			"green_container",
			EntityType.Builder.<GreenContainerEntity>m_20704_(GreenContainerEntity::new, MobCategory.MONSTER)

					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(GreenContainerEntity::new).m_20719_()
					.m_20699_(0.4f, 1.3f));
	/**
	 * Shares the common 0.1f pair. Its init() call and attribute put come right after those of
	 * GREEN_CONTAINER, keeping declaration order.
	 */
	public static final RegistryObject<EntityType<VFXRoughEnergyHitEntity>> VFX_ROUGH_ENERGY_HIT = register(
			"vfx_rough_energy_hit",
			EntityType.Builder.<VFXRoughEnergyHitEntity>m_20704_(VFXRoughEnergyHitEntity::new, MobCategory.MONSTER)

					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(VFXRoughEnergyHitEntity::new).m_20719_()
					.m_20699_(0.1f, 0.1f));
	/**
	 * This entry and HAKARI_DOMAIN_ANIM_LEFT pass 23f as the first float to m_20699_.
	 * HAKARIDOMAINANIMMAIN_ENTITY passes 26f, far above the 0.1f to 1.8f range used elsewhere; all
	 * three pass 0.1f as the second float.
	 */
	public static final RegistryObject<EntityType<HakariDomainAnimRightEntity>> HAKARI_DOMAIN_ANIM_RIGHT = register(
			"hakari_domain_anim_right",
			EntityType.Builder.<HakariDomainAnimRightEntity>m_20704_(HakariDomainAnimRightEntity::new, MobCategory.MONSTER)

					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(HakariDomainAnimRightEntity::new).m_20719_()
					.m_20699_(23f, 0.1f));
	public static final RegistryObject<EntityType<HakariDomainAnimLeftEntity>> HAKARI_DOMAIN_ANIM_LEFT = register(
			"hakari_domain_anim_left",
			EntityType.Builder.<HakariDomainAnimLeftEntity>m_20704_(HakariDomainAnimLeftEntity::new, MobCategory.MONSTER)

					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(HakariDomainAnimLeftEntity::new).m_20719_()
					.m_20699_(23f, 0.1f));
	/**
	 * Sits between the left and main hakari entries, so the init() and attribute lists also place
	 * IdleDeathGambleEntityEntity between HakariDomainAnimLeftEntity and
	 * HakaridomainanimmainEntityEntity.
	 */
	public static final RegistryObject<EntityType<IdleDeathGambleEntityEntity>> IDLE_DEATH_GAMBLE_ENTITY = register(
			"idle_death_gamble_entity",
			EntityType.Builder.<IdleDeathGambleEntityEntity>m_20704_(IdleDeathGambleEntityEntity::new, MobCategory.MONSTER)

					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(IdleDeathGambleEntityEntity::new).m_20719_()
					.m_20699_(0.1f, 0.1f));
	/**
	 * Passes 26f and 0.1f to m_20699_, the largest first value of any entry.
	 */
	public static final RegistryObject<EntityType<HakaridomainanimmainEntityEntity>> HAKARIDOMAINANIMMAIN_ENTITY = register(
			"hakaridomainanimmain_entity",
			EntityType.Builder.<HakaridomainanimmainEntityEntity>m_20704_(HakaridomainanimmainEntityEntity::new,
					MobCategory.MONSTER)

					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(HakaridomainanimmainEntityEntity::new).m_20719_()
					.m_20699_(26f, 0.1f));
	/**
	 * The only MONSTER entry that passes 0f, 0f to m_20699_. It still gets an init() call and an
	 * attribute put like the other MONSTER entries.
	 */
	public static final RegistryObject<EntityType<TestEntityEntity>> TEST_ENTITY = register(
			"test_entity",
			EntityType.Builder.<TestEntityEntity>m_20704_(TestEntityEntity::new, MobCategory.MONSTER)

					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(TestEntityEntity::new).m_20719_()
					.m_20699_(0f, 0f));
	/**
	 * The three divine flame MONSTER entries use the 0.1f pair and are followed by
	 * DIVINE_FLAME_PROJECTILE on the MISC chain, which is left out of both listener methods.
	 */
	public static final RegistryObject<EntityType<VFXDivineflamestartEntity>> VFX_DIVINEFLAMESTART = register(
			"vfx_divineflamestart",
			EntityType.Builder.<VFXDivineflamestartEntity>m_20704_(VFXDivineflamestartEntity::new, MobCategory.MONSTER)

					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(VFXDivineflamestartEntity::new).m_20719_()
					.m_20699_(0.1f, 0.1f));
	public static final RegistryObject<EntityType<VFXDivineFlamePlayerEntity>> VFX_DIVINE_FLAME_PLAYER = register(
			"vfx_divine_flame_player",
			EntityType.Builder.<VFXDivineFlamePlayerEntity>m_20704_(VFXDivineFlamePlayerEntity::new, MobCategory.MONSTER)

					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(VFXDivineFlamePlayerEntity::new).m_20719_()
					.m_20699_(0.1f, 0.1f));
	public static final RegistryObject<EntityType<VFXDivineFlameHit1Entity>> VFX_DIVINE_FLAME_HIT_1 = register(
			"vfx_divine_flame_hit_1",
			EntityType.Builder.<VFXDivineFlameHit1Entity>m_20704_(VFXDivineFlameHit1Entity::new, MobCategory.MONSTER)

					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(VFXDivineFlameHit1Entity::new).m_20719_()
					.m_20699_(0.1f, 0.1f));
	public static final RegistryObject<EntityType<DivineFlameProjectileEntity>> DIVINE_FLAME_PROJECTILE = register(
			"divine_flame_projectile", EntityType.Builder.<DivineFlameProjectileEntity>m_20704_(DivineFlameProjectileEntity::new, MobCategory.MISC)
					.setCustomClientFactory(DivineFlameProjectileEntity::new).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	/**
	 * DOMAIN_CLASH_ENTITY and SUB_DOMAIN_CLASH_ENTITY are the last two fields. Their init() calls
	 * and attribute puts are likewise last in each list, so a new field appended after them keeps
	 * the lists aligned if its calls are appended too.
	 */
	public static final RegistryObject<EntityType<DomainClashEntityEntity>> DOMAIN_CLASH_ENTITY = register(
			"domain_clash_entity",
			EntityType.Builder.<DomainClashEntityEntity>m_20704_(DomainClashEntityEntity::new, MobCategory.MONSTER)

					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(DomainClashEntityEntity::new).m_20719_()
					.m_20699_(0.1f, 0.1f));
	public static final RegistryObject<EntityType<SubDomainClashEntityEntity>> SUB_DOMAIN_CLASH_ENTITY = register(
			"sub_domain_clash_entity",
			EntityType.Builder.<SubDomainClashEntityEntity>m_20704_(SubDomainClashEntityEntity::new, MobCategory.MONSTER)

					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(SubDomainClashEntityEntity::new).m_20719_()
					.m_20699_(0.1f, 0.1f));

	/**
	 * Writes each registry name once: the same string names the deferred entry and is passed to
	 * m_20712_ inside the supplier, so the two cannot drift apart. The builder chain runs during
	 * class loading, but the supplier, and so the EntityType itself, runs only when Forge fills
	 * the entity type registry. RegistryObject.get() throws before that point, and reusing a name
	 * makes DeferredRegister.register throw, which fails class loading.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname,
			EntityType.Builder<T> entityTypeBuilder) {
		// The lambda captures this call's builder, and each field passes a freshly built chain, so
		// no two entries share a builder instance.
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	/**
	 * Runs on the mod bus during common setup, after the entity types have been registered.
	 * enqueueWork moves the batch onto the main thread after Forge's parallel setup phase. The 51
	 * static init() calls therefore run one after another, in field declaration order, rather than
	 * alongside other mods' setup work.
	 */
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Everything inside this runnable runs later, not while the event handler itself is
		// running. A call placed directly in the handler, outside the runnable, would run on the
		// parallel setup thread instead.
		event.enqueueWork(() -> {
			// Only MONSTER-category types are listed. VfxEntityEntity comes first because its
			// field is the first declared.
			VfxEntityEntity.init();
			VFXLapseBlueSimpleEntity.init();
			VFXSimpleLapseBlueFlowExplosionEntity.init();
			VfxLapseBlueChantEntity.init();
			VFXReversalRedEntity.init();
			VFXreversalredexplosionsEntity.init();
			VfxLapseBlueChantExplosionEntity.init();
			VFXreversalredchantsEntity.init();
			VFXreversalredexplosionchantsEntity.init();
			VFXreversalredflowEntity.init();
			VFXreversalredballEntity.init();
			VFXblueballEntity.init();
			VFXpurpleballEntity.init();
			VFXblueballsmallEntity.init();
			VFXreversalreddballsmallEntity.init();
			VFXimaginarypurpleEntity.init();
			VFXMaxBlueEntity.init();
			VFXBlackFlashEntity.init();
			VFXreversalredchantflowEntity.init();
			VFXheavyslicesEntity.init();
			VFXslicebarrageEntity.init();
			VFXParryEntity.init();
			VFXBlackflasheffectEntity.init();
			VFXSimpledomainEntity.init();
			DomainEntityEntity.init();
			UnlimitedVoidEntityEntity.init();
			VFXHollowNukeEntity.init();
			VFXBigBlueBallEntity.init();
			VFXBigRedBallEntity.init();
			VFXBigPurpleBallEntity.init();
			VFXDismantleCobwebEntity.init();
			VFXdismantlecobwebchantEntity.init();
			VFXfugastartEntity.init();
			VFXfugaplayerEntity.init();
			VFXfugahitEntity.init();
			ShrineEntity.init();
			ShutterDoorsEntity.init();
			ShutterDoorsBlueEntity.init();
			ShutterDoorsRedEntity.init();
			GreenContainerEntity.init();
			VFXRoughEnergyHitEntity.init();
			HakariDomainAnimRightEntity.init();
			HakariDomainAnimLeftEntity.init();
			IdleDeathGambleEntityEntity.init();
			HakaridomainanimmainEntityEntity.init();
			TestEntityEntity.init();
			VFXDivineflamestartEntity.init();
			VFXDivineFlamePlayerEntity.init();
			VFXDivineFlameHit1Entity.init();
			DomainClashEntityEntity.init();
			// The last call matches the last field. A new MONSTER-style field needs an init() call
			// added here as well, or it never has its init() invoked by this class.
			SubDomainClashEntityEntity.init();
		});
	}

	/**
	 * EntityAttributeCreationEvent fires after the entity type registry has been filled, so
	 * calling get() on each RegistryObject is valid here but would throw if done during class
	 * loading. Each put pairs a registered type with its class's createAttributes() result after
	 * m_22265_. A MONSTER-style type with no put here gets no attributes from this method.
	 */
	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// The puts follow the same order as the fields and as init(), so a missing or doubled
		// entry shows up when the three lists are compared line by line.
		event.put(VFX_ENTITY.get(), VfxEntityEntity.createAttributes().m_22265_());
		event.put(VFX_LAPSE_BLUE_SIMPLE.get(), VFXLapseBlueSimpleEntity.createAttributes().m_22265_());
		// The line break only wraps a long call; it is still one put, for
		// VFX_SIMPLE_LAPSE_BLUE_FLOW_EXPLOSION.
		event.put(VFX_SIMPLE_LAPSE_BLUE_FLOW_EXPLOSION.get(),
				VFXSimpleLapseBlueFlowExplosionEntity.createAttributes().m_22265_());
		event.put(VFX_LAPSE_BLUE_CHANT.get(), VfxLapseBlueChantEntity.createAttributes().m_22265_());
		event.put(VFX_REVERSAL_RED.get(), VFXReversalRedEntity.createAttributes().m_22265_());
		event.put(VF_XREVERSALREDEXPLOSIONS.get(), VFXreversalredexplosionsEntity.createAttributes().m_22265_());
		event.put(VFX_LAPSE_BLUE_CHANT_EXPLOSION.get(), VfxLapseBlueChantExplosionEntity.createAttributes().m_22265_());
		event.put(VF_XREVERSALREDCHANTS.get(), VFXreversalredchantsEntity.createAttributes().m_22265_());
		event.put(VF_XREVERSALREDEXPLOSIONCHANTS.get(),
				VFXreversalredexplosionchantsEntity.createAttributes().m_22265_());
		event.put(VF_XREVERSALREDFLOW.get(), VFXreversalredflowEntity.createAttributes().m_22265_());
		event.put(VF_XREVERSALREDBALL.get(), VFXreversalredballEntity.createAttributes().m_22265_());
		event.put(VF_XBLUEBALL.get(), VFXblueballEntity.createAttributes().m_22265_());
		event.put(VF_XPURPLEBALL.get(), VFXpurpleballEntity.createAttributes().m_22265_());
		event.put(VF_XBLUEBALLSMALL.get(), VFXblueballsmallEntity.createAttributes().m_22265_());
		event.put(VF_XREVERSALREDDBALLSMALL.get(), VFXreversalreddballsmallEntity.createAttributes().m_22265_());
		event.put(VF_XIMAGINARYPURPLE.get(), VFXimaginarypurpleEntity.createAttributes().m_22265_());
		event.put(VFX_MAX_BLUE.get(), VFXMaxBlueEntity.createAttributes().m_22265_());
		event.put(VFX_BLACK_FLASH.get(), VFXBlackFlashEntity.createAttributes().m_22265_());
		event.put(VF_XREVERSALREDCHANTFLOW.get(), VFXreversalredchantflowEntity.createAttributes().m_22265_());
		event.put(VF_XHEAVYSLICES.get(), VFXheavyslicesEntity.createAttributes().m_22265_());
		event.put(VF_XSLICEBARRAGE.get(), VFXslicebarrageEntity.createAttributes().m_22265_());
		event.put(VFX_PARRY.get(), VFXParryEntity.createAttributes().m_22265_());
		event.put(VFX_BLACKFLASHEFFECT.get(), VFXBlackflasheffectEntity.createAttributes().m_22265_());
		event.put(VFX_SIMPLEDOMAIN.get(), VFXSimpledomainEntity.createAttributes().m_22265_());
		event.put(DOMAIN_ENTITY.get(), DomainEntityEntity.createAttributes().m_22265_());
		event.put(UNLIMITED_VOID_ENTITY.get(), UnlimitedVoidEntityEntity.createAttributes().m_22265_());
		event.put(VFX_HOLLOW_NUKE.get(), VFXHollowNukeEntity.createAttributes().m_22265_());
		event.put(VFX_BIG_BLUE_BALL.get(), VFXBigBlueBallEntity.createAttributes().m_22265_());
		event.put(VFX_BIG_RED_BALL.get(), VFXBigRedBallEntity.createAttributes().m_22265_());
		event.put(VFX_BIG_PURPLE_BALL.get(), VFXBigPurpleBallEntity.createAttributes().m_22265_());
		event.put(VFX_DISMANTLE_COBWEB.get(), VFXDismantleCobwebEntity.createAttributes().m_22265_());
		event.put(VF_XDISMANTLECOBWEBCHANT.get(), VFXdismantlecobwebchantEntity.createAttributes().m_22265_());
		event.put(VF_XFUGASTART.get(), VFXfugastartEntity.createAttributes().m_22265_());
		event.put(VF_XFUGAPLAYER.get(), VFXfugaplayerEntity.createAttributes().m_22265_());
		event.put(VF_XFUGAHIT.get(), VFXfugahitEntity.createAttributes().m_22265_());
		// SHRINE, the three shutter door types and GREEN_CONTAINER get their puts in the same
		// order as their fields. The MISC pebble and pachinko types declared between them are
		// skipped.
		event.put(SHRINE.get(), ShrineEntity.createAttributes().m_22265_());
		event.put(SHUTTER_DOORS.get(), ShutterDoorsEntity.createAttributes().m_22265_());
		event.put(SHUTTER_DOORS_BLUE.get(), ShutterDoorsBlueEntity.createAttributes().m_22265_());
		event.put(SHUTTER_DOORS_RED.get(), ShutterDoorsRedEntity.createAttributes().m_22265_());
		event.put(GREEN_CONTAINER.get(), GreenContainerEntity.createAttributes().m_22265_());
		event.put(VFX_ROUGH_ENERGY_HIT.get(), VFXRoughEnergyHitEntity.createAttributes().m_22265_());
		event.put(HAKARI_DOMAIN_ANIM_RIGHT.get(), HakariDomainAnimRightEntity.createAttributes().m_22265_());
		event.put(HAKARI_DOMAIN_ANIM_LEFT.get(), HakariDomainAnimLeftEntity.createAttributes().m_22265_());
		event.put(IDLE_DEATH_GAMBLE_ENTITY.get(), IdleDeathGambleEntityEntity.createAttributes().m_22265_());
		event.put(HAKARIDOMAINANIMMAIN_ENTITY.get(), HakaridomainanimmainEntityEntity.createAttributes().m_22265_());
		// TEST_ENTITY gets a put even though its m_20699_ pair is 0f, 0f. The attribute entry
		// depends only on the class and the registered type, not on that pair.
		event.put(TEST_ENTITY.get(), TestEntityEntity.createAttributes().m_22265_());
		event.put(VFX_DIVINEFLAMESTART.get(), VFXDivineflamestartEntity.createAttributes().m_22265_());
		event.put(VFX_DIVINE_FLAME_PLAYER.get(), VFXDivineFlamePlayerEntity.createAttributes().m_22265_());
		event.put(VFX_DIVINE_FLAME_HIT_1.get(), VFXDivineFlameHit1Entity.createAttributes().m_22265_());
		event.put(DOMAIN_CLASH_ENTITY.get(), DomainClashEntityEntity.createAttributes().m_22265_());
		// The last put, for the last MONSTER-style field. Each put calls createAttributes() on the
		// class its paired field builds. Pairing a field with another class's createAttributes()
		// still compiles here and would attach that class's attributes to the wrong type.
		event.put(SUB_DOMAIN_CLASH_ENTITY.get(), SubDomainClashEntityEntity.createAttributes().m_22265_());
	}
}
