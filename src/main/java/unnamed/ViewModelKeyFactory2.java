/*
 * Dagger factory that supplies the AllStores ViewModel key string for Hilt's ViewModel key set. It
 * shares one stateless instance through a holder class. Each get() call asks the AllStores key
 * module for the string and rejects a null result.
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
public final class ViewModelKeyFactory2 implements Factory<String> {
  @Override
  public String get() {
    // Delegates to the static provider, so the instance carries no state.
    return providesKey();
  }

  public static ViewModelKeyFactory2 create() {
    // The holder-class pattern creates INSTANCE lazily, when InstanceHolder is first accessed.
    return InstanceHolder.getInstance();
  }

  public static String providesKey() {
    // Throws NullPointerException if the module's provide method returns null, because @Provides
    // results must be non-null.
    return Preconditions.checkNotNullFromProvides(AllStoresViewModelHiltModule.AllStoresKeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final ViewModelKeyFactory2 INSTANCE = new ViewModelKeyFactory2();

    public static ViewModelKeyFactory2 getInstance() {
      return INSTANCE;
    }
  }
}
