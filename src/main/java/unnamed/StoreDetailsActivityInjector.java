/*
 * Hilt entry point installed in the activity component. It declares the method through which a
 * StoreDetailsActivity gets its dependencies injected.
 */
package unnamed;

import com.lanletix.android.inboxdollars.ui.stores.storeDetails.StoreDetailsActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StoreDetailsActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface StoreDetailsActivityInjector {
    void inject(StoreDetailsActivity activity);
}
