package unnamed;

import com.google.common.util.concurrent.ListeningScheduledExecutorService;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Facade over {@link ListeningScheduledExecutorService}.
 */
public final class ScheduledExecutors {
    /**
     * Creates and executes a one-shot action that becomes enabled after the given delay.
     *
     * @param command the task to execute
     * @param delay the time from now to delay execution
     * @param unit the time unit of the delay parameter
     * @return a ScheduledFuture representing pending completion of
     *         the task and whose <tt>get()</tt> method will return
     *         <tt>null</tt> upon completion
     */
    public static ScheduledFuture scheduleDelayedRunnable(ListeningScheduledExecutorService executorService, Runnable command, long delay, TimeUnit unit) {
        // The executor throws RejectedExecutionException if it cannot accept the task. The
        // returned future is raw-typed.
        return executorService.schedule(command, delay, unit);
    }

    /**
     * Creates and executes a ScheduledFuture that becomes enabled after the
     * given delay.
     *
     * @param callable the function to execute
     * @param delay the time from now to delay execution
     * @param unit the time unit of the delay parameter
     * @return a ScheduledFuture that can be used to extract result or cancel
     */
    public static ScheduledFuture scheduleDelayedCallable(ListeningScheduledExecutorService executorService, Callable callable, long delay, TimeUnit unit) {
        // Unlike the Runnable variant, get() on the returned future yields the callable's result.
        // Any exception it threw is wrapped in ExecutionException.
        return executorService.schedule(callable, delay, unit);
    }

    /**
     * Creates and executes a periodic action that becomes enabled first
     * after the given initial delay, and subsequently with the given
     * period; that is executions will commence after
     * initialDelay then initialDelay+period, then
     * initialDelay + 2 * period, and so on.
     *
     * @param command the task to execute
     * @param initialDelay the time to delay first execution
     * @param period the period between successive executions
     * @param unit the time unit of the initialDelay and period parameters
     * @return a ScheduledFuture representing pending completion of
     *         the task, and whose <tt>get()</tt> method will throw an
     *         exception upon cancellation
     */
    public static ScheduledFuture scheduleAtFixedRate(ListeningScheduledExecutorService executorService, Runnable command, long initialDelay, long period, TimeUnit unit) {
        // The period must be positive or IllegalArgumentException is thrown. Runs never overlap: a
        // run that takes longer than the period delays the next one. If a run throws, later runs
        // are suppressed.
        return executorService.scheduleAtFixedRate(command, initialDelay, period, unit);
    }

    /**
     * Creates and executes a periodic action that becomes enabled first
     * after the given initial delay, and subsequently with the
     * given delay between the termination of one execution and the
     * commencement of the next.
     *
     * @param command the task to execute
     * @param initialDelay the time to delay first execution
     * @param delay the delay between the termination of one
     * execution and the commencement of the next
     * @param unit the time unit of the initialDelay and delay parameters
     * @return a ScheduledFuture representing pending completion of
     *         the task, and whose <tt>get()</tt> method will throw an
     *         exception upon cancellation
     */
    public static ScheduledFuture scheduleWithFixedDelay(ListeningScheduledExecutorService executorService, Runnable command, long initialDelay, long delay, TimeUnit unit) {
        // The delay counts from the end of one run, so a slow run pushes every later run back. The
        // delay must be positive, and a thrown exception stops all further runs.
        return executorService.scheduleWithFixedDelay(command, initialDelay, delay, unit);
    }
}
