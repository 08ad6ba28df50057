/*
 * Hilt entry point installed in the fragment component, through which a ReceiptResultSheet
 * instance gets its members injected.
 */
package unnamed;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReceiptResultSheet.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FragmentInjector_ReceiptResultSheet {
  void injectFragment(ReceiptResultSheet fragment);
}
