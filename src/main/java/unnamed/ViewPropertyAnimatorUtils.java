/*
 * Static helper that sets an update listener on a ViewPropertyAnimator and returns that same
 * animator for chaining.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.ViewPropertyAnimator;

public final class ViewPropertyAnimatorUtils {
   public static ViewPropertyAnimator withUpdateListener(ViewPropertyAnimator animator, ValueAnimator.AnimatorUpdateListener listener) {
      return animator.setUpdateListener(listener);
   }

   private ViewPropertyAnimatorUtils() {
   }
}
