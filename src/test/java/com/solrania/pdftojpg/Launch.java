/*
 * Performs one complete app start against a local ApiServer preloaded with records, after giving
 * the device battery and network state. The test waits until both the analytics report and the
 * update-info request have reached the server. It then drains the main looper so the posted update
 * answer is applied, renders the launcher activity to a PNG, and prints every request the server
 * logged. LazyApplication defers creating App until RuntimeEnvironment.getApplication() is called,
 * which is why phone() must run before that call.
 */
package com.solrania.pdftojpg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.view.View;
import apiexample.ApiServer;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Starts the app as its host does: the api.example server stand-in runs, the device has what a phone always has,
 * then the manifest's App and the launcher activity are created; prints what the server received and saves a
 * screenshot. mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class Launch {
    /** A phone's sticky battery broadcast (45 of 50, on USB) and a validated Wi-Fi network; may run before App exists. */
    static void phone() {
        // The system context exists before App does. Sticky broadcasts and connectivity settings
        // made through it are therefore in place when App first reads them.
        Context system = ActivityThread.currentActivityThread().getSystemContext();
        system.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 45)
                .putExtra(BatteryManager.EXTRA_SCALE, 50).putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB));
        ConnectivityManager cm = (ConnectivityManager) system.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi NetworkInfo, plus a VALIDATED capability on the active network. Code
        // that uses either the old NetworkInfo check or the capabilities check sees a usable
        // connection.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities nc = ShadowNetworkCapabilities.newInstance();
        shadowOf(nc).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), nc);
    }

    @Test
    public void start() throws Exception {
        // try-with-resources closes the server even when the start, the drawing or the file write
        // throws.
        try (ApiServer server = new ApiServer().records(new File("stubs/host/apiexample/records.properties"))) {
            phone();
            Context app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // The activity class is taken from the manifest's launch intent, so the test opens
            // whatever the launcher would open.
            Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity a = Robolectric.buildActivity(cls, launch).setup().get();
            // The reports and the update fetch run on worker threads; the fetch's answer is posted to the main thread.
            for (int i = 0; i < 500 && !(has(server, "/technical/user_analytics2.php") && has(server, "/technical/update_info.php")); i++) {
                Thread.sleep(20);
            }
            // A further 200 ms gives the fetch time to post its answer before the main looper is
            // drained.
            Thread.sleep(200);
            ShadowLooper.idleMainLooper();
            View decor = a.getWindow().getDecorView();
            // After setup() the decor view has the qualifier's screen size (411×891 dp at xxhdpi),
            // so the bitmap covers one full screen.
            Bitmap bm = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bm));
            // The output path can be set with the "screenshot" system property; it defaults to
            // target/screenshot.png.
            File out = new File(System.getProperty("screenshot", "target/screenshot.png")).getAbsoluteFile();
            out.getParentFile().mkdirs();
            try (FileOutputStream os = new FileOutputStream(out)) { bm.compress(Bitmap.CompressFormat.PNG, 100, os); }
            System.out.println("Started " + app.getClass().getName() + " / " + cls.getName() + "; screenshot: " + out);
            for (ApiServer.Received r : server.received) {
                System.out.println("api.example received: " + r.method + " " + r.target + (r.body.isEmpty() ? "" : "\n  " + r.body));
            }
        }
    }

    /**
     * Matches by prefix, so requests whose target carries a query string still count.
     */
    private static boolean has(ApiServer server, String path) {
        return server.received.stream().anyMatch(r -> r.target.startsWith(path));
    }
}
