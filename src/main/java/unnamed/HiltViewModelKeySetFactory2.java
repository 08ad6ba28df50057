/*
 * Dagger Factory that supplies one String, taken from
 * MainViewModelKeyModule.provideMainViewModelKey, under Hilt's HiltViewModelMap.KeySet qualifier.
 * It keeps no state, so create hands every caller the one shared instance held by InstanceHolder.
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
public final class HiltViewModelKeySetFactory2 implements Factory<String> {
    public static HiltViewModelKeySetFactory2 create() {
        return InstanceHolder.getInstance();
    }

    public static String provideKeySet() {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so get
        // never hands out null.
        return Preconditions.checkNotNullFromProvides(MainViewModelHiltModule.MainViewModelKeyModule.provideMainViewModelKey());
    }

    @Override
    public String get() {
        return provideKeySet();
    }

    public static final class InstanceHolder {
        public static final HiltViewModelKeySetFactory2 INSTANCE = new HiltViewModelKeySetFactory2();

        public static HiltViewModelKeySetFactory2 getInstance() {
            return INSTANCE;
        }
    }
}
