/*
 * Handles a dialog button tied to a LocationService: kind 0 opens the system location settings
 * screen with the service's stored context, and any other kind cancels the dialog.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

public final class SettingsDialogListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final LocationService owner;

    public SettingsDialogListener(LocationService locationService, int kind) {
        this.kind = kind;
        this.owner = locationService;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                this.owner.context.startActivity(intent);
                return;
            default:
                // Unlike dismiss, cancel also fires any cancel listener set on the dialog.
                dialogInterface.cancel();
                return;
        }

    }
}
