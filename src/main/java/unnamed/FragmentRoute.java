package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.function.Function;

/** Opens the screen its factory makes from the extras, shown as HomePreferenceListener shows home. */
public class FragmentRoute extends HomePreferenceListener {
    private final Function<Bundle, BaseFragment> screen;

    public FragmentRoute(Function<Bundle, BaseFragment> screen) {
        this.screen = screen;
    }

    @Override
    public PreferenceValueFactory withContext(Context context) {
        return this;
    }

    @Override
    public BaseFragment createFragment(SharedPreferences sharedPref, String key, @Nullable Bundle defaultValue) {
        return screen.apply(defaultValue);
    }
}
