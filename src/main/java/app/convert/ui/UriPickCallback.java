/*
 * Serves two callbacks for ConvertConfig. As an activity result callback, it builds a Glide
 * drawable request by hand for a picked Uri, loads it into wmImageView, and stores the Uri on the
 * activity; a null result changes nothing. As a reward listener, it clears the activity's
 * interstitialAd field, which ConvertDelayTask checks to choose between showing an ad and
 * submitting.
 */
package app.convert.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import kotlin.jvm.internal.Intrinsics;
import com.solrania.pdftojpg.act.ConvertConfig;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.signature.AndroidResourceSignature;
import com.bumptech.glide.signature.ApplicationVersionSignature;
import com.bumptech.glide.signature.ObjectKey;

/**
 * Loads the picked watermark image into its preview. When the user earns the ad's reward, it drops the shown ad.
 */
public final class UriPickCallback implements ActivityResultCallback, OnUserEarnedRewardListener {

    public final ConvertConfig activity;

    public UriPickCallback(ConvertConfig convertConfig) {
        this.activity = convertConfig;
    }

    @Override
    public final void onActivityResult(Object result) {
        Uri uri = (Uri) result;
        // Reading the static field makes sure the class is initialized.
        int ignored = ConvertConfig.DEFAULT_VALUE;
        ConvertConfig convertConfig = this.activity;
        Intrinsics.checkNotNullParameter(convertConfig, "this$0");
        if (uri != null) {
            Context applicationContext = convertConfig.getApplicationContext();
            // A null application context fails at once with Glide's own message.
            if (applicationContext == null) {
                throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            }
            // The request manager comes from Glide's retriever for the application context, so the
            // load is tied to the application's lifetime rather than this activity's.
            RequestManager requestManager = Glide.get(applicationContext).requestManagerRetriever.get(applicationContext);
            Context managerContext = requestManager.context;
            Glide glide = requestManager.glide;
            RequestBuilder builder = new RequestBuilder(glide, requestManager, Drawable.class, managerContext);
            RequestBuilder request = builder.loadGeneric(uri);
            // Resource URIs also get the theme and a key bound to app version and UI mode.
            if ("android.resource".equals(uri.getScheme())) {
                Context context = builder.context;
                RequestBuilder themed = request.theme(context.getTheme());
                String packageName = context.getPackageName();
                // The version key is cached per package name in a shared concurrent map, so it is
                // built at most once per package for the rest of the process.
                ConcurrentHashMap keys = ApplicationVersionSignature.PACKAGE_NAME_TO_KEY;
                Key key = (Key) keys.get(packageName);
                if (key == null) {
                    PackageInfo packageInfo;
                    try {
                        packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
                        packageInfo = null;
                    }
                    // When package info cannot be read, a random UUID is used as the version,
                    // which still gives a key that stays fixed once stored.
                    String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
                    ObjectKey versionKey = new ObjectKey(version);
                    // putIfAbsent keeps whichever key was stored first; a null return means this
                    // thread's key went in and is used.
                    key = (Key) keys.putIfAbsent(packageName, versionKey);
                    if (key == null) {
                        key = versionKey;
                    }
                }
                // Only the uiMode bits under mask 0x30 join the signature, so a change in those
                // bits gives a different cache key for the same resource.
                int uiMode = context.getResources().getConfiguration().uiMode & 0x30;
                request = themed.signature(new AndroidResourceSignature(uiMode, key));
            }
            // The Uri is stored on the activity only after the load has been started, and only for
            // a non-null result.
            request.into(convertConfig.getBinding().wmImageView);
            convertConfig.wmImageUri = uri;
        }
    }

    @Override
    public final void onUserEarnedReward(RewardItem reward) {
        int ignored = ConvertConfig.DEFAULT_VALUE;
        ConvertConfig convertConfig = this.activity;
        Intrinsics.checkNotNullParameter(convertConfig, "this$0");
        // With the field null, a later ConvertDelayTask run calls submit() instead of showAd(1).
        convertConfig.interstitialAd = null;
    }
}
