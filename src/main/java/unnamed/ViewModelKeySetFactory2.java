/*
 * Dagger factory for the receipt result view model's key in Hilt's key set. With no dependencies
 * it needs only one instance, which create returns from the nested holder. provideKey calls the
 * module on every request and throws on null.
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
public final class ViewModelKeySetFactory2 implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static ViewModelKeySetFactory2 create() {
    return KeySetInstanceHolder.getInstance();
  }

  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(ReceiptResultViewModelModule.KeyModule.provide());
  }

  public static final class KeySetInstanceHolder {
    public static final ViewModelKeySetFactory2 INSTANCE = new ViewModelKeySetFactory2();

    public static ViewModelKeySetFactory2 getInstance() {
      return INSTANCE;
    }
  }
}
