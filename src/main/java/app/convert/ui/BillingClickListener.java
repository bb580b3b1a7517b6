/*
 * Handles a click on a purchase control of SomeActivity in one of two ways, chosen by the mode
 * given at construction. Mode 0 reads a product id from an input field and checks that a service
 * exists for the Play Store billing bind action. If one does, and the activity's billing object
 * returns true from t(), it passes the id to w. Any other mode reads the same id, looks up a
 * stored purchase for it, and, when that purchase carries a token, sends a consume request whose
 * result goes to a TaskCallback. Failed checks are only logged.
 */
package app.convert.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.android.billingclient.api.ConsumeParams;
import com.solrania.pdftojpg.act.SomeActivity;

import java.util.List;

import app.task.TaskCallback;

public final class BillingClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 runs the availability check, and any other value runs the
     * consume path.
     */
    public final int mode;

    public final SomeActivity activity;

    public BillingClickListener(SomeActivity someActivity, int mode) {
        this.mode = mode;
        this.activity = someActivity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        SomeActivity someActivity = this.activity;
        switch (mode) {
            case 0: {
                String str;
                // The product id is used exactly as typed; an empty field is passed on unchanged.
                String productId = ((EditText) someActivity.binding.n).getText().toString();
                // Reading the static field makes sure the class is initialized.
                int ignored = k2.k_2.u;
                PackageManager packageManager = someActivity.getPackageManager();
                // Checks whether the Play Store billing service can be bound.
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                intent.setPackage("com.android.vending");
                List<ResolveInfo> services = packageManager.queryIntentServices(intent, 0);
                // A null list and an empty list both mean no matching service, so either one leads
                // to the "not available" log.
                if (services != null && services.size() > 0) {
                    Log.i("SomeActivity", "IAB Service available");
                    if (someActivity.billing.t()) {
                        Log.i("SomeActivity", "IAB Service Connected");
                        someActivity.billing.w(someActivity, productId);
                        return;
                    }
                    str = "IAB Service Not Connected";
                } else {
                    str = "IAB Service not available";
                }
                // Both failure cases share this one error log and return without telling the user.
                Log.e("SomeActivity", str);
                return;
            }
            default: {
                String productId = ((EditText) someActivity.binding.n).getText().toString();
                k2.k_2 billingProcessor = someActivity.billing;
                androidx.fragment.app.n_2 host = new androidx.fragment.app.n_2(someActivity);
                // When t() returns false, y is called with the host first; the lookup below runs
                // in either case.
                if (!billingProcessor.t()) {
                    billingProcessor.y(host);
                }
                try {
                    // p is a static lookup keyed by product id over the processor's p field. A
                    // null result leaves nothing to consume, and the click ends silently.
                    k2.m_2 purchase = k2.k_2.p(productId, billingProcessor.p);
                    if (purchase != null) {
                        k2.l_2 purchaseData = purchase.n;
                        // TextUtils.isEmpty treats null and "" alike, so a purchase without a
                        // token is skipped without any error.
                        if (!TextUtils.isEmpty(purchaseData.q_3)) {
                            String token = purchaseData.q_3;
                            if (token == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                            ConsumeParams params = new ConsumeParams(0);
                            params.a = token;
                            // The product id and host go to TaskCallback with code 13, which
                            // handles the consume result.
                            billingProcessor.n.b(params, new TaskCallback(billingProcessor, productId, host, 13));
                        }
                    }
                    return;
                } catch (Exception e) {
                    // Any exception from the lookup or the request is logged, passed to x with
                    // code 111, and followed by a y(host) call.
                    Log.e("iabv3", "Error in consumePurchase", e);
                    billingProcessor.x(111, e);
                    billingProcessor.y(host);
                    return;
                }
            }
        }
    }
}
