/*
 * Hilt entry point installed in the activity component, through which that component injects
 * OfferDetailsActivity's dependencies.
 */
package unnamed;

import com.lanletix.android.inboxdollars.ui.offers.offerDetails.OfferDetailsActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = OfferDetailsActivity.class
)
public interface OfferDetailsInjector {
  void inject(OfferDetailsActivity activity);
}
