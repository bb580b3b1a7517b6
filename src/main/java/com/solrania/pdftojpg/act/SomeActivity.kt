/*
 * A screen for trying billing by hand, with a product id field and Buy and Consume buttons that
 * get BillingClickListener actions 0 and 1. The activity passes itself to BillingProcessor as the
 * event listener. Purchase, restore, error and initialisation events therefore arrive here, and
 * each one is only logged.
 */
package com.solrania.pdftojpg.act

import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.EditText
import app.convert.ui.BaseConverterActivity
import app.convert.ui.BillingClickListener
import billing.BillingEventListener
import billing.BillingProcessor
import com.solrania.pdftojpg.App
import com.solrania.pdftojpg.R
import k2.k_2

/** The billing test screen: a product id, Buy and Consume. */
class SomeActivity : BaseConverterActivity(), BillingEventListener {
    /** The screen's binding; [n] is the product id field. */
    class Binding(@JvmField val n: EditText)

    lateinit var binding: Binding
    lateinit var billing: k_2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_some)
        binding = Binding(findViewById(R.id.product_id_et))
        // Created before the button listeners are attached, with the App and this activity as its
        // event listener.
        billing = BillingProcessor(application as App, this)
        findViewById<Button>(R.id.buy_btn).setOnClickListener(BillingClickListener(this, 0))
        findViewById<Button>(R.id.consume_btn).setOnClickListener(BillingClickListener(this, 1))
    }

    override fun onProductPurchased(productId: String) {
        Log.d(TAG, "purchased $productId")
    }

    override fun onPurchaseHistoryRestored() {
        Log.d(TAG, "history restored")
    }

    override fun onBillingError(errorCode: Int, error: Throwable?) {
        // error may be null, and Log.e accepts that.
        Log.e(TAG, "billing error $errorCode", error)
    }

    override fun onBillingInitialized() {
        Log.d(TAG, "billing initialized")
    }

    companion object {
        const val TAG = "SomeActivity"
    }
}
