/*
 * Buffers camera-frame results by blur score so that only the sharpest acceptable result waits to
 * be taken. The outer class forwards every call to a deque-backed inner queue. Both inner variants
 * apply the same enqueue policy under a private lock: a result must reach the blur threshold
 * unless it is a TakePictureResult, and a queued result is replaced only by one with a strictly
 * higher score. The threshold is an atomic integer that can change at any time without the lock.
 */
package com.microblink;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.core.Timberland;

import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

final class CameraFrameResultsQueue implements CameraFrameQueue<BitmapResult> {

    /**
     * With capacity 1, enqueue never adds a second item; a newcomer gets in only by replacing the
     * stored one, so the queue holds at most one result.
     */
    private final static int MAX_QUEUE_CAPACITY = 1;

    /**
     * Only the deque variant is created in this class.
     */
    private CameraFrameQueue<BitmapResult> queue = new ConcurrentCameraFrameLinkedDeque();

    public CameraFrameResultsQueue() {
    }

    @Override
    public int blurScore() {
        return queue.blurScore();
    }

    @Override
    public void clear() {
         queue.clear();
    }

    @Nullable
    @Override
    public BitmapResult dequeue() {
        return queue.dequeue();
    }

    @Override
    public void enqueue(@NonNull final BitmapResult item) {
        queue.enqueue(item);
    }

    @Override
    public boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public int size() {
        return queue.size();
    }

    @NonNull
    @Override
    public String toString() {
        return "CameraFrameResultsQueue{" +
                "queue=" + queue +
                '}';
    }

    @Override
    public void blurScore(int blurScore) {
        queue.blurScore(blurScore);
    }

    public static final class ConcurrentCameraFrameLinkedQueue implements CameraFrameQueue<BitmapResult> {

        private ConcurrentLinkedQueue<BitmapResult> queue = new ConcurrentLinkedQueue<>();

        /**
         * Minimum score a non-picture result needs to be accepted; it is 70 until blurScore(int)
         * changes it.
         */
        private AtomicInteger blurScore = new AtomicInteger(70);

        private final Object lock = new Object();

        private ConcurrentCameraFrameLinkedQueue() {
        }

        @Nullable
        private BitmapResult getLast() {
            // Walks the whole queue to reach its tail, because ConcurrentLinkedQueue has no tail
            // accessor.
            BitmapResult result = null;
            for (BitmapResult current : queue) {
                result = current;
            }
            return result;
        }

        @Override
        public int blurScore() {
            return blurScore.get();
        }

        @Override
        public void clear() {
            // The lock makes clear, dequeue and the check-then-add steps in enqueue atomic with
            // respect to each other.
            synchronized (lock) {
                queue.clear();
            }
        }

        @Nullable
        @Override
        public BitmapResult dequeue() {
            synchronized (lock) {
                // Returns null when empty instead of letting remove() throw
                // NoSuchElementException.
                return !queue.isEmpty() ? queue.remove() : null;
            }
        }

        @Override
        public void enqueue(@NonNull final BitmapResult item) {
            synchronized (lock) {
                try {
                    final int currentBlurScore = item.blurScore();
                    // With threshold 70: a result scoring 65 is dropped unless it is a
                    // TakePictureResult; one scoring 80 enters an empty queue or replaces a stored
                    // 75; a 72 against a stored 75 is dropped because the queue is already full.
                    if (currentBlurScore >= blurScore() || item instanceof TakePictureResult) {
                        if (!queue.isEmpty()) {
                            final BitmapResult lastFrame = getLast();
                            if (lastFrame != null && currentBlurScore > lastFrame.blurScore()) {
                                // remove(Object) removes the first element equal to lastFrame.
                                queue.remove(lastFrame);
                                queue.add(item);
                            } else {
                                if (queue.size() < MAX_QUEUE_CAPACITY) {
                                    queue.add(item);
                                }
                            }
                        } else {
                            queue.add(item);
                        }
                    }
                } catch (Exception e) {
                    // Any exception, such as one from item.blurScore(), is logged and the item is
                    // dropped.
                    Timberland.e(e);
                }
            }
        }

        @Override
        public boolean isEmpty() {
            synchronized (lock) {
                return queue.isEmpty();
            }
        }

        @Override
        public int size() {
            synchronized (lock) {
                return queue.size();
            }
        }

        @Override
        public void blurScore(int newBlurScore) {
            blurScore.set(newBlurScore);
        }

    }

    public static final class ConcurrentCameraFrameLinkedDeque implements CameraFrameQueue<BitmapResult> {

        /**
         * A deque gives direct getLast and removeLast, so no tail scan is needed.
         */
        private final ConcurrentLinkedDeque<BitmapResult> queue = new ConcurrentLinkedDeque<>();

        private final AtomicInteger atomicBlurScore = new AtomicInteger(70);

        private final Object lock = new Object();

        private ConcurrentCameraFrameLinkedDeque() {
        }

        @Override
        public int blurScore() {
            return atomicBlurScore.get();
        }

        @Override
        public void clear() {
            synchronized (lock) {
                queue.clear();
            }
        }

        @Nullable
        @Override
        public BitmapResult dequeue() {
            synchronized (lock) {
                return !queue.isEmpty() ? queue.remove() : null;
            }
        }

        @Override
        public void enqueue(@NonNull final BitmapResult item) {
            synchronized (lock) {
                try {
                    final int currentBlurScore = item.blurScore();
                    if (currentBlurScore >= blurScore() || item instanceof TakePictureResult) {
                        if (!queue.isEmpty()) {
                            final BitmapResult lastFrame = queue.getLast();
                            // A strictly higher score replaces the tail, while an equal score
                            // keeps the stored result.
                            if (lastFrame != null && currentBlurScore > lastFrame.blurScore()) {
                                queue.removeLast();
                                queue.add(item);
                            } else {
                                if (queue.size() < MAX_QUEUE_CAPACITY) {
                                    queue.add(item);
                                }
                            }
                        } else {
                            queue.add(item);
                        }
                    }
                } catch (Exception e) {
                    Timberland.e(e);
                }
            }
        }

        @Override
        public boolean isEmpty() {
            synchronized (lock) {
                return queue.isEmpty();
            }
        }

        @Override
        public int size() {
            synchronized (lock) {
                return queue.size();
            }
        }

        @Override
        public void blurScore(int newBlurScore) {
            // Affects only later enqueue calls; a result already stored is not checked again.
            atomicBlurScore.set(newBlurScore);
        }

    }
}
