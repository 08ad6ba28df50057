package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Counts a house-ad offer down once a second and tells its listener when it starts, ticks and
 * runs out. A stopped timer neither ticks nor finishes.
 */
public class OfferTimer implements Runnable {

    private static final long TICK_MS = 1000;

    private final Listener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int remainingTime;
    private boolean stopped;

    public interface Listener {
        void onTimerStarted(OfferTimer timer);

        void onTimerTick(OfferTimer timer);

        void onTimerFinished(OfferTimer timer);
    }

    public OfferTimer(Listener listener, int seconds) {
        this.listener = listener;
        this.remainingTime = seconds;
    }

    public void start() {
        listener.onTimerStarted(this);
        listener.onTimerTick(this);
        handler.postDelayed(this, TICK_MS);
    }

    public void setStopped(boolean stopped) {
        this.stopped = stopped;
        if (stopped) {
            handler.removeCallbacks(this);
        }
    }

    /** Seconds left. */
    public int getRemainingTime() {
        return remainingTime;
    }

    @Override
    public void run() {
        if (stopped) {
            return;
        }
        remainingTime--;
        if (remainingTime > 0) {
            listener.onTimerTick(this);
            handler.postDelayed(this, TICK_MS);
        } else {
            stopped = true;
            listener.onTimerFinished(this);
        }
    }
}
