/*
 * Dagger factory for DispatcherProvider, which has no dependencies. get delegates to newInstance,
 * which constructs a new object on every call, and create hands out one shared factory held in
 * InstanceHolder.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DispatcherProviderFactory implements Factory<DispatcherProvider> {
  @Override
  public DispatcherProvider get() {
    return newInstance();
  }

  public static DispatcherProviderFactory create() {
    return InstanceHolder.getInstance();
  }

  public static DispatcherProvider newInstance() {
    return new DispatcherProvider();
  }

  public static final class InstanceHolder {
    /**
     * The factory keeps no state, so one eagerly built instance can serve every caller.
     */
    public static final DispatcherProviderFactory INSTANCE = new DispatcherProviderFactory();

    public static DispatcherProviderFactory getInstance() {
      return INSTANCE;
    }
  }
}
