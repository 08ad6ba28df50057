/*
 * Hilt entry point installed in the fragment component; the component uses its inject method to
 * fill the injected members of a GameDetailFragment.
 */
package unnamed;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = GameDetailFragment.class)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface FragmentEntryPoint {

    void inject(GameDetailFragment fragmentBase);
}
