/*
 * Declares a Hilt entry point installed in the fragment component and tied to AppsFragment, so a
 * fragment-scoped component can supply that fragment's fields.
 */
package unnamed;

import com.lanletix.android.inboxdollars.ui.apps.AppsFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = AppsFragment.class)
@GeneratedEntryPoint
public interface AppsFragmentEntryPoint {

  /** Injects the dependencies for {@link AppsFragment}. */
  void injectAppsFragment(AppsFragment appsFragment);
}
