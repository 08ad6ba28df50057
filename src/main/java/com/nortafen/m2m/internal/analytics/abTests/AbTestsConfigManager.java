/*
 * Parses a JSON array of A/B test settings and keeps one AbTestConfig per test name, handing each
 * accepted entry to AbTestsManager so its active flag is recomputed. getAbTestConfig lets a test
 * look up its config, registering the default if none was parsed yet; because init updates
 * existing objects in place, a config handed out earlier still sees later remote values.
 */
package com.nortafen.m2m.internal.analytics.abTests;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2m.internal.util.StringUtil;

import java.text.MessageFormat;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AbTestsConfigManager {
    private static final String TAG = "inmarket." + AbTestsConfigManager.class.getSimpleName();
    private HashMap<String, AbTestConfig> abTestConfigs;
    private AbTestsManager abTestsManager;

    public AbTestsConfigManager(AbTestsManager abTestsManager) {
        this.abTestConfigs = new HashMap<>();
        this.abTestsManager = abTestsManager;
    }

    @NonNull
    public AbTestConfig getAbTestConfig(String testName, AbTestConfig defaultConfig) {
        // A default is stored under its own name, not under testName, so the two should match for
        // later lookups to find it.
        AbTestConfig config = abTestConfigs.get(testName);
        if (config == null) {
            abTestConfigs.put(defaultConfig.getName(), defaultConfig);
        } else {
            defaultConfig = config;
        }
        return defaultConfig;
    }

    public void init(String abTestsConfigJsonString) {
        Log.d(TAG, MessageFormat.format("abTestsConfigJsonString:{0}", abTestsConfigJsonString));
        if (!StringUtil.isEmpty(abTestsConfigJsonString)) {
            JSONArray jsonArray;
            try {
                // Unparseable text is treated as an empty array, so nothing is configured rather
                // than throwing.
                jsonArray = new JSONArray(abTestsConfigJsonString);
            } catch (JSONException e) {
                jsonArray = new JSONArray();
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    final String NAME = "name";
                    final String AUDIENCE = "audience";
                    final String ENABLED = "enabled";
                    String name = jsonObject.optString(NAME);
                    // A missing audience yields NaN, which fails the > 0 check below; a missing
                    // enabled flag reads as false, disabling the test.
                    float audience = (float) jsonObject.optDouble(AUDIENCE);
                    boolean enabled = jsonObject.optBoolean(ENABLED);

                    // Example: {"name":"t","audience":0.5,"enabled":true} is accepted; the same
                    // entry with audience 0 or an empty name is skipped.
                    if (!TextUtils.isEmpty(name) && audience > 0) {
                        AbTestConfig abTestConfig = abTestConfigs.get(name);
                        if (abTestConfig == null) {
                            abTestConfig = new AbTestConfig(name, audience);
                        } else {
                            abTestConfig.setAudience(audience);
                        }
                        abTestConfig.setEnabled(enabled);
                        abTestConfigs.put(name, abTestConfig);
                        abTestsManager.configureAbTest(abTestConfig);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
