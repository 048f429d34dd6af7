// Stand-in for Google Mobile Ads' start call: no ads service is reached, so nothing starts.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {

    private MobileAds() {
    }

    /**
     * This never calls listener, unlike MobileAds.initialize.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }
}
