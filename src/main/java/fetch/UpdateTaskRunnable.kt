package fetch

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.n_2
import app.task.TaskRunnable
import server.ServerResponse
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/** Fetches the server record args[1] of app args[0]; TaskRunnable 15 delivers it, [errorId] a failure. */
class UpdateTaskRunnable(private val task: n_2, private val errorId: Int, private val args: Array<String>) : Runnable {
    override fun run() {
        val result = try {
            val url = URL("https://api.example/technical/update_info.php?app_name=${args[0]}&key=${args[1]}")
            val connection = url.openConnection() as HttpURLConnection
            val text = connection.inputStream.bufferedReader().use { it.readText() }
            connection.disconnect()
            TaskRunnable(task, 15, ServerResponse(text))
        } catch (e: IOException) {
            TaskRunnable(task, errorId, e)
        }
        Handler(Looper.getMainLooper()).post(result)
    }
}
