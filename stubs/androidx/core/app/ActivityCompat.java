// Stand-in for AndroidX core's ActivityCompat permission helper, handing on to the framework.
package androidx.core.app;

import android.app.Activity;

public final class ActivityCompat {

    private ActivityCompat() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Unlike ActivityCompat, there is no fallback below API 23.
        activity.requestPermissions(permissions, requestCode);
    }
}
