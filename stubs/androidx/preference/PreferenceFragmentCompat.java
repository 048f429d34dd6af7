// Stand-in for the preference library's PreferenceFragmentCompat, built on the framework's
// android.preference.PreferenceFragment. A subclass installs its screen in
// onCreatePreferences(rootKey).
package androidx.preference;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import preference.PrefsHelper;

public abstract class PreferenceFragmentCompat extends android.preference.PreferenceFragment {
    /**
     * The helper that inflates and holds the screen.
     */
    public PrefsHelper preferenceManager;
    /**
     * A screen has been installed.
     */
    public boolean havePrefs;
    /**
     * The fragment's list view exists.
     */
    public boolean initDone;
    /**
     * Message 1 shows the installed screen in the list.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        if (message.what != 1) {
            return false;
        }
        setPreferenceScreen(preferenceManager.preferenceScreen.screen);
        return true;
    });

    public abstract void onCreatePreferences(String rootKey);

    /**
     * This gives null when detached, unlike AndroidX's requireContext, which throws
     * IllegalStateException.
     */
    public final Context requireContext() {
        return getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferenceManager = new PrefsHelper(getPreferenceManager());
        // The root key is always null here; AndroidX passes the fragment's root-key argument and
        // saved state.
        onCreatePreferences(null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initDone = true;
        if (havePrefs) {
            setPreferenceScreen(preferenceManager.preferenceScreen.screen);
        }
    }
}
