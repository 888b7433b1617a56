package unnamed;

import androidx.datastore.preferences.core.Preferences;
import java.util.Map;

public abstract class ResolvableMap {
  /**
   * Implementations supply lookup by PreferencesKey and the whole map.
   */
  public abstract Object resolveValue(Preferences.Key key);
  public abstract Map getMap();
}
