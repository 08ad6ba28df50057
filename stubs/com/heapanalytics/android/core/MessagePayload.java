// Stand-in for the Heap analytics SDK's internal message types (not served here): a payload knows its type,
// and a type holds the subscribers that receive payloads of that type.
package com.heapanalytics.android.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public interface MessagePayload {
    Type type();

    class Type {
        private final List<MessageSubscriber> subscribers = new CopyOnWriteArrayList<>();

        public void addSubscriber(MessageSubscriber subscriber) {
            subscribers.add(subscriber);
        }

        public Iterable<MessageSubscriber> subscribers() {
            return subscribers;
        }
    }
}
