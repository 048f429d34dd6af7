package com.google.protobuf;

import android.app.AlertDialog;
import android.view.MenuItem;

import app.ui.DonateClickListener;
import garreren.rivan.MainActivity;
import garreren.rivan.R;
import io.github.yavski.fabspeeddial.FabSpeedDial;

/**
 * The main screen's speed-dial menu: the donate item asks before opening the donate page.
 */
public final class q1_2 implements FabSpeedDial.MenuListener {
    public final Object s;

    public q1_2(MainActivity owner) {
        this.s = owner;
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.action_donate) {
            return false;
        }
        MainActivity activity = (MainActivity) s;
        new AlertDialog.Builder(activity)
                .setTitle(R.string.donate_title)
                .setMessage(R.string.donate_message)
                .setPositiveButton(R.string.donate_yes, new DonateClickListener(this, 1))
                .setNegativeButton(R.string.donate_no, new DonateClickListener(this, 0))
                .show();
        return true;
    }
}
