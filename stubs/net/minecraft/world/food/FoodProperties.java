// Stand-in for Minecraft's FoodProperties.
package net.minecraft.world.food;

public class FoodProperties {
	private final boolean canAlwaysEat;
	private final boolean fastFood;

	FoodProperties(boolean canAlwaysEat, boolean fastFood) {
		this.canAlwaysEat = canAlwaysEat;
		this.fastFood = fastFood;
	}

	public boolean m_38747_() {
		return canAlwaysEat;
	}

	public boolean m_38748_() {
		return fastFood;
	}

	public static class Builder {
		private boolean canAlwaysEat;
		private boolean fastFood;

		/**
		 * Nutrition and saturation are ignored by this stub, while Minecraft's builder keeps both
		 * for the built properties.
		 */
		public Builder m_38760_(int nutrition) {
			return this;
		}

		public Builder m_38758_(float saturationModifier) {
			return this;
		}

		public Builder m_38765_() {
			this.canAlwaysEat = true;
			return this;
		}

		public FoodProperties m_38767_() {
			return new FoodProperties(canAlwaysEat, fastFood);
		}
	}
}
