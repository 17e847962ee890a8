// Stand-in for Forge's ViewportEvent.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public abstract class ViewportEvent extends Event {

	public static class ComputeCameraAngles extends ViewportEvent {
		private float yaw;
		private float pitch;
		private float roll;

		/**
		 * The partialTick argument is dropped, though Forge's event exposes it through
		 * getPartialTick.
		 */
		public ComputeCameraAngles(double partialTick, float yaw, float pitch, float roll) {
			this.yaw = yaw;
			this.pitch = pitch;
			this.roll = roll;
		}

		public float getYaw() {
			return yaw;
		}

		public void setYaw(float yaw) {
			this.yaw = yaw;
		}

		public float getPitch() {
			return pitch;
		}

		public void setPitch(float pitch) {
			this.pitch = pitch;
		}

		public float getRoll() {
			return roll;
		}

		public void setRoll(float roll) {
			this.roll = roll;
		}
	}
}
