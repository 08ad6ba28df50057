/*
 * Hilt modules that register ScanViewModel. One binds it into the view model map under its fully
 * qualified class name, within the ViewModelComponent. The other adds that same name to the key
 * set, within the ActivityRetainedComponent.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.lanletix.android.inboxdollars.ui.receipts.scan.ScanViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(topLevelClass = ScanViewModel.class)
public final class ScanViewModelModules {

    @Module
    @InstallIn({ViewModelComponent.class})
    public static abstract class ScanViewModelBindingModule {
        // Abstract: Dagger supplies this binding, which returns the given ScanViewModel typed as
        // ViewModel.
        @Binds
        @IntoMap
        @StringKey("com.lanletix.android.inboxdollars.ui.receipts.scan.ScanViewModel")
        @HiltViewModelMap
        public abstract ViewModel bindScanViewModel(ScanViewModel scanViewModel);
    }

    @Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class ScanViewModelKeyModule {
        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        public static String provideScanViewModelKey() {
            return "com.lanletix.android.inboxdollars.ui.receipts.scan.ScanViewModel";
        }
    }
}
