/*
 * Registers MyOffersListViewModel with Hilt's view model factory through two nested modules.
 * KeySetModule adds the view model's class-name string to the key set in the activity-retained
 * component. BindsModule maps the same string to the injected instance in the view model
 * component. The two strings must match exactly; if they differ, the key set and the map no longer
 * line up.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.lanletix.android.inboxdollars.ui.offers.myOffersList.MyOffersListViewModel;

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

/**
 * Ties both nested modules to MyOffersListViewModel as the class they belong to.
 */
@OriginatingElement(
    topLevelClass = MyOffersListViewModel.class
)
public final class MyOffersListViewModelModule {

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeySetModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      return "com.lanletix.android.inboxdollars.ui.offers.myOffersList.MyOffersListViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.lanletix.android.inboxdollars.ui.offers.myOffersList.MyOffersListViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(MyOffersListViewModel vm);
  }
}
