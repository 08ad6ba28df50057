/*
 * Dagger factory supplying the string key under which the category-offers view model joins Hilt's
 * view-model key set. It keeps no state, so one shared instance serves every create call.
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
public final class ViewModelKeySetFactory3 implements Factory<String> {
  @Override
  public String get() {
    return provideInstance();
  }

  public static ViewModelKeySetFactory3 create() {
    return InstanceHolder.getInstance();
  }

  public static String provideInstance() {
    // Takes the key from the module's provider method. checkNotNullFromProvides throws if that
    // method returns null.
    return Preconditions.checkNotNullFromProvides(CategoryOffersViewModelModule.ProvideKeySetModule.provideCategoryOffersViewModelKey());
  }

  /**
   * Holder class, so INSTANCE is created only when the holder is first used, through create.
   */
  public static final class InstanceHolder {
    public static final ViewModelKeySetFactory3 INSTANCE = new ViewModelKeySetFactory3();

    public static ViewModelKeySetFactory3 getInstance() {
      return INSTANCE;
    }
  }
}
