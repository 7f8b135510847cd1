// Stand-in for Forge's ParallelDispatchEvent (host not available here): collects enqueued work, run by the host after the event.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraftforge.eventbus.api.Event;

public class ParallelDispatchEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();

    public CompletableFuture<Void> enqueueWork(Runnable runnable) {
        work.add(runnable);
        // Already completed before the work runs; Forge's future completes after running it.
        return CompletableFuture.completedFuture(null);
    }

    /** Host side: runs the enqueued work in order, on the main thread. */
    public void runEnqueuedWork() {
        for (Runnable r : work)
            r.run();
        work.clear();
    }
}
