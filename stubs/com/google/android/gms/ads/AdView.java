// Stand-in for Google Mobile Ads' banner view: an empty view that keeps the ad slot and loads nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Unlike the real AdView, this is not a ViewGroup.
 */
public final class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Would load an ad for the request; the stand-in loads none.
     */
    public void loadAd(AdRequest request) {
    }
}
