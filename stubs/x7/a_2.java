// Stand-in for a rate-this-app prompt: it counts launches and days since install in its own
// preferences and, once c days, d launches and e days since the last "later" have passed, asks
// the user to rate the app in its store listing.
package x7;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public final class a_2 {
    public static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    /**
     * The shared instance.
     */
    public static a_2 f;
    public final SharedPreferences prefs;
    /**
     * Days since install, launches, and days between reminders before the prompt shows.
     */
    public int c = 10;
    public int d = 10;
    public int e = 1;

    public a_2(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("rate_prompt", Context.MODE_PRIVATE);
    }

    /**
     * Records this launch, and the install time on the first one.
     */
    public void a() {
        SharedPreferences.Editor editor = prefs.edit();
        if (!prefs.contains("install_time")) {
            editor.putLong("install_time", System.currentTimeMillis());
        }
        editor.putInt("launches", prefs.getInt("launches", 0) + 1).apply();
    }

    /**
     * Shows the rate dialog over the activity when the shared instance's thresholds are met.
     */
    public static void b(Activity activity) {
        a_2 prompt = f;
        SharedPreferences prefs = prompt.prefs;
        long now = System.currentTimeMillis();
        if (prefs.getBoolean("never", false)
                || prefs.getInt("launches", 0) < prompt.d
                || now - prefs.getLong("install_time", now) < prompt.c * DAY_MILLIS
                || now - prefs.getLong("remind_time", 0) < prompt.e * DAY_MILLIS) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("Rate this app")
                .setMessage("If you enjoy this app, please rate it.")
                .setPositiveButton("Rate now", (dialog, which) -> {
                    prefs.edit().putBoolean("never", true).apply();
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + activity.getPackageName())));
                })
                .setNeutralButton("Later", (dialog, which) ->
                        prefs.edit().putLong("remind_time", System.currentTimeMillis()).apply())
                .setNegativeButton("No, thanks", (dialog, which) ->
                        prefs.edit().putBoolean("never", true).apply())
                .show();
    }
}
