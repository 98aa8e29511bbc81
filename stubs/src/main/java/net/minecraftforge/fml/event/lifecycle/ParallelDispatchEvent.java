// Stand-in for Forge's ParallelDispatchEvent: a setup event whose enqueued work runs on the main thread after it is posted.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraftforge.eventbus.api.Event;

public class ParallelDispatchEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();

    public CompletableFuture<Void> enqueueWork(Runnable r) {
        CompletableFuture<Void> done = new CompletableFuture<>();
        work.add(() -> {
            // A throwing task leaves its future incomplete, where Forge completes it
            // exceptionally.
            r.run();
            done.complete(null);
        });
        return done;
    }

    /** Runs the work enqueued by the listeners (the host calls it after posting). */
    public void runEnqueuedWork() {
        for (Runnable r : work) r.run();
        work.clear();
    }
}
