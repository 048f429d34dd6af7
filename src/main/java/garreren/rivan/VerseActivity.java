/*
 * Builds a fixed right-to-left reading screen: onCreate inflates the layout, binds five verse
 * views and twenty-two item views to fields, fills each from string resources, and then styles
 * them from saved preferences. The preferences decide three things, in this order: dark colours
 * for the action bar, background and all text; one text size applied to every view; and one of
 * three bundled typefaces applied to the item views. Tapping the action bar's up arrow goes
 * through onOptionsItemSelected into onBackPressed, so it leaves the screen the same way the back
 * key does.
 */
package garreren.rivan;

import android.content.SharedPreferences;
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
 * The lifecycle and menu methods are final, so a subclass can change this screen only through what
 * they hand to the superclass.
 */
public class VerseActivity  extends AppCompatActivity {

    /**
     * Root layout; its background is replaced only when the dark-mode preference is on.
     */
    public RelativeLayout verseLayout;
    /**
     * Verse views: each one gets the saved text size, but the typeface switch at the end of
     * onCreate does not touch them, so they keep the layout's typeface.
     */
    public TextView verseText1, verseText2, verseText3, verseText4, verseText5;
    /**
     * Item views: each one gets the saved text size and, when font_list holds "1", "2" or "3", the
     * matching bundled typeface.
     */
    public TextView itemText1, itemText2, itemText3, itemText4, itemText5, itemText6, itemText7, itemText8, itemText9, itemText10, itemText11, itemText12, itemText13, itemText14, itemText15, itemText16, itemText17, itemText18, itemText19, itemText20, itemText21, itemText22;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs before setContentView and getSupportActionBar because those rely on
        // the AppCompat setup it performs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_garreren);
        // Forces right-to-left direction on the whole window whatever the device locale is, so
        // start and end in the layout resolve to right and left.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        // getSupportActionBar returns null when the theme has no action bar. That is why it is
        // checked here and again in the dark-mode branch.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Shows the up arrow. Its taps arrive in onOptionsItemSelected as android.R.id.home.
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // findViewById returns null for an id that is not in activity_garreren, and the setText
        // calls below would then throw NullPointerException.
        verseLayout = findViewById(R.id.con_layNwezh);
        verseText1 = findViewById(R.id.nwezh_ayat1);
        verseText2 = findViewById(R.id.nwezh_ayat2);
        verseText3 = findViewById(R.id.nwezh_ayat3);
        verseText4 = findViewById(R.id.nwezh_ayat4);
        verseText5 = findViewById(R.id.nwezh_ayat5);


        itemText1 = findViewById(R.id.nwezh_1);
        itemText2 = findViewById(R.id.nwezh_2);
        itemText3 = findViewById(R.id.nwezh_3);
        itemText4 = findViewById(R.id.nwezh_4);
        itemText5 = findViewById(R.id.nwezh_5);
        itemText6 = findViewById(R.id.nwezh_6);
        itemText7 = findViewById(R.id.nwezh_7);
        itemText8 = findViewById(R.id.nwezh_8);
        itemText9 = findViewById(R.id.nwezh_9);
        itemText10 = findViewById(R.id.nwezh_10);
        itemText11 = findViewById(R.id.nwezh_11);
        itemText12 = findViewById(R.id.nwezh_12);
        itemText13 = findViewById(R.id.nwezh_13);
        itemText14 = findViewById(R.id.nwezh_14);
        itemText15 = findViewById(R.id.nwezh_15);
        itemText16 = findViewById(R.id.nwezh_16);
        itemText17 = findViewById(R.id.nwezh_17);
        itemText18 = findViewById(R.id.nwezh_18);
        itemText19 = findViewById(R.id.nwezh_19);
        itemText20 = findViewById(R.id.nwezh_20);
        itemText21 = findViewById(R.id.nwezh_21);
        itemText22 = findViewById(R.id.nwezh_22);

        // Starts Mobile Ads SDK initialization with a listener that is told when it finishes.
        // Nothing later in onCreate waits for it.
        MobileAds.initialize(this, new PlaceholderListener(5));
        // The five verse views share four strings: the first and third both show garreren_5, and
        // the second and fourth both show garreren_7.
        verseText1.setText(R.string.garreren_5);
        verseText2.setText(R.string.garreren_7);
        verseText3.setText(R.string.garreren_5);
        verseText4.setText(R.string.garreren_7);
        verseText5.setText(R.string.garreren_23);

        // Item views are filled in ascending resource order, skipping the numbers the verse views
        // use.
        itemText1.setText(R.string.garreren_1);
        itemText2.setText(R.string.garreren_3);
        itemText3.setText(R.string.garreren_4);
        itemText4.setText(R.string.garreren_6);
        itemText5.setText(R.string.garreren_8);
        itemText6.setText(R.string.garreren_9);
        itemText7.setText(R.string.garreren_10);
        itemText8.setText(R.string.garreren_11);
        itemText9.setText(R.string.garreren_12);
        itemText10.setText(R.string.garreren_13);
        itemText11.setText(R.string.garreren_15);
        itemText12.setText(R.string.garreren_17);
        itemText13.setText(R.string.garreren_18);
        itemText14.setText(R.string.garreren_19);
        itemText15.setText(R.string.garreren_20);
        itemText16.setText(R.string.garreren_21);
        itemText17.setText(R.string.garreren_22);
        itemText18.setText(R.string.garreren_24);
        itemText19.setText(R.string.garreren_25);
        itemText20.setText(R.string.garreren_26);
        itemText21.setText(R.string.garreren_27);
        itemText22.setText(R.string.garreren_28);

        // PrefsHelper is initialised with this activity before the preference reads below that go
        // through it.
        PrefsHelper.init(this);
        SharedPreferences prefs = getSharedPreferences(PrefsHelper.getDefaultSharedPreferencesName(this), MODE_PRIVATE);
        // A missing key yields true, so dark styling is the default. False leaves the layout's own
        // colours in place, because there is no else branch.
        boolean darkMode = prefs.getBoolean("switch_darkmode", true);

        if (darkMode) {
            if (actionBar != null) {
                // Replaces the action bar background with a solid colour from resources.
                actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_dark)));
            }
            verseLayout.setBackgroundColor(getResources().getColor(R.color.dark_background));

            // All 27 text views receive the same dark text colour through the helper, one call
            // each.
            TextColorHelper.setTextColor(this, R.color.textColor_dark, verseText1);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, verseText2);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, verseText3);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, verseText4);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, verseText5);

            TextColorHelper.setTextColor(this, R.color.textColor_dark, itemText1);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, itemText2);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, itemText3);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, itemText4);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, itemText5);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, itemText6);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, itemText7);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, itemText8);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, itemText9);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, itemText10);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, itemText11);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, itemText12);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, itemText13);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, itemText14);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, itemText15);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, itemText16);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, itemText17);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, itemText18);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, itemText19);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, itemText20);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, itemText21);
            TextColorHelper.setTextColor(this, R.color.textColor_dark, itemText22);


        }

        // Opens the same preference file as prefs above, looked up by the same name.
        SharedPreferences prefText = getSharedPreferences(PrefsHelper.getDefaultSharedPreferencesName(this), MODE_PRIVATE);
        // Both sizes are stored as strings with default "1". In this class only TextValue is
        // applied, to verse and item views alike.
        String TextValue = prefText.getString("font_size_text", "1");
        String TitleValue = prefText.getString("font_size_title","1");
        // font_list is read through getDefaultSharedPreferences on the base context, not through
        // the named file opened just above. Its default "1" selects font1.
        String fontList  =  PrefsHelper.getDefaultSharedPreferences(getBaseContext()).getString("font_list", "1");//"1" is the default value.

        // All three typefaces are loaded from the fonts asset folder before the switch picks one
        // of them.
        Typeface font1 = Typeface.createFromAsset(getAssets(),"fonts/f1.ttf");
        Typeface font2 = Typeface.createFromAsset(getAssets(),"fonts/f2.ttf");
        Typeface font3 = Typeface.createFromAsset(getAssets(),"fonts/f3.ttf");

        // setTextSize(float) treats the number as scaled pixels, so a stored "18" gives 18sp and
        // the default "1" gives 1sp. Integer.parseInt throws NumberFormatException for a string
        // like "18.5" or "", which would end onCreate there.
        verseText1.setTextSize(Integer.parseInt(TextValue));
        verseText2.setTextSize(Integer.parseInt(TextValue));
        verseText3.setTextSize(Integer.parseInt(TextValue));
        verseText4.setTextSize(Integer.parseInt(TextValue));
        verseText5.setTextSize(Integer.parseInt(TextValue));

        itemText1.setTextSize(Integer.parseInt(TextValue));
        itemText2.setTextSize(Integer.parseInt(TextValue));
        itemText3.setTextSize(Integer.parseInt(TextValue));
        itemText4.setTextSize(Integer.parseInt(TextValue));
        itemText5.setTextSize(Integer.parseInt(TextValue));
        itemText6.setTextSize(Integer.parseInt(TextValue));
        itemText8.setTextSize(Integer.parseInt(TextValue));
        itemText7.setTextSize(Integer.parseInt(TextValue));
        itemText9.setTextSize(Integer.parseInt(TextValue));
        itemText10.setTextSize(Integer.parseInt(TextValue));
        itemText11.setTextSize(Integer.parseInt(TextValue));
        itemText12.setTextSize(Integer.parseInt(TextValue));
        itemText13.setTextSize(Integer.parseInt(TextValue));
        itemText14.setTextSize(Integer.parseInt(TextValue));
        itemText15.setTextSize(Integer.parseInt(TextValue));
        itemText16.setTextSize(Integer.parseInt(TextValue));
        itemText17.setTextSize(Integer.parseInt(TextValue));
        itemText18.setTextSize(Integer.parseInt(TextValue));
        itemText19.setTextSize(Integer.parseInt(TextValue));
        itemText20.setTextSize(Integer.parseInt(TextValue));
        itemText21.setTextSize(Integer.parseInt(TextValue));
        itemText22.setTextSize(Integer.parseInt(TextValue));

        // A string switch compares with equals. Any value other than "1", "2" or "3" matches no
        // case, and the item views keep the layout's typeface.
        switch (fontList){
            case "1":
                itemText1.setTypeface(font1);
                itemText2.setTypeface(font1);
                itemText3.setTypeface(font1);
                itemText4.setTypeface(font1);
                itemText5.setTypeface(font1);
                itemText6.setTypeface(font1);
                itemText7.setTypeface(font1);
                itemText8.setTypeface(font1);
                itemText9.setTypeface(font1);
                itemText10.setTypeface(font1);
                itemText11.setTypeface(font1);
                itemText12.setTypeface(font1);
                itemText13.setTypeface(font1);
                itemText14.setTypeface(font1);
                itemText15.setTypeface(font1);
                itemText16.setTypeface(font1);
                itemText17.setTypeface(font1);
                itemText18.setTypeface(font1);
                itemText19.setTypeface(font1);
                itemText20.setTypeface(font1);
                itemText21.setTypeface(font1);
                itemText22.setTypeface(font1);
                break;
            case "2":
                itemText1.setTypeface(font2);
                itemText2.setTypeface(font2);
                itemText3.setTypeface(font2);
                itemText4.setTypeface(font2);
                itemText5.setTypeface(font2);
                itemText6.setTypeface(font2);
                itemText7.setTypeface(font2);
                itemText8.setTypeface(font2);
                itemText9.setTypeface(font2);
                itemText10.setTypeface(font2);
                itemText11.setTypeface(font2);
                itemText12.setTypeface(font2);
                itemText13.setTypeface(font2);
                itemText14.setTypeface(font2);
                itemText15.setTypeface(font2);
                itemText16.setTypeface(font2);
                itemText17.setTypeface(font2);
                itemText18.setTypeface(font2);
                itemText19.setTypeface(font2);
                itemText20.setTypeface(font2);
                itemText21.setTypeface(font2);
                itemText22.setTypeface(font2);
                break;
            case "3":
                itemText1.setTypeface(font3);
                itemText2.setTypeface(font3);
                itemText3.setTypeface(font3);
                itemText4.setTypeface(font3);
                itemText5.setTypeface(font3);
                itemText6.setTypeface(font3);
                itemText7.setTypeface(font3);
                itemText8.setTypeface(font3);
                itemText9.setTypeface(font3);
                itemText10.setTypeface(font3);
                itemText11.setTypeface(font3);
                itemText12.setTypeface(font3);
                itemText13.setTypeface(font3);
                itemText14.setTypeface(font3);
                itemText15.setTypeface(font3);
                itemText16.setTypeface(font3);
                itemText17.setTypeface(font3);
                itemText18.setTypeface(font3);
                itemText19.setTypeface(font3);
                itemText20.setTypeface(font3);
                itemText21.setTypeface(font3);
                itemText22.setTypeface(font3);
                break;
        }

    }
    @Override
    public final void onBackPressed() {
        // Delegates to the default behaviour, which finishes this activity when nothing else
        // handles the back press.
        super.onBackPressed();
        }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Routes the up arrow into onBackPressed, so up and back leave the same way. Returning
        // true marks the event as handled.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        // Any other menu item goes to the superclass, which decides whether it was handled.
        return super.onOptionsItemSelected(item);
    }
    }
