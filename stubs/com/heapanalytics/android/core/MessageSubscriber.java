// Stand-in for the Heap analytics SDK's internal message subscriber (not served here).
package com.heapanalytics.android.core;

public interface MessageSubscriber {
    void receive(MessagePayload message);
}
