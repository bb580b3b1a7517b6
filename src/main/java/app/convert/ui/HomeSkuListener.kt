/*
 * Responds to loaded product details by building the premium-purchase dialog and showing the home
 * screen's buy button. The first product supplies the price label, and three fixed benefit lines
 * are added as text rows with a check icon. The layout's required children are looked up one after
 * another. If any lookup gives null, a NullPointerException names the first missing one; only when
 * all four are found are the listeners set and the method returns. An error while loading product
 * details is only logged.
 */
package app.convert.ui

import android.content.res.Resources
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.menu.HomeDialog
import billing.SkuItem
import billing.SkuListener
import androidx.core.content.ContextCompat
import com.bumptech.glide.d_2
import com.solrania.pdftojpg.App
import com.solrania.pdftojpg.R
import com.solrania.pdftojpg.act.Home
import listener.ActionClickListener

class HomeSkuListener(
    private val home: Home,
) : SkuListener {
    override fun onSkuDetailsLoaded(skuDetailsList: MutableList<SkuItem>?) {
        // An empty list stops here, leaving the buy button as it is.
        if (skuDetailsList != null && skuDetailsList.size == 0) return
        Log.i(home.TAG, "onSkuDetailsResponse: ${skuDetailsList?.get(0)?.sku}")

        val d = HomeDialog(home)
        // For example, title "Premium" with price "$2.99" gives "Premium - $2.99".
        val price = "${skuDetailsList?.get(0)?.title} - ${skuDetailsList?.get(0)?.price}"

        val chlist =
            arrayListOf(
                home.getString(R.string.remove_ads),
                home.getString(R.string.unlimited_pdf),
                home.getString(R.string.one_time_purchase),
            )

        d.activity.run {
            val v = layoutInflater.inflate(R.layout.premium_purchase_dialog, null, false)
            // id of the view reported when a required child is missing
            var missingId = R.id.container
            val container = d_2.o(v, R.id.container) as LinearLayout?
            if (container != null) {
                missingId = R.id.dialog_negative_btn
                val btnsNegative = d_2.o(v, R.id.dialog_negative_btn) as Button?
                if (btnsNegative != null) {
                    missingId = R.id.dialog_positive_btn
                    val btnsPositive = d_2.o(v, R.id.dialog_positive_btn) as Button?
                    if (btnsPositive != null) {
                        missingId = R.id.option_label
                        val tvOptionLabel = d_2.o(v, R.id.option_label) as TextView?
                        if (tvOptionLabel != null) {
                            tvOptionLabel.text = price

                            chlist.forEach {
                                val params =
                                    LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                    )
                                container.addView(
                                    TextView(this).apply {
                                        text = it
                                        // Converts 5 dp to pixels using the system density; at
                                        // density 2.0 that is 10 px.
                                        compoundDrawablePadding = (5 * Resources.getSystem().displayMetrics.density).toInt()
                                        gravity = Gravity.CENTER_VERTICAL
                                        setCompoundDrawablesRelativeWithIntrinsicBounds(
                                            ContextCompat.getDrawable(
                                                this@run,
                                                R.drawable.baseline_check_circle_outline_colored_24,
                                            ),
                                            null,
                                            null,
                                            null,
                                        )
                                    },
                                    params,
                                )
                            }

                            // The negative button and the home buy button both get a
                            // DialogShowListener on the same dialog, with 1 and 0 respectively.
                            btnsNegative.setOnClickListener(DialogShowListener(d, 1))
                            // The cast requires the inflated layout's root to be a LinearLayout.
                            d.setContentView(v as LinearLayout)

                            (home.viewBinder.buyPremiumBtn as View).visibility = View.VISIBLE

                            (home.viewBinder.buyPremiumBtn as View).setOnClickListener(DialogShowListener(d, 0))

                            (home.application as App).run {
                                btnsPositive.setOnClickListener(ActionClickListener(d, 3, home))
                            }
                            // Returning here skips the throw below, which is reached only when
                            // some lookup gave null.
                            return
                        }
                    }
                }
            }
            val name = v.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $name")
        }
    }

    override fun onSkuDetailsError(str: String?) {
        Log.e(home.TAG, "onSkuDetailsError: $str")
    }
}
