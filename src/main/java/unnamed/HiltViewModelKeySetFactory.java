/*
 * Dagger factory supplying the KeySet string for the scan view model, taken from
 * ScanViewModelKeyModule and checked to be non-null.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class HiltViewModelKeySetFactory implements Factory<String> {
  @Override
  public String get() {
    // Delegates to the static method, so each get reads the key again.
    return provideKeySet();
  }

  /**
   * All callers share the one instance held in KeySetHolder, created when that holder class is
   * initialised.
   */
  public static HiltViewModelKeySetFactory create() {
    return KeySetHolder.getInstance();
  }

  public static String provideKeySet() {
    return Preconditions.checkNotNullFromProvides(ScanViewModelModules.ScanViewModelKeyModule.provideScanViewModelKey());
  }

  public static final class KeySetHolder {
    public static final HiltViewModelKeySetFactory INSTANCE = new HiltViewModelKeySetFactory();

    public static HiltViewModelKeySetFactory getInstance() {
      return INSTANCE;
    }
  }
}
