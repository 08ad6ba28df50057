/*
 * Hilt entry point installed in the activity component, through which that component injects the
 * dependencies of a CategoryOffersActivity.
 */
package unnamed;

import com.lanletix.android.inboxdollars.ui.offers.categoryOffers.CategoryOffersActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = CategoryOffersActivity.class)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface CategoryOffersEntryPoint {
    // Fills the given activity's injected members from the activity-scoped graph.
    void inject(CategoryOffersActivity activity);
}
