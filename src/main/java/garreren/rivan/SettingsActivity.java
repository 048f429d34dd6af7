/*
 * Hosts the preference screen in a fragment and styles the activity from the stored dark mode
 * flag. SettingsFragment builds its own preference hierarchy in onCreatePreferences. Leaving
 * through back or the home arrow relaunches the app's launch activity instead of simply returning.
 */
package garreren.rivan;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import preference.PrefsHelper;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class SettingsActivity extends AppCompatActivity {
    public SharedPreferences sharedPreferences;
    public LinearLayout linearLayout;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);

        // The fragment goes into the R.id.settings container, replacing any fragment already
        // placed there.
        getFragmentManager().beginTransaction().replace(R.id.settings, new SettingsFragment()).commit();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        PrefsHelper.init(this);
        sharedPreferences = this.getSharedPreferences(PrefsHelper.getDefaultSharedPreferencesName(this), Context.MODE_PRIVATE);
        linearLayout = findViewById(R.id.lin_set);
        // switch_darkmode defaults to true, so the dark background applies unless the preference
        // is stored as false.
        if (sharedPreferences.getBoolean("switch_darkmode", true)) {
            if (actionBar != null) {
                actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_dark)));
            }
            linearLayout.setBackgroundColor(getResources().getColor(R.color.dark_background));

        }
    }

    /**
     * Preference fragment whose onCreatePreferences installs the inflated preference root, or a
     * nested screen named by rootKey.
     */
    public static class SettingsFragment extends PreferenceFragmentCompat {

        // Inflates the preference hierarchy and installs it as this fragment's screen.
        @Override
        public final void onCreatePreferences(String rootKey) {
            // Fails fast when preferenceManager is not yet set.
            if (preferenceManager == null) {
                throw new RuntimeException("This should be called after super.onCreate.");
            }
            // requireContext() throws if the fragment is not attached, so the hierarchy is
            // inflated only when a context exists.
            PreferenceScreen newRoot = preferenceManager.inflateFromResource(requireContext());
            PreferenceScreen prefScreen = newRoot;
            // With rootKey set, the matching nested screen becomes the root. A missing key makes
            // findPreference return null, which fails the instanceof test and throws.
            if (rootKey != null) {
                Preference preference = newRoot.findPreference(rootKey);
                if (!(preference instanceof PreferenceScreen)) {
                    throw new IllegalArgumentException("Preference object with key " + rootKey + " is not a PreferenceScreen");
                }
                prefScreen = (PreferenceScreen) preference;
            }
            PreferenceGroup oldScreen = preferenceManager.preferenceScreen;
            boolean changed;
            // Only a different screen instance counts as a change. The old screen gets onDetached()
            // before it is replaced.
            if (prefScreen != oldScreen) {
                if (oldScreen != null) {
                    oldScreen.onDetached();
                }
                preferenceManager.preferenceScreen = prefScreen;
                changed = true;
            } else {
                changed = false;
            }
            // A changed, non-null screen sets havePrefs. Once initDone is set, message 1 is posted
            // to handler, and the hasMessages check keeps at most one such message queued.
            if (changed && (prefScreen != null)) {
                this.havePrefs = true;
                if (this.initDone) {
                    if (!handler.hasMessages(1)) {
                        handler.obtainMessage(1).sendToTarget();
                    }
                }
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow goes through onBackPressed, so it relaunches the app the same way the
        // back button does.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed() finishes this activity first. The launch intent with
        // FLAG_ACTIVITY_CLEAR_TOP then starts the app's launch activity; if that activity is
        // already in the task, the activities above it are cleared.
        super.onBackPressed();
        Intent intent = getBaseContext().getPackageManager()
                .getLaunchIntentForPackage(getBaseContext().getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
