/*
 * Holds three loosely typed slots whose meaning depends on which constructor filled them, and uses
 * them in two unrelated ways. buildDeviceInfo reads context as an Android Context and gathers
 * device and app facts into a JSONObject under the numeric keys "0" to "12". encode instead reads
 * context as a map from classes to encoders and hands an EventData to the encoder registered for
 * that class. The companion bind looks up two child views and stores the root, the icon and the
 * button in the three slots through the three-argument constructor.
 */
package app.device

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.net.ConnectivityManager
import android.os.BatteryManager
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.d_2
import com.google.android.gms.internal.ads.nh1
import com.solrania.pdftojpg.R
import com.solrania.pdftojpg.view.ShadowButton
import e5.Component
import m4.RequestConfig
import o0.Callback
import u3.EventData
import v6.Encoder
import v6.EncodingException
import v6.ValueEncoder
import x1.RecreationHelper
import y6.DataEncoder
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.Calendar
import org.json.JSONException
import org.json.JSONObject

class DeviceInfo {

    /**
     * Typed Any? because the constructors store a Context, a Component or an encoder map here;
     * each method casts it to the type it needs, and the cast throws ClassCastException on a
     * mismatch.
     */
    val context: Any?
    var packegeName: Any? = null
    @JvmField
    val config: Any?

    fun buildDeviceInfo(adId: String): JSONObject {
        val appContext = context as Context
        try {
            val json = JSONObject()

            // App version
            json.put("0", "2.3.271124")

            // Version number
            json.put("1", 51)

            // Device ID
            val androidId = Settings.Secure.getString(
                appContext.contentResolver,
                Settings.Secure.ANDROID_ID
            )
            // ANDROID_ID may be null, and JSONObject.put with a null value removes the key instead
            // of storing it, so "2" can be absent from the result.
            json.put("2", androidId)

            // Brand
            json.put("3", Build.BRAND)

            // Model
            json.put("4", Build.MODEL)

            // Current time millis
            json.put("5", Calendar.getInstance().timeInMillis)

            // Network type
            val connMgr = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connMgr.activeNetworkInfo
            // A missing or disconnected network and any transport other than Wi-Fi or mobile, such
            // as Ethernet, all map to "Not Connected".
            val networkType = when {
                networkInfo == null || !networkInfo.isConnected -> "Not Connected"
                networkInfo.type == ConnectivityManager.TYPE_WIFI -> "Wi-Fi"
                networkInfo.type == ConnectivityManager.TYPE_MOBILE -> "Mobile Data"
                else -> "Not Connected"
            }
            json.put("6", networkType)

            // Android version
            json.put("7", Build.VERSION.RELEASE)

            // Available RAM
            val memInfo = ActivityManager.MemoryInfo()
            (appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(memInfo)
            val availableRam = nh1.i(memInfo.availMem)
            val memInfoTotal = ActivityManager.MemoryInfo()
            (appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(memInfoTotal)
            val totalRam = nh1.i(memInfoTotal.totalMem)
            // Both figures go into one string, available before total, each formatted by nh1.i.
            json.put("8", "$availableRam/$totalRam")

            // Battery percentage
            val batteryStatus = appContext.registerReceiver(
                null,
                IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            )
            val level = batteryStatus!!.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
            // For example, level 45 and scale 100 give 45 / 100f * 100 = 45, stored as "45%";
            // toInt drops any fraction.
            val batteryPct = (level / scale.toFloat() * 100).toInt()
            json.put("9", "$batteryPct%")

            // Charging over USB
            val chargingStatus = appContext.registerReceiver(
                null,
                IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            )
            val pluggedStatus = chargingStatus!!.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
            // True only for USB power, so AC or wireless charging stores false.
            val isCharging = pluggedStatus == BatteryManager.BATTERY_PLUGGED_USB
            json.put("10", isCharging)

            // Screen resolution
            val screenWidth = Resources.getSystem().displayMetrics.widthPixels
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels
            // For example, a 1080 by 2340 pixel display is stored as "1080x2340".
            json.put("11", "${screenWidth}x$screenHeight")

            // Ad ID
            json.put("12", adId)

            return json
        } catch (e: JSONException) {
            // Any JSON failure discards the partial result and returns an empty object instead of
            // propagating the exception.
            e.printStackTrace()
            return JSONObject()
        }
    }

    // Encodes the event with the encoder registered for its class
    @Throws(IOException::class)
    fun encode(event: EventData, stream: ByteArrayOutputStream) {
        // Here context must be the class-to-encoder map given to the three-argument constructor,
        // and packegeName and config must be a map and a ValueEncoder.
        val encoders = context as Map<*, *>
        val encoderContext = DataEncoder(stream, encoders, packegeName as Map<*, *>, config as ValueEncoder)
        val encoder: Encoder? = encoders[EventData::class.java] as ValueEncoder?
        if (encoder == null) {
            // Thrown before any encoder runs, so an unregistered EventData class fails with this
            // message.
            throw EncodingException("No encoder for " + EventData::class.java.toString())
        }
        encoder.encode(event, encoderContext)
    }

    /**
     * Keeps context as a Context, so an instance built here suits buildDeviceInfo but not encode.
     */
    constructor(context: Context, requestConfig: RequestConfig) {
        this.context = context
        config = requestConfig.options
        packegeName = context.packageName
    }

    constructor(context: Context, adIdProvider: Callback) {
        this.context = context
        config = adIdProvider
    }

    constructor(context: Any?, packegeName: Any?, config: Any?) {
        this.context = context
        this.packegeName = packegeName
        this.config = config
    }

    constructor(packegeName: String, context: Component, config: RecreationHelper) {
        this.packegeName = packegeName
        this.context = context
        this.config = config
    }

    companion object {

        @JvmStatic
        fun bind(view: View): DeviceInfo {
            var id = R.id.action_iv_btn
            // id tracks the view being looked up, so the exception below names the first one that
            // was missing.
            val actionIcon = d_2.o(view, R.id.action_iv_btn) as ImageView?
            if (actionIcon != null) {
                id = R.id.action_text_btn
                val actionButton = d_2.o(view, R.id.action_text_btn) as ShadowButton?
                if (actionButton != null) {
                    // The root must be a FrameLayout, or this cast throws ClassCastException.
                    return DeviceInfo(view as FrameLayout, actionIcon, actionButton)
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

}
