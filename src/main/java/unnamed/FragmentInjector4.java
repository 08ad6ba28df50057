package unnamed;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AllStoresBottomSheet.class
)
public interface FragmentInjector4 {
  /**
   * Hilt entry point through which the fragment component injects AllStoresBottomSheet's members.
   */
  void inject(AllStoresBottomSheet fragment);
}
