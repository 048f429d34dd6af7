package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.google.protobuf.q1_2;

import garreren.rivan.MainActivity;

public final class DonateClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final q1_2 activity;

    public DonateClickListener(q1_2 holder, int kind) {
        this.kind = kind;
        this.activity = holder;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // kind 0 only dismisses. Any other kind opens the donation page in a view intent and
        // requires activity.s to be a MainActivity.
        switch (this.kind) {
            case 0:
                dialogInterface.dismiss();
                return;
            default:
                Uri parse = Uri.parse("https://developer-blog.example/p/donate.html");
                Intent intent = new Intent("android.intent.action.VIEW", parse);
                ((MainActivity) this.activity.s).startActivity(intent);

        }

    }
}
