// Stand-in for the preference library's PreferenceManager: the statics give the app's default
// preferences, and an instance inflates the settings screen for a preference fragment. Each part
// hands on to the framework's android.preference.PreferenceManager.
package preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.preference.PreferenceScreen;

import garreren.rivan.R;

public final class PrefsHelper {
    /**
     * The framework manager of the fragment this helper works for.
     */
    public final PreferenceManager manager;
    /**
     * The screen the fragment shows.
     */
    public PreferenceScreen preferenceScreen;

    public PrefsHelper(PreferenceManager manager) {
        this.manager = manager;
    }

    /**
     * Stores the defaults of R.xml.root_preferences for every key not stored yet.
     */
    public static void init(Context context) {
        PreferenceManager.setDefaultValues(context, R.xml.root_preferences, false);
    }

    public static String getDefaultSharedPreferencesName(Context context) {
        return context.getPackageName() + "_preferences";
    }

    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Inflates R.xml.root_preferences into a new screen.
     */
    public PreferenceScreen inflateFromResource(Context context) {
        // This always inflates R.xml.root_preferences; AndroidX's inflateFromResource takes the
        // resource id and a root screen.
        return new PreferenceScreen(manager.inflateFromResource(context, R.xml.root_preferences, null));
    }
}
