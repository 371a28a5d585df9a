/*
 * Caches one asynchronous fetch of FetchResult from a ConfigSource and offers a blocking wait on
 * any Task. getTask starts the fetch on the executor the first time, then hands every caller the
 * same Task until that task ends unsuccessfully, when the next call starts a new one. update runs
 * a FetchTask and, only if it succeeds, chains an UpdateContinuation on the same executor.
 */
package unnamed;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class AsyncTaskCache {
    public Task<FetchResult> cachedTask;

    public final ExecutorService executor;
    public static final Map<String, AsyncTaskCache> instances = new HashMap<>();
    public final ConfigSource source;

    /**
     * Counts its latch down once on success, failure or cancellation, so a waiter wakes on
     * whichever outcome comes first.
     */
    public static class TaskAwaiter<TResult> implements OnSuccessListener<TResult>, OnFailureListener, OnCanceledListener {
        public final CountDownLatch latch;

        private TaskAwaiter() {
            this.latch = new CountDownLatch(1);
        }

        @Override 
        public void onSuccess(TResult result) {
            this.latch.countDown();
        }

        @Override 
        public void onCanceled() {
            this.latch.countDown();
        }

        @Override 
        public void onFailure(Exception e) {
            this.latch.countDown();
        }
    }

    // Runs listeners on the calling thread.
    public static final Executor directExecutor = Runnable::run;

    public AsyncTaskCache(ExecutorService executorService, ConfigSource configSource) {
        this.cachedTask = null;
        this.executor = executorService;
        this.source = configSource;
    }

    /**
     * Blocks the caller for up to time in unit. The listeners run on directExecutor, so the
     * countdown happens on the thread that completes the task. A true latch result means the task
     * finished, and its value is returned or its failure or cancellation is wrapped in
     * ExecutionException; false means the wait expired.
     */
    public static <TResult> TResult await(Task<TResult> task, long time, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        TaskAwaiter<TResult> taskAwaiter = new TaskAwaiter<>();
        task.addOnSuccessListener(directExecutor, taskAwaiter);
        task.addOnFailureListener(directExecutor, taskAwaiter);
        task.addOnCanceledListener(directExecutor, taskAwaiter);
        if (taskAwaiter.latch.await(time, unit)) {
            if (task.isSuccessful()) {
                return task.getResult();
            }
            throw new ExecutionException(task.getException());
        }
        throw new TimeoutException("Task await timed out.");
    }

    public synchronized Task<FetchResult> getTask() {
        // A running or successful task is reused; a failed or canceled one is replaced by a fresh
        // fetch.
        if (this.cachedTask == null || (this.cachedTask.isComplete() && !this.cachedTask.isSuccessful())) {
            Objects.requireNonNull(this.source);
            this.cachedTask = Tasks.call(this.executor, new SourceFetcher(this.source));
        }
        return this.cachedTask;
    }

    public Task<FetchResult> update(FetchResult fetchResult) {
        return Tasks.call(this.executor, new FetchTask(this, fetchResult)).onSuccessTask(this.executor, new UpdateContinuation(this, true, fetchResult));
    }
}
