package unnamed;

import androidx.appcompat.view.menu.MenuPresenter;

/**
 * appcompat's menu presenter callback ({@link MenuPresenter.Callback}): told when a menu closes
 * and asked whether it handles a submenu.
 */
public interface MenuCallback extends MenuPresenter.Callback {
}
