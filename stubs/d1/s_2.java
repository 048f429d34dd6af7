// Stand-in for the preference library's PreferenceFragmentCompat, built on the framework's
// android.preference.PreferenceFragment. A subclass installs its screen in Q(rootKey).
package d1;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class s_2 extends android.preference.PreferenceFragment {
    /**
     * The helper that inflates and holds the screen.
     */
    public PrefsHelper l0;
    /**
     * A screen has been installed.
     */
    public boolean n0;
    /**
     * The fragment's list view exists.
     */
    public boolean o0;
    /**
     * Message 1 shows the installed screen in the list.
     */
    public final Handler q0 = new Handler(Looper.getMainLooper(), message -> {
        if (message.what != 1) {
            return false;
        }
        setPreferenceScreen(l0.h.screen);
        return true;
    });

    public abstract void Q(String rootKey);

    public final Context L() {
        return getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        l0 = new PrefsHelper(getPreferenceManager());
        Q(null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        o0 = true;
        if (n0) {
            setPreferenceScreen(l0.h.screen);
        }
    }
}
