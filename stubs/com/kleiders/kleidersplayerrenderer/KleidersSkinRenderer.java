// Stand-in for the Kleiders player renderer's KleidersSkinRenderer: a player renderer drawing a given skin texture.
package com.kleiders.kleidersplayerrenderer;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.resources.ResourceLocation;

public class KleidersSkinRenderer extends PlayerRenderer implements KleidersIgnoreCancel {
	private final ResourceLocation texture;

	public KleidersSkinRenderer(EntityRendererProvider.Context context, boolean slim, ResourceLocation texture) {
		super(context, slim);
		this.texture = texture;
	}

	@Override
	public ResourceLocation m_5478_(AbstractClientPlayer player) {
		return texture;
	}

	public void clearLayers() {
		f_115291_.clear();
	}

	// Hides one piece of the skin's outer layer: 0 hat, 1 jacket, 2 left sleeve, 3 right sleeve, 4 left pants, 5 right pants.
	public static void hidePlayerModelPiece(PlayerModel<AbstractClientPlayer> model, int piece) {
		ModelPart part = switch (piece) {
			case 0 -> model.f_102809_;
			case 1 -> model.f_103378_;
			case 2 -> model.f_103374_;
			case 3 -> model.f_103375_;
			case 4 -> model.f_103376_;
			case 5 -> model.f_103377_;
			default -> null;
		};
		if (part != null)
			part.f_104207_ = false;
	}
}
