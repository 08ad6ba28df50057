/*
 * Registers PopularOffersViewModel with Hilt's view model factory in two parts. The binding
 * module, installed in ViewModelComponent, puts the view model into a multibound map under its
 * fully qualified class name. The key-set module, installed in ActivityRetainedComponent, adds the
 * same string to the set of known keys. Both strings must equal the class name exactly, or the
 * factory cannot find the view model.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.lanletix.android.inboxdollars.ui.offers.popularOffers.PopularOffersViewModel;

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
    topLevelClass = PopularOffersViewModel.class
)
public final class PopularOffersViewModelModule {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class PopularOffersViewModelBinding {
    @Binds
    @IntoMap
    @StringKey("com.lanletix.android.inboxdollars.ui.offers.popularOffers.PopularOffersViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindPopularOffersViewModel(PopularOffersViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class PopularOffersKeySetModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lanletix.android.inboxdollars.ui.offers.popularOffers.PopularOffersViewModel";
    }
  }
}
