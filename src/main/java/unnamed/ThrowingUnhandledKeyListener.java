/*
 * Unhandled-key listener whose callback never returns; throw null raises a NullPointerException.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

public final class ThrowingUnhandledKeyListener implements View.OnUnhandledKeyEventListener {
   @Override
   public final boolean onUnhandledKeyEvent(View v, KeyEvent event) {
      throw null;
   }
}
