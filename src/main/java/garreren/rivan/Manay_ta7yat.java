/*
 * Screen with a title view and four text views, three of them filled with string resources, styled
 * from the stored preferences. onCreate turns on the up button and applies dark colours when the
 * dark-mode switch is on or unset. It then reads the text-size and font-choice strings and applies
 * them to the views. The action bar's home button goes back.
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

import app.ui.PlaceholderListener;

import com.google.android.gms.ads.MobileAds;

import preference.PrefsHelper;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class Manay_ta7yat extends AppCompatActivity {
    public RelativeLayout rootLayout;
    public TextView titleView;
    public TextView ayatView;
    public TextView c3View;
    public TextView c4View;
    public TextView c5View;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manay_ta7yat);
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        // May be null, so both the up button and the dark background are guarded.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }


        this.rootLayout = findViewById(R.id.con_layTa7yat);
        this.titleView = findViewById(R.id.ta7yat_Title);
        this.ayatView = findViewById(R.id.ta7yat_ayat);
        this.c3View = findViewById(R.id.ta7yat_c3);
        this.c4View = findViewById(R.id.ta7yat_c4);
        this.c5View = findViewById(R.id.ta7yat_c5);
        MobileAds.initialize(this, new PlaceholderListener(1));
        PrefsHelper.init(this);
        String prf = PrefsHelper.getDefaultSharedPreferencesName(this);
        SharedPreferences preferences2 = getSharedPreferences(prf, Context.MODE_PRIVATE);
        // Defaults to true, so the dark colours apply until the switch is stored as false; all
        // five text views get the same dark text colour.
        boolean darkTheme = preferences2.getBoolean("switch_darkmode", true);
        if (darkTheme) {
            if (actionBar != null) {
                actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_dark)));
            }
            this.rootLayout.setBackgroundColor(getResources().getColor(R.color.dark_background));
            this.titleView.setTextColor(getResources().getColor(R.color.textColor_dark));
            this.ayatView.setTextColor(getResources().getColor(R.color.textColor_dark));
            this.c3View.setTextColor(getResources().getColor(R.color.textColor_dark));
            this.c4View.setTextColor(getResources().getColor(R.color.textColor_dark));
            this.c5View.setTextColor(getResources().getColor(R.color.textColor_dark));
        }
        this.ayatView.setText(R.string.ta7yat);
        this.c3View.setText(R.string.manay_ta7yat);
        this.c4View.setText(R.string.manay_ta7yat1);
        this.c5View.setText(R.string.manay_ta7yat2);


//        add font and size
        SharedPreferences preferences = getSharedPreferences(PrefsHelper.getDefaultSharedPreferencesName(Manay_ta7yat.this), Context.MODE_PRIVATE);
        // Sizes are stored as decimal strings and parsed with Integer.parseInt; the default "1"
        // gives a text size of 1 to the body views and the title.
        String fontSizeValue = preferences.getString("font_size_text", "1");
        String fontSizeValueTitle = preferences.getString("font_size_title", "1");
        // A font choice of "1", "2" or "3" picks the matching asset typeface; any other value
        // keeps the fonts set in the layout.
        String fontname = PrefsHelper.getDefaultSharedPreferences(getBaseContext()).getString("font_list", "1");
        // All three typefaces are loaded from assets every time, whichever one is chosen.
        Typeface typeface1 = Typeface.createFromAsset(this.getAssets(), "fonts/f1.ttf");
        Typeface typeface2 = Typeface.createFromAsset(this.getAssets(), "fonts/f2.ttf");
        Typeface typeface3 = Typeface.createFromAsset(this.getAssets(), "fonts/f3.ttf");
        this.titleView.setTextSize(Integer.parseInt(fontSizeValueTitle));
        this.ayatView.setTextSize(Integer.parseInt(fontSizeValue));
        this.c3View.setTextSize(Integer.parseInt(fontSizeValue));
        this.c4View.setTextSize(Integer.parseInt(fontSizeValue));
        this.c5View.setTextSize(Integer.parseInt(fontSizeValue));
        // Only the title and the c3 to c5 views get the typeface; ayatView keeps the one from the
        // layout.
        switch (fontname) {
            case "1":
                this.titleView.setTypeface(typeface1);
                this.c3View.setTypeface(typeface1);
                this.c4View.setTypeface(typeface1);
                this.c5View.setTypeface(typeface1);
                break;
            case "2":
                this.titleView.setTypeface(typeface2);
                this.c3View.setTypeface(typeface2);
                this.c4View.setTypeface(typeface2);
                this.c5View.setTypeface(typeface2);
                break;
            case "3":
                this.titleView.setTypeface(typeface3);
                this.c3View.setTypeface(typeface3);
                this.c4View.setTypeface(typeface3);
                this.c5View.setTypeface(typeface3);
                break;
            default:
                break;
        }
    }


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The up arrow acts like Back, and returning true marks the item as handled.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
