/*
 * Drives the settings screen through Robolectric as a user would, clicking rows of its preference
 * list and picking entries in their list dialogs. It then checks the titles and dark background,
 * what lands in the default shared preferences, and that a freshly built Manay_ta7yat screen
 * applies those stored choices. The helpers keep one order: open() builds and idles the activity,
 * list() finds its preference ListView by android.R.id.list, and choose() clicks a row and idles
 * the main looper before any dialog is read.
 */
package garreren.rivan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTypeface;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Runs the activity through create, start and resume, then drains the main looper so tasks
     * posted during setup have run before a test inspects the views.
     */
    static SettingsActivity open() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static ListView list(SettingsActivity activity) {
        return activity.findViewById(android.R.id.list);
    }

    /**
     * Clicks the row of the preference, then picks the entry of its list dialog when given.
     */
    static void choose(SettingsActivity activity, int row, int entry) {
        shadowOf(list(activity)).performItemClick(row);
        // Idling lets the click's dialog show, so getLatestDialog below finds it.
        shadowOf(Looper.getMainLooper()).idle();
        // A negative entry means the row acts on its own click, as the Dark mode switch in row 0
        // does, so no dialog is read.
        if (entry >= 0) {
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            shadowOf(dialog).clickOnItem(entry);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void settingsListsTheFourPreferencesInDarkColours() {
        SettingsActivity activity = open();
        ListView list = list(activity);
        String[] titles = new String[list.getAdapter().getCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = ((Preference) list.getAdapter().getItem(i)).getTitle().toString();
        }
        // This order matters: the row numbers used with choose() in the next test rely on Dark
        // mode at 0, Text size at 1 and Font at 3.
        assertEquals("[Dark mode, Text size, Title size, Font]", java.util.Arrays.toString(titles));
        assertEquals(activity.getColor(R.color.dark_background),
                ((ColorDrawable) activity.linearLayout.getBackground()).getColor());
    }

    @Test
    public void choicesAreStoredAndTheNextScreenUsesThem() {
        SettingsActivity activity = open();
        // Row 0 flips Dark mode from its default of on to off; entry 5 of Text size stores "24"
        // and entry 2 of Font stores "3", as the asserts below check.
        choose(activity, 0, -1);
        choose(activity, 1, 5);
        choose(activity, 3, 2);
        SharedPreferences stored = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        assertFalse(stored.getBoolean("switch_darkmode", true));
        assertEquals("24", stored.getString("font_size_text", null));
        assertEquals("3", stored.getString("font_list", null));

        // Built after the choices were stored, this screen reads them: a light background, a text
        // size of 24 on c5View and the typeface loaded from fonts/f3.ttf.
        Manay_ta7yat next = Robolectric.buildActivity(Manay_ta7yat.class).setup().get();
        assertEquals(next.getColor(R.color.light_background),
                ((ColorDrawable) next.rootLayout.getBackground()).getColor());
        TextView body = next.c5View;
        assertEquals(24f, body.getTextSize(), 0.01f);
        ShadowTypeface font = Shadow.extract(body.getTypeface());
        assertEquals("fonts/f3.ttf", font.getFontDescription().getFamilyName());
    }

    @Test
    public void backStartsTheLauncherActivity() {
        SettingsActivity activity = open();
        // Back leaves a started-activity intent on the shadow rather than launching anything, so
        // the test reads the next one and checks its target class.
        activity.onBackPressed();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }
}
