// Stand-in for the Heap analytics SDK's internal message publisher (not served here).
package com.heapanalytics.android.core;

public interface MessagePublisher {
}
