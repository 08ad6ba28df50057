/*
 * Registers the category offers view model with Hilt's view-model factory through two
 * multibindings, which must use the same key string.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.lanletix.android.inboxdollars.ui.offers.categoryOffers.CategoryOffersViewModel;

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
    topLevelClass = CategoryOffersViewModel.class
)
public final class CategoryOffersViewModelModule {
  /**
   * Adds the view model to the map Hilt reads in ViewModelComponent, keyed by its fully qualified
   * class name.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ViewModelMapModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lanletix.android.inboxdollars.ui.offers.categoryOffers.CategoryOffersViewModel")
    public abstract ViewModel bindCategoryOffersViewModel(CategoryOffersViewModel viewModel);
  }

  /**
   * Adds the same key to Hilt's view-model key set in ActivityRetainedComponent. This string has
   * to stay identical to the map key above.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ProvideKeySetModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideCategoryOffersViewModelKey() {
      return "com.lanletix.android.inboxdollars.ui.offers.categoryOffers.CategoryOffersViewModel";
    }
  }
}
