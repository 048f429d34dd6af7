// Stand-in for the preference library's PreferenceScreen: wraps a framework PreferenceScreen.
package androidx.preference;

public final class PreferenceScreen extends PreferenceGroup {
    public final android.preference.PreferenceScreen screen;

    public PreferenceScreen(android.preference.PreferenceScreen screen) {
        super(screen);
        this.screen = screen;
    }

    /**
     * The preference with this key anywhere below the screen, or null.
     */
    public Preference findPreference(CharSequence key) {
        // Each call returns a new wrapper, unlike AndroidX, which returns the same Preference
        // object.
        android.preference.Preference found = screen.findPreference(key);
        if (found instanceof android.preference.PreferenceScreen) {
            return new PreferenceScreen((android.preference.PreferenceScreen) found);
        }
        return found == null ? null : new Preference(found);
    }
}
