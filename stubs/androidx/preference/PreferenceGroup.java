// Stand-in for the preference library's PreferenceGroup: wraps a framework PreferenceGroup.
package androidx.preference;

public class PreferenceGroup extends Preference {

    public PreferenceGroup(android.preference.PreferenceGroup group) {
        super(group);
    }

    /**
     * Called when this screen is replaced. The framework group keeps no state tied to the
     * fragment, so nothing is released.
     */
    public void onDetached() {
    }
}
