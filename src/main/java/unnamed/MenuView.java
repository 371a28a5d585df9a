package unnamed;

/**
 * A view that presents a menu and reports to a callback.
 */
public interface MenuView {
    void setCallback(MenuCallback menuCallback);

    boolean expandItemActionView(MenuBuilder menuBuilder, MenuItemImpl menuItemImpl);

    boolean collapseItemActionView(MenuBuilder menuBuilder, MenuItemImpl menuItemImpl);
}
