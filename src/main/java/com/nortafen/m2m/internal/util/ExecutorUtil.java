/*
 * Runs background work on three pools of ten core threads each: one for location-log uploads, one
 * for network tasks, and one for general tasks and action handlers. Network submissions are
 * recorded in a map keyed by the task's class name, and for the ten single-instance task types a
 * new submission is dropped while a live one of the same class is recorded. Each submission
 * replaces its pool's rejection handler and recreates a pool found terminated; wrappers remove
 * their registry entries when the task ends or is rejected. Deferred action handlers stored in
 * State are split into those that can run now, which run and block the caller, and those kept for
 * later.
 */
package com.nortafen.m2m.internal.util;

import android.content.Context;

import com.nortafen.m2m.internal.M2MServiceUtil;
import com.nortafen.m2m.internal.State;
import com.nortafen.m2m.internal.actions.ActionHandler;
import com.nortafen.m2m.internal.actions.ActionHandlerContext;
import com.nortafen.m2m.internal.actions.ActionHandlerFactoryException;
import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2m.internal.network.AdvertiserDecisionNetTask;
import com.nortafen.m2m.internal.network.CheckInNetTask;
import com.nortafen.m2m.internal.network.DeviceInitNetTask;
import com.nortafen.m2m.internal.network.GetCheckInLocationNetTask;
import com.nortafen.m2m.internal.network.GetLocationsNetTask;
import com.nortafen.m2m.internal.network.IBeaconNotifyNetTask;
import com.nortafen.m2m.internal.network.IBeaconNotifyWildNetTask;
import com.nortafen.m2m.internal.network.LocationLogNetTask;
import com.nortafen.m2m.internal.network.LocationNotifyExitNetTask;
import com.nortafen.m2m.internal.network.LocationNotifyNetTask;
import com.nortafen.m2m.internal.network.OkNetworkTask;
import com.nortafen.m2m.internal.network.PublisherInitNetTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExecutorUtil {
  private static String TAG = "inmarket." + ExecutorUtil.class.getSimpleName();

  /**
   * These static pools are reassigned when found terminated, for example after removeAllTasks
   * shuts the network pool down.
   */
  private static ScheduledThreadPoolExecutor logNetworkExecutor = new ScheduledThreadPoolExecutor(10);
  private static ScheduledThreadPoolExecutor networkExecutor = new ScheduledThreadPoolExecutor(10);
  private static ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(10);

  /**
   * Keyed by canonical class name, so there is at most one entry per task class; a later
   * submission of the same class overwrites the earlier one.
   */
  private static final Map<String, Runnable> activeNetworkTasks = new HashMap<>();
  /**
   * Keyed by the log's source file name rather than by class, so uploads of different files are
   * tracked separately.
   */
  private static final Map<String, Runnable> activeLogNetworktasks = new HashMap<>();

  /**
   * Sets the shared context on each handler first, then invokeAll runs them on the general pool
   * and blocks until every handler has finished; an empty list returns at once.
   */
  public static void executeActionHandlersSynchronous(ActionHandlerContext context, List<ActionHandler> handlers) throws InterruptedException {
    Log.v(TAG, "entering executeActionHandlers(ActionHandlerContext context, List<ActionHandler> handlers)");
    for (ActionHandler handler : handlers) {
      Log.v(TAG,"executeActionHandlers() - executing a " + handler.getClass().getCanonicalName());
      handler.setContext(context);
    }
    executor.invokeAll(handlers);
  }

  /**
   * Wraps a bare Android context in a fresh ActionHandlerContext and delegates to the overload
   * that reads the stored deferred handlers.
   */
  public static void executeDeferredActionHandlersSynchronous(Context androidContext) throws InterruptedException {
    Log.v(TAG,"entering executeDeferredActionHandlers(Context context)");
    ActionHandlerContext ahContext = new ActionHandlerContext();
    ahContext.androidContext(androidContext);
    executeDeferredActionHandlersSynchronous(ahContext);
  }

  public static void executeLogNetworkTask(final LocationLogNetTask log) {
      String filename = log.getFromFileName();
      activeLogNetworktasks.put(filename, log);
      // A pool that is shutting down cannot take work: the entry is dropped now and the execute
      // below is handed to the rejection handler. A fully terminated pool is replaced instead.
      if (logNetworkExecutor.isTerminating()) {
          activeLogNetworktasks.remove(filename);
      } else if (logNetworkExecutor.isTerminated()) {
          logNetworkExecutor = new ScheduledThreadPoolExecutor(10);
      }
      // The handler is replaced on each call and captures this call's filename.
      logNetworkExecutor.setRejectedExecutionHandler(new RejectedExecutionHandler() {
          @Override
          public void rejectedExecution(final Runnable r, final ThreadPoolExecutor executor) {
              Log.NETWORK.d(TAG, r.toString() + " is rejected");
              if (activeLogNetworktasks.containsKey(filename)) {
                  activeLogNetworktasks.remove(filename);
              }
          }
      });
      Log.NETWORK.d(TAG, filename + " for upload is added");
      logNetworkExecutor.execute(new Runnable() {
          @Override
          public void run() {
              try {
                  log.run();
              } catch (Exception e) {
                  Log.e(TAG, "Exception", e);
                  // ScheduledThreadPoolExecutor.execute wraps the task in a future, so this
                  // rethrow is held in that future rather than ending the worker thread; the
                  // finally still clears the entry.
                  throw new RuntimeException(e);
              } finally {
                  if (activeLogNetworktasks.containsKey(filename)) {
                      activeLogNetworktasks.remove(filename);
                  }
              }
          }
      });
  }

  /**
   * Both the class monitor and the map monitor are held, so the check-then-register below is
   * atomic against other submitters and against wrappers removing their entries.
   */
  public static synchronized void executeNetworkTask(final Runnable task) {
    final String className = task.getClass().getCanonicalName();
    synchronized (activeNetworkTasks) {
        // Only the single-instance types are deduplicated; a second instance of a listed type
        // returns here only while the first is recorded and, being an OkNetworkTask, reports
        // itself active.
        if (!mayMultipleInstancesExecuteSimultaneously(task)) {
            Log.i(TAG, " inside mayMultipleInstancesExecuteSimultaneously");
            if (isNetworkTaskActive(task.getClass())) {
                Log.i(TAG, " inside isNetworkTaskActive");
                return;
            }
        }
        // Every submission is registered here, including multi-instance types.
        activeNetworkTasks.put(className, task);
        if (networkExecutor.isTerminating()) {
            activeNetworkTasks.remove(className);
        } else if (networkExecutor.isTerminated()) {
            networkExecutor = new ScheduledThreadPoolExecutor(10);
        }

        networkExecutor.setRejectedExecutionHandler(new RejectedExecutionHandler() {
            @Override
            public void rejectedExecution(final Runnable r, final ThreadPoolExecutor executor) {
                Log.NETWORK.d(TAG, r.toString() + " is rejected");
                synchronized (activeNetworkTasks) {
                    activeNetworkTasks.remove(className);
                }
            }
        });
        networkExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                    throw new RuntimeException(e);
                } finally {
                    synchronized (activeNetworkTasks) {
                        activeNetworkTasks.remove(className);
                    }
                }
            }
        });
    }
  }

  /**
   * Untracked: no registry entry and no deduplication. Unlike the network methods, a pool that is
   * still terminating is not replaced, so the task goes to the rejection handler and is only
   * logged.
   */
  public static synchronized void executeTask(final Runnable task) {
    if (executor.isTerminated()) {
        executor = new ScheduledThreadPoolExecutor(10);
    }
    executor.setRejectedExecutionHandler(new RejectedExecutionHandler() {
      @Override
      public void rejectedExecution(final Runnable r, final ThreadPoolExecutor executor) {
        Log.NETWORK.d(TAG, r.toString() + " is rejected");
      }
    });
    executor.execute(new Runnable() {
      @Override
      public void run() {
        try {
          task.run();
        } catch (Exception e) {
          Log.e(TAG, "Exception", e);
          throw new RuntimeException(e);
        }
      }
    });
  }

  /**
   * Submits each task separately on the general pool; it does not wait for any of them.
   */
  public static void executeTasks(Collection<Runnable> tasks) {
    for (Runnable task : tasks) {
      executeTask(task);
    }
  }

  /**
   * Logs every registered entry and returns how many there are; entries of multi-instance classes
   * count once per class.
   */
  public static synchronized int getAllActiveTasks() {
      synchronized (activeNetworkTasks) {
          for (Map.Entry<String, Runnable> entry : activeNetworkTasks.entrySet()) {
              Log.i(TAG, " task " + entry.getKey() + " = " + entry.getValue());
          }
          return activeNetworkTasks.size();
      }
  }

  /**
   * Only OkNetworkTask entries can report active: a recorded task of another type always yields
   * false. A recorded OkNetworkTask whose isActive() is false is pruned here, so a stale entry
   * does not block later submissions.
   */
  public static synchronized boolean isNetworkTaskActive(Class runnableClass) {
      synchronized (activeNetworkTasks) {
          String className = runnableClass.getCanonicalName();
          Runnable runnableTask = activeNetworkTasks.get(className);
          Class superclazz = runnableTask != null ? runnableTask.getClass() : null;
          if (superclazz != null && OkNetworkTask.class.isAssignableFrom(superclazz)) {
              OkNetworkTask okNetworkTask = (OkNetworkTask) runnableTask;
              if (okNetworkTask.isActive()) {
                  Log.i(TAG, "active networks " + activeNetworkTasks.toString() + "; current task "+ runnableTask.getClass().getSimpleName());
                  return true;
              } else {
                  activeNetworkTasks.remove(className);
              }
          }
          return false;
      }
  }

  /**
   * Returns false for the ten listed types and their subclasses, which the network methods keep to
   * one live instance; any other Runnable may run in parallel.
   */
  public static boolean mayMultipleInstancesExecuteSimultaneously(Runnable runnableTask) {
    return !(runnableTask instanceof AdvertiserDecisionNetTask
            || runnableTask instanceof GetLocationsNetTask
            || runnableTask instanceof IBeaconNotifyWildNetTask
            || runnableTask instanceof IBeaconNotifyNetTask
            || runnableTask instanceof LocationNotifyExitNetTask
            || runnableTask instanceof LocationNotifyNetTask
            || runnableTask instanceof PublisherInitNetTask
            || runnableTask instanceof CheckInNetTask
            || runnableTask instanceof GetCheckInLocationNetTask
            || runnableTask instanceof DeviceInitNetTask);
  }

  /**
   * Acts only on a backlog. With 12 queued, the pool is shut down, which interrupts running tasks
   * and drops the queue; the method then waits up to 10 seconds and clears the registry. With 8
   * queued, nothing happens. The next network submission after termination builds a new pool.
   */
  public static synchronized void removeAllTasks() {
      int queueSize = networkExecutor.getQueue().size();
      int activeCount = networkExecutor.getActiveCount();
      Log.i(TAG, "Remove all Tasks:active " + activeCount + " queued " + queueSize + " not completed= " + (activeCount + queueSize));
      if (queueSize > 10) {
          networkExecutor.shutdownNow();
          try {
              networkExecutor.awaitTermination(10, TimeUnit.SECONDS);
          } catch (InterruptedException e) {
              e.printStackTrace();
          }
          synchronized (activeNetworkTasks) {
              activeNetworkTasks.clear();
          }
      }
  }

  /**
   * Entries whose handler builds and can run now are collected; those that build but cannot run
   * are kept as JSON; entries that fail to parse or build, or build to null, are logged and
   * dropped.
   */
  public static void executeDeferredActionHandlersSynchronous(ActionHandlerContext ahContext) throws InterruptedException {
    Log.v(TAG, "entering executeDeferredActionHandlers(ActionHandlerContext ahContext)");
    JSONArray deferredHandlers = State.singleton().getDecisionData().getDeferredActionHandlers();
    try {
      JSONArray nonRunnableHandlers = new JSONArray();
      List<ActionHandler> runnableHandlers = new ArrayList<>();
      if (deferredHandlers != null && deferredHandlers.length() > 0) {
        for (int i = 0; i < deferredHandlers.length(); i++) {
          try {
            JSONObject json = deferredHandlers.getJSONObject(i);
            ActionHandler handler = ActionHandler.Type.factoryObject(json);
            if (handler != null) {
              if (handler.canRun(ahContext)) {
                runnableHandlers.add(handler);
              } else {
                nonRunnableHandlers.put(json);
              }
            } else {
              Log.w(TAG, "executeDeferredActionHandlersSynchronous() - handler not found for json: " + json);
            }
          } catch (JSONException jsonex) {
            Log.w(TAG, "JSONException", jsonex);
          } catch (ActionHandlerFactoryException afex) {
            Log.w(TAG, "ActionHandlerFactoryException", afex);
          }
        }
      }
      // Clearing before re-adding leaves only the non-runnable entries stored. For example, with
      // three entries (one runnable, one not yet runnable and one unknown), the store ends with
      // one entry and one handler runs.
      State.singleton().getDecisionData().clearDeferredActionHandlers();

      Log.v(TAG, "deferred handlers, " + runnableHandlers.size() + " runnable, " + nonRunnableHandlers.length() + " nonrunnable");
      for (int i = 0; i < nonRunnableHandlers.length(); i++) {
        State.singleton().getDecisionData().addDeferredActionHandler(nonRunnableHandlers.getJSONObject(i));
      }
      // Runs after the store is rewritten, and blocks until the runnable handlers finish.
      executeActionHandlersSynchronous(ahContext, runnableHandlers);
    } catch (JSONException e) {
      Log.w(TAG, "JSONException", e);
    }
  }

    /**
     * Delayed variant. Unlike the one-argument method, only single-instance types are registered
     * here, and a submission arriving while the pool is terminating is dropped with a warning
     * rather than passed to the rejection handler.
     */
    public static synchronized void executeNetworkTask(final Runnable task, int delayInSeconds) {
        synchronized (activeNetworkTasks) {
            String className = task.getClass().getCanonicalName();
            if (!mayMultipleInstancesExecuteSimultaneously(task)) {
                if (isNetworkTaskActive(task.getClass())) {
                    Log.w(TAG, String.format("A %s NetworkTask is already running", task.getClass().getSimpleName()));
                    // Duplicate advertiser-decision submissions are also reported to the device
                    // log, matched by simple class name ignoring case.
                    if (task.getClass().getSimpleName().equalsIgnoreCase(AdvertiserDecisionNetTask.class.getSimpleName())) {
                        M2MServiceUtil.sendDeviceLogEntry(State.singleton().getContext().getApplicationContext(), "log", String.format("A %s NetworkTask is already running", task.getClass().getSimpleName()));
                    }
                    return;
                } else {
                    activeNetworkTasks.put(className, task);
                }
            }
            Log.v(TAG, "M2M Scheduling " + task.getClass().getSimpleName() + " for execution in " + delayInSeconds + " seconds");
            int queueSize = networkExecutor.getQueue().size();
            int activeCount = networkExecutor.getActiveCount();
            Log.i(TAG, "active = " + activeCount +  "queued = " + queueSize + "not completed = " + (activeCount+queueSize));
            if (networkExecutor.isTerminating()) {
                Log.w(TAG, "not adding Task" + task + " as it is terminating");
                activeNetworkTasks.remove(className);
                return;
            } else if (networkExecutor.isTerminated()) {
                Log.w(TAG, "restarting after termination");
                networkExecutor = new ScheduledThreadPoolExecutor(10);
            }
            networkExecutor.setRejectedExecutionHandler(new RejectedExecutionHandler() {
                @Override
                public void rejectedExecution(final Runnable r, final ThreadPoolExecutor executor) {
                    Log.w(TAG, r.toString() + " is rejected in delayedThreadPool");
                    synchronized (activeNetworkTasks) {
                        activeNetworkTasks.remove(className);
                    }
                }
            });

            // schedule runs the wrapper once after delayInSeconds; the wrapper clears the registry
            // entry when the task ends, so a single-instance type can be submitted again
            // afterwards.
            networkExecutor.schedule(new Runnable() {
                @Override
                public void run() {
                    try {
                        Log.v(TAG, "M2M Scheduled Task " + task.getClass().getSimpleName() + " kicking-off");
                        task.run();
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    } finally {
                        Log.v(TAG, "M2M Scheduled Task " + task.getClass().getSimpleName() + " complete");
                        synchronized (activeNetworkTasks) {
                            activeNetworkTasks.remove(className);
                        }
                    }
                }
            }, delayInSeconds, TimeUnit.SECONDS);
        }
    }
}
