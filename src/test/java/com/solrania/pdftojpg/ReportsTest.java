/*
 * Robolectric tests of the app's network reporting: a crash that opens Crash, which posts a crash
 * report; App start posting an analytics report and storing info_update_version; Home fetching an
 * update record and showing it; and the billing screen, which has no store service here. Tests
 * that need the network build an ApiServer through server() before any app work starts. They then
 * inspect what that server received and what landed in the default SharedPreferences. The app's
 * work runs off the test thread, so results are polled with await(), which also drains the main
 * looper.
 */
package com.solrania.pdftojpg;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import apiexample.ApiServer;
import app.task.TaskRunnable;
import com.solrania.pdftojpg.act.Crash;
import com.solrania.pdftojpg.act.Home;
import com.solrania.pdftojpg.act.SomeActivity;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import util.StatusNotifier;

/** The crash report, the analytics report, Home's update fetch (against the api.example stand-in) and the billing screen. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
    /**
     * Stays null in tests that never call server(), which is why stop() checks it.
     */
    private ApiServer server;

    @After
    public void stop() throws Exception {
        if (server != null) server.close();
    }

    private ApiServer server() throws Exception {
        // Assigns the field as it returns, so tests can write server().record(...) and still have
        // it closed after the test.
        return server = new ApiServer();
    }

    private static Application app() {
        // With @LazyApplication ON, the first call here is what creates the application.
        return RuntimeEnvironment.getApplication();
    }

    private static SharedPreferences prefs() {
        // The default preferences file name (package plus "_preferences"); mode 0 is MODE_PRIVATE.
        return app().getSharedPreferences("com.solrania.pdftojpg_preferences", 0);
    }

    /** Runs the main looper until the condition holds (the app's workers post there), at most 10 s. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // The condition is tested before each sleep, so one that already holds costs no wait; the
        // 10 s counts only the 500 sleeps of 20 ms, and idling adds to it.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Turns a timeout into a test failure instead of a silent pass.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void uncaughtExceptionOpensCrashWhichPostsTheReportAndCloses() throws Exception {
        server();
        Launch.phone();
        // Nothing catches this exception, so it reaches the thread's uncaught-exception handling.
        Thread crashing = new Thread(() -> { throw new IllegalStateException("boom"); });
        crashing.start();
        // join returns only after that handling has run on the dying thread, so the Crash start is
        // already queued when it is read below.
        crashing.join();
        Intent open = shadowOf(app()).getNextStartedActivity();
        assertEquals(Crash.class.getName(), open.getComponent().getClassName());
        // Built from the very intent the app started, so whatever the app put in it reaches Crash.
        Crash crash = Robolectric.buildActivity(Crash.class, open).setup().get();
        // Crash finishing is the end signal; the report must already be on the server by then.
        await(crash::isFinishing);
        ApiServer.Received r = server.reports.get(0);
        assertEquals("POST", r.method);
        // Exact equality also pins the query to app_name alone.
        assertEquals("/technical/crash_report2.php?app_name=PDF To Image", r.target);
        JSONObject report = new JSONObject(r.body);
        // contains() allows the package prefix of Throwable.toString
        // ("java.lang.IllegalStateException: boom") and any text after it.
        assertTrue(report.getString("exception").contains("IllegalStateException: boom"));
        // The same 51 that App stores as info_update_version in the analytics test.
        assertEquals(51, report.getInt("1"));
    }

    @Test
    public void crashClosesAfterASecondOnlyWithoutValidatedNetwork() throws Exception {
        // Built before Launch.phone(), and no server is running in this test.
        Crash offline = Robolectric.buildActivity(Crash.class).setup().get();
        assertFalse(offline.isFinishing());
        // Advancing the looper clock by one second runs the delayed close.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertTrue(offline.isFinishing());
        Launch.phone();
        Crash online = Robolectric.buildActivity(Crash.class).setup().get();
        // Five seconds, well past the one-second delay, shows the online Crash schedules no close
        // at all, not merely a later one.
        ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS);
        assertFalse(online.isFinishing());
    }

    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public void startWithValidatedNetworkPostsDeviceInfoAndStoresVersion() throws Exception {
        // Server and Launch.phone() must be in place before the lazy application is created on the
        // next line.
        server();
        Launch.phone();
        app(); // the host creates App
        await(() -> prefs().getInt("info_update_version", 0) == 51);
        // Exactly one report: the start posts once.
        assertEquals(1, server.reports.size());
        ApiServer.Received r = server.reports.get(0);
        // Only the prefix is compared, leaving the id value unchecked.
        assertTrue(r.target, r.target.startsWith("/technical/user_analytics2.php?app_name=PDF To Image&id="));
        JSONObject info = new JSONObject(r.body);
        assertEquals(51, info.getInt("1"));
        assertEquals("Wi-Fi", info.getString("6"));
        assertEquals("90%", info.getString("9"));
        assertTrue(info.getBoolean("10"));
    }

    @Test
    public void refusedReportStoresNothingAndPremiumNamesTheApp() throws Exception {
        server();
        Launch.phone();
        // Run on the test thread, so the request has been answered when run() returns.
        new TaskRunnable(new StatusNotifier((App) app()), 13, new String[] {""}).run(); // no app_name: refused
        assertEquals(1, server.received.size());
        assertTrue(server.reports.isEmpty());
        // The refusal (success false) stores no version, so storing depends on the server
        // accepting the report.
        assertEquals(0, prefs().getInt("info_update_version", 0));
        prefs().edit().putBoolean("premium_purchase", true).apply();
        // Re-running onCreate repeats App's start with the premium flag now set.
        app().onCreate();
        await(() -> prefs().getInt("info_update_version", 0) == 51);
        assertTrue(server.reports.get(0).target.contains("app_name=PDF To Image-Premium&"));
        app().onCreate(); // version 51 stored: no more reports
        // A fixed sleep, since this checks that something does not happen and there is nothing to
        // await.
        Thread.sleep(1000);
        // Two: the refused request and the premium report.
        assertEquals(2, server.received.size());
    }

    @Test
    public void onlineHomeFetchesStoresAndShowsTheUpdateRecord() throws Exception {
        server().record("com.solrania.pdftojpg", "update_data", "New|Fixes|52|53|true");
        Launch.phone();
        Robolectric.buildActivity(Home.class).setup();
        // The dialog appears only once the fetch has come back, so it doubles as the end signal.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // get(0): the update fetch is the first request Home makes.
        assertEquals("/technical/update_info.php?app_name=com.solrania.pdftojpg&key=update_data", server.received.get(0).target);
        // The record is stored as the raw text the server sent.
        assertEquals("New|Fixes|52|53|true", prefs().getString("update_data", null));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The title is the first "|"-separated field of the record.
        assertEquals("New", shadowOf(dialog).getTitle().toString());
        // Not cancelable: back or a tap outside does not dismiss it.
        assertFalse(shadowOf(dialog).isCancelable());
    }

    @Test
    public void failedFetchStoresNothing() throws Exception {
        Launch.phone(); // no server: the connection is refused
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // Sleep and idle let the refused connection come back to the main thread before the second
        // Home starts.
        Thread.sleep(1000);
        ShadowLooper.idleMainLooper();
        server(); // a server without the record
        Robolectric.buildActivity(Home.class).setup();
        // Waits only for the request to arrive; the 200 ms and idle below let its failure answer
        // be handled before nothing-stored is checked.
        await(() -> server.received.stream().anyMatch(r -> r.target.startsWith("/technical/update_info.php")));
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertNull(prefs().getString("update_data", null));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The first Home's failed fetch left it open.
        assertFalse(home.isFinishing());
    }

    @Test
    public void buyAndConsumeEndUnpaid() {
        SomeActivity some = Robolectric.buildActivity(SomeActivity.class).setup().get();
        ((EditText) some.findViewById(R.id.product_id_et)).setText("pdftoimage_premium");
        some.findViewById(R.id.buy_btn).performClick();
        some.findViewById(R.id.consume_btn).performClick();
        // Robolectric has no billing service, so the buy click only logs that it is unavailable.
        assertTrue(logged("SomeActivity", "IAB Service not available"));
        assertTrue(logged("iabv3", "No purchase to consume for pdftoimage_premium"));
    }

    private static boolean logged(String tag, String msg) {
        // Matches the whole message under that tag, not a substring.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.equals(msg));
    }
}
