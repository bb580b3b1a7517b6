// Stand-in for the in-app billing library's consume listener; the billing stand-in never consumes.
package app.task;

public final class TaskCallback {
    public TaskCallback(Object billing, String productId, Object host, int kind) {
    }
}
