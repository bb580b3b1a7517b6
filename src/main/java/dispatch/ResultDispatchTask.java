package dispatch;

import callback.Callback;
import crash.CrashReportSender;

/** Hands a worker's outcome to the sender's callback; posted to the main thread. */
public final class ResultDispatchTask implements Runnable {
    private final CrashReportSender sender;
    private final Boolean result;

    public ResultDispatchTask(CrashReportSender sender, int kind, Boolean result) {
        this.sender = sender;
        this.result = result;
    }

    @Override
    public void run() {
        ((Callback) sender.callback).deliver(result, sender.lastResponse);
    }
}
