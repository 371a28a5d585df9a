package unnamed;

/**
 * Loads one feed with the loader; run on a background executor.
 */
public class RashifalLoadTask implements Runnable {
    public final RashifalLoader loader;
    public final String url;

    public RashifalLoadTask(RashifalLoader loader, String url) {
        this.loader = loader;
        this.url = url;
    }

    @Override
    public void run() {
        // The load reads over the network, so this must stay off the main thread.
        loader.load(url);
    }
}
