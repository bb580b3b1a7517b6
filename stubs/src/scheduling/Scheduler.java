// Stand-in for datatransport's DefaultScheduler.
package scheduling;

import java.util.concurrent.Executor;

public final class Scheduler {
    public Executor executor;
}
