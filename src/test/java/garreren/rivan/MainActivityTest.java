/*
 * Robolectric tests of MainActivity: the grid's seven cells with their titles, icons and dark
 * colours, the screen each cell opens, the settings menu item and the speed-dial donate dialog. A
 * fresh activity is built before each test with the rate prompt's singleton cleared.
 */
package garreren.rivan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import io.github.yavski.fabspeeddial.FabSpeedDial;
import hotchemi.android.rate.AppRate;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity activity;

    @Before
    public void open() {
        // Clearing the process-wide rate prompt keeps state left by an earlier test out of this
        // activity.
        AppRate.singleton = null;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    View cell(int position) {
        // Asks the adapter for a new view each time, so the checks cover what the adapter builds
        // for that position.
        return activity.gridView.getAdapter().getView(position, null, activity.gridView);
    }

    @Test
    public void gridShowsSevenTitledCellsWithTheirIconsInDarkColours() {
        // Icons in cell order, matching titles and GridItemClickListener.SCREENS.
        int[] icons = {R.drawable.iconinformation, R.drawable.icondastnwezh, R.drawable.iconnwezhkrdn,
                R.drawable.iconmanaynwezh, R.drawable.iconmanayta7yat, R.drawable.iconqibla, R.drawable.iconabout};
        assertEquals(7, activity.gridView.getAdapter().getCount());
        for (int i = 0; i < 7; i++) {
            View cell = cell(i);
            TextView title = cell.findViewById(R.id.tv);
            assertEquals(activity.titles[i], title.getText().toString());
            assertEquals(activity.getColor(R.color.textColor_dark), title.getCurrentTextColor());
            ImageView icon = cell.findViewById(R.id.ivGallery);
            // getCreatedFromResId gives the drawable's resource id, so the exact image is compared
            // rather than pixels.
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        // The root layout's background must be a ColorDrawable for this cast to succeed.
        assertEquals(activity.getColor(R.color.dark_background),
                ((ColorDrawable) activity.rootLayout.getBackground()).getColor());
    }

    @Test
    public void eachCellOpensItsScreen() {
        // Must stay in the order of GridItemClickListener.SCREENS, which the click indexes by
        // position.
        Class<?>[] screens = {peshaki.class, dastnwezh.class, VerseActivity.class, manay_nwezh.class,
                Manay_ta7yat.class, Qibla_Activity.class, darbara.class};
        for (int i = 0; i < 7; i++) {
            // i is passed as both position and id; only the position picks the screen.
            activity.gridView.performItemClick(cell(i), i, i);
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void settingsItemOpensSettings() {
        shadowOf(activity).clickMenuItem(R.id.action_setting);
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void speedDialDonateAsksThenOpensTheDonatePageOrDismisses() {
        // Each pass reopens the menu and the dialog, pressing yes first and then no.
        for (int which : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
            FabSpeedDial fab = activity.findViewById(R.id.rfcfab);
            fab.performClick();
            PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
            // Calling the popup's click listener directly selects the donate item without touching
            // its view.
            shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.action_donate));
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            dialog.getButton(which).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
            if (which == AlertDialog.BUTTON_POSITIVE) {
                assertEquals("https://developer-blog.example/p/donate.html",
                        shadowOf(activity).getNextStartedActivity().getDataString());
            } else {
                // The no button starts nothing, so the queue of started intents is empty.
                assertTrue(shadowOf(activity).getNextStartedActivity() == null);
            }
        }
    }
}
