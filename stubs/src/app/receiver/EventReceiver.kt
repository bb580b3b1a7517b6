// Stand-in for a library broadcast receiver registered through CompatUtils.
package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class EventReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {}
}
