/*
 * A server callback that routes results to the owning screen by kind. onResult passes straight to
 * deliver, which for kind 11 stores the record in shared preferences and then shows it.
 */
package callback

import android.content.Context
import com.solrania.pdftojpg.act.Crash
import com.solrania.pdftojpg.act.Home
import server.ServerCallback
import server.ServerResponse

/**
 * Result callback picked by kind: 10 closes Crash once its report is sent, 11 stores the
 * update record fetched for Home and shows it. Other kinds ignore results.
 */
class Callback(private val kind: Int, private val owner: Any) : ServerCallback {
    override fun onResult(success: Boolean, response: ServerResponse) = deliver(success, response)

    fun deliver(success: Boolean, data: Any?) {
        when (kind) {
            // Kind 10 finishes Crash whether or not the send succeeded.
            10 -> (owner as Crash).finish()
            11 -> {
                val record = (data as? ServerResponse)?.json?.optString("update_data").orEmpty()
                // A failed call, or an update_data field that is missing or empty, leaves the
                // preferences untouched and shows nothing.
                if (!success || record.isEmpty()) return
                val home = owner as Home
                home.getSharedPreferences("com.solrania.pdftojpg_preferences", Context.MODE_PRIVATE)
                    .edit().putString("update_data", record).apply()
                home.showUpdateDialog(record)
            }
        }
    }
}
