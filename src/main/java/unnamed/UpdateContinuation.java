package unnamed;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * After a successful write: when cacheResult is true, the written result becomes the cached task,
 * so readers see it without reading the source again. The result is passed on either way.
 */
public class UpdateContinuation implements SuccessContinuation<Void, FetchResult> {
    public final AsyncTaskCache cache;
    public final boolean cacheResult;
    public final FetchResult result;

    public UpdateContinuation(AsyncTaskCache cache, boolean cacheResult, FetchResult result) {
        this.cache = cache;
        this.cacheResult = cacheResult;
        this.result = result;
    }

    @Override
    public Task<FetchResult> then(Void unused) {
        // The task is already complete, so anyone who chains on it gets the written result without
        // waiting.
        Task<FetchResult> written = Tasks.forResult(result);
        if (cacheResult) {
            // The lock is the cache object itself, so this swap is ordered with other code that
            // synchronizes on the cache; when cacheResult is false, the old task stays.
            synchronized (cache) {
                cache.cachedTask = written;
            }
        }
        return written;
    }
}
