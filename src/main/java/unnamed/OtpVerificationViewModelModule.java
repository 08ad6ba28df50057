/*
 * Hilt modules that register OtpVerificationViewModel for Hilt ViewModel creation. One module
 * binds the ViewModel into the map keyed by its fully qualified name inside the
 * ViewModelComponent. The other adds the same name to the activity-retained key set that marks
 * which ViewModels Hilt provides.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.lanletix.android.inboxdollars.ui.verification.OtpVerificationViewModel;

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

/**
 * Ties these generated modules to OtpVerificationViewModel as their source class.
 */
@OriginatingElement(topLevelClass = OtpVerificationViewModel.class)
public final class OtpVerificationViewModelModule {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Injecting a ViewModel map resolves this key to an OtpVerificationViewModel instance.
     */
    @Binds
    @IntoMap
    @StringKey("com.lanletix.android.inboxdollars.ui.verification.OtpVerificationViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(OtpVerificationViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ActivityRetainedKeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      return "com.lanletix.android.inboxdollars.ui.verification.OtpVerificationViewModel";
    }
  }
}
