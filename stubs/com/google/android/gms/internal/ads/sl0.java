// Stand-in for an alert-dialog builder: its params in t become a framework android.app.AlertDialog.
package com.google.android.gms.internal.ads;

import android.app.AlertDialog;
import android.content.Context;

import alert.DialogParams;

public final class sl0 {
    public final Context context;
    public final int theme;
    public final DialogParams t = new DialogParams();

    public sl0(Context context, int theme) {
        this.context = context;
        this.theme = theme;
    }

    public AlertDialog g() {
        return new AlertDialog.Builder(context, theme)
                .setTitle(t.title)
                .setMessage(t.message)
                .setView(t.view)
                .setPositiveButton(t.positiveButtonText, t.positiveButtonListener)
                .setNegativeButton(t.negativeButtonText, t.negativeButtonListener)
                .setIcon(t.iconId)
                .create();
    }
}
