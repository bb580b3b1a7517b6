// Stand-in for a library broadcast receiver registered as not exported.
package app.task;

import android.content.BroadcastReceiver;

public abstract class TaskReceiver extends BroadcastReceiver {
}
