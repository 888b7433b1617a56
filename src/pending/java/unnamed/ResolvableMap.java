package unnamed;

import java.util.Map;

public abstract class ResolvableMap {
  /**
   * Implementations supply lookup by PreferencesKey and the whole map.
   */
  public abstract Object resolveValue(PreferencesKey key);
  public abstract Map getMap();
}
