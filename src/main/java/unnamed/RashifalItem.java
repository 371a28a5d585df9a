package unnamed;

/**
 * One sign's prediction from a horoscope feed.
 */
public class RashifalItem {
    public final String prediction;

    public RashifalItem(String prediction) {
        // Holds the text exactly as it was read from the feed's "prediction" field.
        this.prediction = prediction;
    }
}
