/*
 * Robolectric tests of Settings reached as a user reaches it: open() builds Home, clicks its
 * settings icon and builds Settings from the intent Home started for a result, keeping Home's
 * controller and request code for the tests that return to Home. The helpers read the screen by
 * position: the theme and language rows open a dialog whose radio group holds a title, the radios,
 * then OK, and checked() and choose() count radios from 1 in that layout. Each choice is verified
 * in the default preferences, in the restarted Settings' configuration and on Home. Native
 * graphics make layout real, so positions such as getLeft are measured.
 */
package com.solrania.pdftojpg;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatDelegate;
import com.solrania.pdftojpg.act.Home;
import com.solrania.pdftojpg.act.Settings;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Settings opened from Home's settings icon (for a result, request 100). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {
    /**
     * Language codes in the order of the dialog's radios, so radio pos stores LANGS[pos - 1]; for
     * example radio 2 stores "ar". Radio 1 is the one shown checked when nothing, or an unknown
     * code, is stored.
     */
    static final String[] LANGS = {"df", "ar", "bn", "en", "fa", "de", "hi", "ru", "ur"};
    /**
     * Tests read Home through this controller after a theme change rather than through the home
     * field.
     */
    ActivityController<Home> homeController;
    Home home;
    Intent settingsIntent;
    /**
     * Kept so the Arabic test can hand a result back to Home itself.
     */
    int settingsRequest;

    @After public void reset() {
        // -1 is MODE_NIGHT_FOLLOW_SYSTEM; night mode and the default locale are static, so a Dark
        // or Arabic choice would otherwise leak into the next test.
        AppCompatDelegate.setDefaultNightMode(-1);
        Locale.setDefault(Locale.US);
    }

    Settings open() {
        homeController = Robolectric.buildActivity(Home.class).setup();
        home = homeController.get();
        home.findViewById(R.id.action_iv_btn).performClick();
        // Pops the for-result start of Settings together with its request code.
        ShadowActivity.IntentForResult r = shadowOf(home).getNextStartedActivityForResult();
        settingsIntent = r.intent;
        settingsRequest = r.requestCode;
        // Also pops the plain-start record of the same launch, so later getNextStartedActivity
        // calls see only starts made after open().
        shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(Settings.class, settingsIntent).setup().get();
    }

    static SharedPreferences prefs() {
        Application app = RuntimeEnvironment.getApplication();
        // Same file as the name ReportsTest writes out in full.
        return app.getSharedPreferences(app.getPackageName() + "_preferences", 0);
    }

    static TextView themeLabel(Activity a) {
        // The theme row's second child is a LinearLayout whose second child is the label naming
        // the current theme ("System", "Dark" or "Light").
        return (TextView) ((LinearLayout) ((LinearLayout) a.findViewById(R.id.theme_item)).getChildAt(1)).getChildAt(1);
    }

    /** Opens the row's dialog and returns its radio group (title, radios, OK). */
    static RadioGroup dialog(Activity a, int row) {
        a.findViewById(row).performClick();
        // The content's first child is either the radio group itself or a container whose first
        // child is the group; both layouts are accepted.
        View v = ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        return (RadioGroup) (v instanceof RadioGroup ? v : ((ViewGroup) v).getChildAt(0));
    }

    /** 1-based position of the checked radio button, 0 for none. */
    static int checked(RadioGroup g) {
        // Skips child 0 (title) and the last child (OK), so radio k is child k; with 9 languages
        // there are 11 children and i runs 1 to 9.
        for (int i = 1; i < g.getChildCount() - 1; i++) if (((RadioButton) g.getChildAt(i)).isChecked()) return i;
        return 0;
    }

    static void choose(RadioGroup g, int pos) {
        ((RadioButton) g.getChildAt(pos)).setChecked(true);
        // The last child is OK, which applies the choice; the idle then runs whatever the click
        // posted, such as a restart.
        g.getChildAt(g.getChildCount() - 1).performClick();
        ShadowLooper.idleMainLooper();
    }

    static int night(Activity a) {
        // Keeps only the night bits of uiMode: UI_MODE_NIGHT_YES when dark, UI_MODE_NIGHT_NO when
        // light.
        return a.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    }

    @Test
    public void darkThemeStoredAppliedAndRestarts() {
        Settings s = open();
        // With nothing stored, the label reads System and radio 1 is checked.
        assertEquals("System", themeLabel(s).getText().toString());
        RadioGroup g = dialog(s, R.id.theme_item);
        assertEquals(1, checked(g));
        // Radios 1, 2, 3 are System, Dark, Light, and the stored int equals the radio's position.
        choose(g, 2);
        assertEquals(2, prefs().getInt("theme", 0));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // Settings restarts itself with an intent naming Settings.
        Intent restart = shadowOf(s).getNextStartedActivity();
        assertEquals(Settings.class.getName(), restart.getComponent().getClassName());
        // The new instance, built from that intent, reads the stored theme.
        Settings s2 = Robolectric.buildActivity(Settings.class, restart).setup().get();
        assertEquals(Configuration.UI_MODE_NIGHT_YES, night(s2));
        assertEquals("Dark", themeLabel(s2).getText().toString());
        assertEquals(2, checked(dialog(s2, R.id.theme_item)));
        // Home, open behind Settings, is recreated dark; System makes it light again
        assertEquals(Configuration.UI_MODE_NIGHT_YES, night(homeController.get()));
        choose(dialog(s2, R.id.theme_item), 1);
        assertEquals(1, prefs().getInt("theme", 0));
        // Back to System makes Home light again, since the test device's own mode is not night.
        assertEquals(Configuration.UI_MODE_NIGHT_NO, night(homeController.get()));
    }

    @Test
    public void themeRoundTripRelabelsWhenTheLookStays() {
        Settings s = open();
        assertEquals(Configuration.UI_MODE_NIGHT_NO, night(s));
        choose(dialog(s, R.id.theme_item), 3);
        // The screen is already light, so choosing Light starts no activity, yet the label and the
        // stored value still change.
        assertNull(shadowOf(s).getNextStartedActivity());
        assertEquals(3, prefs().getInt("theme", 0));
        assertEquals("Light", themeLabel(s).getText().toString());
        assertEquals(3, checked(dialog(s, R.id.theme_item)));
    }

    @Test
    public void arabicStoredAppliedRightToLeftAndHomeRestarts() throws Exception {
        Settings s = open();
        RadioGroup g = dialog(s, R.id.language_item);
        // Children minus title and OK: nine radios, one for each entry of LANGS.
        assertEquals(9, g.getChildCount() - 2);
        assertEquals(1, checked(g));
        // Radio 2 is the one that stores "ar".
        assertEquals("Arabic", ((RadioButton) g.getChildAt(2)).getText().toString());
        choose(g, 2);
        assertEquals("ar", prefs().getString("language", null));
        Intent restart = shadowOf(s).getNextStartedActivity();
        assertEquals(Settings.class.getName(), restart.getComponent().getClassName());
        Settings s2 = Robolectric.buildActivity(Settings.class, restart).setup().get();
        Configuration c = s2.getResources().getConfiguration();
        assertEquals("ar", c.getLocales().get(0).getLanguage());
        assertEquals(View.LAYOUT_DIRECTION_RTL, c.getLayoutDirection());
        // In right-to-left layout the close button sits at the left edge.
        assertEquals(0, s2.findViewById(R.id.close_btn).getLeft());
        // back on Home: the changed language restarts Home
        // Robolectric's receiveResult would find the restart's equal intent (request -1), so deliver as the system does
        Method deliver = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        deliver.setAccessible(true);
        // Home restarts although the result is RESULT_CANCELED with no data, so what triggers the
        // restart is not the result itself.
        deliver.invoke(home, settingsRequest, Activity.RESULT_CANCELED, null);
        // Advances the clock so a restart Home posts, even with a short delay, runs before the
        // check.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(Home.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachLanguageStoredAndCheckedBack() {
        Settings s = open();
        // Walks from the last radio down to the first, so every step picks a code other than the
        // one stored before it and the loop ends on radio 1.
        for (int pos = LANGS.length; pos >= 1; pos--) {
            choose(dialog(s, R.id.language_item), pos);
            assertEquals(LANGS[pos - 1], prefs().getString("language", null));
            assertEquals(pos, checked(dialog(s, R.id.language_item)));
            // Closes the reopened dialog so dialogs do not pile up before the next choice.
            ShadowDialog.getLatestDialog().dismiss();
        }
        // commit writes synchronously, so the unknown code is in place before the dialog reads it.
        prefs().edit().putString("language", "xx").commit();
        assertEquals(1, checked(dialog(s, R.id.language_item)));
    }

    @Test
    public void linksAndClose() {
        Settings s = open();
        Application app = RuntimeEnvironment.getApplication();
        s.findViewById(R.id.more_apps_item).performClick();
        Intent more = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Mini+Developing+BD", more.getDataString());
        s.findViewById(R.id.share_item).performClick();
        Intent share = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(s.getString(R.string.share_message), share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(s.getString(R.string.share_title), share.getStringExtra(Intent.EXTRA_SUBJECT));

        // no handlers: privacy policy toasts; rate falls back from market:// to the web page
        shadowOf(app).checkActivities(true);
        s.findViewById(R.id.privacy_item).performClick();
        assertNull(shadowOf(s).getNextStartedActivity());
        assertEquals("Failed to launch browser", ShadowToast.getTextOfLatestToast());
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/details?id=com.solrania.pdftojpg"));
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = "browser";
        ri.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, ri);
        s.findViewById(R.id.rate_item).performClick();
        // Only the data is compared; the fallback intent is the app's own and need not equal this
        // object.
        assertEquals(web.getData(), shadowOf(s).getNextStartedActivity().getData());

        // Close finishes Settings, with no activity started.
        s.findViewById(R.id.close_btn).performClick();
        assertTrue(s.isFinishing());
    }
}
