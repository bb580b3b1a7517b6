// Stand-in for a library serial executor (Room/WorkManager SerialExecutor); nothing queues work on it.
package app.task;

public final class ScopedRunner {
    public void scheduleNext() {
    }
}
