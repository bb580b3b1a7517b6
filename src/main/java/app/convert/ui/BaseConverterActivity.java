/*
 * Base activity that applies the app's chosen locale before any view exists, sends back presses to
 * an overridable handleBack, and owns three result launchers whose callbacks pass results to
 * subclass hooks. The pendingPages queue is shared with ResultCallback: each result takes the
 * first queued index, or 0 when the queue is empty, and hands it to onImagePicked, onImagesPicked
 * or onActivityResultCode. restartWithFade relaunches the activity with a bundle of its current
 * state, and onRestoreInstanceState then prefers that bundle over the framework's own.
 */
package app.convert.ui;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.solrania.pdftojpg.R;

import app.pdf.AppConstants;

import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.LazyKt;

import com.google.android.material.snackbar.Snackbar;

import prefs.PreferencesLoader;

/**
 * Base class for converter-related activities, providing shared UI helper utilities and activity result launchers.
 */
public abstract class BaseConverterActivity extends AppCompatActivity {
     /**
      * Page indices waiting for a result; ResultCallback reads and removes the front entry once
      * per delivered result.
      */
     public final ArrayList pendingPages = new ArrayList();
     /**
      * Launchers are registered in field initializers because registerForActivityResult must run
      * before the activity reaches STARTED; kind 1 passes the list of picked URIs to
      * onImagesPicked.
      */
     public final ActivityResultLauncher contentLauncher = registerForActivityResult(new ActivityResultContracts.GetMultipleContents(), new ResultCallback(this, 1));
     /**
      * Kind 2 falls into ResultCallback's default branch, which passes the result code and data
      * intent to onActivityResultCode.
      */
     public final ActivityResultLauncher multiLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback(this, 2));
     /**
      * Kind 0 passes a single picked URI, or null when the picker is cancelled, to onImagePicked.
      */
     public final ActivityResultLauncher restartLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), new ResultCallback(this, 0));

  /** Show snackbar message utility. */
    public static Snackbar showSnackbar(BaseConverterActivity baseActivity, String message) {
    return baseActivity.showSnackbarInstance(baseActivity.getColor(R.color.invert_text), message);
  }

  /** SDK version check helper. */
    public static boolean isSdkAtLeast(int version) {
    return Build.VERSION.SDK_INT >= version;
  }

  /** Set visibility helper for multiple views. */
    public static void setVisibility(int visibility, View... views) {
    for (View v : views) {
        v.setVisibility(visibility);
    }
  }

  public BaseConverterActivity() {
  }

  public final Snackbar showSnackbarInstance(int textColor, String message) {
    // Duration -1 is Snackbar.LENGTH_SHORT; the first child of the snackbar view is cast to
    // SnackbarContentLayout only to recolor its message text.
    Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, -1);
    ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView().setTextColor(textColor);
    snackbar.show();
    return snackbar;
  }

  /** Result hooks for the launchers; subclasses override the ones they use. */
    public void onImagePicked(int page, Uri uri) {}
    public void onImagesPicked(int startPage, List<Uri> uris) {}
    public void onActivityResultCode(int page, int resultCode, Intent data) {}
    /** Back press (through BackPressedCallback) and the screens' back buttons. */
    public void handleBack() { finish(); }

  public final String getLanguage() {
    // A new lazy wrapper is built on every call and read at once, so the preferences are looked up
    // each time.
    SharedPreferences prefs = ((SharedPreferences) LazyKt.lazy(new PreferencesLoader(getApplicationContext(), 0)).getValue());
    // A missing key yields "df", the same value attachBaseContext takes to mean
    // AppConstants.locale.
    String ln = prefs.getString("language", "df");
    return ln != null ? ln : "df";
  }

  /**
   * Relaunches this activity class with a fade. FLAG_ACTIVITY_CLEAR_TOP clears activities above an
   * existing instance.
   */
  public static void restartWithFade(BaseConverterActivity activity) {
    // The current state goes into a bundle under "saved_state" so the relaunched instance restores
    // it in onRestoreInstanceState.
    Bundle outState = new Bundle();
    activity.onSaveInstanceState(outState);
    Intent intent = new Intent(activity, activity.getClass());
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra("saved_state", outState);
    activity.startActivity(intent);
    // overrideActivityTransition exists only from API 34; older versions get the same fade pair
    // through overridePendingTransition.
    if (Build.VERSION.SDK_INT >= 34) {
      activity.overrideActivityTransition(1, android.R.anim.fade_in, android.R.anim.fade_out);
    } else {
      activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
  }

  @Override
    public final void attachBaseContext(Context newBase) {
    Intrinsics.checkNotNullParameter(newBase, "newBase");
    String language = AppConstants.languageCode;
    Intrinsics.checkNotNullParameter(language, "language");
    // Any code other than "df" becomes a Locale, e.g. "fr" gives new Locale("fr"); "df" selects
    // AppConstants.locale instead.
    Locale locale = new Locale(language);
    locale = Intrinsics.areEqual(language, "df") ? AppConstants.locale : locale;

    Locale.setDefault(locale);
    Configuration config = newBase.getResources().getConfiguration();
    config.setLocale(locale);
    // The layout direction follows the locale, so right-to-left languages mirror the layouts.
    config.setLayoutDirection(locale);

    // Resources from this context use the changed configuration, so strings load in the chosen
    // language.
    Context context = newBase.createConfigurationContext(config);
    Intrinsics.checkNotNullExpressionValue(context, "createConfigurationContext(...)");
    super.attachBaseContext(new ContextWrapper(context));
  }

  @Override
    public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The callback is bound to this activity's lifecycle, so it is removed when the activity is
    // destroyed.
    getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this));
  }

  @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(savedInstanceState, "savedInstanceState");

    Intent intent = getIntent();

    // A bundle from restartWithFade wins; without one the framework's saved state is restored as
    // usual.
    Bundle savedState = intent.getBundleExtra("saved_state");
    if (savedState != null) {
      super.onRestoreInstanceState(savedState);
    } else {
      super.onRestoreInstanceState(savedInstanceState);
    }
  }
}
