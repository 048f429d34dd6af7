// Stand-in for the preference library's Preference: wraps a framework android.preference.Preference.
package androidx.preference;

public class Preference {
    public final android.preference.Preference preference;

    public Preference(android.preference.Preference preference) {
        this.preference = preference;
    }
}
