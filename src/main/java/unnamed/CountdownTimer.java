/*
 * Counts down a whole number of one-second ticks on an Android Handler and reports each tick and
 * the finish to a weakly held listener. The timer is its own Runnable: start and restart post it,
 * and run decrements remaining and posts itself again while the count is above zero. Pause, cancel
 * and the state field stop that chain, since run acts only while RUNNING. The Listener type is
 * adapted through an anonymous CountdownListener that the timer also holds strongly.
 */
package unnamed;

import android.os.Handler;

import java.lang.ref.WeakReference;

import org.joda.time.Seconds;

public class CountdownTimer implements Runnable {

    /**
     * Joda's standard one-second duration, 1000 milliseconds, used as the delay between runs.
     */
    public static final long TICK_MILLIS = Seconds.ONE.toStandardDuration().getMillis();
    public static final int DEFAULT_COUNT = 7;

    /**
     * Held weakly, so a listener the caller no longer references can be collected; each callback
     * is then skipped because get returns null.
     */
    public WeakReference<CountdownListener> listenerRef;
    public int remaining = DEFAULT_COUNT;
    public int initialCount = DEFAULT_COUNT;
    /**
     * Finishing sets this back to INITIAL, so there is no separate finished state.
     */
    public CountdownState state = CountdownState.INITIAL;
    public Handler handler;

    public interface CountdownListener {
        void onFinished(CountdownTimer timer);

        void onCancelled(CountdownTimer timer);

        void onTick(CountdownTimer timer);
    }

    /**
     * The listener of the interstitials' timers: each implements the callbacks it needs. Ticks
     * and the finish reach it through a CountdownListener the timer keeps.
     */
    public interface Listener {
        default void onStart(CountdownTimer timer) { }

        void onTick(CountdownTimer timer);

        default void onFinish(CountdownTimer timer) { }

        default void onFinished(CountdownTimer timer) { }

        default void onReady(CountdownTimer timer) { }
    }

    /** Kept here because listenerRef holds it only weakly. */
    private CountdownListener adapter;

    /**
     * Wraps listener so that a finish calls its onFinished and then its onFinish; cancellation is
     * not forwarded to it.
     */
    public CountdownTimer(final Listener listener) {
        this(new CountdownListener() {
            @Override
            public void onFinished(CountdownTimer timer) {
                listener.onFinished(timer);
                listener.onFinish(timer);
            }

            @Override
            public void onCancelled(CountdownTimer timer) { }

            @Override
            public void onTick(CountdownTimer timer) {
                listener.onTick(timer);
            }
        });
        this.adapter = listenerRef.get();
    }

    public CountdownTimer(Listener listener, int initialCount) {
        this(listener);
        this.initialCount = initialCount;
        this.remaining = initialCount;
    }

    /**
     * new Handler() binds to the calling thread's Looper, so the timer must be built on a thread
     * that has one, usually the main thread, or Handler throws.
     */
    public CountdownTimer(CountdownListener listener) {
        this.listenerRef = new WeakReference<>(listener);
        this.handler = new Handler();
    }

    public CountdownTimer(CountdownListener listener, int initialCount) {
        this.listenerRef = new WeakReference<>(listener);
        this.initialCount = initialCount;
        this.remaining = initialCount;
        this.handler = new Handler();
    }

    public int getInitialCount() {
        return initialCount;
    }

    public int getRemaining() {
        return remaining;
    }

    public CountdownState getState() {
        return state;
    }

    /**
     * Removes the pending run so no tick fires while paused; remaining is kept for resume.
     */
    public void pause() {
        this.state = CountdownState.PAUSED;
        handler.removeCallbacks(this);
    }

    /**
     * Does not reset remaining: after a finish remaining is 0, so the first run takes it to -1 and
     * finishes at once, and restart is needed to count again. Each call posts one more run, so
     * call it only when no run is pending.
     */
    public void start() {
        this.state = CountdownState.RUNNING;
        handler.post(this);
    }

    /**
     * onCancelled fires at most once, never while already CANCELED. The posted run stays queued
     * but does nothing, because the state is no longer RUNNING.
     */
    public void cancel(boolean fireOnCancelled) {
        if (!CountdownState.CANCELED.equals(state) && fireOnCancelled) {
            final CountdownListener listener = listenerRef.get();
            if (listener != null) {
                listener.onCancelled(this);
            }
        }
        this.state = CountdownState.CANCELED;
    }

    /** Cancelled stops the count without onCancelled; not cancelled makes it startable again. */
    public void setCancelled(boolean cancelled) {
        if (cancelled) {
            cancel(false);
        } else if (CountdownState.CANCELED.equals(state)) {
            state = CountdownState.INITIAL;
        }
    }

    public void stop(boolean fireOnCancelled) {
        cancel(fireOnCancelled);
    }

    /** Continues a paused count. */
    public void resume() {
        if (CountdownState.PAUSED.equals(state)) {
            start();
        }
    }

    public int getRemainingTime() {
        return remaining;
    }

    public int getDuration() {
        return initialCount;
    }

    /**
     * For example, an initial count of 7 with 3 remaining gives 4.
     */
    public int getElapsed() {
        return initialCount - remaining;
    }

    /**
     * Resets remaining before posting so a full count follows; the first run happens at once, not
     * one tick later.
     */
    public void restart() {
        remaining = initialCount;
        state = CountdownState.RUNNING;
        handler.post(this);
    }

    @Override
    public void run() {
        // With the default 7: start posts at once, runs one to six bring remaining to 6 through 1
        // and each fires onTick a second apart, and the seventh run reaches 0 and fires onFinished
        // about six seconds after start.
        if (CountdownState.RUNNING.equals(state)) {
            remaining--;

            if (remaining > 0) {
                final CountdownListener listener = listenerRef.get();
                if (listener != null) {
                    listener.onTick(this);
                }
                handler.postDelayed(this, TICK_MILLIS);
            } else {
                final CountdownListener listener = listenerRef.get();
                if (listener != null) {
                    listener.onFinished(this);
                }
                this.state = CountdownState.INITIAL;
            }
        }
    }

    public enum CountdownState {
        INITIAL, RUNNING, CANCELED, PAUSED;

        /**
         * Returns a new array on each call, in declaration order.
         */
        public static CountdownState[] getAll() {
            return new CountdownState[]{
                    INITIAL, RUNNING, CANCELED, PAUSED
            };
        }
    }
}
