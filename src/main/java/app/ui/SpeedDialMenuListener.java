/*
 * Handles the main screen's speed-dial menu: only the donate item is consumed, by showing a yes/no
 * dialog whose two buttons are DonateClickListener instances built with this listener and 1 or 0
 * to tell them apart.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.MenuItem;

import garreren.rivan.MainActivity;
import garreren.rivan.R;
import io.github.yavski.fabspeeddial.FabSpeedDial;

/**
 * The main screen's speed-dial menu: the donate item asks before opening the donate page.
 */
public final class SpeedDialMenuListener implements FabSpeedDial.MenuListener {
    public final MainActivity activity;

    public SpeedDialMenuListener(MainActivity owner) {
        this.activity = owner;
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem item) {
        // Any other item is reported as not handled here.
        if (item.getItemId() != R.id.action_donate) {
            return false;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.donate_title)
                .setMessage(R.string.donate_message)
                .setPositiveButton(R.string.donate_yes, new DonateClickListener(this, 1))
                .setNegativeButton(R.string.donate_no, new DonateClickListener(this, 0))
                .show();
        return true;
    }
}
