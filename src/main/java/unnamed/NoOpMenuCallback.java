package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Never handles submenus and ignores menu closing.
 */
public final class NoOpMenuCallback implements MenuCallback {
    @Override
    public final boolean onOpenSubMenu(MenuBuilder subMenu) {
        return false;
    }

    @Override
    public final void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
    }
}
