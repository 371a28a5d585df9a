/*
 * Base for menu views that keeps the inflater, layout ids and callback shared by subclasses, and
 * declines action-view expansion by default.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

public abstract class BaseMenuView implements MenuView {
    public Context context;
    public MenuBuilder menu;
    public ItemView itemView;
    public LayoutInflater inflater;
    public MenuCallback callback;
    public int itemLayoutResId;
    public int layoutResId;
    public Context parentContext;

    public BaseMenuView(Context parentContext, int layoutResId, int itemLayoutResId) {
        this.parentContext = parentContext;
        // The inflater comes from parentContext; context, menu and itemView stay null until
        // something else assigns them.
        this.inflater = LayoutInflater.from(parentContext);
        this.layoutResId = layoutResId;
        this.itemLayoutResId = itemLayoutResId;
    }

    @Override 
    public void setCallback(MenuCallback menuCallback) {
        this.callback = menuCallback;
    }

    @Override 
    public boolean expandItemActionView(MenuBuilder menuBuilder, MenuItemImpl menuItemImpl) {
        // Returning false for both expand and collapse leaves the item unhandled unless a subclass
        // overrides them.
        return false;
    }

    @Override 
    public boolean collapseItemActionView(MenuBuilder menuBuilder, MenuItemImpl menuItemImpl) {
        return false;
    }
}
