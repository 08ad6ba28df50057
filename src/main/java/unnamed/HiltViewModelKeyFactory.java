/*
 * Dagger factory that supplies the String from the game view model key-set module. get and the
 * static provideKeySet both call that module, and checkNotNullFromProvides throws if the module
 * returns null.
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
public final class HiltViewModelKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static HiltViewModelKeyFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provideKeySet() {

    return Preconditions.checkNotNullFromProvides(GameViewModelModule.GameViewModelKeySetModule.provideKeySetEntry());
  }

  /**
   * Holder idiom: the single instance is built only when this nested class is first used, which
   * happens through create.
   */
  public static final class InstanceHolder {
    public static final HiltViewModelKeyFactory INSTANCE = new HiltViewModelKeyFactory();

    public static HiltViewModelKeyFactory getInstance() {
      return INSTANCE;
    }
  }
}
