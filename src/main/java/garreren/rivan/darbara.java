/*
 * Builds an information screen with five link buttons, a rating prompt, and theme and font
 * settings read from preferences. onCreate sets up the shared AppRate instance and may show its
 * dialog. It then wires each button to a DarbaraClickListener told apart by an index from 0 to 4,
 * and applies dark colors and the chosen text sizes and typeface; the home arrow goes back.
 */
package garreren.rivan;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import preference.PrefsHelper;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.DarbaraClickListener;

import hotchemi.android.rate.AppRate;

public class darbara extends AppCompatActivity {

    public Button raxnaButton;
    public Button androidButton;
    public Button facebookButton;
    public RelativeLayout aboutLayout;
    public TextView titleText;
    public TextView detailsText;
    public TextView rivanText;
    public Button bloggerButton;
    public Button moreAppsButton;

    /**
     * Self-reference used below as the Context for reading the font preferences.
     */
    public final darbara activity = this;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_darbara);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        aboutLayout = findViewById(R.id.relAb);
        titleText = findViewById(R.id.Ttitle);
        detailsText = findViewById(R.id.t_darbare_details);
        rivanText = findViewById(R.id.t_darbare_rivan);

        // Lazily create the shared helper instance
        if (AppRate.singleton == null) {
            synchronized (AppRate.class) {
                if (AppRate.singleton == null) {
                    AppRate.singleton = new AppRate(this);
                }
            }
        }
        AppRate helper = AppRate.singleton;
        // The thresholds are written to the shared instance every time this screen is created, and
        // before the condition check below, so the check uses these values, as does any other code
        // in the app that reads the same singleton.
        helper.installDays = 1;
        helper.launchTimes = 1;
        helper.remindInterval = 2;
        helper.monitor();

        AppRate.showRateDialogIfMeetsConditions(this);

        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        raxnaButton = findViewById(R.id.b_raxna);
        androidButton = findViewById(R.id.b_android);
        facebookButton = findViewById(R.id.b_facebook);
        bloggerButton =findViewById(R.id.b_blogger);
        moreAppsButton =findViewById(R.id.b_more_app);


        // Each button gets its own listener, and the second argument alone tells the listener
        // which button it serves.
        raxnaButton.setOnClickListener(new DarbaraClickListener(this, 0));
        androidButton.setOnClickListener(new DarbaraClickListener(this, 1));
        facebookButton.setOnClickListener(new DarbaraClickListener(this, 2));
        bloggerButton.setOnClickListener(new DarbaraClickListener(this, 3));
        moreAppsButton.setOnClickListener(new DarbaraClickListener(this, 4));

        PrefsHelper.init(this);
        SharedPreferences sharedPreferences = this.getSharedPreferences(PrefsHelper.getDefaultSharedPreferencesName(this), Context.MODE_PRIVATE);
        // switch_darkmode defaults to true. In dark mode only raxnaButton and moreAppsButton get
        // the dark drawable; the other three buttons keep their own background.
        if (sharedPreferences.getBoolean("switch_darkmode", true))
        {
            if (actionBar != null) {
                actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_dark)));
            }
            aboutLayout.setBackgroundColor(getResources().getColor(R.color.dark_background));
            titleText.setTextColor(getResources().getColor(R.color.textColor_dark));
            detailsText.setTextColor(getResources().getColor(R.color.textColor_dark));
            rivanText.setTextColor(getResources().getColor(R.color.textColor_dark));
            raxnaButton.setBackground(getResources().getDrawable(R.drawable.dark));
            moreAppsButton.setBackground(getResources().getDrawable(R.drawable.dark));
        }

        {
            Context cntx = activity;
            // Text size and title size use separate keys, each defaulting to "1" and parsed with
            // Integer.parseInt, so a value that is not a whole number throws; rivanText uses the
            // title size.
            String font_size_text = PrefsHelper.getDefaultSharedPreferences(cntx).getString("font_size_text", "1");
            String font_size_title = cntx.getSharedPreferences(PrefsHelper.getDefaultSharedPreferencesName(cntx), Context.MODE_PRIVATE).getString("font_size_title","1");
            String font_list = PrefsHelper.getDefaultSharedPreferences(this.getBaseContext()).getString("font_list", "1");
            Typeface f1 = Typeface.createFromAsset(this.getAssets(), "fonts/f1.ttf");
            Typeface f2 = Typeface.createFromAsset(this.getAssets(), "fonts/f2.ttf");
            Typeface f3 = Typeface.createFromAsset(this.getAssets(), "fonts/f3.ttf");
            titleText.setTextSize(Integer.parseInt(font_size_title));
            detailsText.setTextSize(Integer.parseInt(font_size_text));
            rivanText.setTextSize(Integer.parseInt(font_size_title));
            // Any value other than "1", "2" or "3" matches no case and leaves every text view in
            // its default typeface.
            switch (font_list) {
                case "1":
                    titleText.setTypeface(f1);
                    detailsText.setTypeface(f1);
                    rivanText.setTypeface(f1);
                    break;
                case "2":
                    titleText.setTypeface(f2);
                    detailsText.setTypeface(f2);
                    rivanText.setTypeface(f2);
                    break;
                case "3":
                    titleText.setTypeface(f3);
                    detailsText.setTypeface(f3);
                    rivanText.setTypeface(f3);
                    break;
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) { // handle arrow click here
        // The home arrow is routed to onBackPressed, which here keeps the standard back behavior.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
