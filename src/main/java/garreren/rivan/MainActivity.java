/*
 * Home screen activity. It inflates the main layout, forces right-to-left layout, starts analytics
 * and ads and loads a banner, and configures the rating prompt. It applies the dark colours when
 * the stored switch is on, then fills a grid with seven items built from the parallel icons and
 * titles arrays. Grid taps and the speed-dial menu are handled by separate listener objects that
 * receive this activity, and the options menu opens SettingsActivity.
 */
package garreren.rivan;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import app.ui.GridAdapter;
import app.ui.GridItem;
import app.ui.GridItemClickListener;
import app.ui.PlaceholderListener;
import app.ui.SpeedDialMenuListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import preference.PrefsHelper;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import io.github.yavski.fabspeeddial.FabSpeedDial;

import java.util.ArrayList;

import hotchemi.android.rate.AppRate;

public class MainActivity extends AppCompatActivity {
    /**
     * Parallel to titles: index i of both arrays describes the i-th grid cell, so the two must
     * keep the same length and order.
     */
    public final int[] icons = {
            R.drawable.iconinformation,
            R.drawable.icondastnwezh,
            R.drawable.iconnwezhkrdn,
            R.drawable.iconmanaynwezh,
            R.drawable.iconmanayta7yat,
            R.drawable.iconqibla,
            R.drawable.iconabout
    };
    public final String[] titles = {
            "پێشەکی",
            "دەستنوێژگرتن",
            "نوێژکردن",
            "مانای نوێژ",
            "مانای تەحیات",
            "قیبلەنما",
            "دەربارە"
    };
    public ArrayList<GridItem> items;
    public RelativeLayout rootLayout;
    public GridView gridView;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The action bar may be null, so the dark-mode branch checks it before setting its
        // background.
        ActionBar actionBar = getSupportActionBar();
        this.rootLayout = findViewById(R.id.myRela);
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        FirebaseAnalytics.getInstance(this);
        MobileAds.initialize(this, new PlaceholderListener(0));
        AdRequest.Builder builder = new AdRequest.Builder(21);
        AdRequest request = new AdRequest(builder);
        AdView adView2 = findViewById(R.id.adView);
        adView2.loadAd(request);
        // Creates the singleton only when unset, rechecking under the class lock so that concurrent
        // callers build a single instance.
        if (AppRate.singleton == null) {
            synchronized (AppRate.class) {
                if (AppRate.singleton == null) {
                    AppRate.singleton = new AppRate(this);
                }
            }
        }
        // The three fields are assigned before monitor() and the dialog check run, so both calls
        // see these values.
        AppRate appRate = AppRate.singleton;
        appRate.installDays = 1;
        appRate.launchTimes = 1;
        appRate.remindInterval = 2;
        appRate.monitor();
        AppRate.showRateDialogIfMeetsConditions(this);
        PrefsHelper.init(this);
        // The default of true makes the dark colours apply whenever the preference has never been
        // stored.
        boolean darkTheme = getSharedPreferences(PrefsHelper.getDefaultSharedPreferencesName(this), MODE_PRIVATE).getBoolean("switch_darkmode", true);
        if (darkTheme) {
            if (actionBar != null) {
                actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_dark)));
            }
            this.rootLayout.setBackgroundColor(getResources().getColor(R.color.dark_background));
        }
        this.gridView = findViewById(R.id.gv);
        ArrayList<GridItem> gridItems = new ArrayList<>();
        // The bound 7 matches the length of icons and titles; a shorter array would throw
        // ArrayIndexOutOfBoundsException here, and a longer one would have its extra entries
        // skipped.
        for (int i = 0; i < 7; i++) {
            GridItem gridItem = new GridItem();
            gridItem.title = titles[i];
            gridItem.imageRes = icons[i];
            gridItems.add(gridItem);
        }
        this.items = gridItems;
        // The adapter receives the same list that is kept in items.
        GridAdapter adapter = new GridAdapter(getApplicationContext(), this.items);
        this.gridView.setAdapter(adapter);
        this.gridView.setOnItemClickListener(new GridItemClickListener(this, 1));
        FabSpeedDial fabSpeedDial = findViewById(R.id.rfcfab);
        fabSpeedDial.setMenuListener(new SpeedDialMenuListener(this));
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // noinspection SimplifiableIfStatement
        if (id == R.id.action_setting) {
            Intent intento = new Intent(MainActivity.this, SettingsActivity.class);
            startActivity(intento);
        }
        // The settings item starts SettingsActivity but still returns the superclass result rather
        // than true.
        return super.onOptionsItemSelected(item);
    }


}
