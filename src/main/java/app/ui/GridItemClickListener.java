/*
 * Starts the screen for a tapped cell of the main grid: onItemClick looks the click's position up
 * in SCREENS and starts that activity from the owning MainActivity. The array order is the grid's
 * cell order, so position 2 starts VerseActivity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import garreren.rivan.Manay_ta7yat;
import garreren.rivan.MainActivity;
import garreren.rivan.Qibla_Activity;
import garreren.rivan.VerseActivity;
import garreren.rivan.darbara;
import garreren.rivan.dastnwezh;
import garreren.rivan.manay_nwezh;
import garreren.rivan.peshaki;

/**
 * The main grid's item clicks: cell i opens the screen of titles[i].
 */
public final class GridItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Indexed directly by the clicked position, so the grid must keep exactly these seven cells in
     * this order; a position outside 0 to 6 throws ArrayIndexOutOfBoundsException.
     */
    public static final Class<?>[] SCREENS = {peshaki.class, dastnwezh.class, VerseActivity.class,
            manay_nwezh.class, Manay_ta7yat.class, Qibla_Activity.class, darbara.class};
    public final int kind;
    public final MainActivity activity;

    public GridItemClickListener(MainActivity owner, int kind) {
        this.kind = kind;
        this.activity = owner;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.startActivity(new Intent(activity, SCREENS[position]));
    }
}
