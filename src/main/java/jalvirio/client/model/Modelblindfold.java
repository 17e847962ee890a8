/*
 * Defines a fixed model for an entity. createBodyLayer builds a mesh with one part named "Head"
 * that holds five child cubes. The constructor takes the baked root and keeps only that "Head"
 * part. The override that receives a PoseStack and VertexConsumer passes the light, overlay and
 * colour on to that single part. The per-tick override is empty, so the model never moves with the
 * entity.
 */
package jalvirio.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class Modelblindfold<T extends Entity> extends EntityModel<T> {
	// This layer location should be baked with EntityRendererProvider.Context in
	// the entity renderer and passed into this model's constructor
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			new ResourceLocation("jalvirio", "modelblindfold"), "main");
	/**
	 * This is the only part the model keeps, and the constructor finds it by the same name that
	 * createBodyLayer gives it.
	 */
	public final ModelPart Head;

	public Modelblindfold(ModelPart root) {
		// This string must stay equal to the part name used in createBodyLayer.
		this.Head = root.m_171324_("Head");
	}

	/**
	 * All five cubes are children of Head rather than of the root, so they share Head's 0.65
	 * offset on the second axis.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		PartDefinition Head = partdefinition.m_171599_("Head", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, 0.65F, 0.0F));

		PartDefinition cube_r1 = Head.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(40, 43)
				.m_171488_(-4.5F, -1.5F, -3.5F, 7.0F, 2.0F, 4.0F, new CubeDeformation(-0.1F)), PartPose
						.m_171423_(0.1F, -2.4152F, -0.6764F, 0.0441F, 0.0001F, -0.1314F));

		PartDefinition cube_r2 = Head.m_171599_("cube_r2",
				CubeListBuilder.m_171558_().m_171514_(48, 23).m_171488_(-3.5F, -0.5F, 2.5F, 7.0F, 2.0F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.1F, -3.1652F, 0.1736F, 0.0435F, -0.0076F, 0.043F));

		// cube_r3 uses the same texture offset (0, 12) as cube_r4, so both boxes read the same
		// texture area. Its pose values 3.1416 and -1.5708 are about pi and minus half pi, far
		// larger than the small values the other cubes use.
		PartDefinition cube_r3 = Head.m_171599_("cube_r3",
				CubeListBuilder.m_171558_().m_171514_(0, 12).m_171488_(-4.5F, -2.5F, -3.5F, 9.0F, 2.0F, 9.0F,
						new CubeDeformation(-0.3F)),
				PartPose.m_171423_(-0.9F, -4.3652F, 0.3736F, 3.1416F, -1.5708F, 0.043F));

		PartDefinition cube_r4 = Head.m_171599_("cube_r4",
				CubeListBuilder.m_171558_().m_171514_(0, 12).m_171488_(-4.5F, -1.5F, -3.5F, 9.0F, 2.0F, 9.0F,
						new CubeDeformation(-0.1F)),
				PartPose.m_171423_(0.1F, -4.1652F, -0.9264F, 0.0435F, -0.0076F, 0.043F));

		PartDefinition cube_r5 = Head.m_171599_("cube_r5",
				CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.5F, -1.5F, -4.5F, 9.0F, 3.0F, 9.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -4.0152F, 0.0736F, 0.1739F, -0.0151F, 0.0859F));

		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
		// static model, no animation
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {
		// Only Head is passed the draw call, and its children are reached through it. Any new part
		// must be added under Head or be drawn here as well.
		Head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

}
