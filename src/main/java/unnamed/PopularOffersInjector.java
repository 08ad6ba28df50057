/*
 * Hilt entry point, installed in the activity component, through which generated code injects
 * fields into a PopularOffersActivity instance.
 */
package unnamed;

import com.lanletix.android.inboxdollars.ui.offers.popularOffers.PopularOffersActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point for field injection into {@link PopularOffersActivity}.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = PopularOffersActivity.class)
@GeneratedEntryPoint
public interface PopularOffersInjector {
  void injectPopularOffersActivity(PopularOffersActivity activity);
}
