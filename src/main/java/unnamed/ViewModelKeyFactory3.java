/*
 * Dagger factory that supplies the view-model key string from
 * OtpVerificationViewModelModule.ActivityRetainedKeyModule through one shared stateless instance.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ViewModelKeyFactory3 implements Factory<String> {
  public static ViewModelKeyFactory3 create() {
    return InstanceHolder.instance();
  }

  public static String provideKey() {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(OtpVerificationViewModelModule.ActivityRetainedKeyModule.provideKey());
  }

  @Override
  public String get() {
    return provideKey();
  }

  public static final class InstanceHolder {
    public static final ViewModelKeyFactory3 INSTANCE = new ViewModelKeyFactory3();

    public static ViewModelKeyFactory3 instance() {
      return INSTANCE;
    }
  }
}
