/*
 * Hilt modules that register MainViewModel with Hilt's view model factory. One binds the injected
 * instance into a map keyed by its class name in the ViewModelComponent. The other adds the same
 * name to a key set in the ActivityRetainedComponent.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.lanletix.android.inboxdollars.ui.mainHome.MainViewModel;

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
    topLevelClass = MainViewModel.class
)
public final class MainViewModelHiltModule {

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class MainViewModelBindsModule {

    /**
     * This map key must equal the string returned at the key module, so that both registrations
     * refer to the same view model.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lanletix.android.inboxdollars.ui.mainHome.MainViewModel")
    public abstract ViewModel bindMainViewModel(MainViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class MainViewModelKeyModule {

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideMainViewModelKey() {
      return "com.lanletix.android.inboxdollars.ui.mainHome.MainViewModel";
    }
  }
}
