/*
 * Menu presenter callback that ignores menu closes and returns false from onOpenSubMenu, so it
 * never claims a submenu open.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

public final class NoOpMenuCallback implements MenuPresenter.Callback {
    @Override
    public final boolean onOpenSubMenu(MenuBuilder subMenu) {
        return false;
    }

    @Override
    public final void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
    }
}
