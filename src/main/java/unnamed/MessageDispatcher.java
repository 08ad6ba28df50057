package unnamed;

import com.heapanalytics.android.core.MessagePayload;
import com.heapanalytics.android.core.MessagePublisher;
import com.heapanalytics.android.core.MessageSubscriber;

/**
 * A dispatcher to notify the subscribers of a message's type of its receipt.
 */
public final class MessageDispatcher {
  public static void dispatch(MessagePublisher publisher, MessagePayload msg){
    for (MessageSubscriber subscriber : msg.type().subscribers())
      subscriber.receive(msg);
  }
}
