/*
 * Dagger factory that supplies a GoalMapper from NetworkModule.INSTANCE.
 * Preconditions.checkNotNullFromProvides rejects a null result. One shared factory instance is
 * handed out through a nested holder class.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ProvidesSingletonFactory implements Factory<GoalMapper> {
  @Override
  public GoalMapper get() {
    // get does no caching of its own; each call asks the module again.
    return provideInstance();
  }

  public static ProvidesSingletonFactory create() {
    // Returns the shared factory, which is safe to share because it has no fields.
    return InstanceHolder.getInstance();
  }

  public static GoalMapper provideInstance() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.goalMapper());
  }

  /**
   * Java initializes this holder class the first time INSTANCE is read, so the factory is created
   * only when it is first needed.
   */
  public static final class InstanceHolder {
    public static final ProvidesSingletonFactory INSTANCE = new ProvidesSingletonFactory();

    public static ProvidesSingletonFactory getInstance() {
      return INSTANCE;
    }
  }
}
