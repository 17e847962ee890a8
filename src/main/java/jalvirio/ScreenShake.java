package jalvirio;

import java.util.Random;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Shakes the camera for a number of client ticks. triggerShake may be called from either side;
 * a new call replaces the running shake rather than adding to it. The shake fades out linearly.
 */
@Mod.EventBusSubscriber(value = Dist.CLIENT)
public class ScreenShake {
	/**
	 * The fields are volatile because they are written from whichever thread triggers a shake and
	 * read while the camera is drawn.
	 */
	private static final Random RANDOM = new Random();
	private static volatile float intensity;
	private static volatile int duration;
	private static volatile int remaining;

	public static void triggerShake(float intensity, int durationTicks) {
		ScreenShake.intensity = intensity;
		ScreenShake.duration = durationTicks;
		ScreenShake.remaining = durationTicks;
	}

	@SubscribeEvent
	public static void onClientTick(TickEvent.ClientTickEvent event) {
		// remaining counts client ticks while the angles change every frame. The jitter updates at
		// frame rate but fades in tick steps.
		if (event.phase == TickEvent.Phase.END && remaining > 0)
			remaining--;
	}

	@SubscribeEvent
	public static void onCameraAngles(ViewportEvent.ComputeCameraAngles event) {
		// The duration check also keeps the division below from dividing by zero.
		if (remaining <= 0 || duration <= 0)
			return;
		// Example: intensity 4, duration 20, remaining 10 gives 2, so each angle moves by up to 2
		// either way.
		float strength = intensity * remaining / duration;
		event.setYaw(event.getYaw() + (RANDOM.nextFloat() - 0.5f) * 2 * strength);
		event.setPitch(event.getPitch() + (RANDOM.nextFloat() - 0.5f) * 2 * strength);
		event.setRoll(event.getRoll() + (RANDOM.nextFloat() - 0.5f) * 2 * strength);
	}
}
