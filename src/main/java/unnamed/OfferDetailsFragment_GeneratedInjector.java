/*
 * Hilt entry point installed in FragmentComponent; the fragment component implements it, and
 * calling injectOfferDetailsFragment injects that fragment's members.
 */
package unnamed;

import com.lanletix.android.inboxdollars.ui.offers.OfferDetailsFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = OfferDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface OfferDetailsFragment_GeneratedInjector {
    void injectOfferDetailsFragment(OfferDetailsFragment offerDetailsFragment);
}
