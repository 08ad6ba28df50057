/*
 * Registers GameViewModel with Hilt's ViewModel support. One module binds the instance into a
 * string-keyed map in the ViewModel component, and the other adds the same key to a key set in the
 * activity-retained component.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.lanletix.android.inboxdollars.viewmodel.GameViewModel;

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
    topLevelClass = GameViewModel.class
)
public final class GameViewModelModule {

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class GameViewModelBindsModule {
    /**
     * Uses Binds rather than Provides: Dagger builds the GameViewModel and stores it as the map
     * value.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lanletix.android.inboxdollars.viewmodel.GameViewModel")
    public abstract ViewModel bindGameViewModel(GameViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class GameViewModelKeySetModule {

    /**
     * This string must equal the map key above; both use the class's fully qualified name.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKeySetEntry() {
      return "com.lanletix.android.inboxdollars.viewmodel.GameViewModel";
    }
  }
}
