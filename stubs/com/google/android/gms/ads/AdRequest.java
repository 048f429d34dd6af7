// Stand-in for Google Mobile Ads' ad request, built from its builder; the stand-in keeps nothing.
package com.google.android.gms.ads;

public final class AdRequest {

    public AdRequest(Builder builder) {
    }

    /**
     * Stand-in for the ad request's builder; the stand-in keeps nothing.
     */
    public static final class Builder {

        /**
         * kind is ignored; the real Builder takes no argument.
         */
        public Builder(int kind) {
        }
    }
}
