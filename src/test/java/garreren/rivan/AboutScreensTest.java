/*
 * Robolectric tests of the about screen darbara and the MoreApp screen: each button is clicked and
 * the intent it started is taken from the activity's shadow, the feedback dialog is driven through
 * its buttons, and the rate prompt is checked over several launches by editing its saved
 * preferences between them.
 */
package garreren.rivan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import hotchemi.android.rate.AppRate;

@RunWith(RobolectricTestRunner.class)
public class AboutScreensTest {

    @Before
    public void freshRatePrompt() {
        // The prompt is a process-wide instance; each test is a new install.
        AppRate.singleton = null;
    }

    /**
     * Builds darbara through setup, so every call counts as one more launch for the rate prompt.
     */
    static darbara openAbout() {
        return Robolectric.buildActivity(darbara.class).setup().get();
    }

    /**
     * getNextStartedActivity removes the oldest started intent, so each click's intent must be
     * taken before the next click.
     */
    static Intent clickAndTakeStarted(Activity activity, View button) {
        button.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    static void pressDialogButton(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Idling the main looper runs the work the button click posted before anything is
        // asserted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void feedbackSendsTheTypedTextToAnEmailChooser() {
        darbara activity = openAbout();
        // The empty string checks that an empty field still sends, with an empty EXTRA_TEXT.
        for (String typed : new String[]{"The font is too small", ""}) {
            activity.raxnaButton.performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) shadowOf(dialog).getView()).setText(typed);
            pressDialogButton(dialog, AlertDialog.BUTTON_POSITIVE);
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The chooser wraps the SEND intent in EXTRA_INTENT, so the typed text is read from
            // the inner intent.
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(typed, send.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void linkButtonsOpenTheirPagesAndMoreAppsOpensItsScreen() {
        darbara activity = openAbout();
        assertEquals("market://details?id=com.example.thisapp", clickAndTakeStarted(activity, activity.androidButton).getDataString());
        assertEquals("https://www.facebook.com/ExampleDeveloper", clickAndTakeStarted(activity, activity.facebookButton).getDataString());
        // The blog button is also checked for ACTION_VIEW; the others only for their data or
        // target class.
        Intent blog = clickAndTakeStarted(activity, activity.bloggerButton);
        assertEquals(Intent.ACTION_VIEW, blog.getAction());
        assertEquals("http://www.developer-blog.example/", blog.getDataString());
        assertEquals(MoreApp.class.getName(), clickAndTakeStarted(activity, activity.moreAppsButton).getComponent().getClassName());
    }

    @Test
    public void eachMoreAppButtonOpensItsOwnLink() {
        MoreApp activity = Robolectric.buildActivity(MoreApp.class).setup().get();
        View[] buttons = {activity.kurdishQuranButton, activity.sulitrafficButton, activity.garrerenButton,
                activity.wtaButton, activity.xawnamaButton, activity.moreAppButton};
        String[] links = {"market://details?id=com.example.appone", "market://details?id=com.example.apptwo",
                "market://details?id=com.example.appthree", "market://details?id=com.example.appfour",
                "market://details?id=com.example.appfive", "https://play.google.com/store/apps/dev?id=0000000000000000000"};
        // buttons and links are paired by index, so both arrays must keep the same order.
        for (int i = 0; i < buttons.length; i++) {
            Intent view = clickAndTakeStarted(activity, buttons[i]);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(links[i], view.getDataString());
        }
    }

    @Test
    public void storeLinksWithNoAppToOpenThemLeaveTheScreensOpen() {
        // With checkActivities on, starting an intent that no activity resolves throws, as on a
        // device without a store app; both screens must handle that and stay open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        darbara about = openAbout();
        about.androidButton.performClick();
        MoreApp moreApps = Robolectric.buildActivity(MoreApp.class).setup().get();
        moreApps.kurdishQuranButton.performClick();
        assertFalse(about.isFinishing() || moreApps.isFinishing());
    }

    @Test
    public void ratePromptWaitsForItsThresholdsAndHonoursItsButtons() {
        SharedPreferences rate = RuntimeEnvironment.getApplication().getSharedPreferences("rate_prompt", Context.MODE_PRIVATE);
        openAbout();
        // The first launch after install shows no prompt and records one launch.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(1, rate.getInt("launches", 0));

        // Installed two days ago: the one-day and one-launch thresholds are met.
        rate.edit().putLong("install_time", System.currentTimeMillis() - 2 * AppRate.DAY_MILLIS).commit();
        openAbout();
        // After the neutral remind-later button, the next launch shows nothing until remind_time
        // is old enough.
        AlertDialog later = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(later.isShowing());
        pressDialogButton(later, AlertDialog.BUTTON_NEUTRAL);
        // reset clears the recorded dialog, so a null from getLatestAlertDialog proves no new
        // prompt appeared.
        ShadowAlertDialog.reset();
        openAbout();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The two-day reminder interval has passed.
        rate.edit().putLong("remind_time", System.currentTimeMillis() - 3 * AppRate.DAY_MILLIS).commit();
        darbara asked = openAbout();
        // The positive button opens the store page of the app's own package, and afterwards no
        // launch prompts again even with every threshold met.
        pressDialogButton(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://details?id=garreren.rivan", shadowOf(asked).getNextStartedActivity().getDataString());
        ShadowAlertDialog.reset();
        openAbout();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
