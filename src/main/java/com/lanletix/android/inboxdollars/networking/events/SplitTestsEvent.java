package com.lanletix.android.inboxdollars.networking.events;

import com.lanletix.android.inboxdollars.models.SplitTest;

/**
 * SplitTestsEvent holding the model -> the data template for the split tests
 */

public class SplitTestsEvent {

    private SplitTest splitTest;

    /**
     * Carries the split test model as received; null is stored without checks.
     */
    public SplitTestsEvent(SplitTest splitTest) {
        this.splitTest = splitTest;
    }

    public SplitTest getSplitTest() {
        return splitTest;
    }
}
