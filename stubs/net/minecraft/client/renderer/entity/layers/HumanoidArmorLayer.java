// Stand-in for Minecraft's HumanoidArmorLayer: draws each worn armour piece with the model and texture its item gives.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class HumanoidArmorLayer<T extends LivingEntity, M extends HumanoidModel<T>, A extends HumanoidModel<T>> extends RenderLayer<T, M> {
	private static final EquipmentSlot[] SLOTS = {EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET, EquipmentSlot.HEAD};
	// The default armour models: the inner one for leggings, the outer one for the other pieces.
	private final A innerModel;
	private final A outerModel;

	public HumanoidArmorLayer(LivingEntityRenderer<T, M> parent, A innerModel, A outerModel) {
		super(parent);
		this.innerModel = innerModel;
		this.outerModel = outerModel;
	}

	@Override
	public void render(PoseStack poseStack, MultiBufferSource buffers, int light, T entity, float partialTick) {
		for (EquipmentSlot slot : SLOTS)
			renderArmorPiece(poseStack, buffers, light, entity, slot);
	}

	private void renderArmorPiece(PoseStack poseStack, MultiBufferSource buffers, int light, T entity, EquipmentSlot slot) {
		ItemStack stack = entity.m_6844_(slot);
		if (!(stack.m_41720_() instanceof ArmorItem armor) || armor.m_40402_() != slot)
			return;
		A defaultModel = slot == EquipmentSlot.LEGS ? innerModel : outerModel;
		getParentModel().copyPoseTo(defaultModel);
		HumanoidModel<?> model = IClientItemExtensions.of(stack).getHumanoidArmorModel(entity, stack, slot, defaultModel);
		getParentModel().copyPoseTo(model);
		setPartVisibility(model, slot);
		// Each of the mod's armour items names its texture.
		ResourceLocation location = new ResourceLocation(armor.getArmorTexture(stack, entity, slot, null));
		// The texture is exactly the string the item returns, passed with no layer type and with
		// no fallback to the material's default armour texture, which Forge uses when the item
		// gives null.
		EntityRenderDispatcher.RENDER_LOG.add("texture " + location);
		// Unlike Minecraft, no dye colour, second dyed layer or enchantment glint is drawn, so
		// each piece is one untinted pass.
		model.m_7695_(poseStack, buffers.m_6299_(RenderType.armorCutoutNoCull(location)), light, OverlayTexture.f_118083_, 1, 1, 1, 1);
	}

	// Only the parts the slot covers are drawn.
	private static void setPartVisibility(HumanoidModel<?> model, EquipmentSlot slot) {
		model.f_102808_.f_104207_ = slot == EquipmentSlot.HEAD;
		model.f_102809_.f_104207_ = slot == EquipmentSlot.HEAD;
		model.f_102810_.f_104207_ = slot == EquipmentSlot.CHEST || slot == EquipmentSlot.LEGS;
		model.f_102811_.f_104207_ = slot == EquipmentSlot.CHEST;
		model.f_102812_.f_104207_ = slot == EquipmentSlot.CHEST;
		model.f_102813_.f_104207_ = slot == EquipmentSlot.LEGS || slot == EquipmentSlot.FEET;
		model.f_102814_.f_104207_ = slot == EquipmentSlot.LEGS || slot == EquipmentSlot.FEET;
	}
}
