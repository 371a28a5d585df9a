package unnamed;

import java.util.List;

/**
 * Gets a feed's predictions, in sign order, on the main thread.
 */
public interface RashifalListener {
    /**
     * The list holds one item per feed entry, in feed order.
     */
    void onComplete(List<RashifalItem> rashifals);
}
