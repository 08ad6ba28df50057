/*
 * Dagger factory for the String that carries the KeySet qualifier, taken from the offer-details
 * view-model key-set module. get and provideKeySet both end in that module's provide method, and
 * create returns one shared factory that keeps no state.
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
public final class HiltViewModelKeyFactory2 implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static HiltViewModelKeyFactory2 create() {
    return InstanceHolder.getInstance();
  }

  public static String provideKeySet() {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // key.
    return Preconditions.checkNotNullFromProvides(OfferDetailsViewModelHiltModule.OfferDetailsKeySetModule.provide());
  }

  public static final class InstanceHolder {
    public static final HiltViewModelKeyFactory2 INSTANCE = new HiltViewModelKeyFactory2();

    public static HiltViewModelKeyFactory2 getInstance() {
      return INSTANCE;
    }
  }
}
