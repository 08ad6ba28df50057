/*
 * Stateless Dagger factory for a Hilt view-model key string, taken from
 * ReceiptsHomeViewModelModules.ReceiptsHomeKeyModule. It has no dependencies, so create always
 * returns the one shared instance held by InstanceHolder.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ViewModelKeySet_Factory implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static ViewModelKeySet_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static String provideKeySet() {
    return Preconditions.checkNotNullFromProvides(ReceiptsHomeViewModelModules.ReceiptsHomeKeyModule.provideViewModelKey());
  }

  /**
   * INSTANCE is created when this nested class is first loaded, which happens on the first create
   * call.
   */
  public static final class InstanceHolder {
    public static final ViewModelKeySet_Factory INSTANCE = new ViewModelKeySet_Factory();

    public static ViewModelKeySet_Factory getInstance() {
      return INSTANCE;
    }
  }
}
