/*
 * Hilt entry point installed in the fragment component. Calling injectFragment on a
 * DefaultPreferenceTracker fills that object's injected members from the fragment-scoped graph.
 */
package unnamed;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt injector entry point for {@link DefaultPreferenceTracker}.
 */
@OriginatingElement(
    topLevelClass = DefaultPreferenceTracker.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@SuppressWarnings(
    value = {"unused",
             "cast"}
)
public interface FragmentInjector2 {
  void injectFragment(DefaultPreferenceTracker fragment);
}
