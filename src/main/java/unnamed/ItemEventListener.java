/*
 * Callback for a change or a click on an item at a position.
 */
package unnamed;

public interface ItemEventListener {
    void onItemChanged(ItemData itemData, int position, boolean state);

    void onItemClicked(ItemData itemData, int position);
}
