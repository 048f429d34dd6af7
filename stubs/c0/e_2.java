// Stand-in for AndroidX core's ContextCompat and ActivityCompat helpers, handing on to the framework.
package c0;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

public final class e_2 {

    private e_2() {
    }

    public static Drawable d(Context context, int id) {
        return context.getDrawable(id);
    }

    public static void e(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
