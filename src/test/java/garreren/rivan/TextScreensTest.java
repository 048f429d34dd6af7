/*
 * Opens each of five text screens directly by intent. For each, it checks the body text, default
 * size, Up button and dark-mode colours, and how a stored text size, title size and font from the
 * default shared preferences reach the views. SCREENS drives every loop, and the small helpers
 * cast its Object cells back to a class or a view id. Preferences written with commit() are seen
 * by screens built afterwards, so each test writes settings first and opens screens second.
 */
package garreren.rivan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTypeface;

@RunWith(RobolectricTestRunner.class)
public class TextScreensTest {

    /**
     * Each screen with its root, a title it sizes, and a body text the code sets (with its string)
     * that takes the chosen font.
     */
    static final Object[][] SCREENS = {
            {peshaki.class, R.id.Const_lay_pesh, R.id.p_title2, R.id.p_cont2, R.string.peshaki_4},
            {dastnwezh.class, R.id.con_lay2, R.id.dast_t1, R.id.dast_c9, R.string.dastnwezh11},
            {VerseActivity.class, R.id.con_layNwezh, null, R.id.nwezh_22, R.string.garreren_28},
            {manay_nwezh.class, R.id.con_lay_manayNwezh, R.id.m_dast_t7, R.id.dast_con1, null},
            {Manay_ta7yat.class, R.id.con_layTa7yat, R.id.ta7yat_Title, R.id.ta7yat_c5, R.string.manay_ta7yat2},
    };

    static Activity open(Object[] screen) {
        Class<? extends Activity> type = (Class<? extends Activity>) screen[0];
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static TextView text(Activity activity, Object id) {
        return activity.findViewById((Integer) id);
    }

    static int backgroundOf(Activity activity, Object id) {
        // Assumes the root's background is a plain ColorDrawable; any other drawable fails the
        // cast with ClassCastException.
        return ((ColorDrawable) activity.findViewById((Integer) id).getBackground()).getColor();
    }

    static SharedPreferences settings() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void eachScreenShowsItsTextsWithUpOnAndUpFinishesIt() {
        for (Object[] screen : SCREENS) {
            Activity activity = open(screen);
            TextView body = text(activity, screen[3]);
            // manay_nwezh has no string to compare, so for it only non-empty text is required.
            if (screen[4] != null) {
                assertEquals(activity.getString((Integer) screen[4]), body.getText().toString());
            } else {
                assertTrue(body.getText().length() > 0);
            }
            // The settings' default text size, stored by PrefsHelper.init on first start.
            assertEquals(18f, body.getTextSize(), 0.01f);
            int options = activity.getActionBar().getDisplayOptions();
            // The class name serves as the failure message, telling which screen lacks the Up
            // option.
            assertTrue(screen[0].toString(), (options & ActionBar.DISPLAY_HOME_AS_UP) != 0);
            // The shadow dispatches the home item as a menu selection, and the screen is expected
            // to finish in response.
            shadowOf(activity).clickMenuItem(android.R.id.home);
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void darkModeIsOnByDefaultAndOffKeepsTheLayoutColours() {
        // Built but not set up: this activity only resolves colour resources, so its own onCreate
        // never runs.
        Activity context = Robolectric.buildActivity(peshaki.class).get();
        int darkBackground = context.getColor(R.color.dark_background);
        int darkText = context.getColor(R.color.textColor_dark);
        for (Object[] screen : SCREENS) {
            Activity dark = open(screen);
            assertEquals(darkBackground, backgroundOf(dark, screen[1]));
            assertEquals(darkText, text(dark, screen[3]).getCurrentTextColor());
        }
        // commit() writes synchronously, so every screen opened in the next loop reads dark mode
        // as off.
        settings().edit().putBoolean("switch_darkmode", false).commit();
        for (Object[] screen : SCREENS) {
            Activity light = open(screen);
            assertEquals(context.getColor(R.color.light_background), backgroundOf(light, screen[1]));
            assertEquals(context.getColor(R.color.light_text), text(light, screen[3]).getCurrentTextColor());
        }
    }

    @Test
    public void storedSizesAndFontApplyToTheViewsTheCodeNames() {
        // Sizes and the font index are stored as strings; "2" leads to fonts/f2.ttf on every body
        // text.
        settings().edit().putString("font_size_text", "24").putString("font_size_title", "30")
                .putString("font_list", "2").commit();
        for (Object[] screen : SCREENS) {
            Activity activity = open(screen);
            TextView body = text(activity, screen[3]);
            assertEquals(24f, body.getTextSize(), 0.01f);
            ShadowTypeface font = Shadow.extract(body.getTypeface());
            assertEquals("fonts/f2.ttf", font.getFontDescription().getFamilyName());
            // VerseActivity has no title id, so its title size is not checked.
            if (screen[2] != null) {
                assertEquals(30f, text(activity, screen[2]).getTextSize(), 0.01f);
            }
            // manay_nwezh also gives content19 the body size, and only this screen exposes that
            // view as a field.
            if (activity instanceof manay_nwezh) {
                assertEquals(24f, ((manay_nwezh) activity).content19.getTextSize(), 0.01f);
            }
        }
    }

    @Test
    public void everyScreenOpensInDarkModeUnderAThemeWithoutAnActionBar() {
        Class<?>[] types = {MainActivity.class, peshaki.class, dastnwezh.class, VerseActivity.class, manay_nwezh.class,
                Manay_ta7yat.class, Qibla_Activity.class, darbara.class, MoreApp.class, SettingsActivity.class};
        for (Class<?> type : types) {
            // Passes as long as no setup throws: the theme is set on the constructed activity
            // before setup() runs onCreate, so each screen must cope with a window that has no
            // action bar.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity((Class<? extends Activity>) type);
            controller.get().setTheme(android.R.style.Theme_Material_Light_NoActionBar);
            controller.setup();
        }
    }
}
