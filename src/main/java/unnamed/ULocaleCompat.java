/*
 * Static helpers over ICU ULocale that convert a Locale, add likely subtags and read the script.
 * The Object parameters must be ULocale instances.
 */
package unnamed;

import android.icu.util.ULocale;

import java.util.Locale;

public final class ULocaleCompat {
  public static ULocale withLikelySubtags(Object locale) {
    return ULocale.addLikelySubtags((ULocale) locale);
  }

  public static ULocale fromLocale(Locale locale) {
    return ULocale.forLocale(locale);
  }

  public static String getScript(Object locale) {
    return ((ULocale) locale).getScript();
  }

  private ULocaleCompat() {
  }
}
