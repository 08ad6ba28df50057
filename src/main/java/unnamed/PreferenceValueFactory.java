package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;

public interface PreferenceValueFactory {

    /**
     * Both PreferenceFlags and the parameters bundle may be null, so implementations must handle
     * their absence.
     */
    void applyPreference(SharedPreferences preferences, String preferenceKey,
                         @Nullable PreferenceFlags preferenceFlags,
                         @Nullable Bundle parametersBundle);

    BaseFragment createPreference(SharedPreferences preferences, String preferenceKey,
                                  @Nullable Bundle parametersBundle);

    PreferenceValueFactory withContext(Context context);
}
