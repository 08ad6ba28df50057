/*
 * Registers AllStoresViewModel with Hilt's view-model lookup in two halves that must agree on one
 * string key. The binds module, installed in the view-model component, puts the injected instance
 * into the map under the class's full name. The key module, installed in the activity-retained
 * component, adds that same name to the key set. If the two strings ever differ, the view model
 * cannot be found.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.lanletix.android.inboxdollars.ui.stores.allStores.AllStoresViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = AllStoresViewModel.class
)
public final class AllStoresViewModelHiltModule {
  @dagger.Module
  @InstallIn(
      ViewModelComponent.class
  )
  public abstract static class AllStoresBindsModule {
    @Binds
    @IntoMap
    @StringKey("com.lanletix.android.inboxdollars.ui.stores.allStores.AllStoresViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(AllStoresViewModel vm);
  }

  @dagger.Module
  @InstallIn(
      ActivityRetainedComponent.class
  )
  public static final class AllStoresKeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lanletix.android.inboxdollars.ui.stores.allStores.AllStoresViewModel";
    }
  }
}
