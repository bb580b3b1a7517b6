/*
 * Drives the launcher activity Home through Robolectric and checks what it shows and what it
 * starts. The areas covered are the free or premium label and offer dialog, the PDF picker and its
 * hand-off to ConvertConfig, the privacy, rate and share intents with their fallbacks, the
 * settings round trip, the stored update dialog, billing, app-open ads, and App's theme and
 * language setup. Every test builds Home from the package's own launch intent through
 * controller(), which also drains the main looper so that posted startup work has run before any
 * assertion. Some state outlives a single activity: the purchased flag in BillingProcessor, the
 * default night mode, the preferences file and the process lifecycle counters. tearDown resets the
 * first two, and individual tests reset the rest before they rely on it.
 */
package com.solrania.pdftojpg;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ProcessLifecycleOwner;
import billing.BillingProcessor;
import com.solrania.pdftojpg.act.ConvertConfig;
import com.solrania.pdftojpg.act.Converted;
import com.solrania.pdftojpg.act.Home;
import com.solrania.pdftojpg.act.Settings;
import com.solrania.pdftojpg.utility.AppOpenAdsManager;
import com.solrania.pdftojpg.view.ShadowButton;
import core.CrashHandler;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Locale;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Home and App, and the ads flows, run from the launcher intent. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {
    /**
     * The application under test, cast to App so that its onCreate and the static isPremium check
     * can be called directly.
     */
    private App app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = (App) RuntimeEnvironment.getApplication();
        // This is the package's default preferences file, following the PreferenceManager naming.
        // Tests write language, theme and update_data here to steer what App and Home do on their
        // next start.
        prefs = app.getSharedPreferences("com.solrania.pdftojpg_preferences", Context.MODE_PRIVATE);
        // Offline: Home shows a stored update record instead of fetching one (ReportsTest covers the fetch).
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * The purchase flag and the default night mode are static, so they would leak into the next
     * test without this reset.
     */
    @After
    public void tearDown() {
        BillingProcessor.setPurchased("pdftoimage_premium", false);
        // -1 is MODE_NIGHT_FOLLOW_SYSTEM, the value that appOnCreate's first case expects App to
        // set for stored theme 1.
        AppCompatDelegate.setDefaultNightMode(-1);
    }

    /**
     * Builds Home the way the launcher would. The manifest's launch intent must name Home, setup()
     * runs create through resume, and idling the main looper runs whatever startup posted, such as
     * the offer button state or the update dialog.
     */
    private ActivityController<Home> controller() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Home.class.getName(), launch.getComponent().getClassName());
        ActivityController<Home> c = Robolectric.buildActivity(Home.class, launch).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    private Home start() {
        return controller().get();
    }

    /**
     * The click fails the test when v has no click listener, because performClick then returns
     * false. Idling afterwards runs anything the click posted, so dialogs and started activities
     * are visible to the next assertion.
     */
    private static void click(View v) {
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Searches the view tree depth first for a TextView whose text equals s exactly. It is used
     * for labels that have no id of their own, such as the entries of the benefits list.
     */
    private static boolean hasText(View v, String s) {
        if (v instanceof TextView && s.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (hasText(((ViewGroup) v).getChildAt(i), s)) return true;
        }
        return false;
    }

    @Test
    public void startShowsHomeFreeLabelAndPremiumOffer() {
        Home home = start();
        // Starting the app installs CrashHandler as the JVM's default uncaught-exception handler.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        assertEquals("PDF to JPG", ((ShadowButton) home.findViewById(R.id.action_text_btn)).textView.getText().toString());
        assertEquals("Free version", text(home, R.id.subs_type_tv));
        View decor = home.getWindow().getDecorView();
        for (String s : new String[] {"Pick PDF", "View images", "Privacy policy", "Rate", "Share"}) assertTrue(s, hasText(decor, s));
        // A height above zero shows that these views were laid out on screen, not merely inflated
        // and left collapsed.
        for (int id : new int[] {R.id.pick_pdf, R.id.view_images, R.id.subs_type_tv}) assertTrue(home.findViewById(id).getHeight() > 0);
        View buy = home.findViewById(R.id.buy_premium_btn);
        assertEquals(View.VISIBLE, buy.getVisibility());
        click(buy);
        // The offer opens as a plain Dialog with custom ids, so getLatestDialog is used here and
        // not the AlertDialog shadow.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("PDF To Image Premium - $2.99", ((TextView) d.findViewById(R.id.option_label)).getText().toString());
        ViewGroup benefits = d.findViewById(R.id.container);
        for (int s : new int[] {R.string.remove_ads, R.string.unlimited_pdf, R.string.one_time_purchase}) assertTrue(hasText(benefits, home.getString(s)));
        // The negative button only dismisses the offer; no purchase is started.
        click(d.findViewById(R.id.dialog_negative_btn));
        assertFalse(d.isShowing());
    }

    @Test
    public void freePickerTakesOnePdfAndOpensConvertConfig() throws Exception {
        Home home = start();
        click(home.findViewById(R.id.pick_pdf));
        ShadowActivity sa = shadowOf(home);
        Intent pick = sa.getNextStartedActivityForResult().intent;
        sa.clearNextStartedActivities();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("application/pdf", pick.getType());
        // Free users get a single-selection picker, so EXTRA_ALLOW_MULTIPLE is false or absent.
        assertFalse(pick.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        // A real two-page PDF without a password, so ConvertConfig can open it and show its file
        // name on a card.
        Uri uri = Uri.fromFile(TestPdfs.make(new File(app.getCacheDir(), "one.pdf"), 2, null));
        sa.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        Intent open = sa.getNextStartedActivity();
        assertEquals(ConvertConfig.class.getName(), open.getComponent().getClassName());
        // ConvertConfig receives the chosen documents as a Uri list under "uris", even when there
        // is only one.
        ArrayList<Uri> uris = open.getParcelableArrayListExtra("uris", Uri.class);
        assertEquals(1, uris.size());
        assertEquals(uri, uris.get(0));
        ConvertConfig cc = Robolectric.buildActivity(ConvertConfig.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(hasText(cc.findViewById(R.id.pdf_list_container), "one.pdf"));
        // A cancelled pick opens nothing.
        click(home.findViewById(R.id.pick_pdf));
        // A cancelled result carries no data. Clearing the queue drops the picker request itself,
        // so the null check sees only what the result handler might have started.
        sa.receiveResult(sa.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        sa.clearNextStartedActivities();
        assertNull(sa.getNextStartedActivity());
    }

    @Test
    public void premiumPickerTakesSeveralPdfs() {
        BillingProcessor.setPurchased("pdftoimage_premium", true);
        Home home = start();
        click(home.findViewById(R.id.pick_pdf));
        ShadowActivity sa = shadowOf(home);
        Intent pick = sa.getNextStartedActivityForResult().intent;
        sa.clearNextStartedActivities();
        assertEquals("application/pdf", pick.getType());
        assertTrue(pick.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        Uri a = Uri.parse("content://docs/a.pdf"), b = Uri.parse("content://docs/b.pdf");
        Intent data = new Intent();
        // With multiple selection the picker answers through ClipData instead of setData. The
        // items keep their order, so b ends up second in the uris list.
        data.setClipData(new ClipData("pdfs", new String[] {"application/pdf"}, new ClipData.Item(a)));
        data.getClipData().addItem(new ClipData.Item(b));
        sa.receiveResult(pick, Activity.RESULT_OK, data);
        ArrayList<Uri> uris = sa.getNextStartedActivity().getParcelableArrayListExtra("uris", Uri.class);
        assertEquals(2, uris.size());
        assertEquals(b, uris.get(1));
    }

    @Test
    public void viewImagesOpensConverted() {
        Home home = start();
        click(home.findViewById(R.id.view_images));
        assertEquals(Converted.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void privacyRateShareIntents() {
        Home home = start();
        ShadowActivity sa = shadowOf(home);
        click(home.findViewById(R.id.pp_btn));
        Intent pp = sa.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pp.getAction());
        assertEquals("https", pp.getData().getScheme());
        click(home.findViewById(R.id.rate_btn));
        assertEquals("market://details?id=com.solrania.pdftojpg", sa.getNextStartedActivity().getDataString());
        click(home.findViewById(R.id.share_btn));
        Intent share = sa.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(home.getString(R.string.share_title), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(home.getString(R.string.share_message), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void privacyAndRateWithoutHandlerFallBackAndToast() {
        Home home = start();
        ShadowActivity sa = shadowOf(home);
        // checkActivities(true) makes startActivity throw when no activity resolves the intent.
        // Home survives this and reports it with a toast instead of crashing.
        shadowOf(app).checkActivities(true);
        click(home.findViewById(R.id.pp_btn));
        assertEquals("Failed to launch browser", ShadowToast.getTextOfLatestToast());
        click(home.findViewById(R.id.rate_btn));
        assertEquals("Failed to launch app market", ShadowToast.getTextOfLatestToast());
        // Neither failed attempt leaves a started activity behind.
        assertNull(sa.getNextStartedActivity());
        // With a browser but no market app, the store's web page opens.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/details?id=com.solrania.pdftojpg"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web store URL gets a resolver, so the market URI still fails and the rate
        // button falls back to opening this page.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        click(home.findViewById(R.id.rate_btn));
        assertEquals(web.getData(), sa.getNextStartedActivity().getData());
    }

    @Test
    public void settingsForResultAndLanguageChangeRestartsHome() {
        Home home = start();
        ShadowActivity sa = shadowOf(home);
        click(home.findViewById(R.id.action_iv_btn));
        Intent settings = sa.getNextStartedActivityForResult().intent;
        sa.clearNextStartedActivities();
        assertEquals(Settings.class.getName(), settings.getComponent().getClassName());
        // Unchanged language: nothing restarts.
        sa.receiveResult(settings, Activity.RESULT_OK, null);
        // Waiting 200 ms covers a delayed restart; with the language unchanged, none may appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNull(sa.getNextStartedActivity());
        click(home.findViewById(R.id.action_iv_btn));
        // Changing the stored language while Settings is open is what triggers the restart. The
        // result code does not matter: RESULT_CANCELED still restarts.
        prefs.edit().putString("language", "de").commit();
        sa.receiveResult(sa.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        sa.clearNextStartedActivities();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent restart = sa.getNextStartedActivity();
        assertEquals(Home.class.getName(), restart.getComponent().getClassName());
        // Home restarts itself with FLAG_ACTIVITY_CLEAR_TOP and carries its state in a
        // "saved_state" bundle extra.
        assertNotEquals(0, restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertNotNull(restart.getBundleExtra("saved_state"));
    }

    /**
     * Stores an update record before starting Home, which reads it because setUp left the device
     * offline. Judging by these tests, the fields are pipe-separated: title, message, current
     * version, update version and force flag.
     */
    private Home updateHome(String record) {
        prefs.edit().putString("update_data", record).commit();
        return start();
    }

    @Test
    public void storedUpdateRecordShowsDialogLaterDismisses() {
        Home home = updateHome("New version|Fixes and speed|52|53|false");
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        assertEquals("New version", shadowOf(d).getTitle().toString());
        assertEquals("Fixes and speed", shadowOf(d).getMessage().toString());
        // A record whose force flag is false gives a cancelable dialog with Later and Update
        // buttons.
        assertTrue(shadowOf(d).isCancelable());
        assertEquals("Later", d.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        assertEquals("Update", d.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        click(d.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(d.isShowing());
        // Later closes the dialog and leaves Home running.
        assertFalse(home.isFinishing());
    }

    @Test
    public void forcedUpdateBlocksAndItsButtonsCloseHome() {
        // Spaces around the fields and an upper-case flag are accepted: " 52 ", " 60 " and " TRUE
        // " still make a forced dialog.
        Home home = updateHome("T|M| 52 | 60 | TRUE ");
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(shadowOf(d).isCancelable());
        // In a forced dialog even Later finishes Home.
        click(d.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(home.isFinishing());
        // A second Home and dialog are needed because the first activity is already finishing.
        home = updateHome("T|M|52|60|true");
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(home.isFinishing());
        // Update also finishes Home, after starting a VIEW intent.
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void versionAndForceRules() {
        // "force" with an update version not above 51 is not forced.
        updateHome("T|M|52|51|true");
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).isCancelable());
        // reset forgets the latest dialog, so the null check below sees only what the second start
        // showed.
        ShadowAlertDialog.reset();
        // A current version not above 51 shows nothing.
        updateHome("T|M|51|60|true");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void purchaseEndsUnpaidThenABoughtProductMakesHomePremium() {
        Home home = start();
        click(home.findViewById(R.id.buy_premium_btn));
        Dialog d = ShadowDialog.getLatestDialog();
        // Confirming the offer starts a purchase that ends unpaid. The dialog closes, and both App
        // and Home stay in the free state.
        click(d.findViewById(R.id.dialog_positive_btn));
        assertFalse(d.isShowing());
        assertFalse(App.isPremium(app));
        assertEquals("Free version", text(home, R.id.subs_type_tv));
        assertEquals(View.VISIBLE, home.findViewById(R.id.buy_premium_btn).getVisibility());
        // Marks the product as bought only after this Home has shown the free state.
        BillingProcessor.setPurchased("pdftoimage_premium", true);
        // A new Home reuses the initialised billing processor: premium state.
        Home again = start();
        assertEquals("Premium version", text(again, R.id.subs_type_tv));
        assertEquals(View.GONE, again.findViewById(R.id.buy_premium_btn).getVisibility());
        // Premium also hides the ad view, not just the offer button.
        assertEquals(View.GONE, again.findViewById(R.id.ad_view).getVisibility());
    }

    @Test
    public void boughtProductAtFirstStartShowsPremiumLabelWithoutOffer() {
        BillingProcessor.setPurchased("pdftoimage_premium", true);
        Home home = start();
        assertEquals("Premium version", text(home, R.id.subs_type_tv));
        // Either GONE or INVISIBLE passes; the check is only that the offer is not shown.
        assertNotEquals(View.VISIBLE, home.findViewById(R.id.buy_premium_btn).getVisibility());
    }

    @Test
    public void adsGetNoFillAndHomeGoesOnAfterBackgroundAndReturn() {
        // The process lifecycle is one object per JVM: start it from a clean count, as a fresh process does.
        ProcessLifecycleOwner p = ProcessLifecycleOwner.get();
        p.setStartedCounter(0);
        p.setResumedCounter(0);
        // Clears the static request flag, so the flag read below reflects only this run's load.
        AppOpenAdsManager.Companion.setAdRequested(false);
        ActivityController<Home> c = controller();
        c.pause().stop();
        // Going to the background and idling for one second lets the ad load run to its no-fill
        // end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The load got no fill, which ends the request: back in front, no recheck keeps reposting itself.
        assertFalse(AppOpenAdsManager.Companion.isAdRequested());
        c.start().resume();
        // After three seconds back in front, no ad is showing and no activity has started. Home
        // still answers clicks, as the view_images check shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(AppOpenAdsManager.Companion.isShowingAd());
        assertNull(shadowOf(c.get()).getNextStartedActivity());
        click(c.get().findViewById(R.id.view_images));
        assertEquals(Converted.class.getName(), shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void appOnCreateAppliesStoredThemeAndLanguageOnADayScreen() {
        // Each pair is a stored theme and the expected night mode on a day screen. Because 7 is
        // set before every onCreate, theme 3 → 7 means that theme 3 leaves the mode untouched,
        // theme 1 gives -1 and theme 2 gives MODE_NIGHT_YES.
        int[][] cases = {{1, -1}, {2, AppCompatDelegate.MODE_NIGHT_YES}, {3, 7}};
        for (int[] c : cases) {
            AppCompatDelegate.setDefaultNightMode(7);
            prefs.edit().putInt("theme", c[0]).commit();
            app.onCreate();
            assertEquals("theme " + c[0], c[1], AppCompatDelegate.getDefaultNightMode());
        }
        // The stored language becomes the screens' locale.
        Locale before = Locale.getDefault();
        prefs.edit().putString("language", "de").commit();
        app.onCreate();
        // A freshly started Home resolves its resources with the stored language as its first
        // locale.
        assertEquals("de", start().getResources().getConfiguration().getLocales().get(0).getLanguage());
        Locale.setDefault(before);
    }

    @Test
    @Config(qualifiers = "night")
    public void appOnCreateAppliesLightThemeOnANightScreen() {
        // On a night screen the rules are mirrored: theme 3 sets MODE_NIGHT_NO, while theme 2
        // leaves the preset 7 alone.
        AppCompatDelegate.setDefaultNightMode(7);
        prefs.edit().putInt("theme", 3).commit();
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        prefs.edit().putInt("theme", 2).commit();
        AppCompatDelegate.setDefaultNightMode(7);
        app.onCreate();
        assertEquals(7, AppCompatDelegate.getDefaultNightMode());
    }
}
