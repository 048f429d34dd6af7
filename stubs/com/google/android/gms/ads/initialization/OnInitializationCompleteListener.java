// Stand-in for Google Mobile Ads' start listener, told when the ads service has started.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {

    /**
     * The real parameter is InitializationStatus.
     */
    void onInitializationComplete(Object status);
}
