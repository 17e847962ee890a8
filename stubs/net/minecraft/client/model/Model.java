// Stand-in for Minecraft's Model.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

public abstract class Model {
	private static final ThreadLocal<Model> CONSTRUCTING = new ThreadLocal<>();

	/**
	 * Takes no render-type function, unlike the game's Model constructor.
	 */
	protected Model() {
		CONSTRUCTING.set(this);
	}

	// Names the model whose constructor is fetching a part, so a rendered part can say which model it belongs to.
	public static String constructing() {
		Model model = CONSTRUCTING.get();
		if (model == null)
			return null;
		boolean inConstructor = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE)
				.walk(s -> s.skip(2).findFirst().map(f -> f.getMethodName().equals("<init>") && f.getDeclaringClass().isInstance(model)).orElse(false));
		return inConstructor ? model.getClass().getSimpleName() : null;
	}

	public abstract void m_7695_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a);
}
