/*
 * Handles clicks on the rows of the Settings screen, one row per mode. Mode 0 closes the screen.
 * Modes 1 and 2 open bottom dialogs for choosing the theme and language from a radio group built
 * by settings.createOptionsGroup. Modes 3 to 5 open external pages, and any other mode sends a
 * plain-text share intent. Each picker finds its current entry from stored state and attaches a
 * listener, with the group and dialog, to the group's last child.
 */
package app.convert.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Toast;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.solrania.pdftojpg.R;
import com.solrania.pdftojpg.act.Settings;

import java.util.ArrayList;

import app.dialog.BottomDialog;
import app.prefs.PreferencesProvider;

public final class SettingsClickListener implements View.OnClickListener {

    public final int mode;

    public final Settings settings;

    public SettingsClickListener(Settings settings, int mode) {
        this.mode = mode;
        this.settings = settings;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        // i holds the option to preselect, counted from 1. It starts at 3, and both picker
        // branches keep that value in one case each.
        int i = 3;
        Settings settings = this.settings;
        switch (mode) {
            case 0: {
                // Reading the static field makes sure the class is initialized.
                int ignored = Settings.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(settings, "this$0");
                settings.finish();
                return;
            }
            case 1: {
                int ignored = Settings.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(settings, "this$0");
                int theme = ((PreferencesProvider) settings.preferences.getValue()).getPreferences().getInt("theme", 1);
                // i follows themeNames order counting from 1: a stored 2 gives 2 (dark), a stored
                // 3 keeps 3 (light), and anything else, including the default 1, gives 1 (system).
                if (theme != 2) {
                    if (theme != 3) {
                        i = 1;
                    }
                } else {
                    i = 2;
                }
                ArrayList themeNames = CollectionsKt.arrayListOf(new String[]{settings.getString(R.string.system), settings.getString(R.string.dark), settings.getString(R.string.light)});
                String string = settings.getString(R.string.theme);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                ViewGroup themeGroup = settings.createOptionsGroup(string, themeNames, i);
                BottomDialog bottomDialog = new BottomDialog(settings);
                bottomDialog.setContentView(themeGroup);
                bottomDialog.show();
                // Only the last child of the group gets the listener; ClickDispatcher receives the
                // group, the dialog, the screen and mode 2.
                themeGroup.getChildAt(themeGroup.getChildCount() - 1).setOnClickListener(new ClickDispatcher(themeGroup, bottomDialog, settings, 2));
                return;
            }
            case 2: {
                int ignored = Settings.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(settings, "this$0");
                String language = settings.getLanguage();
                // Switching on hashCode and then confirming with equals picks the code; for
                // example, "ar" hashes to 97*31+114 = 3121.
                switch (language.hashCode()) {
                    case 3121:
                        i = language.equals("ar") ? 2 : 1;
                        break;
                    case 3148:
                        // For "bn", i keeps its starting 3, its place in languageCodes counting
                        // from 1; an unknown code or a hash match with different text falls to 1,
                        // the system entry.
                        if (!language.equals("bn")) {
                            i = 1;
                        }
                        break;
                    case 3201:
                        i = language.equals("de") ? 6 : 1;
                        break;
                    case 3241:
                        i = language.equals("en") ? 4 : 1;
                        break;
                    case 3259:
                        i = language.equals("fa") ? 5 : 1;
                        break;
                    case 3329:
                        i = language.equals("hi") ? 7 : 1;
                        break;
                    case 3651:
                        i = language.equals("ru") ? 8 : 1;
                        break;
                    case 3741:
                        i = language.equals("ur") ? 9 : 1;
                        break;
                    default:
                        i = 1;
                        break;
                }
                // languageCodes and languageNames must stay in the same order, because the
                // listener gets the codes while the group shows the names; "df" comes first,
                // paired with the system entry.
                ArrayList languageCodes = CollectionsKt.arrayListOf(new String[]{"df", "ar", "bn", "en", "fa", "de", "hi", "ru", "ur"});
                ArrayList languageNames = CollectionsKt.arrayListOf(new String[]{settings.getString(R.string.system), settings.getString(R.string.arabic), settings.getString(R.string.bengali), settings.getString(R.string.english), settings.getString(R.string.persian), settings.getString(R.string.german), settings.getString(R.string.hindi), settings.getString(R.string.russian), settings.getString(R.string.urdu)});
                String title = settings.getString(R.string.language);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                RadioGroup languageGroup = settings.createOptionsGroup(title, languageNames, i);
                BottomDialog bottomDialog2 = new BottomDialog(settings);
                // The nine options are wrapped in a ScrollView, so the group can scroll when it is
                // taller than the dialog.
                ScrollView scrollView = new ScrollView(settings.getApplicationContext());
                scrollView.addView(languageGroup);
                bottomDialog2.setContentView(scrollView);
                bottomDialog2.show();
                languageGroup.getChildAt(languageGroup.getChildCount() - 1).setOnClickListener(new DialogClickListener(languageGroup, bottomDialog2, languageCodes, settings));
                return;
            }
            case 3: {
                int ignored = Settings.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(settings, "this$0");
                settings.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse("https://play.google.com/store/apps/developer?id=Mini+Developing+BD")));
                return;
            }
            case 4: {
                int ignored = Settings.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(settings, "this$0");
                // If no app can open the link, the exception is caught and a short toast is shown
                // instead.
                try {
                    settings.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse("https://pdftools.example/pdf-to-image/privacy-policy")));
                } catch (Exception e) {
                    Toast.makeText(settings.getApplicationContext(), "Failed to launch browser", 0).show();
                }
                return;
            }
            case 5: {
                int ignored = Settings.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(settings, "this$0");
                Intent data = new Intent("android.intent.action.VIEW");
                // The market: scheme is tried first; if that launch throws, the same Intent is
                // reused with the web store address, and a toast appears only when both launches
                // fail.
                try {
                    settings.startActivity(data.setData(Uri.parse("market://details?id=com.solrania.pdftojpg")));
                } catch (Exception e) {
                    try {
                        settings.startActivity(data.setData(Uri.parse("https://play.google.com/store/details?id=com.solrania.pdftojpg")));
                    } catch (Exception e2) {
                        Toast.makeText(settings.getApplicationContext(), "Failed to launch app market", 0).show();
                    }
                }
                return;
            }
            default: {
                int ignored = Settings.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(settings, "this$0");
                // The subject and title extras carry the same share_title string, while the text
                // extra holds share_message.
                Intent type = new Intent("android.intent.action.SEND").setType("text/plain");
                type.putExtra("android.intent.extra.SUBJECT", settings.getString(R.string.share_title));
                type.putExtra("android.intent.extra.TITLE", settings.getString(R.string.share_title));
                type.putExtra("android.intent.extra.TEXT", settings.getString(R.string.share_message));
                settings.startActivity(type);
                return;
            }
        }
    }
}
