/*
 * Submits a runnable to the serial executor of the given WorkManager TaskExecutor; a null
 * taskExecutor throws NullPointerException.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public final class TaskExecutorHelper {
  public static void executeSerial(TaskExecutor taskExecutor,
      @NonNull Runnable runnable) {
    taskExecutor.getSerialTaskExecutor().execute(runnable);
  }
}
