package unnamed;

import androidx.datastore.preferences.core.Preferences;
import java.util.Map;

public abstract class ResolvableMap {
  /**
   * Implementations supply lookup by Preferences.Key and the whole map.
   */
  public abstract Object resolveValue(Preferences.Key key);
  public abstract Map getMap();
}
