/*
 * Holds one shared instance, created when the class loads, that gives callers its TaskHandler.
 */
package app.status;

import android.os.Looper;

import task.TaskHandler;

public final class MainDispatcher {

  public static final MainDispatcher instance = new MainDispatcher(new TaskHandler(8, null), Looper.getMainLooper());

  public MainDispatcher(TaskHandler handler, Looper looper) {
    this.handler = handler;
  }

  public final TaskHandler handler;

}
