package unnamed;

import androidx.lifecycle.ViewModel;

import com.lanletix.android.inboxdollars.ui.receipts.result.ReceiptResultViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/** Hilt's modules for ReceiptResultViewModel: its map entry and its key, the class's qualified name. */
@OriginatingElement(topLevelClass = ReceiptResultViewModel.class)
public final class ReceiptResultViewModelModule {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.lanletix.android.inboxdollars.ui.receipts.result.ReceiptResultViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(ReceiptResultViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lanletix.android.inboxdollars.ui.receipts.result.ReceiptResultViewModel";
    }
  }
}
