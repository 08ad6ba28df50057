/*
 * Hilt entry point in the fragment component; its inject method gives SelectToRedeemBottomSheet
 * its injected members.
 */
package unnamed;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = SelectToRedeemBottomSheet.class)
@GeneratedEntryPoint
public interface FragmentInjector {
    void inject(SelectToRedeemBottomSheet selectToRedeemBottomSheet);
}
