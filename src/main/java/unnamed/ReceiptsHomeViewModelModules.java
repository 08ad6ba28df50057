/*
 * Registers ReceiptsHomeViewModel with Hilt in two halves: one module adds its class-name key to
 * the view-model key set, and the other binds the class into the map from which Hilt creates view
 * models by that key.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.lanletix.android.inboxdollars.ui.receipts.ReceiptsHomeViewModel;

import dagger.Binds;
import dagger.Module;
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
    topLevelClass = ReceiptsHomeViewModel.class
)
public final class ReceiptsHomeViewModelModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ReceiptsHomeKeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // Must equal the StringKey on the binding below, or the key has no matching map entry.
      return "com.lanletix.android.inboxdollars.ui.receipts.ReceiptsHomeViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ReceiptsHomeBindingModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lanletix.android.inboxdollars.ui.receipts.ReceiptsHomeViewModel")
    public abstract ViewModel bindReceiptsViewModel(ReceiptsHomeViewModel vm);
  }
}
