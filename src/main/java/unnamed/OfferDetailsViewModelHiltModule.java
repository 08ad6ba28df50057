/*
 * Hilt registration for OfferDetailsViewModel. One module binds the ViewModel into the
 * ViewModel-component map under its fully qualified class name. The other adds the same name to
 * the key set in the activity-retained component. The two strings must match, because Hilt's
 * ViewModel factory uses the key set to decide which ViewModels it creates and the map to build
 * them.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.lanletix.android.inboxdollars.ui.offers.offerDetails.OfferDetailsViewModel;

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
    topLevelClass = OfferDetailsViewModel.class
)
public final class OfferDetailsViewModelHiltModule {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class OfferDetailsViewModelBindingModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lanletix.android.inboxdollars.ui.offers.offerDetails.OfferDetailsViewModel")
    public abstract ViewModel bind(OfferDetailsViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class OfferDetailsKeySetModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lanletix.android.inboxdollars.ui.offers.offerDetails.OfferDetailsViewModel";
    }
  }
}
