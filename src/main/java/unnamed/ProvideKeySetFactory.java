/*
 * Dagger factory that supplies the String returned by
 * MyOffersListViewModelModule.KeySetModule.provideViewModelKey under the Hilt view model key-set
 * qualifier. get delegates to the static provider, which rejects a null result, and create hands
 * out one shared stateless instance.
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
public final class ProvideKeySetFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static ProvideKeySetFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provideKeySet() {
    return Preconditions.checkNotNullFromProvides(MyOffersListViewModelModule.KeySetModule.provideViewModelKey());
  }

  public static final class InstanceHolder {
    public static final ProvideKeySetFactory INSTANCE = new ProvideKeySetFactory();

    public static ProvideKeySetFactory getInstance() {
      return INSTANCE;
    }
  }
}
