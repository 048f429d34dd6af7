/*
 * Shows a fixed right-to-left page of text: a title and nine body paragraphs taken from string
 * resources, styled from saved settings each time it is created. onCreate binds the views, fills
 * in the text, then reads a dark-mode flag, two text sizes and a font choice and applies them to
 * all ten TextViews. The up arrow in the action bar is sent through onBackPressed, so it leaves
 * the screen the same way the back key does.
 */
package garreren.rivan;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;

import preference.PrefsHelper;

import app.ui.PlaceholderListener;

public class dastnwezh extends AppCompatActivity {
    /**
     * These view fields are public but are only assigned in onCreate, so they stay null until that
     * method has run.
     */
    public RelativeLayout contentLayout;
    public TextView titleText, bodyText1, bodyText2,bodyText3,bodyText4,bodyText5,
            bodyText6, bodyText7,bodyText8,bodyText9;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dastnwezh);

        // Forces right-to-left layout on the whole window whatever the device locale is, so the
        // mirrored order of the views does not depend on the system language.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        // getSupportActionBar returns null when the activity theme has no action bar, which is why
        // this call and the dark-mode colouring further down both check for null.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        contentLayout = findViewById(R.id.con_lay2);
        titleText = findViewById(R.id.dast_t1);
        bodyText1 = findViewById(R.id.dast_c1);
        bodyText2 = findViewById(R.id.dast_c2);
        bodyText3 = findViewById(R.id.dast_c3);
        bodyText4 = findViewById(R.id.dast_c4);
        bodyText5 = findViewById(R.id.dast_c5);
        bodyText6 = findViewById(R.id.dast_c6);
        bodyText7 = findViewById(R.id.dast_c7);
        bodyText8 = findViewById(R.id.dast_c8);
        bodyText9 = findViewById(R.id.dast_c9);


        // Ads are initialised here on every creation of this screen, before any text or styling is
        // applied.
        MobileAds.initialize(this, new PlaceholderListener(3));

        // Set the text content
        titleText.setText(R.string.dastnwezh1);
        bodyText1.setText(R.string.dastnwezh2);
        bodyText2.setText(R.string.dastnwezh4);
        bodyText3.setText(R.string.dastnwezh5);
        bodyText4.setText(R.string.dastnwezh6);
        bodyText5.setText(R.string.dastnwezh7);
        bodyText6.setText(R.string.dastnwezh8);
        bodyText7.setText(R.string.dastnwezh9);
        bodyText8.setText(R.string.dastnwezh10);
        bodyText9.setText(R.string.dastnwezh11);

        // Get shared preferences
        PrefsHelper.init(this);
        // The settings are read from the private preferences file whose name comes from
        // PrefsHelper.
        String prefName = PrefsHelper.getDefaultSharedPreferencesName(this);
        SharedPreferences sp = getSharedPreferences(prefName, Context.MODE_PRIVATE);

        // The default of true means that when the key has never been saved, the dark colours are
        // applied; when it is false nothing is changed and the colours from the layout remain.
        boolean isDarkMode = sp.getBoolean("switch_darkmode", true);

        if (isDarkMode) {
            if (actionBar != null) {
                actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_dark)));
            }
            contentLayout.setBackgroundColor(getResources().getColor(R.color.dark_background));
            titleText.setTextColor(getResources().getColor(R.color.textColor_dark));
            bodyText1.setTextColor(getResources().getColor(R.color.textColor_dark));
            bodyText2.setTextColor(getResources().getColor(R.color.textColor_dark));
            bodyText3.setTextColor(getResources().getColor(R.color.textColor_dark));
            bodyText4.setTextColor(getResources().getColor(R.color.textColor_dark));
            bodyText5.setTextColor(getResources().getColor(R.color.textColor_dark));
            bodyText6.setTextColor(getResources().getColor(R.color.textColor_dark));
            bodyText7.setTextColor(getResources().getColor(R.color.textColor_dark));
            bodyText8.setTextColor(getResources().getColor(R.color.textColor_dark));
            bodyText9.setTextColor(getResources().getColor(R.color.textColor_dark));
        }


        // Both sizes are stored as strings and parsed below. A stored "16" gives 16 scaled pixels,
        // and a missing key gives "1", which is 1 scaled pixel. A value that is not a plain
        // integer makes parseInt throw, which aborts onCreate.
        String fontSizeText = getSharedPreferences(PrefsHelper.getDefaultSharedPreferencesName(this), Context.MODE_PRIVATE).getString("font_size_text", "1");
        String fontSizeTitle = getSharedPreferences(PrefsHelper.getDefaultSharedPreferencesName(this), Context.MODE_PRIVATE).getString("font_size_title", "1");
        // The font choice is read through PrefsHelper.getDefaultSharedPreferences, not from the
        // file named by PrefsHelper.getDefaultSharedPreferencesName that holds the other settings.
        String fontList = PrefsHelper.getDefaultSharedPreferences(getBaseContext()).getString("font_list", "1");

        // Typeface for fonts
        Typeface typefaceA = Typeface.createFromAsset(getAssets(), "fonts/f1.ttf");
        // All three fonts are loaded from assets on every creation, although only one of them is
        // used; createFromAsset throws if a file is missing.
        Typeface typefaceB = Typeface.createFromAsset(getAssets(), "fonts/f2.ttf");
        Typeface typefaceC = Typeface.createFromAsset(getAssets(), "fonts/f3.ttf");



        // Set text sizes
        titleText.setTextSize(Integer.parseInt(fontSizeTitle));
        // setTextSize with a single argument treats the number as scaled pixels, so the user's
        // system font scale still multiplies it.
        bodyText1.setTextSize(Integer.parseInt(fontSizeText));
        bodyText2.setTextSize(Integer.parseInt(fontSizeText));
        bodyText3.setTextSize(Integer.parseInt(fontSizeText));
        bodyText4.setTextSize(Integer.parseInt(fontSizeText));
        bodyText5.setTextSize(Integer.parseInt(fontSizeText));
        bodyText6.setTextSize(Integer.parseInt(fontSizeText));
        bodyText7.setTextSize(Integer.parseInt(fontSizeText));
        bodyText8.setTextSize(Integer.parseInt(fontSizeText));
        bodyText9.setTextSize(Integer.parseInt(fontSizeText));


        // Set fonts
        switch (fontList) {
            case "1":
                titleText.setTypeface(typefaceA);
                bodyText1.setTypeface(typefaceA);
                bodyText2.setTypeface(typefaceA);
                bodyText3.setTypeface(typefaceA);
                bodyText4.setTypeface(typefaceA);
                bodyText5.setTypeface(typefaceA);
                bodyText6.setTypeface(typefaceA);
                bodyText7.setTypeface(typefaceA);
                bodyText8.setTypeface(typefaceA);
                bodyText9.setTypeface(typefaceA);

                break;
            case "2":
                titleText.setTypeface(typefaceB);
                bodyText1.setTypeface(typefaceB);
                bodyText2.setTypeface(typefaceB);
                bodyText3.setTypeface(typefaceB);
                bodyText4.setTypeface(typefaceB);
                bodyText5.setTypeface(typefaceB);
                bodyText6.setTypeface(typefaceB);
                bodyText7.setTypeface(typefaceB);
                bodyText8.setTypeface(typefaceB);
                bodyText9.setTypeface(typefaceB);

                break;
            case "3":
                titleText.setTypeface(typefaceC);
                bodyText1.setTypeface(typefaceC);
                bodyText2.setTypeface(typefaceC);
                bodyText3.setTypeface(typefaceC);
                bodyText4.setTypeface(typefaceC);
                bodyText5.setTypeface(typefaceC);
                bodyText6.setTypeface(typefaceC);
                bodyText7.setTypeface(typefaceC);
                bodyText8.setTypeface(typefaceC);
                bodyText9.setTypeface(typefaceC);
                break;
        }

    }

    @Override
    public final void onBackPressed() {

        // This adds nothing to the inherited behaviour. It is the exit path that both the back key
        // and the up arrow use.
        super.onBackPressed();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // android.R.id.home is the id of the up arrow enabled in onCreate. Handling it here and
        // returning true stops the event there; every other item goes to the superclass.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
