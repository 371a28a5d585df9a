/*
 * A stateless Callback with one shared instance in INSTANCE.
 */
package unnamed;

public final class NoOpCallback implements Callback {
    public static final NoOpCallback INSTANCE = new NoOpCallback();
}
