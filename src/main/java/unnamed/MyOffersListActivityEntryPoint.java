/*
 * Hilt entry point, installed in the ActivityComponent, through which the component injects a
 * MyOffersListActivity instance.
 */
package unnamed;

import com.lanletix.android.inboxdollars.ui.offers.myOffersList.MyOffersListActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MyOffersListActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface MyOffersListActivityEntryPoint {
  void injectMyOffersListActivity(MyOffersListActivity myOffersListActivity);
}
