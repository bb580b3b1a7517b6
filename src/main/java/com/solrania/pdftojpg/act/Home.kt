/*
 * Home screen of the converter. It binds the layout, wires its buttons to one click listener class
 * by index, and sets up billing on the shared App object. Billing setup always ends in
 * checkForUpdate, which either shows a cached update dialog, starts a background fetch, or retries
 * after a delay. The billing callbacks reload the purchase cache and then switch between the
 * premium state and a query for the premium product's details. Both of those paths finish by
 * invoking UpdateInfoTask, with true for premium and false otherwise. Picked files are forwarded
 * to ConvertConfig as a URI list.
 */
package com.solrania.pdftojpg.act

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.n_2
import billing.BillingEventListener
import billing.BillingProcessor
import billing.SkuDetailsCallback
import binding.HomeBinding
import callback.Callback
import com.android.billingclient.api.SkuDetailsParams
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.google.android.gms.ads.AdView
import com.google.android.gms.internal.ads.nh1
import com.google.android.gms.internal.ads.yr0
import com.solrania.pdftojpg.App
import com.solrania.pdftojpg.R
import com.solrania.pdftojpg.utility.AppOpenAdsManager
import com.solrania.pdftojpg.view.ShadowButton
import fetch.UpdateTaskRunnable
import info.UpdateInfoTask
import skus.SkuDetailsResponseHandler
import task.DialogParams
import app.convert.ui.BaseConverterActivity
import app.convert.ui.HomeActionTask
import app.convert.ui.HomeClickListener
import app.convert.ui.HomeDialogListener
import app.convert.ui.HomeSkuListener

class Home : BaseConverterActivity(), BillingEventListener {

    override fun onImagePicked(requestCode: Int, uri: Uri?) {
        // Only request code 1 is handled. The single URI is wrapped in a list so ConvertConfig
        // always reads an ArrayList under "uris".
        if (requestCode == 1 && uri != null) {
            val uris = ArrayList<Uri>()
            uris.add(uri)

            val intent = Intent(this, ConvertConfig::class.java)
            intent.putParcelableArrayListExtra("uris", uris)
            startActivity(intent)
        }
    }

    override fun onImagesPicked(requestCode: Int, uris: List<Uri>?) {
        if (requestCode == 1 && uris != null) {
            val uris1 = ArrayList<Uri>()
            // Copied into an ArrayList because putParcelableArrayListExtra accepts only that type,
            // not a plain List.
            uris1.addAll(uris)

            val intent = Intent(this, ConvertConfig::class.java)
            intent.putParcelableArrayListExtra("uris", uris1)
            startActivity(intent)
        }
    }

    override fun onActivityResultCode(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 100) {
            // language was captured in onCreate. If it differs after request 100 returns,
            // HomeActionTask(this, 1) runs 100 ms later on the main thread.
            if (getLanguage() != language) {
                Handler(Looper.getMainLooper()).postDelayed(
                    HomeActionTask(this, 1), 100
                )
            }
        }
    }

    /**
     * Renames the JVM getter so it does not clash with the getLanguage() method this class also
     * calls.
     */
    @get:JvmName("getSavedLanguage")
    var language = "en"

    fun checkForUpdate() {
        val prefs = applicationContext
            .getSharedPreferences("com.solrania.pdftojpg_preferences", Context.MODE_PRIVATE)
        val json = prefs.getString("update_data", null)

        // Three branches. If cached data exists and nh1.r is false, the dialog is shown. If nh1.r
        // is true, a fetch thread gets the package name and the "update_data" key. Otherwise, with
        // no cached data, HomeActionTask(this, 0) runs after 2000 ms.
        if (json != null && !nh1.r(this)) {
            showUpdateDialog(json)
        } else if (nh1.r(this)) {
            val task = n_2(Callback(11, this))
            Thread(UpdateTaskRunnable(task, 2, arrayOf("com.solrania.pdftojpg", "update_data"))).start()
        } else {
            Handler(Looper.getMainLooper())
                .postDelayed(HomeActionTask(this, 0), 2000)
        }
    }

    /** data format: title | message | current version code | update version code | is force update */
    fun showUpdateDialog(data: String) {
        // Trailing empty fields are dropped, so at least five non-empty-ended fields are needed.
        // Fewer throws IndexOutOfBoundsException, and a non-numeric version throws
        // NumberFormatException.
        val splits = data.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val title = splits[0]
        val message = splits[1]
        // toBoolean gives true only for "true", ignoring case. Any other text makes the update
        // optional.
        val isForce = splits[4].trim { it <= ' ' }.toBoolean()
        val currentVersion = splits[2].trim { it <= ' ' }.toInt()
        val updateVersion = splits[3].trim { it <= ' ' }.toInt()
        // Example: "New|Fixes|52|53|true" shows the dialog because 52 > 51. It is forced because
        // "true" and 53 > 51 both hold. With currentVersion 51 no dialog is shown.
        if (currentVersion > 51) {
            val isForceUpdate = isForce && updateVersion > 51
            val dialogBuilder = yr0(this)
            // The builder's parameters are filled in directly
            val params = dialogBuilder.m as DialogParams
            params.title = title
            params.message = message
            // A forced update makes the dialog non-cancelable, so only its buttons close it.
            params.cancelable = !isForceUpdate
            // Both listeners carry the forced flag. Index 0 is used for "later" and index 1 for
            // "update".
            val laterListener = HomeDialogListener(isForceUpdate, this, 0)
            params.negativeText = params.context.getText(R.string.later)
            params.negativeListener = laterListener
            val updateListener = HomeDialogListener(isForceUpdate, this, 1)
            params.positiveText = params.context.getText(R.string.update)
            params.positiveListener = updateListener
            dialogBuilder.n().show()
        }
    }

    private fun setupBilling() {
        // Reduces to: billing is null or not initialized. In that case a new processor is created
        // and stored on App, so other screens share it.
        if ((application as App).billing == null
            || ((application as App).billing != null
                    && !(application as App).billing!!.isInitialized())
        ) {
            val app = application as App
            val processor = BillingProcessor(app, this)
            app.billing = processor
            billingProcessor = processor
            checkForUpdate()
        } else {
            billingProcessor = (application as App).billing!!

            // Reusing an initialized processor: the premium check decides the UI here, because
            // onBillingInitialized is not awaited on this path.
            if (App.isPremium(application as App)) {
                applyPremiumState()
                checkForUpdate()
            } else {
                querySkuDetails()
                checkForUpdate()
            }
        }
    }

    fun querySkuDetails() {
        // The free-state label is set before the query, so it stays shown whether the query
        // succeeds or fails.
        c_2.v(application as App, viewBinder.adView as AdView)
        (viewBinder.subsTypeTv as TextView).setText(getString(R.string.free_version))
        val listener = HomeSkuListener(this)
        val productIds = ArrayList<String>()
        productIds.add("pdftoimage_premium")
        val callback = SkuDetailsCallback(billingProcessor, listener)
        val billingClient = billingProcessor.billingClient
        // Ask for the premium product's details; any failure is reported through the callback
        run query@{
            // error gets a message when the client is null or c() is false, when the list is
            // empty, or when the request throws. A successful dispatch returns from the query
            // block instead.
            val error = if (billingClient != null && billingClient.c()) {
                if (productIds.isEmpty()) {
                    "Empty products list"
                } else {
                    try {
                        val builder = SkuDetailsParams.Builder(0)
                        builder.b = ArrayList(productIds)
                        builder.a = "inapp"
                        val params = builder.a()
                        val details = ArrayList<Any>()
                        billingClient.f(params, SkuDetailsResponseHandler(billingProcessor, details, callback, productIds))
                        // Leaves only the run block, so reportSkuDetailsError is skipped.
                        // UpdateInfoTask.invoke(false) still runs below.
                        return@query
                    } catch (e: Exception) {
                        Log.e("iabv3", "Failed to call getSkuDetails", e)
                        billingProcessor.reportBillingError(112, e)
                        e.localizedMessage
                    }
                }
            } else {
                "Failed to call getSkuDetails. Service may not be connected"
            }
            billingProcessor.reportSkuDetailsError(callback, error)
        }
        UpdateInfoTask.invoke(false, this@Home)
    }

    fun applyPremiumState() {
        (viewBinder.subsTypeTv as TextView).setText(getString(R.string.premium_version))
        (viewBinder.subsTypeTv as TextView).setTextColor(getColor(R.color.primary_color))
        (viewBinder.buyPremiumBtn as ShadowButton).setVisibility(8)
        (viewBinder.adView as AdView).setVisibility(8)
        (viewBinder.adView as AdView).setEnabled(false)

        val sp = getSharedPreferences("com.solrania.pdftojpg_preferences", 0)
        val editor = sp.edit()
        // Stores 50 under "info_update_version" before UpdateInfoTask.invoke(true) runs.
        editor.putInt("info_update_version", 50)
        editor.apply()

        UpdateInfoTask.invoke(true, this@Home)
    }

    /** Restored previous purchases */
    override fun onPurchaseHistoryRestored() {
        Log.i(TAG, "onPurchaseHistoryRestored")
        val cache = billingProcessor.cache
        // Reloaded first so purchases just restored are seen by the check below.
        cache.reload()
        if (cache.purchases.containsKey("pdftoimage_premium")) {
            applyPremiumState()
        } else {
            querySkuDetails()
        }
    }

    override fun onBillingError(errorCode: Int, error: Throwable?) {
        Log.e(TAG, "onBillingError Code: $errorCode", error)
    }

    override fun onBillingInitialized() {
        Log.d(TAG, "onBillingInitialized")

        val cache = billingProcessor.cache
        cache.reload()
        // Unlike applyPremiumState, this only changes the label. Ads and the buy button are left
        // as they are.
        if (cache.purchases.containsKey("pdftoimage_premium")) {
            (viewBinder.subsTypeTv as TextView).setText(getString(R.string.premium_version))
            (viewBinder.subsTypeTv as TextView).setTextColor(getColor(R.color.primary_color))
        } else {
            querySkuDetails()
        }
        val app = application as App
        // AppOpenAdsManager is created only when App reports no premium, checked after the cache
        // reload above.
        if (!App.isPremium(app)) {
            AppOpenAdsManager(app)
        }
    }

    override fun onProductPurchased(productId: String) {
        Log.d(TAG, "onProductPurchasedProductId: $productId")
        Toast.makeText(this@Home, "Thank you for purchase", Toast.LENGTH_SHORT).show()

        val cache = billingProcessor.cache
        cache.reload()
        // Checks the product just bought rather than the fixed premium id, then falls back to a
        // new details query.
        if (cache.purchases.containsKey(productId)) {
            applyPremiumState()
        } else {
            querySkuDetails()
        }
    }

    /**
     * Assigned in setupBilling. Billing callbacks or querySkuDetails reaching it before that throw
     * UninitializedPropertyAccessException.
     */
    lateinit var billingProcessor: BillingProcessor
    /**
     * Assigned in onCreate only when all eight views are found.
     */
    lateinit var viewBinder: HomeBinding
    val TAG = "Home"

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved before anything else so onActivityResultCode can tell whether the language changed
        // while another screen was open.
        language = getLanguage()
        val view = getLayoutInflater().inflate(R.layout.act_home, null, false)
        // missingId always holds the id being looked up next. If a lookup returns null, the
        // exception at the end names the first missing view.
        var missingId = R.id.ad_view
        val adView = d_2.o(view, R.id.ad_view) as AdView?
        if (adView != null) {
            missingId = R.id.buy_premium_btn
            val buyPremiumBtn = d_2.o(view, R.id.buy_premium_btn) as ShadowButton?
            if (buyPremiumBtn != null) {
                missingId = R.id.pick_pdf
                val pickPdf = d_2.o(view, R.id.pick_pdf) as ShadowButton?
                if (pickPdf != null) {
                    missingId = R.id.pp_btn
                    val ppBtn = d_2.o(view, R.id.pp_btn) as ImageButton?
                    if (ppBtn != null) {
                        missingId = R.id.rate_btn
                        val rateBtn = d_2.o(view, R.id.rate_btn) as ImageButton?
                        if (rateBtn != null) {
                            missingId = R.id.share_btn
                            val shareBtn = d_2.o(view, R.id.share_btn) as ImageButton?
                            if (shareBtn != null) {
                                missingId = R.id.subs_type_tv
                                val subsTypeTv = d_2.o(view, R.id.subs_type_tv) as TextView?
                                if (subsTypeTv != null) {
                                    missingId = R.id.view_images
                                    val viewImages = d_2.o(view, R.id.view_images) as ShadowButton?
                                    if (viewImages != null) {
                                        viewBinder = HomeBinding(
                                            view as LinearLayout, adView, buyPremiumBtn, pickPdf, ppBtn,
                                            rateBtn, shareBtn, subsTypeTv, viewImages, 7
                                        )
                                        setContentView(viewBinder.root as LinearLayout)

                                        // Looked up after setContentView, so it is found in the
                                        // inflated content view.
                                        val act_tb = findViewById<ShadowButton>(R.id.action_text_btn)
                                        act_tb.textView.setText(getString(R.string.app_name))
                                        act_tb.textView
                                            .setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                                        val density = Resources.getSystem().getDisplayMetrics().density
                                        // 8 dp in pixels using the system display density,
                                        // truncated. For example, density 2.625 gives 21.0, which
                                        // becomes 21 px.
                                        val padding_in_px = (8 * density).toInt()
                                        act_tb.textView.setPadding(
                                            padding_in_px, act_tb.textView.getPaddingTop(),
                                            act_tb.textView.getPaddingEnd(), act_tb.textView.getPaddingBottom()
                                        )

                                        // One listener class handles all six buttons. The index, 0
                                        // to 5, selects the action.
                                        findViewById<View>(R.id.action_iv_btn).setOnClickListener(
                                            HomeClickListener(this, 0))

                                        (viewBinder.pickPdf as ShadowButton).setOnClickListener(HomeClickListener(this, 1))

                                        (viewBinder.viewImages as ShadowButton).setOnClickListener(HomeClickListener(this, 2))

                                        (viewBinder.ppBtn as ImageButton).setOnClickListener(HomeClickListener(this, 3))

                                        (viewBinder.rateBtn as ImageButton).setOnClickListener(HomeClickListener(this, 4))

                                        (viewBinder.shareBtn as ImageButton).setOnClickListener(HomeClickListener(this, 5))

                                        // Called last because every billing branch may write to
                                        // viewBinder views.
                                        setupBilling()
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Reached only when a lookup returned null, and it names the missing view's resource.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
