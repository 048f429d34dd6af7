// Stand-in for Firebase Analytics: no analytics service is reached, so nothing is recorded.
package com.google.firebase.analytics;

import android.content.Context;

public final class FirebaseAnalytics {

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        // Unlike Firebase, this gives no shared instance.
        return new FirebaseAnalytics();
    }
}
