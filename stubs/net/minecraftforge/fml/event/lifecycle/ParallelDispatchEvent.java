// Stand-in for Forge's ParallelDispatchEvent.
package net.minecraftforge.fml.event.lifecycle;

import java.util.concurrent.CompletableFuture;

import net.minecraftforge.eventbus.api.Event;

public abstract class ParallelDispatchEvent extends Event {
	/**
	 * Runs the work at once on the caller's thread; Forge defers it to the main thread.
	 */
	public CompletableFuture<Void> enqueueWork(Runnable work) {
		work.run();
		return CompletableFuture.completedFuture(null);
	}
}
