// Stand-in for datatransport's no-op TransportScheduleCallback.
package core;

public final class TaskCallback {
    public TaskCallback(int kind) {
    }
}
