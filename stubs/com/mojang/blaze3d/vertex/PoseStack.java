// Stand-in for blaze3d's PoseStack: a real stack of translation and scale.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
	public static final class Pose {
		/**
		 * Offset and scale only; Minecraft's Pose keeps a pose matrix and a normal matrix.
		 */
		public double x, y, z;
		public float scaleX = 1, scaleY = 1, scaleZ = 1;

		Pose copy() {
			Pose p = new Pose();
			p.x = x;
			p.y = y;
			p.z = z;
			p.scaleX = scaleX;
			p.scaleY = scaleY;
			p.scaleZ = scaleZ;
			return p;
		}
	}

	private final Deque<Pose> stack = new ArrayDeque<>();

	public PoseStack() {
		stack.push(new Pose());
	}

	public void m_85836_() {
		stack.push(stack.peek().copy());
	}

	public void m_85849_() {
		if (stack.size() == 1)
			throw new IllegalStateException("PoseStack underflow");
		stack.pop();
	}

	public void m_85837_(double x, double y, double z) {
		Pose p = stack.peek();
		p.x += x * p.scaleX;
		p.y += y * p.scaleY;
		p.z += z * p.scaleZ;
	}

	public void m_85841_(float x, float y, float z) {
		Pose p = stack.peek();
		p.scaleX *= x;
		p.scaleY *= y;
		p.scaleZ *= z;
	}

	public Pose m_85850_() {
		return stack.peek();
	}
}
