/*
 * Screen listing other apps, with five image buttons and one general button. Each is wired to a
 * MoreAppClickListener that gets this activity and its own index from 0 to 5. onCreate reads the
 * dark-mode switch first so the dark theme is set before the layout is inflated, then locks
 * portrait orientation and right-to-left layout. It recolours the views for dark mode and applies
 * the stored text size and font choice to the five caption texts. The action bar's home button
 * goes back.
 */
package garreren.rivan;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.MoreAppClickListener;

import preference.PrefsHelper;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class MoreApp extends AppCompatActivity {
    /**
     * Holds this same instance, which is passed to each click listener.
     */
    public final MoreApp activity = this;
    public ImageButton kurdishQuranButton;
    public ImageButton sulitrafficButton;
    public ImageButton garrerenButton;
    public ImageButton wtaButton;
    public ImageButton xawnamaButton;
    public Button moreAppButton;
    public TextView quranText;
    public TextView sulitrafficText;
    public TextView wtaText;
    public TextView nwezhText;
    public TextView xawText;
    public RelativeLayout rootLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PrefsHelper.init(MoreApp.this);
        String prf = PrefsHelper.getDefaultSharedPreferencesName(this);
        SharedPreferences preferences = getSharedPreferences(prf, Context.MODE_PRIVATE);
        // Defaults to true, so the dark theme and colours apply unless the switch is stored as
        // false.
        boolean darkTheme = preferences.getBoolean("switch_darkmode", true);
        // The theme is set before the layout is inflated, so that its views take it.
        if (darkTheme) {
            setTheme(R.style.Theme2);
        }
        setContentView(R.layout.activity_more_app);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        this.kurdishQuranButton = findViewById(R.id.download_kurdishQuran);
        this.sulitrafficButton = findViewById(R.id.download_sulitraffic);
        this.garrerenButton = findViewById(R.id.download_garreren);
        this.wtaButton = findViewById(R.id.download_wta);
        this.xawnamaButton = findViewById(R.id.download_xawnama);
        this.moreAppButton = findViewById(R.id.b_more_app);
        this.quranText = findViewById(R.id.t_quran);
        this.sulitrafficText = findViewById(R.id.t_suli);
        this.wtaText = findViewById(R.id.t_wta);
        this.nwezhText = findViewById(R.id.t_nwezh);
        this.xawText = findViewById(R.id.t_xaw);
        TextView rfctext = findViewById(R.id.rfc);
        this.rootLayout = findViewById(R.id.relaa);
        // Recolours the five captions and swaps the general button's background; the image buttons
        // keep their layout look.
        if (darkTheme) {
            if (actionBar != null) {
                actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_dark)));
            }
            this.rootLayout.setBackgroundColor(getResources().getColor(R.color.dark_background));
            quranText.setTextColor(getResources().getColor(R.color.textColor_dark));
            sulitrafficText.setTextColor(getResources().getColor(R.color.textColor_dark));
            wtaText.setTextColor(getResources().getColor(R.color.textColor_dark));
            nwezhText.setTextColor(getResources().getColor(R.color.textColor_dark));
            xawText.setTextColor(getResources().getColor(R.color.textColor_dark));
            moreAppButton.setBackground(getResources().getDrawable(R.drawable.dark));
        }
//        add font and size
        SharedPreferences preferences2 = PrefsHelper.getDefaultSharedPreferences(MoreApp.this);
        // The size comes as a decimal string parsed by Integer.parseInt below; the default "1"
        // gives each caption a text size of 1.
        String fontSizeValue = preferences2.getString("font_size_text", "1");
        SharedPreferences preferences3 = getSharedPreferences(PrefsHelper.getDefaultSharedPreferencesName(MoreApp.this), Context.MODE_PRIVATE);
        String fontSizeValueTitle = preferences3.getString("font_size_title", "1");
        // A font choice of "1", "2" or "3" selects the matching asset; any other value leaves the
        // layout's typefaces in place.
        String fontname = PrefsHelper.getDefaultSharedPreferences(getBaseContext()).getString("font_list", "1");
        Typeface typeface1 = Typeface.createFromAsset(this.getAssets(), "fonts/f1.ttf");
        Typeface typeface2 = Typeface.createFromAsset(this.getAssets(), "fonts/f2.ttf");
        Typeface typeface3 = Typeface.createFromAsset(this.getAssets(), "fonts/f3.ttf");
        this.quranText.setTextSize(Integer.parseInt(fontSizeValue));
        this.sulitrafficText.setTextSize(Integer.parseInt(fontSizeValue));
        this.wtaText.setTextSize(Integer.parseInt(fontSizeValue));
        this.nwezhText.setTextSize(Integer.parseInt(fontSizeValue));
        this.xawText.setTextSize(Integer.parseInt(fontSizeValue));

        // Only the five caption views change typeface; the buttons are not touched.
        switch (fontname) {
            case "1":
                this.quranText.setTypeface(typeface1);
                this.sulitrafficText.setTypeface(typeface1);
                this.wtaText.setTypeface(typeface1);
                this.nwezhText.setTypeface(typeface1);
                this.xawText.setTypeface(typeface1);
                break;
            case "2":
                this.quranText.setTypeface(typeface2);
                this.sulitrafficText.setTypeface(typeface2);
                this.wtaText.setTypeface(typeface2);
                this.nwezhText.setTypeface(typeface2);
                this.xawText.setTypeface(typeface2);
                break;
            case "3":
                this.quranText.setTypeface(typeface3);
                this.sulitrafficText.setTypeface(typeface3);
                this.wtaText.setTypeface(typeface3);
                this.nwezhText.setTypeface(typeface3);
                this.xawText.setTypeface(typeface3);
                break;
            default:
                break;
        }


        // Indexes 0 to 4 follow the order of the five image buttons, and 5 goes to the general
        // button below.
        kurdishQuranButton.setOnClickListener(new MoreAppClickListener(activity, 0));

        sulitrafficButton.setOnClickListener(new MoreAppClickListener(activity, 1));

        garrerenButton.setOnClickListener(new MoreAppClickListener(activity, 2));

        wtaButton.setOnClickListener(new MoreAppClickListener(activity, 3));

        xawnamaButton.setOnClickListener(new MoreAppClickListener(activity, 4));


        moreAppButton.setOnClickListener(new MoreAppClickListener(activity, 5));

    }


    /**
     * The up arrow behaves like Back, and returning true consumes the event.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
