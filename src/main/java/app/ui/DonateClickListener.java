/*
 * Dialog button listener built from a SpeedDialMenuListener and a kind; onClick branches on the
 * kind, and the non-zero branch needs the menu listener's activity as its Context.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class DonateClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final SpeedDialMenuListener menuListener;

    public DonateClickListener(SpeedDialMenuListener menuListener, int kind) {
        this.kind = kind;
        this.menuListener = menuListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // kind 0 only dismisses. Any other kind opens the donation page in a view intent from the
        // main screen.
        switch (this.kind) {
            case 0:
                dialogInterface.dismiss();
                return;
            default:
                Uri donateUri = Uri.parse("https://developer-blog.example/p/donate.html");
                Intent intent = new Intent("android.intent.action.VIEW", donateUri);
                // The activity field is read at click time, not when the listener is constructed.
                this.menuListener.activity.startActivity(intent);

        }

    }
}
