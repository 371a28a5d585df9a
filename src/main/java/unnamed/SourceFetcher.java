package unnamed;

import java.util.concurrent.Callable;

/**
 * Reads the whole source; AsyncTaskCache runs it on its executor.
 */
public class SourceFetcher implements Callable<FetchResult> {
    public final ConfigSource source;

    public SourceFetcher(ConfigSource source) {
        this.source = source;
    }

    @Override
    public FetchResult call() {
        // This runs on the cache's executor, so a slow read blocks that thread and not the
        // caller's.
        return source.read();
    }
}
