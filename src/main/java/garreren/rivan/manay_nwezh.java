/*
 * Shows a fixed screen of right-to-left text from a layout resource and restyles it from stored
 * preferences. onCreate inflates the layout and binds seven title views and fifty content views to
 * fields. It then applies a dark color scheme when the dark-mode flag is set, sizes titles and
 * content from two string preferences, and gives a subset of the content views one of three asset
 * typefaces chosen by a third preference. The view fields are filled only inside onCreate, so
 * anything reading them has to run after it. The action bar's home button is routed to the same
 * back handling as the system back action.
 */
package garreren.rivan;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;

import preference.PrefsHelper;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import ui.TextColorHelper;

import app.ui.PlaceholderListener;

/**
 * Activity whose view fields are public and hold null until onCreate has bound them; nothing else
 * in this class assigns them.
 */
public class manay_nwezh extends AppCompatActivity {


    /**
     * Bound to dast_con rather than a numbered id. In every pass below (binding, coloring, sizing,
     * typeface) it is handled between content40 and content41, so keep that position when adding
     * or removing views.
     */
    public TextView contentPlain;
    /**
     * Title views m_dast_t1 to m_dast_t7 get the dark text color and the title size preference,
     * but no typeface pass ever touches them, so they keep whatever font the layout gives them.
     */
    public TextView title7;
    public TextView title6;
    public TextView title5;
    public TextView title4;
    public TextView title3;
    public TextView title2;
    public TextView title1;
    /**
     * Content views dast_con1 to dast_con49. All of them are colored and sized, but only 27 of
     * these plus contentPlain get the typeface chosen in the switch at the end of onCreate.
     */
    public TextView content49;
    public TextView content48;
    public TextView content47;
    public TextView content46;
    public TextView content45;
    public TextView content44;
    public TextView content43;
    public TextView content42;
    public TextView content41;
    public TextView content40;
    public TextView content39;
    public TextView content38;
    public TextView content37;
    public TextView content36;
    public TextView content35;
    public TextView content34;
    public TextView content33;
    public TextView content32;
    public TextView content31;
    public TextView content30;
    public TextView content29;
    public TextView content28;
    public TextView content27;
    public TextView content26;
    public TextView content25;
    public TextView content24;
    public TextView content23;
    public TextView content22;
    public TextView content21;
    public TextView content20;
    public TextView content19;
    public TextView content18;
    public TextView content17;
    public TextView content16;
    public TextView content15;
    public TextView content14;
    public TextView content13;
    public TextView content12;
    public TextView content11;
    public TextView content10;
    public TextView content9;
    public TextView content8;
    public TextView content7;
    public TextView content6;
    public TextView content5;
    public TextView content4;
    public TextView content3;
    public TextView content2;
    public TextView content1;

    /**
     * Root container of the layout; its background is replaced only when dark mode is on.
     */
    public RelativeLayout rootLayout;

    /**
     * Runs the whole setup in one fixed order: inflate the layout, bind views, read preferences,
     * then style. Each styling step calls methods on the bound fields, so binding must come first.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any findViewById call; without an inflated layout every lookup returns
        // null and the first styling call throws a NullPointerException.
        setContentView(R.layout.activity_manay_nwezh);

        View decorView = getWindow().getDecorView();
        // Forces right-to-left layout on the whole window whatever the device locale, so padding,
        // gravity and the action bar follow RTL direction.
        decorView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar; the same local is
        // checked again before the dark background is applied.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Starts the Mobile Ads SDK with this activity as context and a listener built with the
        // argument 4. This call does not depend on the views, so it could sit elsewhere in the
        // method without changing the styling below.
        MobileAds.initialize(this, new PlaceholderListener(4));

        // Each lookup returns null if the id is missing from activity_manay_nwezh; that view's
        // field would stay null and the first styling call on it would throw, stopping onCreate.
        rootLayout = findViewById(R.id.con_lay_manayNwezh);
        title1 = findViewById(R.id.m_dast_t1);
        title2 = findViewById(R.id.m_dast_t2);
        title3 = findViewById(R.id.m_dast_t3);
        title4 = findViewById(R.id.m_dast_t4);
        title5 = findViewById(R.id.m_dast_t5);
        title6 = findViewById(R.id.m_dast_t6);
        title7 = findViewById(R.id.m_dast_t7);


        content1 = findViewById(R.id.dast_con1);
        content2 = findViewById(R.id.dast_con2);
        content3 = findViewById(R.id.dast_con3);
        content4 = findViewById(R.id.dast_con4);
        content5 = findViewById(R.id.dast_con5);
        content6 = findViewById(R.id.dast_con6);
        content7 = findViewById(R.id.dast_con7);
        content8 = findViewById(R.id.dast_con8);
        content9 = findViewById(R.id.dast_con9);
        content10 = findViewById(R.id.dast_con10);
        content11 = findViewById(R.id.dast_con11);
        content12 = findViewById(R.id.dast_con12);
        content13 = findViewById(R.id.dast_con13);
        content14 = findViewById(R.id.dast_con14);
        content15 = findViewById(R.id.dast_con15);
        content16 = findViewById(R.id.dast_con16);
        content17 = findViewById(R.id.dast_con17);
        content18 = findViewById(R.id.dast_con18);
        content19 = findViewById(R.id.dast_con19);
        content20 = findViewById(R.id.dast_con20);
        content21 = findViewById(R.id.dast_con21);
        content22 = findViewById(R.id.dast_con22);
        content23 = findViewById(R.id.dast_con23);
        content24 = findViewById(R.id.dast_con24);
        content25 = findViewById(R.id.dast_con25);
        content26 = findViewById(R.id.dast_con26);
        content27 = findViewById(R.id.dast_con27);
        content28 = findViewById(R.id.dast_con28);
        content29 = findViewById(R.id.dast_con29);
        content30 = findViewById(R.id.dast_con30);
        content31 = findViewById(R.id.dast_con31);
        content32 = findViewById(R.id.dast_con32);
        content33 = findViewById(R.id.dast_con33);
        content34 = findViewById(R.id.dast_con34);
        content35 = findViewById(R.id.dast_con35);
        content36 = findViewById(R.id.dast_con36);
        content37 = findViewById(R.id.dast_con37);
        content38 = findViewById(R.id.dast_con38);
        content39 = findViewById(R.id.dast_con39);
        content40 = findViewById(R.id.dast_con40);
        // Bound out of numeric order, right after content40, and kept at that spot in every later
        // pass.
        contentPlain = findViewById(R.id.dast_con);
        content41 = findViewById(R.id.dast_con41);
        content42 = findViewById(R.id.dast_con42);
        content43 = findViewById(R.id.dast_con43);
        content44 = findViewById(R.id.dast_con44);
        content45 = findViewById(R.id.dast_con45);
        content46 = findViewById(R.id.dast_con46);
        content47 = findViewById(R.id.dast_con47);
        content48 = findViewById(R.id.dast_con48);
        content49 = findViewById(R.id.dast_con49);


        // Runs before the preference reads below, which all go through PrefsHelper for the file
        // name or the preferences object.
        PrefsHelper.init(this);
        // Reads the boolean switch_darkmode from the private preferences file named by
        // PrefsHelper. The default is true, so a user who has never touched the setting gets the
        // dark scheme.
        boolean nightMode = getSharedPreferences(PrefsHelper.getDefaultSharedPreferencesName(this), MODE_PRIVATE).getBoolean("switch_darkmode", true);

        // There is no else branch: with the flag false, the action bar, background and text keep
        // the colors set by the theme and layout.
        if (nightMode) {
            if (actionBar != null) {
                actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_dark)));
            }
            rootLayout.setBackgroundColor(getResources().getColor(R.color.dark_background));

            // Every title view and every content view, contentPlain included, gets textColor_dark
            // through TextColorHelper, with this activity passed as the context for the color
            // resource.
            TextColorHelper.setTextColor(this, R.color.textColor_dark, title1);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, title2);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, title3);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, title4);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, title5);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, title6);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, title7);

            TextColorHelper.setTextColor(this, R.color.textColor_dark, content1);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, content2);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, content3);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, content4);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, content5);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, content6);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, content7);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, content8);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, content9);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, content10);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, content11);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, content12);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, content13);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, content14);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, content15);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, content16);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, content17);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, content18);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, content19);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, content20);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, content21);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, content22);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, content23);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, content24);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, content25);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, content26);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, content27);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, content28);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, content29);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, content30);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, content31);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, content32);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, content33);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, content34);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, content35);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, content36);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, content37);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, content38);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, content39);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, content40);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, contentPlain);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, content41);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, content42);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, content43);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, content44);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, content45);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, content46);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, content47);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, content48);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, content49);
        }

        // Text sizes are stored as strings, so each one is parsed with Integer.parseInt where it
        // is used. A missing key yields the default "1"; a stored value that is not a whole number
        // makes parseInt throw NumberFormatException, and onCreate stops there.
        String fontSizePrefContent = getSharedPreferences(PrefsHelper.getDefaultSharedPreferencesName(this), MODE_PRIVATE).getString("font_size_text", "1");
        String fontSizePrefTitleci = getSharedPreferences(PrefsHelper.getDefaultSharedPreferencesName(this), MODE_PRIVATE).getString("font_size_title", "1");
        // The typeface choice is read through PrefsHelper.getDefaultSharedPreferences with the
        // base context, not through getSharedPreferences with a name as the two size keys are. Its
        // default "1" selects the first font when nothing is stored.
        String fontSizePref = PrefsHelper.getDefaultSharedPreferences(getBaseContext()).getString("font_list", "1");

        // All three fonts are loaded from assets on every launch, even though at most one is used.
        // createFromAsset throws a RuntimeException if a font file cannot be read, so all three
        // assets must exist for onCreate to finish.
        Typeface msf = Typeface.createFromAsset(getAssets(), "fonts/f1.ttf");
        Typeface avesta = Typeface.createFromAsset(getAssets(), "fonts/f2.ttf");
        Typeface badar = Typeface.createFromAsset(getAssets(), "fonts/f3.ttf");


        // setTextSize with a single float argument uses scaled pixels. For example, a stored
        // font_size_title of "18" parses to 18 and gives every title a size of 18sp, which still
        // scales with the system font setting.
        title1.setTextSize(Integer.parseInt(fontSizePrefTitleci));
        title2.setTextSize(Integer.parseInt(fontSizePrefTitleci));
        title3.setTextSize(Integer.parseInt(fontSizePrefTitleci));
        title4.setTextSize(Integer.parseInt(fontSizePrefTitleci));
        title5.setTextSize(Integer.parseInt(fontSizePrefTitleci));
        title6.setTextSize(Integer.parseInt(fontSizePrefTitleci));
        title7.setTextSize(Integer.parseInt(fontSizePrefTitleci));
        // Content views, contentPlain included, all take their size from font_size_text and are
        // unaffected by font_size_title.
        content1.setTextSize(Integer.parseInt(fontSizePrefContent));
        content2.setTextSize(Integer.parseInt(fontSizePrefContent));
        content3.setTextSize(Integer.parseInt(fontSizePrefContent));
        content4.setTextSize(Integer.parseInt(fontSizePrefContent));
        content5.setTextSize(Integer.parseInt(fontSizePrefContent));
        content6.setTextSize(Integer.parseInt(fontSizePrefContent));
        content7.setTextSize(Integer.parseInt(fontSizePrefContent));
        content8.setTextSize(Integer.parseInt(fontSizePrefContent));
        content9.setTextSize(Integer.parseInt(fontSizePrefContent));
        content10.setTextSize(Integer.parseInt(fontSizePrefContent));
        content11.setTextSize(Integer.parseInt(fontSizePrefContent));
        content12.setTextSize(Integer.parseInt(fontSizePrefContent));
        content13.setTextSize(Integer.parseInt(fontSizePrefContent));
        content14.setTextSize(Integer.parseInt(fontSizePrefContent));
        content15.setTextSize(Integer.parseInt(fontSizePrefContent));
        content16.setTextSize(Integer.parseInt(fontSizePrefContent));
        content17.setTextSize(Integer.parseInt(fontSizePrefContent));
        content18.setTextSize(Integer.parseInt(fontSizePrefContent));
        content19.setTextSize(Integer.parseInt(fontSizePrefContent));
        content20.setTextSize(Integer.parseInt(fontSizePrefContent));
        content21.setTextSize(Integer.parseInt(fontSizePrefContent));
        content22.setTextSize(Integer.parseInt(fontSizePrefContent));
        content23.setTextSize(Integer.parseInt(fontSizePrefContent));
        content24.setTextSize(Integer.parseInt(fontSizePrefContent));
        content25.setTextSize(Integer.parseInt(fontSizePrefContent));
        content26.setTextSize(Integer.parseInt(fontSizePrefContent));
        content27.setTextSize(Integer.parseInt(fontSizePrefContent));
        content28.setTextSize(Integer.parseInt(fontSizePrefContent));
        content29.setTextSize(Integer.parseInt(fontSizePrefContent));
        content30.setTextSize(Integer.parseInt(fontSizePrefContent));
        content31.setTextSize(Integer.parseInt(fontSizePrefContent));
        content32.setTextSize(Integer.parseInt(fontSizePrefContent));
        content33.setTextSize(Integer.parseInt(fontSizePrefContent));
        content34.setTextSize(Integer.parseInt(fontSizePrefContent));
        content35.setTextSize(Integer.parseInt(fontSizePrefContent));
        content36.setTextSize(Integer.parseInt(fontSizePrefContent));
        content37.setTextSize(Integer.parseInt(fontSizePrefContent));
        content38.setTextSize(Integer.parseInt(fontSizePrefContent));
        content39.setTextSize(Integer.parseInt(fontSizePrefContent));
        content40.setTextSize(Integer.parseInt(fontSizePrefContent));
        contentPlain.setTextSize(Integer.parseInt(fontSizePrefContent));
        content41.setTextSize(Integer.parseInt(fontSizePrefContent));
        content42.setTextSize(Integer.parseInt(fontSizePrefContent));
        content43.setTextSize(Integer.parseInt(fontSizePrefContent));
        content44.setTextSize(Integer.parseInt(fontSizePrefContent));
        content45.setTextSize(Integer.parseInt(fontSizePrefContent));
        content46.setTextSize(Integer.parseInt(fontSizePrefContent));
        content47.setTextSize(Integer.parseInt(fontSizePrefContent));
        content48.setTextSize(Integer.parseInt(fontSizePrefContent));
        content49.setTextSize(Integer.parseInt(fontSizePrefContent));



        // Chooses the font by exact string match: "1" selects f1, "2" selects f2 and "3" selects
        // f3. Any other stored value, such as "4" or "01", matches no case, so no typeface is set
        // and the layout's fonts stay. Each case touches the same 28 views: content1, 4, 6, 8, 10,
        // 12, 14, 16, 18, 20, 22, 23, 25, 27, 29, 31, 33, 35, 37, 39, 40, contentPlain, 41, 42,
        // 43, 45, 47 and 49. The remaining content views keep their layout font whatever the
        // choice.
        switch (fontSizePref) {
            // Uses the typeface loaded from fonts/f1.ttf, which is also the default choice when
            // font_list was never stored.
            case "1":

                content1.setTypeface(msf);
                content4.setTypeface(msf);
                content6.setTypeface(msf);
                content8.setTypeface(msf);
                content10.setTypeface(msf);
                content12.setTypeface(msf);
                content14.setTypeface(msf);
                content16.setTypeface(msf);
                content18.setTypeface(msf);
                content20.setTypeface(msf);
                content22.setTypeface(msf);
                content23.setTypeface(msf);
                content25.setTypeface(msf);
                content27.setTypeface(msf);
                content29.setTypeface(msf);
                content31.setTypeface(msf);
                content33.setTypeface(msf);
                content35.setTypeface(msf);
                content37.setTypeface(msf);
                content39.setTypeface(msf);
                content40.setTypeface(msf);
                contentPlain.setTypeface(msf);
                content41.setTypeface(msf);
                content42.setTypeface(msf);
                content43.setTypeface(msf);
                content45.setTypeface(msf);
                content47.setTypeface(msf);
                content49.setTypeface(msf);
                // Each break is needed; without it, the "1" case would fall through into "2" and
                // "3", and the same views would end up with the f3 typeface.
                break;

            // Same view set as the first case, but with the typeface from fonts/f2.ttf, so
            // changing which views get a font means editing all three cases the same way.
            case "2":

                content1.setTypeface(avesta);
                content4.setTypeface(avesta);
                content6.setTypeface(avesta);
                content8.setTypeface(avesta);
                content10.setTypeface(avesta);
                content12.setTypeface(avesta);
                content14.setTypeface(avesta);
                content16.setTypeface(avesta);
                content18.setTypeface(avesta);
                content20.setTypeface(avesta);
                content22.setTypeface(avesta);
                content23.setTypeface(avesta);
                content25.setTypeface(avesta);
                content27.setTypeface(avesta);
                content29.setTypeface(avesta);
                content31.setTypeface(avesta);
                content33.setTypeface(avesta);
                content35.setTypeface(avesta);
                content37.setTypeface(avesta);
                content39.setTypeface(avesta);
                content40.setTypeface(avesta);
                contentPlain.setTypeface(avesta);
                content41.setTypeface(avesta);
                content42.setTypeface(avesta);
                content43.setTypeface(avesta);
                content45.setTypeface(avesta);
                content47.setTypeface(avesta);
                content49.setTypeface(avesta);

                break;

            // Third choice, using fonts/f3.ttf, with the same 28 views as the other cases.
            case "3":

                content1.setTypeface(badar);
                content4.setTypeface(badar);
                content6.setTypeface(badar);
                content8.setTypeface(badar);
                content10.setTypeface(badar);
                content12.setTypeface(badar);
                content14.setTypeface(badar);
                content16.setTypeface(badar);
                content18.setTypeface(badar);
                content20.setTypeface(badar);
                content22.setTypeface(badar);
                content23.setTypeface(badar);
                content25.setTypeface(badar);
                content27.setTypeface(badar);
                content29.setTypeface(badar);
                content31.setTypeface(badar);
                content33.setTypeface(badar);
                content35.setTypeface(badar);
                content37.setTypeface(badar);
                content39.setTypeface(badar);
                content40.setTypeface(badar);
                contentPlain.setTypeface(badar);
                content41.setTypeface(badar);
                content42.setTypeface(badar);
                content43.setTypeface(badar);
                content45.setTypeface(badar);
                content47.setTypeface(badar);
                content49.setTypeface(badar);
                break;
        }
    }

    /**
     * Only delegates to the default back handling. It is called directly from the home-button
     * handler below, so changing it also changes what the action bar's up arrow does.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Handles only the home item; every other menu item goes to the superclass.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // android.R.id.home is the id the framework gives the up arrow enabled in onCreate. If the
        // action bar was null there, the arrow never appears and this branch is never reached.
        if (id == android.R.id.home) {
            // Treats the up arrow exactly like the system back action rather than navigating to a
            // parent screen.
            onBackPressed();
            // Returning true marks the event as consumed so the superclass does not also handle
            // the home item.
            return true;
        }
        // Any item other than home gets the superclass result, which decides whether that event
        // counts as handled.
        return super.onOptionsItemSelected(item);
    }
}
