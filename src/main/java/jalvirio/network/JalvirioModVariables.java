/*
 * Holds the mod's saved state and keeps client copies in step with the server. Per-player values
 * live in PlayerVariables, attached to every Player by PlayerVariablesProvider and saved through
 * writeNBT and readNBT. One world-level flag lives in MapVariables, a SavedData. Changes reach
 * clients only as full snapshots: syncPlayerVariables sends one player the whole PlayerVariables,
 * and syncData sends MapVariables to everyone. Each handler applies a snapshot only on
 * client-bound packets. Login, respawn and dimension change resend the player snapshot, and
 * cloning copies every field through the same NBT round trip.
 */
package jalvirio.network;

import jalvirio.JalvirioMod;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class JalvirioModVariables {
	/**
	 * Registers both sync messages at common setup, on the mod bus per the class annotation, by
	 * handing each one's encoder, decoding constructor and handler to
	 * JalvirioMod.addNetworkMessage.
	 */
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		JalvirioMod.addNetworkMessage(SavedDataSyncMessage.class, SavedDataSyncMessage::buffer, SavedDataSyncMessage::new, SavedDataSyncMessage::handler);
		JalvirioMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
	}

	/**
	 * Registers PlayerVariables as a capability type, so the token-based
	 * PLAYER_VARIABLES_CAPABILITY below refers to a registered type.
	 */
	@SubscribeEvent
	public static void init(RegisterCapabilitiesEvent event) {
		event.register(PlayerVariables.class);
	}

	@Mod.EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
			// Runs only when the level's m_5776_ check is false; the ServerPlayer cast below
			// depends on this branch being taken for server-side players only.
			if (!event.getEntity().m_9236_().m_5776_()) {
				// A player without the capability gets a fresh default instance synced, so the
				// client then holds defaults such as CursedEnegry 100.
				event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()).syncPlayerVariables(event.getEntity());
				// Also sends the current MapVariables to this player alone, since otherwise the
				// client's clientSide copy keeps whatever it held before joining.
				JalvirioMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()), new SavedDataSyncMessage(MapVariables.get(event.getEntity().m_9236_())));
			}
		}

		/**
		 * Respawn and dimension change resend only the player snapshot; MapVariables is not resent
		 * on these events.
		 */
		@SubscribeEvent
		public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
			if (!event.getEntity().m_9236_().m_5776_())
				event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
			if (!event.getEntity().m_9236_().m_5776_())
				event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()).syncPlayerVariables(event.getEntity());
		}

		/**
		 * Copies the old player's variables onto the new entity for every clone event. The handler
		 * does not check whether the clone follows a death, so every field survives both death and
		 * other clones.
		 */
		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			// reviveCaps must come first; otherwise the original's capability can read as absent,
			// and orElse would copy a default instance, wiping the player's values.
			event.getOriginal().reviveCaps();
			PlayerVariables original = event.getOriginal().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
			// Copies by value through writeNBT and readNBT, so the clone shares no object with the
			// original; a field left out of either method is not copied.
			event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).ifPresent(clone -> clone.readNBT(original.writeNBT()));
			// Invalidates the original's capabilities again once the copy is done, so the read
			// above must stay between reviveCaps and this call.
			event.getOriginal().invalidateCaps();
		}
	}

	/**
	 * World-wide saved data holding one flag, WorldDestruction. The server copy is stored under
	 * DATA_NAME, and clients mirror it in clientSide.
	 */
	public static class MapVariables extends SavedData {
		public static final String DATA_NAME = "jalvirio_mapvars";
		public boolean WorldDestruction = false;

		/**
		 * Factory for stored data: builds a default instance, then overwrites its field from the
		 * tag.
		 */
		public static MapVariables load(CompoundTag tag) {
			MapVariables data = new MapVariables();
			data.read(tag);
			return data;
		}

		public void read(CompoundTag nbt) {
			WorldDestruction = nbt.m_128471_("WorldDestruction");
		}

		/**
		 * Writes the flag into the supplied tag and returns that same tag; SavedDataSyncMessage
		 * builds its snapshot with this, so save and sync share one format.
		 */
		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			nbt.m_128379_("WorldDestruction", WorldDestruction);
			return nbt;
		}

		/**
		 * The m_77762_ call runs on either side. The broadcast happens only when world is a
		 * ServerLevel, and it then goes to every connected player through PacketDistributor.ALL,
		 * not just players in that level.
		 */
		public void syncData(LevelAccessor world) {
			this.m_77762_();
			if (world instanceof ServerLevel)
				JalvirioMod.PACKET_HANDLER.send(PacketDistributor.ALL.noArg(), new SavedDataSyncMessage(this));
		}

		/**
		 * One static mirror for each client process, shared by all its worlds. Only
		 * SavedDataSyncMessage.handler updates it, and it keeps its values until the next sync
		 * arrives.
		 */
		static MapVariables clientSide = new MapVariables();

		/**
		 * On a ServerLevel the lookup starts from the level's server, not the level itself, and
		 * passes load and the constructor as factories under DATA_NAME, so every server level
		 * reaches the same stored instance. Any other accessor, including a client level, gets
		 * clientSide.
		 */
		public static MapVariables get(LevelAccessor world) {
			if (world instanceof ServerLevel level)
				return level.m_7654_().m_129783_().m_8895_().m_164861_(MapVariables::load, MapVariables::new, DATA_NAME);
			return clientSide;
		}
	}

	/**
	 * Snapshot message for MapVariables: the tag is fixed when the message is built, so later
	 * changes to the source object are not carried.
	 */
	public static class SavedDataSyncMessage {
		private final CompoundTag data;

		/**
		 * Decoding side: reads back the NBT tag that buffer wrote.
		 */
		public SavedDataSyncMessage(FriendlyByteBuf buffer) {
			this.data = buffer.m_130260_();
		}

		/**
		 * Serializes through the save method into a new tag, so the wire format is exactly the
		 * saved format.
		 */
		public SavedDataSyncMessage(MapVariables data) {
			this.data = data.m_7176_(new CompoundTag());
		}

		public static void buffer(SavedDataSyncMessage message, FriendlyByteBuf buffer) {
			buffer.m_130079_(message.data);
		}

		/**
		 * Applies only on client-bound packets and overwrites clientSide from the tag; a packet in
		 * the other direction is still marked handled but changes nothing.
		 */
		public static void handler(SavedDataSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				if (context.getDirection() == NetworkDirection.PLAY_TO_CLIENT)
					MapVariables.clientSide.read(message.data);
			});
			context.setPacketHandled(true);
		}
	}

	/**
	 * Obtained from CapabilityManager through an anonymous CapabilityToken subclass, which
	 * captures PlayerVariables as the type argument; the provider's getCapability compares against
	 * this field by identity.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	/**
	 * Serves both as the attach listener and as the per-player provider. Being private, it leaves
	 * PLAYER_VARIABLES_CAPABILITY as the only way other code reaches the data.
	 */
	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilitySerializable<Tag> {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Attaches to every Player under the fixed key jalvirio:player_variables; other
			// entities get nothing.
			if (event.getObject() instanceof Player)
				event.addCapability(new ResourceLocation("jalvirio", "player_variables"), new PlayerVariablesProvider());
		}

		/**
		 * Each provider owns exactly one PlayerVariables. The LazyOptional below hands out that
		 * same object, so changes made through the capability are what serializeNBT later saves.
		 */
		private final PlayerVariables playerVariables = new PlayerVariables();
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// Answers only PLAYER_VARIABLES_CAPABILITY and ignores side; any other capability gets
			// an empty optional.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		/**
		 * Saving and loading the player goes through writeNBT and readNBT, the same pair that the
		 * sync message and the clone handler use.
		 */
		@Override
		public Tag serializeNBT() {
			return playerVariables.writeNBT();
		}

		@Override
		public void deserializeNBT(Tag nbt) {
			playerVariables.readNBT(nbt);
		}
	}

	/**
	 * Mutable per-player state in public fields. writeNBT and readNBT list every field by name, so
	 * a new field must be added to both, with the same key and tag type, before it is saved,
	 * synced or copied on clone.
	 */
	public static class PlayerVariables {
		/**
		 * AbilityChantFlow, abilitycooldown, AbilityNum and toggledability run 1 to 14;
		 * AbilityMenuDescribsion, GuiAbilityFlowChant and MenuAbilitySlotId run 1 to 6;
		 * holdability has an unnumbered field plus 1 to 7.
		 */
		public double AbilityChantFlow1 = 0;
		public double AbilityChantFlow2 = 0;
		public double AbilityChantFlow3 = 0;
		public double AbilityChantFlow4 = 0;
		public double AbilityChantFlow5 = 0;
		public double AbilityChantFlow6 = 0;
		public double AbilityChantFlow7 = 0;
		public double AbilityChantFlow8 = 0;
		public double AbilityChantFlow9 = 0;
		public double AbilityChantFlow10 = 0;
		public double AbilityChantFlow11 = 0;
		public double AbilityChantFlow12 = 0;
		public double AbilityChantFlow13 = 0;
		public double AbilityChantFlow14 = 0;
		public double abilitycooldown1 = 0;
		public double abilitycooldown2 = 0;
		public double abilitycooldown3 = 0;
		public double abilitycooldown4 = 0;
		public double abilitycooldown5 = 0;
		public double abilitycooldown6 = 0;
		public double abilitycooldown7 = 0;
		public double abilitycooldown8 = 0;
		public double abilitycooldown9 = 0;
		public double abilitycooldown10 = 0;
		public double abilitycooldown11 = 0;
		public double abilitycooldown12 = 0;
		public double abilitycooldown13 = 0;
		public double abilitycooldown14 = 0;
		public String AbilityMenuDescribsion1 = "";
		public String AbilityMenuDescribsion2 = "";
		public String AbilityMenuDescribsion3 = "";
		public String AbilityMenuDescribsion4 = "";
		public String AbilityMenuDescribsion5 = "";
		public String AbilityMenuDescribsion6 = "";
		public double AbilityNum1 = 0;
		public double AbilityNum2 = 0;
		public double AbilityNum3 = 0;
		public double AbilityNum4 = 0;
		public double AbilityNum5 = 0;
		public double AbilityNum6 = 0;
		public double AbilityNum7 = 0;
		public double AbilityNum8 = 0;
		public double AbilityNum9 = 0;
		public double AbilityNum10 = 0;
		public double AbilityNum11 = 0;
		public double AbilityNum12 = 0;
		public double AbilityNum13 = 0;
		public double AbilityNum14 = 0;
		public double AbilityNumHeld = 0;
		public double AbilityToBind = 0;
		public double AbilityToBindChantFlow = 0;
		public double AbilityToCast = 0;
		public boolean ArmRenderBool = false;
		public boolean BlackFlashBool = false;
		/**
		 * Starts at 1. Every other numeric field starts at 0, except CursedEnegry,
		 * CursedEnegryMax, Output and xpMaxLevel, which start at 100.
		 */
		public double BlackFlashScreenNum = 1;
		public boolean BlessedByTheSparks = false;
		public String BoggieWoggieUUID = "";
		public double CEMastery = 0;
		public double CEMasteryXp = 0;
		public boolean Chant = false;
		public double ChantNum = 0;
		public double ChantTickDown = 0;
		/**
		 * Inverted by CombatModeMessage on each type-0 packet.
		 */
		public boolean CombatMode = false;
		public double CooldownTicks = 0;
		/**
		 * A fresh instance starts with CursedEnegry equal to CursedEnegryMax, both 100.
		 */
		public double CursedEnegry = 100;
		public double CursedEnegryMax = 100;
		public double DamageValue = 0;
		public boolean DivergenFist = false;
		public double DivergentFistNum = 0;
		public double Divergentfisttimer = 0;
		public double DomainClashGreenBoxValue = 0;
		public double DomainClashScore = 0;
		public double DomainClashSliderValue = 0;
		public String DomainClashWinner = "";
		public boolean DomainExpansionBool = false;
		public boolean DomainSliderOneRotation = false;
		public double eyetype = 0;
		public double FingersEaten = 0;
		public boolean FlashBool = false;
		public double FlashHade = 0;
		public boolean Flow = false;
		public double Focus = 0;
		public boolean GrabBool = false;
		public double GuiAbilityFlowChant1 = 0;
		public double GuiAbilityFlowChant2 = 0;
		public double GuiAbilityFlowChant3 = 0;
		public double GuiAbilityFlowChant4 = 0;
		public double GuiAbilityFlowChant5 = 0;
		public double GuiAbilityFlowChant6 = 0;
		/**
		 * Read and set by GuideBookGUIButtonMessage. Its step buttons keep it between 0 and 17,
		 * and its jump buttons set 0, 1 or an odd page from 3 to 15.
		 */
		public double GuideBookPage = 0;
		public double GuiFlowChantToBind = 0;
		public boolean holdability = false;
		public boolean holdability1 = false;
		public boolean holdability2 = false;
		public boolean holdability3 = false;
		public boolean holdability4 = false;
		public boolean holdability5 = false;
		public boolean holdability6 = false;
		public boolean holdability7 = false;
		public boolean HollowPurpleAnim = false;
		public boolean HollowPurpleBool = false;
		public double hollowpurplenum = 0;
		public boolean InfinityToggled = false;
		public double InnateDamageBoost = 0;
		public double InnateMastery = 0;
		public double InnateMasteryXp = 0;
		public double JackpotNum1 = 0;
		public double JackpotNum2 = 0;
		public double JackpotNum3 = 0;
		public double LapseBlueAnimPos = 0;
		public double LapseBlueFade = 0;
		public String LastEntityHit = "";
		public double Level = 0;
		public boolean MaxBlueBool = false;
		public boolean MaxBlueTurnOff = false;
		public boolean MaximumOutput = false;
		public double MeleeDamageBoost = 0;
		public double MeleeMasteryXp = 0;
		public String Menu = "";
		public double MenuAbilitySlotId1 = 0;
		public double MenuAbilitySlotId2 = 0;
		public double MenuAbilitySlotId3 = 0;
		public double MenuAbilitySlotId4 = 0;
		public double MenuAbilitySlotId5 = 0;
		public double MenuAbilitySlotId6 = 0;
		public double MinimumCEUsage = 0;
		public double Output = 100;
		public String overlaytextfieldtext = "";
		public boolean PerfectBody = false;
		public boolean PresetSwich = false;
		public boolean RCT = false;
		public double RCTAnimNum = 0;
		public boolean RCTUnlocked = false;
		public boolean ReversalRedBool = false;
		public double ReversalRedFade = 0;
		public boolean ScreenShake = false;
		public boolean SimpleDomain = false;
		public boolean SimpleDomainTry = false;
		public boolean SixEyes = false;
		public double StrengthMastery = 0;
		public double SukunaTakeOverAnim = 0;
		public boolean SukunaTakeOverAnimBool = false;
		/**
		 * The literal is two quote characters, not empty text, so a test for empty text does not
		 * match a fresh instance.
		 */
		public String Technique = "\"\"";
		public boolean toggledability1 = false;
		public boolean toggledability2 = false;
		public boolean toggledability3 = false;
		public boolean toggledability4 = false;
		public boolean toggledability5 = false;
		public boolean toggledability6 = false;
		public boolean toggledability7 = false;
		public boolean toggledability8 = false;
		public boolean toggledability9 = false;
		public boolean toggledability10 = false;
		public boolean toggledability11 = false;
		public boolean toggledability12 = false;
		public boolean toggledability13 = false;
		public boolean toggledability14 = false;
		public double UnlimitedVoidStunNum = 0;
		public boolean VesselTakenOver = false;
		public double WeaponDamageBoost = 0;
		public double WeaponMastery = 0;
		public double WeaponMasteryXp = 0;
		public double WorldSlashNum = 0;
		public double xp = 0;
		public double xpMaxLevel = 100;

		/**
		 * Sends this whole instance only when the entity is a ServerPlayer, and only to that
		 * player. For any other entity, including a client-side player, the call does nothing, so
		 * client-side edits are never sent back.
		 */
		public void syncPlayerVariables(Entity entity) {
			if (entity instanceof ServerPlayer serverPlayer)
				JalvirioMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}

		/**
		 * Builds a new CompoundTag holding every field under a key equal to its field name, with
		 * doubles, booleans and strings each written through their own setter.
		 * PlayerVariablesSyncMessage casts the result to CompoundTag and relies on that type.
		 */
		public Tag writeNBT() {
			CompoundTag nbt = new CompoundTag();
			nbt.m_128347_("AbilityChantFlow1", AbilityChantFlow1);
			nbt.m_128347_("AbilityChantFlow2", AbilityChantFlow2);
			nbt.m_128347_("AbilityChantFlow3", AbilityChantFlow3);
			nbt.m_128347_("AbilityChantFlow4", AbilityChantFlow4);
			nbt.m_128347_("AbilityChantFlow5", AbilityChantFlow5);
			nbt.m_128347_("AbilityChantFlow6", AbilityChantFlow6);
			nbt.m_128347_("AbilityChantFlow7", AbilityChantFlow7);
			nbt.m_128347_("AbilityChantFlow8", AbilityChantFlow8);
			nbt.m_128347_("AbilityChantFlow9", AbilityChantFlow9);
			nbt.m_128347_("AbilityChantFlow10", AbilityChantFlow10);
			nbt.m_128347_("AbilityChantFlow11", AbilityChantFlow11);
			nbt.m_128347_("AbilityChantFlow12", AbilityChantFlow12);
			nbt.m_128347_("AbilityChantFlow13", AbilityChantFlow13);
			nbt.m_128347_("AbilityChantFlow14", AbilityChantFlow14);
			nbt.m_128347_("abilitycooldown1", abilitycooldown1);
			nbt.m_128347_("abilitycooldown2", abilitycooldown2);
			nbt.m_128347_("abilitycooldown3", abilitycooldown3);
			nbt.m_128347_("abilitycooldown4", abilitycooldown4);
			nbt.m_128347_("abilitycooldown5", abilitycooldown5);
			nbt.m_128347_("abilitycooldown6", abilitycooldown6);
			nbt.m_128347_("abilitycooldown7", abilitycooldown7);
			nbt.m_128347_("abilitycooldown8", abilitycooldown8);
			nbt.m_128347_("abilitycooldown9", abilitycooldown9);
			nbt.m_128347_("abilitycooldown10", abilitycooldown10);
			nbt.m_128347_("abilitycooldown11", abilitycooldown11);
			nbt.m_128347_("abilitycooldown12", abilitycooldown12);
			nbt.m_128347_("abilitycooldown13", abilitycooldown13);
			nbt.m_128347_("abilitycooldown14", abilitycooldown14);
			nbt.m_128359_("AbilityMenuDescribsion1", AbilityMenuDescribsion1);
			nbt.m_128359_("AbilityMenuDescribsion2", AbilityMenuDescribsion2);
			nbt.m_128359_("AbilityMenuDescribsion3", AbilityMenuDescribsion3);
			nbt.m_128359_("AbilityMenuDescribsion4", AbilityMenuDescribsion4);
			nbt.m_128359_("AbilityMenuDescribsion5", AbilityMenuDescribsion5);
			nbt.m_128359_("AbilityMenuDescribsion6", AbilityMenuDescribsion6);
			nbt.m_128347_("AbilityNum1", AbilityNum1);
			nbt.m_128347_("AbilityNum2", AbilityNum2);
			nbt.m_128347_("AbilityNum3", AbilityNum3);
			nbt.m_128347_("AbilityNum4", AbilityNum4);
			nbt.m_128347_("AbilityNum5", AbilityNum5);
			nbt.m_128347_("AbilityNum6", AbilityNum6);
			nbt.m_128347_("AbilityNum7", AbilityNum7);
			nbt.m_128347_("AbilityNum8", AbilityNum8);
			nbt.m_128347_("AbilityNum9", AbilityNum9);
			nbt.m_128347_("AbilityNum10", AbilityNum10);
			nbt.m_128347_("AbilityNum11", AbilityNum11);
			nbt.m_128347_("AbilityNum12", AbilityNum12);
			nbt.m_128347_("AbilityNum13", AbilityNum13);
			nbt.m_128347_("AbilityNum14", AbilityNum14);
			nbt.m_128347_("AbilityNumHeld", AbilityNumHeld);
			nbt.m_128347_("AbilityToBind", AbilityToBind);
			nbt.m_128347_("AbilityToBindChantFlow", AbilityToBindChantFlow);
			nbt.m_128347_("AbilityToCast", AbilityToCast);
			nbt.m_128379_("ArmRenderBool", ArmRenderBool);
			nbt.m_128379_("BlackFlashBool", BlackFlashBool);
			nbt.m_128347_("BlackFlashScreenNum", BlackFlashScreenNum);
			nbt.m_128379_("BlessedByTheSparks", BlessedByTheSparks);
			nbt.m_128359_("BoggieWoggieUUID", BoggieWoggieUUID);
			nbt.m_128347_("CEMastery", CEMastery);
			nbt.m_128347_("CEMasteryXp", CEMasteryXp);
			nbt.m_128379_("Chant", Chant);
			nbt.m_128347_("ChantNum", ChantNum);
			nbt.m_128347_("ChantTickDown", ChantTickDown);
			nbt.m_128379_("CombatMode", CombatMode);
			nbt.m_128347_("CooldownTicks", CooldownTicks);
			nbt.m_128347_("CursedEnegry", CursedEnegry);
			nbt.m_128347_("CursedEnegryMax", CursedEnegryMax);
			nbt.m_128347_("DamageValue", DamageValue);
			nbt.m_128379_("DivergenFist", DivergenFist);
			nbt.m_128347_("DivergentFistNum", DivergentFistNum);
			nbt.m_128347_("Divergentfisttimer", Divergentfisttimer);
			nbt.m_128347_("DomainClashGreenBoxValue", DomainClashGreenBoxValue);
			nbt.m_128347_("DomainClashScore", DomainClashScore);
			nbt.m_128347_("DomainClashSliderValue", DomainClashSliderValue);
			nbt.m_128359_("DomainClashWinner", DomainClashWinner);
			nbt.m_128379_("DomainExpansionBool", DomainExpansionBool);
			nbt.m_128379_("DomainSliderOneRotation", DomainSliderOneRotation);
			nbt.m_128347_("eyetype", eyetype);
			nbt.m_128347_("FingersEaten", FingersEaten);
			nbt.m_128379_("FlashBool", FlashBool);
			nbt.m_128347_("FlashHade", FlashHade);
			nbt.m_128379_("Flow", Flow);
			nbt.m_128347_("Focus", Focus);
			nbt.m_128379_("GrabBool", GrabBool);
			nbt.m_128347_("GuiAbilityFlowChant1", GuiAbilityFlowChant1);
			nbt.m_128347_("GuiAbilityFlowChant2", GuiAbilityFlowChant2);
			nbt.m_128347_("GuiAbilityFlowChant3", GuiAbilityFlowChant3);
			nbt.m_128347_("GuiAbilityFlowChant4", GuiAbilityFlowChant4);
			nbt.m_128347_("GuiAbilityFlowChant5", GuiAbilityFlowChant5);
			nbt.m_128347_("GuiAbilityFlowChant6", GuiAbilityFlowChant6);
			nbt.m_128347_("GuideBookPage", GuideBookPage);
			nbt.m_128347_("GuiFlowChantToBind", GuiFlowChantToBind);
			nbt.m_128379_("holdability", holdability);
			nbt.m_128379_("holdability1", holdability1);
			nbt.m_128379_("holdability2", holdability2);
			nbt.m_128379_("holdability3", holdability3);
			nbt.m_128379_("holdability4", holdability4);
			nbt.m_128379_("holdability5", holdability5);
			nbt.m_128379_("holdability6", holdability6);
			nbt.m_128379_("holdability7", holdability7);
			nbt.m_128379_("HollowPurpleAnim", HollowPurpleAnim);
			nbt.m_128379_("HollowPurpleBool", HollowPurpleBool);
			nbt.m_128347_("hollowpurplenum", hollowpurplenum);
			nbt.m_128379_("InfinityToggled", InfinityToggled);
			nbt.m_128347_("InnateDamageBoost", InnateDamageBoost);
			nbt.m_128347_("InnateMastery", InnateMastery);
			nbt.m_128347_("InnateMasteryXp", InnateMasteryXp);
			nbt.m_128347_("JackpotNum1", JackpotNum1);
			nbt.m_128347_("JackpotNum2", JackpotNum2);
			nbt.m_128347_("JackpotNum3", JackpotNum3);
			nbt.m_128347_("LapseBlueAnimPos", LapseBlueAnimPos);
			nbt.m_128347_("LapseBlueFade", LapseBlueFade);
			nbt.m_128359_("LastEntityHit", LastEntityHit);
			nbt.m_128347_("Level", Level);
			nbt.m_128379_("MaxBlueBool", MaxBlueBool);
			nbt.m_128379_("MaxBlueTurnOff", MaxBlueTurnOff);
			nbt.m_128379_("MaximumOutput", MaximumOutput);
			nbt.m_128347_("MeleeDamageBoost", MeleeDamageBoost);
			nbt.m_128347_("MeleeMasteryXp", MeleeMasteryXp);
			nbt.m_128359_("Menu", Menu);
			nbt.m_128347_("MenuAbilitySlotId1", MenuAbilitySlotId1);
			nbt.m_128347_("MenuAbilitySlotId2", MenuAbilitySlotId2);
			nbt.m_128347_("MenuAbilitySlotId3", MenuAbilitySlotId3);
			nbt.m_128347_("MenuAbilitySlotId4", MenuAbilitySlotId4);
			nbt.m_128347_("MenuAbilitySlotId5", MenuAbilitySlotId5);
			nbt.m_128347_("MenuAbilitySlotId6", MenuAbilitySlotId6);
			nbt.m_128347_("MinimumCEUsage", MinimumCEUsage);
			nbt.m_128347_("Output", Output);
			nbt.m_128359_("overlaytextfieldtext", overlaytextfieldtext);
			nbt.m_128379_("PerfectBody", PerfectBody);
			nbt.m_128379_("PresetSwich", PresetSwich);
			nbt.m_128379_("RCT", RCT);
			nbt.m_128347_("RCTAnimNum", RCTAnimNum);
			nbt.m_128379_("RCTUnlocked", RCTUnlocked);
			nbt.m_128379_("ReversalRedBool", ReversalRedBool);
			nbt.m_128347_("ReversalRedFade", ReversalRedFade);
			nbt.m_128379_("ScreenShake", ScreenShake);
			nbt.m_128379_("SimpleDomain", SimpleDomain);
			nbt.m_128379_("SimpleDomainTry", SimpleDomainTry);
			nbt.m_128379_("SixEyes", SixEyes);
			nbt.m_128347_("StrengthMastery", StrengthMastery);
			nbt.m_128347_("SukunaTakeOverAnim", SukunaTakeOverAnim);
			nbt.m_128379_("SukunaTakeOverAnimBool", SukunaTakeOverAnimBool);
			nbt.m_128359_("Technique", Technique);
			nbt.m_128379_("toggledability1", toggledability1);
			nbt.m_128379_("toggledability2", toggledability2);
			nbt.m_128379_("toggledability3", toggledability3);
			nbt.m_128379_("toggledability4", toggledability4);
			nbt.m_128379_("toggledability5", toggledability5);
			nbt.m_128379_("toggledability6", toggledability6);
			nbt.m_128379_("toggledability7", toggledability7);
			nbt.m_128379_("toggledability8", toggledability8);
			nbt.m_128379_("toggledability9", toggledability9);
			nbt.m_128379_("toggledability10", toggledability10);
			nbt.m_128379_("toggledability11", toggledability11);
			nbt.m_128379_("toggledability12", toggledability12);
			nbt.m_128379_("toggledability13", toggledability13);
			nbt.m_128379_("toggledability14", toggledability14);
			nbt.m_128347_("UnlimitedVoidStunNum", UnlimitedVoidStunNum);
			nbt.m_128379_("VesselTakenOver", VesselTakenOver);
			nbt.m_128347_("WeaponDamageBoost", WeaponDamageBoost);
			nbt.m_128347_("WeaponMastery", WeaponMastery);
			nbt.m_128347_("WeaponMasteryXp", WeaponMasteryXp);
			nbt.m_128347_("WorldSlashNum", WorldSlashNum);
			nbt.m_128347_("xp", xp);
			nbt.m_128347_("xpMaxLevel", xpMaxLevel);
			return nbt;
		}

		/**
		 * Overwrites every field from the tag, replacing the initializers. Keys must match
		 * writeNBT exactly; for a key absent from the tag, the field takes whatever the lookup
		 * returns rather than keeping its current value.
		 */
		public void readNBT(Tag tag) {
			// The cast throws ClassCastException for a tag that is not a CompoundTag; the clone
			// copy and the sync handler pass tags that writeNBT produced.
			CompoundTag nbt = (CompoundTag) tag;
			AbilityChantFlow1 = nbt.m_128459_("AbilityChantFlow1");
			AbilityChantFlow2 = nbt.m_128459_("AbilityChantFlow2");
			AbilityChantFlow3 = nbt.m_128459_("AbilityChantFlow3");
			AbilityChantFlow4 = nbt.m_128459_("AbilityChantFlow4");
			AbilityChantFlow5 = nbt.m_128459_("AbilityChantFlow5");
			AbilityChantFlow6 = nbt.m_128459_("AbilityChantFlow6");
			AbilityChantFlow7 = nbt.m_128459_("AbilityChantFlow7");
			AbilityChantFlow8 = nbt.m_128459_("AbilityChantFlow8");
			AbilityChantFlow9 = nbt.m_128459_("AbilityChantFlow9");
			AbilityChantFlow10 = nbt.m_128459_("AbilityChantFlow10");
			AbilityChantFlow11 = nbt.m_128459_("AbilityChantFlow11");
			AbilityChantFlow12 = nbt.m_128459_("AbilityChantFlow12");
			AbilityChantFlow13 = nbt.m_128459_("AbilityChantFlow13");
			AbilityChantFlow14 = nbt.m_128459_("AbilityChantFlow14");
			abilitycooldown1 = nbt.m_128459_("abilitycooldown1");
			abilitycooldown2 = nbt.m_128459_("abilitycooldown2");
			abilitycooldown3 = nbt.m_128459_("abilitycooldown3");
			abilitycooldown4 = nbt.m_128459_("abilitycooldown4");
			abilitycooldown5 = nbt.m_128459_("abilitycooldown5");
			abilitycooldown6 = nbt.m_128459_("abilitycooldown6");
			abilitycooldown7 = nbt.m_128459_("abilitycooldown7");
			abilitycooldown8 = nbt.m_128459_("abilitycooldown8");
			abilitycooldown9 = nbt.m_128459_("abilitycooldown9");
			abilitycooldown10 = nbt.m_128459_("abilitycooldown10");
			abilitycooldown11 = nbt.m_128459_("abilitycooldown11");
			abilitycooldown12 = nbt.m_128459_("abilitycooldown12");
			abilitycooldown13 = nbt.m_128459_("abilitycooldown13");
			abilitycooldown14 = nbt.m_128459_("abilitycooldown14");
			AbilityMenuDescribsion1 = nbt.m_128461_("AbilityMenuDescribsion1");
			AbilityMenuDescribsion2 = nbt.m_128461_("AbilityMenuDescribsion2");
			AbilityMenuDescribsion3 = nbt.m_128461_("AbilityMenuDescribsion3");
			AbilityMenuDescribsion4 = nbt.m_128461_("AbilityMenuDescribsion4");
			AbilityMenuDescribsion5 = nbt.m_128461_("AbilityMenuDescribsion5");
			AbilityMenuDescribsion6 = nbt.m_128461_("AbilityMenuDescribsion6");
			AbilityNum1 = nbt.m_128459_("AbilityNum1");
			AbilityNum2 = nbt.m_128459_("AbilityNum2");
			AbilityNum3 = nbt.m_128459_("AbilityNum3");
			AbilityNum4 = nbt.m_128459_("AbilityNum4");
			AbilityNum5 = nbt.m_128459_("AbilityNum5");
			AbilityNum6 = nbt.m_128459_("AbilityNum6");
			AbilityNum7 = nbt.m_128459_("AbilityNum7");
			AbilityNum8 = nbt.m_128459_("AbilityNum8");
			AbilityNum9 = nbt.m_128459_("AbilityNum9");
			AbilityNum10 = nbt.m_128459_("AbilityNum10");
			AbilityNum11 = nbt.m_128459_("AbilityNum11");
			AbilityNum12 = nbt.m_128459_("AbilityNum12");
			AbilityNum13 = nbt.m_128459_("AbilityNum13");
			AbilityNum14 = nbt.m_128459_("AbilityNum14");
			AbilityNumHeld = nbt.m_128459_("AbilityNumHeld");
			AbilityToBind = nbt.m_128459_("AbilityToBind");
			AbilityToBindChantFlow = nbt.m_128459_("AbilityToBindChantFlow");
			AbilityToCast = nbt.m_128459_("AbilityToCast");
			ArmRenderBool = nbt.m_128471_("ArmRenderBool");
			BlackFlashBool = nbt.m_128471_("BlackFlashBool");
			BlackFlashScreenNum = nbt.m_128459_("BlackFlashScreenNum");
			BlessedByTheSparks = nbt.m_128471_("BlessedByTheSparks");
			BoggieWoggieUUID = nbt.m_128461_("BoggieWoggieUUID");
			CEMastery = nbt.m_128459_("CEMastery");
			CEMasteryXp = nbt.m_128459_("CEMasteryXp");
			Chant = nbt.m_128471_("Chant");
			ChantNum = nbt.m_128459_("ChantNum");
			ChantTickDown = nbt.m_128459_("ChantTickDown");
			CombatMode = nbt.m_128471_("CombatMode");
			CooldownTicks = nbt.m_128459_("CooldownTicks");
			CursedEnegry = nbt.m_128459_("CursedEnegry");
			CursedEnegryMax = nbt.m_128459_("CursedEnegryMax");
			DamageValue = nbt.m_128459_("DamageValue");
			DivergenFist = nbt.m_128471_("DivergenFist");
			DivergentFistNum = nbt.m_128459_("DivergentFistNum");
			Divergentfisttimer = nbt.m_128459_("Divergentfisttimer");
			DomainClashGreenBoxValue = nbt.m_128459_("DomainClashGreenBoxValue");
			DomainClashScore = nbt.m_128459_("DomainClashScore");
			DomainClashSliderValue = nbt.m_128459_("DomainClashSliderValue");
			DomainClashWinner = nbt.m_128461_("DomainClashWinner");
			DomainExpansionBool = nbt.m_128471_("DomainExpansionBool");
			DomainSliderOneRotation = nbt.m_128471_("DomainSliderOneRotation");
			eyetype = nbt.m_128459_("eyetype");
			FingersEaten = nbt.m_128459_("FingersEaten");
			FlashBool = nbt.m_128471_("FlashBool");
			FlashHade = nbt.m_128459_("FlashHade");
			Flow = nbt.m_128471_("Flow");
			Focus = nbt.m_128459_("Focus");
			GrabBool = nbt.m_128471_("GrabBool");
			GuiAbilityFlowChant1 = nbt.m_128459_("GuiAbilityFlowChant1");
			GuiAbilityFlowChant2 = nbt.m_128459_("GuiAbilityFlowChant2");
			GuiAbilityFlowChant3 = nbt.m_128459_("GuiAbilityFlowChant3");
			GuiAbilityFlowChant4 = nbt.m_128459_("GuiAbilityFlowChant4");
			GuiAbilityFlowChant5 = nbt.m_128459_("GuiAbilityFlowChant5");
			GuiAbilityFlowChant6 = nbt.m_128459_("GuiAbilityFlowChant6");
			GuideBookPage = nbt.m_128459_("GuideBookPage");
			GuiFlowChantToBind = nbt.m_128459_("GuiFlowChantToBind");
			holdability = nbt.m_128471_("holdability");
			holdability1 = nbt.m_128471_("holdability1");
			holdability2 = nbt.m_128471_("holdability2");
			holdability3 = nbt.m_128471_("holdability3");
			holdability4 = nbt.m_128471_("holdability4");
			holdability5 = nbt.m_128471_("holdability5");
			holdability6 = nbt.m_128471_("holdability6");
			holdability7 = nbt.m_128471_("holdability7");
			HollowPurpleAnim = nbt.m_128471_("HollowPurpleAnim");
			HollowPurpleBool = nbt.m_128471_("HollowPurpleBool");
			hollowpurplenum = nbt.m_128459_("hollowpurplenum");
			InfinityToggled = nbt.m_128471_("InfinityToggled");
			InnateDamageBoost = nbt.m_128459_("InnateDamageBoost");
			InnateMastery = nbt.m_128459_("InnateMastery");
			InnateMasteryXp = nbt.m_128459_("InnateMasteryXp");
			JackpotNum1 = nbt.m_128459_("JackpotNum1");
			JackpotNum2 = nbt.m_128459_("JackpotNum2");
			JackpotNum3 = nbt.m_128459_("JackpotNum3");
			LapseBlueAnimPos = nbt.m_128459_("LapseBlueAnimPos");
			LapseBlueFade = nbt.m_128459_("LapseBlueFade");
			LastEntityHit = nbt.m_128461_("LastEntityHit");
			Level = nbt.m_128459_("Level");
			MaxBlueBool = nbt.m_128471_("MaxBlueBool");
			MaxBlueTurnOff = nbt.m_128471_("MaxBlueTurnOff");
			MaximumOutput = nbt.m_128471_("MaximumOutput");
			MeleeDamageBoost = nbt.m_128459_("MeleeDamageBoost");
			MeleeMasteryXp = nbt.m_128459_("MeleeMasteryXp");
			Menu = nbt.m_128461_("Menu");
			MenuAbilitySlotId1 = nbt.m_128459_("MenuAbilitySlotId1");
			MenuAbilitySlotId2 = nbt.m_128459_("MenuAbilitySlotId2");
			MenuAbilitySlotId3 = nbt.m_128459_("MenuAbilitySlotId3");
			MenuAbilitySlotId4 = nbt.m_128459_("MenuAbilitySlotId4");
			MenuAbilitySlotId5 = nbt.m_128459_("MenuAbilitySlotId5");
			MenuAbilitySlotId6 = nbt.m_128459_("MenuAbilitySlotId6");
			MinimumCEUsage = nbt.m_128459_("MinimumCEUsage");
			Output = nbt.m_128459_("Output");
			overlaytextfieldtext = nbt.m_128461_("overlaytextfieldtext");
			PerfectBody = nbt.m_128471_("PerfectBody");
			PresetSwich = nbt.m_128471_("PresetSwich");
			RCT = nbt.m_128471_("RCT");
			RCTAnimNum = nbt.m_128459_("RCTAnimNum");
			RCTUnlocked = nbt.m_128471_("RCTUnlocked");
			ReversalRedBool = nbt.m_128471_("ReversalRedBool");
			ReversalRedFade = nbt.m_128459_("ReversalRedFade");
			ScreenShake = nbt.m_128471_("ScreenShake");
			SimpleDomain = nbt.m_128471_("SimpleDomain");
			SimpleDomainTry = nbt.m_128471_("SimpleDomainTry");
			SixEyes = nbt.m_128471_("SixEyes");
			StrengthMastery = nbt.m_128459_("StrengthMastery");
			SukunaTakeOverAnim = nbt.m_128459_("SukunaTakeOverAnim");
			SukunaTakeOverAnimBool = nbt.m_128471_("SukunaTakeOverAnimBool");
			Technique = nbt.m_128461_("Technique");
			toggledability1 = nbt.m_128471_("toggledability1");
			toggledability2 = nbt.m_128471_("toggledability2");
			toggledability3 = nbt.m_128471_("toggledability3");
			toggledability4 = nbt.m_128471_("toggledability4");
			toggledability5 = nbt.m_128471_("toggledability5");
			toggledability6 = nbt.m_128471_("toggledability6");
			toggledability7 = nbt.m_128471_("toggledability7");
			toggledability8 = nbt.m_128471_("toggledability8");
			toggledability9 = nbt.m_128471_("toggledability9");
			toggledability10 = nbt.m_128471_("toggledability10");
			toggledability11 = nbt.m_128471_("toggledability11");
			toggledability12 = nbt.m_128471_("toggledability12");
			toggledability13 = nbt.m_128471_("toggledability13");
			toggledability14 = nbt.m_128471_("toggledability14");
			UnlimitedVoidStunNum = nbt.m_128459_("UnlimitedVoidStunNum");
			VesselTakenOver = nbt.m_128471_("VesselTakenOver");
			WeaponDamageBoost = nbt.m_128459_("WeaponDamageBoost");
			WeaponMastery = nbt.m_128459_("WeaponMastery");
			WeaponMasteryXp = nbt.m_128459_("WeaponMasteryXp");
			WorldSlashNum = nbt.m_128459_("WorldSlashNum");
			xp = nbt.m_128459_("xp");
			xpMaxLevel = nbt.m_128459_("xpMaxLevel");
		}
	}

	/**
	 * Snapshot of one player's PlayerVariables, sent by syncPlayerVariables to that player only.
	 */
	public static class PlayerVariablesSyncMessage {
		private final CompoundTag data;

		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this.data = buffer.m_130260_();
		}

		/**
		 * The cast holds because writeNBT builds a CompoundTag; the snapshot is taken here, so
		 * changes made after construction are not sent.
		 */
		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data = (CompoundTag) data.writeNBT();
		}

		/**
		 * Writes the tag as NBT; the buffer constructor reads it back in the same form.
		 */
		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.m_130079_(message.data);
		}

		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				// Applies only on client-bound packets, and only when
				// Minecraft.m_91087_().f_91074_ is non-null; a snapshot arriving while it is null
				// is dropped, not queued.
				if (context.getDirection() == NetworkDirection.PLAY_TO_CLIENT && Minecraft.m_91087_().f_91074_ != null)
					Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).ifPresent(variables -> variables.readNBT(message.data));
			});
			context.setPacketHandled(true);
		}
	}
}
