// Stand-in for the android-rate library's rate-this-app prompt: it counts launches and days since
// install in its own preferences and, once installDays days, launchTimes launches and
// remindInterval days since the last "later" have passed, asks the user to rate the app in its
// store listing.
package hotchemi.android.rate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public final class AppRate {
    public static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    /**
     * The shared instance.
     */
    public static AppRate singleton;
    public final SharedPreferences prefs;
    /**
     * Days since install, launches, and days between reminders before the prompt shows.
     */
    public int installDays = 10;
    public int launchTimes = 10;
    public int remindInterval = 1;

    public AppRate(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("rate_prompt", Context.MODE_PRIVATE);
    }

    /**
     * Records this launch, and the install time on the first one.
     */
    public void monitor() {
        SharedPreferences.Editor editor = prefs.edit();
        if (!prefs.contains("install_time")) {
            editor.putLong("install_time", System.currentTimeMillis());
        }
        editor.putInt("launches", prefs.getInt("launches", 0) + 1).apply();
    }

    /**
     * Shows the rate dialog over the activity when the shared instance's thresholds are met.
     */
    public static void showRateDialogIfMeetsConditions(Activity activity) {
        // This returns nothing, unlike android-rate, which returns whether the dialog was shown.
        AppRate prompt = singleton;
        SharedPreferences prefs = prompt.prefs;
        long now = System.currentTimeMillis();
        if (prefs.getBoolean("never", false)
                || prefs.getInt("launches", 0) < prompt.launchTimes
                || now - prefs.getLong("install_time", now) < prompt.installDays * DAY_MILLIS
                || now - prefs.getLong("remind_time", 0) < prompt.remindInterval * DAY_MILLIS) {
            return;
        }
        // The texts are fixed English here; android-rate takes them from string resources, so they
        // follow the locale.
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
