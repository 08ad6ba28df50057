/*
 * Registers a subscriber with a message payload type and returns that same subscriber for
 * chaining.
 */
package unnamed;

import com.heapanalytics.android.core.MessagePayload;
import com.heapanalytics.android.core.MessageSubscriber;

public final class MessageSubscriptions {
    public static MessageSubscriber subscribe(MessageSubscriber subscriber, MessagePayload.Type type) {
        type.addSubscriber(subscriber);
        return subscriber;
    }
}
