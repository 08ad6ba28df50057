package com.teltelin.adsdk.ui.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.teltelin.adsdk.TeltelinAdManager;
import com.teltelin.adsdk.R;

public class BaseActivity extends AppCompatActivity {

    MyViewModel.Factory viewModelFactory;
    TeltelinAdManager mAdManager = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so that the window is created with it.
        setTheme(R.style.AdSdkNoActionBarTheme);
        super.onCreate(savedInstanceState);
        viewModelFactory = new MyViewModel.Factory(getApplication());
        mAdManager = TeltelinAdManager.getInstance();
    }
}
