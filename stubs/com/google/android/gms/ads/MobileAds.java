// Stand-in for Google Mobile Ads' start call: no ads service is reached, so nothing starts.
package com.google.android.gms.ads;

import android.content.Context;

import callbacks.Callback;

public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, Callback listener) {
    }
}
