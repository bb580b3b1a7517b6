// Stand-in for datatransport's scheduling task: nothing is sent.
package scheduling;

import core.TaskCallback;
import transport.EventRecord;
import transport.SendContext;

public final class ScheduleTask implements Runnable {
    public ScheduleTask(Scheduler scheduler, SendContext context, TaskCallback callback, EventRecord event) {
    }

    @Override
    public void run() {
    }
}
