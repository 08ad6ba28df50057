// Stand-in for an internal of the BlinkReceipt receipt-scanning SDK (com.microblink, not served here): the queue of camera frames waiting for recognition, gated by a blur-score threshold.
package com.microblink;

public interface CameraFrameQueue<T> {
    int blurScore();

    void blurScore(int blurScore);

    void clear();

    T dequeue();

    void enqueue(T item);

    boolean isEmpty();

    int size();
}
