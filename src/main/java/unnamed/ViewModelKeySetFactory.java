/*
 * Dagger factory for the view-model key set string, qualified by HiltViewModelMap.KeySet. create
 * returns one shared instance from SingletonHolder, and get delegates to provideKeySet, which
 * takes the value from PopularOffersKeySetModule and throws if it is null.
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

public final class ViewModelKeySetFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static ViewModelKeySetFactory create() {
    return SingletonHolder.getInstance();
  }

  public static String provideKeySet() {
    return Preconditions.checkNotNullFromProvides(PopularOffersViewModelModule.PopularOffersKeySetModule.provide());
  }

  /**
   * Holds the shared factory, created when this holder class is first initialized.
   */
  public static final class SingletonHolder {
    public static final ViewModelKeySetFactory INSTANCE = new ViewModelKeySetFactory();

    public static ViewModelKeySetFactory getInstance() {
      return INSTANCE;
    }
  }
}
