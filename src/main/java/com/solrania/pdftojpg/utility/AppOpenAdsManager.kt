/*
 * Loads an app-open ad each time the whole app goes to the background and shows it when the app
 * returns to the foreground, unless the user is premium. The class registers for activity
 * callbacks, which keep currentActivity pointing at the latest created, started or resumed
 * activity, and for process lifecycle events. onStop requests an ad when none is held, and the
 * load callback stores it in loadedAd. onStart waits 100 ms and then calls showAdIfAvailable. That
 * method shows the held ad, re-checks every second while isAdRequested is set, or lets a
 * ConvertConfig screen show its own interstitial.
 */
package com.solrania.pdftojpg.utility

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.util.Log

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.dynamic.ObjectWrapper

import com.google.android.gms.internal.ads.dp
import com.google.android.gms.internal.ads.hi
import com.google.android.gms.internal.ads.jj
import com.google.android.gms.internal.ads.le
import com.google.android.gms.internal.ads.of
import com.solrania.pdftojpg.App
import com.solrania.pdftojpg.BuildConfig
import com.solrania.pdftojpg.act.ConvertConfig

import i.g_2

import i4.d3
import i4.j0_2
import i4.p_2

import common.AdLog

class AppOpenAdsManager(app: App) : Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    /**
     * Set on create, start and resume, but cleared on any destroy. If A opens B and A is destroyed
     * afterwards, this is null while B is visible, until B resumes again.
     */
    var currentActivity: Activity? = null
    val adRequest = AdRequest.Builder().build()
    /**
     * A null value makes onStop request a new ad. It is cleared after the ad is dismissed or fails
     * to show.
     */
    var loadedAd: AppOpenAd? = null
    val application: Application = app

    /**
     * Constructing the manager is enough to start it; ProcessLifecycleOwner reports onStart and
     * onStop for the app as a whole, not per activity.
     */
    init {
        app.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {

    }

    override fun onResume(owner: LifecycleOwner) {

    }

    override fun onPause(owner: LifecycleOwner) {

    }

    override fun onDestroy(owner: LifecycleOwner) {

    }

    /**
     * Runs when the app moves to the background; a held but unused ad is kept for the next
     * foreground instead of being reloaded.
     */
    override fun onStop(owner: LifecycleOwner) {
        if (loadedAd == null) {
            // Set before loading begins and cleared only on load failure or a remote error; a
            // successful load leaves it set.
            isAdRequested = true
            val callback =
                object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdLoaded(ad: AppOpenAd) {
                       if (BuildConfig.DEBUG) Log.d("AppOpenAdsManager", "onAdLoaded")
                        loadedAd = ad
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        if (BuildConfig.DEBUG) Log.d("AppOpenAdsManager", "onAdFailedToLoad")
                        isAdRequested = false
                    }
                }

            // Load an app open ad for the configured unit
            Preconditions.checkNotNull(application, "Context cannot be null.")
            Preconditions.checkNotNull(adRequest, "AdRequest cannot be null.")
            // Lifecycle observer callbacks are dispatched on the main thread, so this check holds
            // when reached from onStop.
            Preconditions.checkMainThread("#008 Must be called on the main UI thread.")
            hi.a(application)
            // When both checks pass, the load is handed to an executor and the method returns;
            // otherwise the request is sent directly below.
            if (jj.d.k() as Boolean) {
                if (i4.r.d.c.a(hi.T9) as Boolean) {
                    m4.b_2.b.execute(g_2(application, AD_UNIT_ID, adRequest, callback, 4, 0))
                    return
                }
            }
            val requestData = adRequest.a
            val adapterCreator = dp()
            // A failed remote call is logged and ends the request; loadedAd stays null, so the
            // next background stop tries again.
            try {
                val adSize = d3.b()
                val clientApi = p_2.f.b
                val adLoader = i4.g_2(clientApi, application, adSize, AD_UNIT_ID, adapterCreator).d(application, false) as j0_2?
                if (adLoader != null) {
                    adLoader.H1(le(callback, AD_UNIT_ID))
                    adLoader.X1(of.m(application, requestData))
                }
            } catch (e: RemoteException) {
                AdLog.error("#007 Could not call remote method.", e)
                isAdRequested = false
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        currentActivity = null
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {}

    /**
     * Premium users get no app-open ad. The delayed block reads currentActivity again when it
     * runs, so it uses whichever activity is current 100 ms later.
     */
    override fun onStart(owner: LifecycleOwner) {
        Log.d("AppOpenAdsManager", "onStart")
        if (currentActivity != null) {
            val app = currentActivity?.application as App
            if (App.isPremium(app)) {
                return
            }
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    // On a ConvertConfig screen the app-open ad is shown only if that screen holds
                    // no interstitialAd.
                    if (currentActivity is ConvertConfig) {
                        if ((currentActivity as ConvertConfig).interstitialAd == null) {
                            showAdIfAvailable()
                        }
                    } else {
                        showAdIfAvailable()
                    }
                },
                100,
            )
        }
    }

    /**
     * Returns at once with no current activity. If an ad is held and none is showing, it shows
     * that ad and returns; otherwise it falls through to the polling or interstitial branch.
     */
    fun showAdIfAvailable() {
        val activity = currentActivity ?: return
        if (!isShowingAd) {
            val ad = loadedAd
            if (ad != null) {
                val adCallback =
                    object : FullScreenContentCallback() {

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            if (BuildConfig.DEBUG) Log.d("TAG", "onAdFailedToShowFullScreenContent")
                            loadedAd = null
                        }

                        override fun onAdShowedFullScreenContent() {
                            if (BuildConfig.DEBUG) Log.d("TAG", "onAdShowedFullScreenContent")
                            isShowingAd = true
                        }

                        override fun onAdDismissedFullScreenContent() {
                            if (BuildConfig.DEBUG) Log.d("TAG", "onAdDismissedFullScreenContent")
                            loadedAd = null
                            isShowingAd = false
                        }
                    }

                // The callback is attached before showing, so show, failure and dismissal events
                // update loadedAd and isShowingAd.
                ad.b.k = adCallback
                try {
                    ad.a.p3(ObjectWrapper.wrap(activity), ad.b)
                    return
                } catch (e: RemoteException) {
                    AdLog.error("#007 Could not call remote method.", e)
                    return
                }
            }
        }
        // Re-checks every 1000 ms. If onStart fires at 0 and a load finishes at 2.5 s, the checks
        // run at 1.1 s and 2.1 s, and the ad is shown at about 3.1 s.
        if (isAdRequested) {
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    if (currentActivity is ConvertConfig) {
                        if ((currentActivity as ConvertConfig).interstitialAd == null) {
                            showAdIfAvailable()
                        }
                    } else {
                        showAdIfAvailable()
                    }
                },
                1000,
            )
        } else {
            // With no request pending, a ConvertConfig screen that holds a loaded interstitial
            // shows it instead.
            if (activity is ConvertConfig) {
                if (activity.interstitialAd != null) {
                    activity.showAd(2)
                }
            }
        }
    }

    companion object {
        // Unit name
        const val AD_UNIT_ID = "YOUR_AD_UNIT_ID"
        /**
         * Companion fields, so every instance and every callback reads and writes the same two
         * flags.
         */
        var isShowingAd = false
        var isAdRequested = false
    }

}
