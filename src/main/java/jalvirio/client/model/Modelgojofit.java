/*
 * Builds and draws a block-built humanoid outfit mesh for an entity model. createBodyLayer
 * assembles a named part tree under one root: a head, a body, two arms, two thin leg bands and two
 * eight-panel leg shells. Each part gets texture offsets, boxes and a pose relative to its parent,
 * and the mesh is packaged with a 128 by 128 texture size. The constructor receives the baked root
 * built from that definition and looks up the parts by the same string names, keeping them in
 * final fields. The render override then draws each top-level part with the caller's pose stack,
 * vertex consumer, light, overlay and color.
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

public class Modelgojofit<T extends Entity> extends EntityModel<T> {
	/**
	 * Identifies this model's layer by the namespace "jalvirio", the path "modelgojofit" and the
	 * layer name "main".
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jalvirio", "modelgojofit"), "main");
	public final ModelPart Head;
	/**
	 * Holds a part registered as a child of Head, not of the root; it has no boxes of its own and
	 * is drawn only as part of Head.
	 */
	public final ModelPart empty;
	public final ModelPart Body;
	public final ModelPart RightArm;
	public final ModelPart LeftArm;
	public final ModelPart RightLeg;
	public final ModelPart LeftLeg;
	/**
	 * LeftLeg2 and RightLeg2 carry no boxes themselves; all their geometry sits in eight rotated
	 * children each.
	 */
	public final ModelPart LeftLeg2;
	public final ModelPart RightLeg2;

	/**
	 * Every lookup string must match a name registered in createBodyLayer. "empty" is looked up on
	 * Head rather than on root because that is where it was added.
	 */
	public Modelgojofit(ModelPart root) {
		this.Head = root.m_171324_("Head");
		this.empty = this.Head.m_171324_("empty");
		this.Body = root.m_171324_("Body");
		this.RightArm = root.m_171324_("RightArm");
		this.LeftArm = root.m_171324_("LeftArm");
		this.RightLeg = root.m_171324_("RightLeg");
		this.LeftLeg = root.m_171324_("LeftLeg");
		this.LeftLeg2 = root.m_171324_("LeftLeg2");
		this.RightLeg2 = root.m_171324_("RightLeg2");
	}


	/**
	 * Each child is placed relative to its parent's pivot, so moving a parent's offset moves all
	 * of its children with it.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The head pivot sits 0.65 units down from the root origin, and every cube_r child below
		// is positioned and rotated relative to that point.
		PartDefinition Head = partdefinition.m_171599_("Head", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.65F, 0.0F));

		// This box has zero depth (3 by 5 by 0), so it renders as a single flat plane.
		Head.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.5F, -2.5F, 0.0F, 3.0F, 5.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.5774F, 3.645F, -3.7349F, 0.041F, -0.0302F, 0.1719F));

		// A deformation of -0.1 pulls each face in by 0.1, so this 7 by 2 by 4 box renders as 6.8
		// by 1.8 by 3.8.
		Head.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(40, 43).m_171488_(-4.5F, -1.5F, -3.5F, 7.0F, 2.0F, 4.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.0F, 1.5848F, -0.5764F, 0.0441F, 0.0001F, -0.1314F));

		Head.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(48, 23).m_171488_(-3.5F, -0.5F, 2.5F, 7.0F, 2.0F, 2.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.0F, 0.8348F, -0.8264F, 0.0435F, -0.0076F, 0.043F));

		Head.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(0, 12).m_171488_(-4.5F, -1.5F, -3.5F, 9.0F, 2.0F, 9.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.0F, -0.1652F, -0.8264F, 0.0435F, -0.0076F, 0.043F));

		// The 9 by 3 by 9 box starting at -4.5 spans x from -4.5 to 4.5 around its pivot, matching
		// the width of cube_r4 above it.
		Head.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.5F, -1.5F, -4.5F, 9.0F, 3.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.1F, -0.0152F, 0.1736F, 0.1739F, -0.0151F, 0.0859F));

		// Offset 23.35 is relative to Head's 0.65, so this part's origin lands at y 24 in root
		// space.
		Head.m_171599_("empty", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 23.35F, 0.0F));

		// The main 8 by 12 by 4 box spans y 0 to 12, which meets the leg pivots at y 12. The front
		// panel at z -2.025 and back panel at z 0.025 use deformations 0.1 and 0.09, so their
		// outer surfaces sit slightly apart.
		PartDefinition Body = partdefinition.m_171599_("Body", CubeListBuilder.m_171558_().m_171514_(0, 23).m_171488_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(74, 2).m_171488_(-4.0F, 10.5F, -2.0F, 8.0F, 2.0F, 4.0F, new CubeDeformation(0.2F))
		.m_171514_(24, 23).m_171488_(-4.5F, -0.25F, -0.75F, 9.0F, 8.0F, 3.0F, new CubeDeformation(0.0F))
		.m_171514_(36, 0).m_171488_(-4.0F, 0.0F, -2.025F, 8.0F, 11.0F, 2.0F, new CubeDeformation(0.1F))
		.m_171514_(0, 5).m_171488_(-1.0F, 4.0F, -2.375F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(58, 49).m_171488_(-2.5F, 1.0F, -2.1875F, 5.0F, 3.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(24, 34).m_171488_(-4.0F, 0.0F, 0.025F, 8.0F, 11.0F, 2.0F, new CubeDeformation(0.09F))
		.m_171514_(1, 70).m_171488_(-1.0F, 10.5F, -2.5F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// cube_r6 and cube_r7 share a texture offset and pivot height, with x offsets of ±0.75 and
		// opposite y and z rotations. Note that r6 is 4 tall while r7 is 3 tall.
		Body.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(1, 76).m_171480_().m_171488_(-1.0F, -1.5F, -0.5F, 2.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.75F, 12.75F, -2.0F, -0.1308F, 0.0057F, -0.2622F));

		Body.m_171599_("cube_r7", CubeListBuilder.m_171558_().m_171514_(1, 76).m_171488_(-1.0F, -1.5F, -0.5F, 2.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.75F, 12.75F, -2.0F, -0.1308F, -0.0057F, 0.2622F));

		// A z rotation of ∓0.7854 is a 45 degree turn. A deformation of -0.45 shrinks the 2 by 2
		// by 1 box to 1.1 by 1.1 by 0.1.
		Body.m_171599_("cube_r8", CubeListBuilder.m_171558_().m_171514_(0, 5).m_171480_().m_171488_(-1.0F, -1.0F, -0.5F, 2.0F, 2.0F, 1.0F, new CubeDeformation(-0.45F)).m_171555_(false), PartPose.m_171423_(0.95F, 5.25F, -2.125F, 0.0F, 0.0F, -0.7854F));

		Body.m_171599_("cube_r9", CubeListBuilder.m_171558_().m_171514_(0, 5).m_171488_(-1.0F, -1.0F, -0.5F, 2.0F, 2.0F, 1.0F, new CubeDeformation(-0.45F)), PartPose.m_171423_(-0.95F, 5.25F, -2.125F, 0.0F, 0.0F, 0.7854F));

		// Body_r1 and Body_r3 form a mirror pair: their pivots are at x ±3.25, and their boxes
		// span -2.0134 to 0.9866 and -0.9866 to 2.0134 around them.
		Body.m_171599_("Body_r1", CubeListBuilder.m_171558_().m_171514_(38, 54).m_171480_().m_171488_(-2.0134F, 0.3819F, -1.1611F, 3.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(3.25F, 6.6811F, -0.9228F, -0.1463F, -0.1293F, -0.26F));

		// Body_r2 and Body_r7 share their pivots with r1 and r3 but only turn about y, by ±0.0873
		// (about 5 degrees).
		Body.m_171599_("Body_r2", CubeListBuilder.m_171558_().m_171514_(16, 47).m_171480_().m_171488_(-1.75F, -6.9311F, -1.3272F, 3.0F, 8.0F, 3.0F, new CubeDeformation(0.01F)).m_171555_(false), PartPose.m_171423_(3.25F, 6.6811F, -0.9228F, 0.0F, -0.0873F, 0.0F));

		Body.m_171599_("Body_r3", CubeListBuilder.m_171558_().m_171514_(38, 54).m_171488_(-0.9866F, 0.3819F, -1.1611F, 3.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.25F, 6.6811F, -0.9228F, -0.1463F, 0.1293F, 0.26F));

		// Placed at the back (z 2.0375) and tilted 0.3491 rad, about 20 degrees, about x.
		Body.m_171599_("Body_r4", CubeListBuilder.m_171558_().m_171514_(27, 13).m_171488_(-4.5F, -3.5F, -1.5F, 9.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 10.5519F, 2.0375F, 0.3491F, 0.0F, 0.0F));

		// Body_r5 and Body_r6 sit at x ±4.5 with opposite z tilts of 0.1309 rad, about 7.5
		// degrees.
		Body.m_171599_("Body_r5", CubeListBuilder.m_171558_().m_171514_(28, 52).m_171488_(-0.5F, -4.5F, -2.0F, 1.0F, 7.0F, 4.0F, new CubeDeformation(0.01F)), PartPose.m_171423_(4.5F, 9.5F, 0.0F, 0.0F, 0.0F, -0.1309F));

		Body.m_171599_("Body_r6", CubeListBuilder.m_171558_().m_171514_(52, 50).m_171488_(-0.5F, -4.5F, -2.0F, 1.0F, 7.0F, 4.0F, new CubeDeformation(0.01F)), PartPose.m_171423_(-4.5F, 9.5F, 0.0F, 0.0F, 0.0F, 0.1309F));

		Body.m_171599_("Body_r7", CubeListBuilder.m_171558_().m_171514_(16, 47).m_171488_(-1.25F, -6.9311F, -1.3272F, 3.0F, 8.0F, 3.0F, new CubeDeformation(0.01F)), PartPose.m_171423_(-3.25F, 6.6811F, -0.9228F, 0.0F, 0.0873F, 0.0F));

		// With the pivot at x -5, the box spanning x -3 to 1 puts most of the arm outboard of the
		// pivot. The second box starts at y 4.55, below the 6-tall box that ends at 4.05.
		PartDefinition RightArm = partdefinition.m_171599_("RightArm", CubeListBuilder.m_171558_().m_171514_(0, 44).m_171488_(-3.0F, -1.95F, -2.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.15F))
		.m_171514_(28, 47).m_171488_(-3.0F, 4.55F, -2.0F, 4.0F, 1.0F, 4.0F, new CubeDeformation(0.2F)), PartPose.m_171419_(-5.0F, 2.0F, 0.0F));

		RightArm.m_171599_("RightArm_r1", CubeListBuilder.m_171558_().m_171514_(40, 49).m_171488_(-2.0F, -0.5F, -2.0F, 4.0F, 1.0F, 4.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(-0.9F, -1.75F, 0.0F, 0.0F, 0.0F, -0.1745F));

		RightArm.m_171599_("RightArm_r2", CubeListBuilder.m_171558_().m_171514_(47, 17).m_171488_(-2.0F, -1.0F, -2.0F, 4.0F, 2.0F, 4.0F, new CubeDeformation(0.3F)), PartPose.m_171423_(-1.25F, 3.55F, 0.0F, 0.0F, 0.0F, 0.1309F));

		// Mirrors RightArm: the pivot x is 5 instead of -5, the boxes span x -1 to 3 instead of -3
		// to 1, and the texture offsets are the same.
		PartDefinition LeftArm = partdefinition.m_171599_("LeftArm", CubeListBuilder.m_171558_().m_171514_(0, 44).m_171480_().m_171488_(-1.0F, -1.95F, -2.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.15F)).m_171555_(false)
		.m_171514_(28, 47).m_171480_().m_171488_(-1.0F, 4.55F, -2.0F, 4.0F, 1.0F, 4.0F, new CubeDeformation(0.2F)).m_171555_(false), PartPose.m_171419_(5.0F, 2.0F, 0.0F));

		// The z rotations have the opposite sign from RightArm_r1 and RightArm_r2, so the trim
		// tilts symmetrically on both arms.
		LeftArm.m_171599_("LeftArm_r1", CubeListBuilder.m_171558_().m_171514_(40, 49).m_171480_().m_171488_(-2.0F, -0.5F, -2.0F, 4.0F, 1.0F, 4.0F, new CubeDeformation(0.1F)).m_171555_(false), PartPose.m_171423_(0.9F, -1.75F, 0.0F, 0.0F, 0.0F, 0.1745F));

		LeftArm.m_171599_("LeftArm_r2", CubeListBuilder.m_171558_().m_171514_(47, 17).m_171480_().m_171488_(-2.0F, -1.0F, -2.0F, 4.0F, 2.0F, 4.0F, new CubeDeformation(0.3F)).m_171555_(false), PartPose.m_171423_(1.25F, 3.55F, 0.0F, 0.0F, 0.0F, -0.1309F));

		// The only box sits 11 to 12 below a pivot at y 12, so it occupies y 23 to 24 in root
		// space, the same height as Head's empty origin.
		partdefinition.m_171599_("RightLeg", CubeListBuilder.m_171558_().m_171514_(52, 9).m_171488_(-2.0F, 11.0F, -2.0F, 4.0F, 1.0F, 4.0F, new CubeDeformation(0.1F)), PartPose.m_171419_(-1.9F, 12.0F, 0.0F));

		partdefinition.m_171599_("LeftLeg", CubeListBuilder.m_171558_().m_171514_(52, 9).m_171480_().m_171488_(-2.0F, 11.0F, -2.0F, 4.0F, 1.0F, 4.0F, new CubeDeformation(0.1F)).m_171555_(false), PartPose.m_171419_(1.9F, 12.0F, 0.0F));

		// The pivot sits at (2, 12, 0), beside the LeftLeg pivot at x 1.9.
		PartDefinition LeftLeg2 = partdefinition.m_171599_("LeftLeg2", CubeListBuilder.m_171558_(), PartPose.m_171419_(2.0F, 12.0F, 0.0F));

		// part_r1 to part_r4 share one pivot and a y rotation of -1.5708 (a quarter turn), so
		// their local z offsets of -2.6811 and 1.6811 become side offsets. The z tilts are ±0.0873
		// for the long panels and ±0.3927 for the short flaps.
		LeftLeg2.m_171599_("part_r1", CubeListBuilder.m_171558_().m_171514_(56, 0).m_171480_().m_171488_(-2.0F, -6.1622F, -2.6811F, 4.0F, 8.0F, 1.0F, new CubeDeformation(0.01F)).m_171555_(false), PartPose.m_171423_(-0.01F, 6.2793F, 0.0F, 0.0F, -1.5708F, -0.0873F));

		LeftLeg2.m_171599_("part_r2", CubeListBuilder.m_171558_().m_171514_(12, 44).m_171480_().m_171488_(-2.0F, 0.4063F, -3.2302F, 4.0F, 2.0F, 1.0F, new CubeDeformation(0.01F)).m_171555_(false), PartPose.m_171423_(-0.01F, 6.2793F, 0.0F, 0.0F, -1.5708F, 0.3927F));

		LeftLeg2.m_171599_("part_r3", CubeListBuilder.m_171558_().m_171514_(51, 14).m_171480_().m_171488_(-2.0F, 0.4063F, 2.2302F, 4.0F, 2.0F, 1.0F, new CubeDeformation(0.01F)).m_171555_(false), PartPose.m_171423_(-0.01F, 6.2793F, 0.0F, 0.0F, -1.5708F, -0.3927F));

		LeftLeg2.m_171599_("part_r4", CubeListBuilder.m_171558_().m_171514_(57, 27).m_171480_().m_171488_(-2.0F, -6.1622F, 1.6811F, 4.0F, 8.0F, 1.0F, new CubeDeformation(0.01F)).m_171555_(false), PartPose.m_171423_(-0.01F, 6.2793F, 0.0F, 0.0F, -1.5708F, 0.0873F));

		// part_r5 to part_r8 have no y turn and sit front and back, at z ±2.0497 for the flaps and
		// ±1.5665 for the long panels. Their x tilts are ±0.3927 and ±0.0873.
		LeftLeg2.m_171599_("part_r5", CubeListBuilder.m_171558_().m_171514_(59, 17).m_171480_().m_171488_(-2.0F, 0.5005F, 0.0507F, 4.0F, 2.0F, 1.0F, new CubeDeformation(0.01F)).m_171555_(false), PartPose.m_171423_(-0.01F, 7.0265F, 2.0497F, -0.3927F, 0.0F, 0.0F));

		LeftLeg2.m_171599_("part_r6", CubeListBuilder.m_171558_().m_171514_(12, 58).m_171480_().m_171488_(-2.0F, -5.4995F, 0.0507F, 4.0F, 8.0F, 1.0F, new CubeDeformation(0.01F)).m_171555_(false), PartPose.m_171423_(-0.01F, 5.4771F, 1.5665F, 0.0873F, 0.0F, 0.0F));

		LeftLeg2.m_171599_("part_r7", CubeListBuilder.m_171558_().m_171514_(58, 36).m_171480_().m_171488_(-2.0F, -5.4995F, -1.0507F, 4.0F, 8.0F, 1.0F, new CubeDeformation(0.01F)).m_171555_(false), PartPose.m_171423_(-0.01F, 5.4771F, -1.5665F, -0.0873F, 0.0F, 0.0F));

		LeftLeg2.m_171599_("part_r8", CubeListBuilder.m_171558_().m_171514_(61, 14).m_171480_().m_171488_(-2.0F, 0.5005F, -1.0507F, 4.0F, 2.0F, 1.0F, new CubeDeformation(0.01F)).m_171555_(false), PartPose.m_171423_(-0.01F, 7.0265F, -2.0497F, 0.3927F, 0.0F, 0.0F));

		// Mirrors LeftLeg2 with the same boxes and texture offsets, but with the pivot x at -2,
		// child pivot x at 0.01 and a y rotation of +1.5708.
		PartDefinition RightLeg2 = partdefinition.m_171599_("RightLeg2", CubeListBuilder.m_171558_(), PartPose.m_171419_(-2.0F, 12.0F, 0.0F));

		RightLeg2.m_171599_("part_r9", CubeListBuilder.m_171558_().m_171514_(56, 0).m_171488_(-2.0F, -6.1622F, -2.6811F, 4.0F, 8.0F, 1.0F, new CubeDeformation(0.01F)), PartPose.m_171423_(0.01F, 6.2793F, 0.0F, 0.0F, 1.5708F, 0.0873F));

		RightLeg2.m_171599_("part_r10", CubeListBuilder.m_171558_().m_171514_(12, 44).m_171488_(-2.0F, 0.4063F, -3.2302F, 4.0F, 2.0F, 1.0F, new CubeDeformation(0.01F)), PartPose.m_171423_(0.01F, 6.2793F, 0.0F, 0.0F, 1.5708F, -0.3927F));

		RightLeg2.m_171599_("part_r11", CubeListBuilder.m_171558_().m_171514_(51, 14).m_171488_(-2.0F, 0.4063F, 2.2302F, 4.0F, 2.0F, 1.0F, new CubeDeformation(0.01F)), PartPose.m_171423_(0.01F, 6.2793F, 0.0F, 0.0F, 1.5708F, 0.3927F));

		RightLeg2.m_171599_("part_r12", CubeListBuilder.m_171558_().m_171514_(57, 27).m_171488_(-2.0F, -6.1622F, 1.6811F, 4.0F, 8.0F, 1.0F, new CubeDeformation(0.01F)), PartPose.m_171423_(0.01F, 6.2793F, 0.0F, 0.0F, 1.5708F, -0.0873F));

		RightLeg2.m_171599_("part_r13", CubeListBuilder.m_171558_().m_171514_(59, 17).m_171488_(-2.0F, 0.5005F, 0.0507F, 4.0F, 2.0F, 1.0F, new CubeDeformation(0.01F)), PartPose.m_171423_(0.01F, 7.0265F, 2.0497F, -0.3927F, 0.0F, 0.0F));

		RightLeg2.m_171599_("part_r14", CubeListBuilder.m_171558_().m_171514_(12, 58).m_171488_(-2.0F, -5.4995F, 0.0507F, 4.0F, 8.0F, 1.0F, new CubeDeformation(0.01F)), PartPose.m_171423_(0.01F, 5.4771F, 1.5665F, 0.0873F, 0.0F, 0.0F));

		RightLeg2.m_171599_("part_r15", CubeListBuilder.m_171558_().m_171514_(58, 36).m_171488_(-2.0F, -5.4995F, -1.0507F, 4.0F, 8.0F, 1.0F, new CubeDeformation(0.01F)), PartPose.m_171423_(0.01F, 5.4771F, -1.5665F, -0.0873F, 0.0F, 0.0F));

		RightLeg2.m_171599_("part_r16", CubeListBuilder.m_171558_().m_171514_(61, 14).m_171488_(-2.0F, 0.5005F, -1.0507F, 4.0F, 2.0F, 1.0F, new CubeDeformation(0.01F)), PartPose.m_171423_(0.01F, 7.0265F, -2.0497F, 0.3927F, 0.0F, 0.0F));

		// Every texture offset used above, up to (74, 2) and (1, 76), lies within this 128 by 128
		// size.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	/**
	 * Only the eight root-level parts are drawn here; empty and every cube_r, Body_r and part_r
	 * child are reached through their parents. Each part gets the same arguments in turn.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		Head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		Body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		RightArm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftArm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		RightLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftLeg2.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		RightLeg2.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
