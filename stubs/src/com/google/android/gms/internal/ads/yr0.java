// Stand-in for an AlertDialog.Builder: builds the dialog from its parameters.
package com.google.android.gms.internal.ads;

import android.app.AlertDialog;
import android.content.Context;

import task.DialogParams;

public final class yr0 {
    public final DialogParams m;

    public yr0(Context context) {
        this.m = new DialogParams(context);
    }

    public AlertDialog n() {
        return new AlertDialog.Builder(m.context)
                .setTitle(m.title)
                .setMessage(m.message)
                .setCancelable(m.cancelable)
                .setNegativeButton(m.negativeText, m.negativeListener)
                .setPositiveButton(m.positiveText, m.positiveListener)
                .create();
    }
}
