// Stand-in for the Adjoe offerwall SDK's offerwall screen (not served here): with no offer server it shows an
// empty list; the app only watches when it opens and closes.
package io.adjoe.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class AdjoeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
    }
}
