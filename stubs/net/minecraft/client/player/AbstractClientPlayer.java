// Stand-in for Minecraft's AbstractClientPlayer: a player as the client sees it, with its skin.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationFactory;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public abstract class AbstractClientPlayer extends Player {
	// "default" (wide arms) or "slim"; like the game's default skins, chosen from the player's UUID.
	public String modelName;
	/**
	 * Never a downloaded skin here; the game uses the profile's skin.
	 */
	public ResourceLocation skin;

	public AbstractClientPlayer(ClientLevel level, GameProfile profile) {
		super(level, profile);
		this.modelName = (m_20148_().hashCode() & 1) == 1 ? "slim" : "default";
		this.skin = new ResourceLocation("minecraft", modelName.equals("slim") ? "textures/entity/player/slim/alex.png" : "textures/entity/player/wide/steve.png");
		PlayerAnimationFactory.ANIMATION_DATA_FACTORY.prepareAnimations(this, PlayerAnimationAccess.getPlayerAssociatedData(this));
	}

	public ResourceLocation m_108560_() {
		return skin;
	}

	public String m_108564_() {
		return modelName;
	}
}
