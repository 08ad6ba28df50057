/*
 * Ignores any exception thrown by setRequestedOrientation, so a refused orientation change leaves
 * the current orientation rather than ending the activity.
 */
package com.lanletix.android.inboxdollars.ui.activities;

import androidx.appcompat.app.AppCompatActivity;

public class OrientationAwareActivity extends AppCompatActivity {

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        try {
            super.setRequestedOrientation(requestedOrientation);
        } catch (Exception ex) {
        }
    }

}
