/*
 * Casts an untyped slider to RangeSlider and forwards the change to the listener. Any other slider
 * type throws ClassCastException.
 */
package unnamed;

import com.google.android.material.slider.RangeSlider;

public abstract class RangeSliderListenerCompat {
  public static void notifyValueChange(RangeSlider.OnChangeListener listener, Object slider, float value, boolean fromUser) {
    listener.onValueChange((RangeSlider) slider, value, fromUser);
  }
}
