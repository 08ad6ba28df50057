/*
 * Declares a contract for handling a path against shared preferences with optional flags and a
 * parameter bundle, building a fragment for such a path, and producing a context-bound instance.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;

public interface PreferenceValueFactory {

    void handlePath(SharedPreferences preferences, String path,
                         @Nullable PreferenceFlags preferenceFlags,
                         @Nullable Bundle parametersBundle);

    BaseFragment createFragment(SharedPreferences preferences, String path,
                                  @Nullable Bundle parametersBundle);

    PreferenceValueFactory withContext(Context context);
}
