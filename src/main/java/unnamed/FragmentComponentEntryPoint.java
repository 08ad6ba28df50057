package unnamed;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects the two games-tab list fragments inside the fragment component.
 */
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface FragmentComponentEntryPoint {
  void injectWalletFragment(GameTabFragment fragment);

  void injectInboxFragment(GameFragment2 fragment);
}
