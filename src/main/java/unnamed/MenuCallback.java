package unnamed;

/**
 * Named by the menu, schema and writer types; they call nothing on it.
 */
public interface MenuCallback {
}
