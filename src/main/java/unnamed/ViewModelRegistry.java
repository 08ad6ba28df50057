/*
 * Maps a class to a single Clearable instance and is filled with four entries when the class
 * loads. get returns the registered instance, and clearAll calls clear on every stored value.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds shared instances by class so they can all be cleared at once.
 */

public class ViewModelRegistry {
  public final static Map<Class, Clearable> registry = new HashMap<>();

  static {
    register(AppPreferences.class, UserPreferencesStore.getInstance());
    register(AccountStore.class, AccountSessionManager.getInstance());
    register(SessionRequirement.class, PreferenceStoreImpl.getInstance());
    register(ArcadeBonusState.class, new ArcadeBonusState());
  }

  public static void clearAll() {
    for (Clearable clearable : registry.values()) {
      clearable.clear();
    }
  }

  @SuppressWarnings("unchecked")
  public static <T extends Clearable> T get(Class<T> modelClass) {
    // Returns null for a class that was never registered; the unchecked cast holds because
    // register ties each key to a value of that type.
    return (T) registry.get(modelClass);
  }

  public static <T extends Clearable> void register(Class<T> modelClass, T model) {
    // Registering the same class again replaces the earlier instance.
    registry.put(modelClass, model);
  }
}
