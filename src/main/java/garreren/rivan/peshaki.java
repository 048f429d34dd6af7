/*
 * Shows a fixed right-to-left screen of three titles and two content passages, filled from string
 * resources in onCreate. The same method then reads saved preferences to apply dark colours,
 * separate title and content text sizes, and one of three bundled typefaces. The up arrow is
 * routed through onOptionsItemSelected into onBackPressed.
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

import app.ui.PlaceholderListener;

public class peshaki extends AppCompatActivity {
    /**
     * All three titles take the title size, but titleText1 appears in no typeface case, so it
     * keeps the layout's typeface.
     */
    public TextView titleText1, titleText2, titleText3, contentText1, contentText2;
    public RelativeLayout contentLayout;
    /**
     * Holds the named preference file opened in onCreate. It is null until then.
     */
    public SharedPreferences preferences;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peshaki);
        // Mirrors the whole window to right-to-left whatever the device locale is.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        contentLayout = findViewById(R.id.Const_lay_pesh);
        titleText1 = findViewById(R.id.p_title1);
        titleText2 = findViewById(R.id.p_title2);
        titleText3 = findViewById(R.id.p_title3);
        contentText1 = findViewById(R.id.p_cont1);
        contentText2 = findViewById(R.id.p_cont2);

        // Titles show peshaki_1, peshaki_3 and peshaki_9, and the two content views show peshaki_2
        // and peshaki_4.
        titleText1.setText(R.string.peshaki_1);
        titleText2.setText(R.string.peshaki_3);
        titleText3.setText(R.string.peshaki_9);
        contentText1.setText(R.string.peshaki_2);
        contentText2.setText(R.string.peshaki_4);


        // PrefsHelper is initialised before it supplies the preference file name.
        PrefsHelper.init(this);
        preferences = getSharedPreferences(PrefsHelper.getDefaultSharedPreferencesName(this), MODE_PRIVATE);

        // Mobile Ads SDK initialization runs in the background, and the styling below does not
        // wait for it.
        MobileAds.initialize(this, new PlaceholderListener(6));

// Check if dark mode is enabled
        boolean isDarkModeEnabled = preferences.getBoolean("switch_darkmode", true);
        // A missing switch_darkmode key counts as true. When it is false nothing here runs and the
        // layout's colours stay.
        if (isDarkModeEnabled) {
            if (actionBar != null) {
                actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_dark)));
            }
            contentLayout.setBackgroundColor(getResources().getColor(R.color.dark_background));

            // Colours are resolved directly through getResources here, one call per view.
            titleText1.setTextColor(getResources().getColor(R.color.textColor_dark));
            titleText2.setTextColor(getResources().getColor(R.color.textColor_dark));
            titleText3.setTextColor(getResources().getColor(R.color.textColor_dark));
            contentText1.setTextColor(getResources().getColor(R.color.textColor_dark));
            contentText2.setTextColor(getResources().getColor(R.color.textColor_dark));
        }

        // Reopens the same named file already held in preferences.
        SharedPreferences prefText = getSharedPreferences(PrefsHelper.getDefaultSharedPreferencesName(this), MODE_PRIVATE);
        String TextValue = prefText.getString("font_size_text", "1");
        String TitleValue = prefText.getString("font_size_title","1");
        String fontList  =  PrefsHelper.getDefaultSharedPreferences(getBaseContext()).getString("font_list", "1");//"1" is the default value.

        Typeface font1 = Typeface.createFromAsset(getAssets(),"fonts/f1.ttf");
        Typeface font2 = Typeface.createFromAsset(getAssets(),"fonts/f2.ttf");
        Typeface font3 = Typeface.createFromAsset(getAssets(),"fonts/f3.ttf");

        // Titles use font_size_title and content uses font_size_text, both parsed as whole sp
        // values. For example, "20" and "16" give 20sp titles over 16sp body text. A non-integer
        // string makes Integer.parseInt throw NumberFormatException.
        titleText1.setTextSize(Integer.parseInt(TitleValue));
        titleText2.setTextSize(Integer.parseInt(TitleValue));
        titleText3.setTextSize(Integer.parseInt(TitleValue));
        contentText1.setTextSize(Integer.parseInt(TextValue));
        contentText2.setTextSize(Integer.parseInt(TextValue));

        // Values other than "1", "2" or "3" match no case, leaving every view on the layout's
        // typeface.
        switch (fontList){
            case "1":
                titleText2.setTypeface(font1);
                titleText3.setTypeface(font1);
                contentText1.setTypeface(font1);
                contentText2.setTypeface(font1);
                break;
            case "2":
                titleText2.setTypeface(font2);
                titleText3.setTypeface(font2);
                contentText1.setTypeface(font2);
                contentText2.setTypeface(font2);
                break;
            case "3":
                titleText2.setTypeface(font3);
                titleText3.setTypeface(font3);
                contentText1.setTypeface(font3);
                contentText2.setTypeface(font3);
                break;
        }

    }
    @Override
    public final void onBackPressed() {
        // The default behaviour finishes this activity unless something else handles the back
        // press.
        super.onBackPressed();
        }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like back. Returning true stops the superclass from handling the
        // same event again.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    }
