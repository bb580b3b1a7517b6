package util

import android.content.Context
import android.provider.Settings
import app.device.DeviceInfo
import com.solrania.pdftojpg.App

/** The analytics report of TaskRunnable 13: the device-info JSON, sent until info_update_version 51 is stored. */
class StatusNotifier(app: App) {
    @JvmField
    val context: Context = app.applicationContext

    @JvmField
    val deviceId: String? = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    val enabled: Boolean = context.getSharedPreferences("com.solrania.pdftojpg_preferences", 0)
        .getInt("info_update_version", 0) != 51

    val payload: String
        get() = DeviceInfo(context, context.packageName, null).buildDeviceInfo("").toString()
}
