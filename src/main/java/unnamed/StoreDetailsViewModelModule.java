/*
 * Hilt modules that register StoreDetailsViewModel for injection. The binding module puts the view
 * model into the Hilt view-model map under its fully qualified class name, and the key module adds
 * the same name to the key set. Both strings must match exactly for the map key and the key set
 * entry to line up.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.lanletix.android.inboxdollars.ui.stores.storeDetails.StoreDetailsViewModel;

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
    topLevelClass = StoreDetailsViewModel.class
)
public final class StoreDetailsViewModelModule {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class StoreDetailsBindingModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lanletix.android.inboxdollars.ui.stores.storeDetails.StoreDetailsViewModel")
    public abstract ViewModel bindViewModel(StoreDetailsViewModel vm);
  }

  /**
   * Contributes the key in the activity-retained component, separately from the binding, which is
   * installed in the ViewModel component.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ViewModelKeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideStoreDetailsViewModelKey() {
      return "com.lanletix.android.inboxdollars.ui.stores.storeDetails.StoreDetailsViewModel";
    }
  }
}
