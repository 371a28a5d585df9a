package unnamed;

import java.util.concurrent.Callable;

/**
 * Writes one result to the cache's source; a failed write fails the update.
 */
public class FetchTask implements Callable<Void> {
    public final AsyncTaskCache cache;
    public final FetchResult result;

    public FetchTask(AsyncTaskCache cache, FetchResult result) {
        this.cache = cache;
        this.result = result;
    }

    @Override
    public Void call() throws Exception {
        // A throw from the write fails the task; returning null marks success for Void.
        cache.source.write(result);
        return null;
    }
}
