/*
 * Handles taps on views of the darbara screen, and the kind passed at construction picks the
 * action. Kind 0 builds and shows a dialog with a text field, and its positive button hands that
 * field to SendFeedbackListener. Kind 1 opens a market: listing, kinds 2 and 3 open web pages
 * through VIEW intents, and any other value starts the MoreApp activity. Each action runs on the
 * stored activity, which is also the Context for the dialog and the intents.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import feedback.SendFeedbackListener;
import garreren.rivan.MoreApp;
import garreren.rivan.R;
import garreren.rivan.darbara;

public final class DarbaraClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; any value above 3 or below 0 falls to the default branch.
     */
    public final int kind;
    public final darbara activity;

    public DarbaraClickListener(darbara owner, int kind) {
        this.kind = kind;
        this.activity = owner;
    }

    @Override
    public final void onClick(View view) {
        darbara darbara = this.activity;
        switch (kind) {
            case 0:
                // Created with darbara as its Context; setView below makes it the dialog's only
                // input field.
                EditText editText = new EditText(darbara);
                editText.setHintTextColor(darbara.getResources().getColor(R.color.colorAccent));
                editText.setHint("\u062a\u06a9\u0627\u06cc\u06d5 \u067e\u06ce\u0634\u0646\u06cc\u0627\u0631\u06d5\u06a9\u06d5\u062a \u0644\u06ce\u0631\u06d5\u062f\u0627 \u0628\u0646\u0648\u0648\u0633\u06d5");
                AlertDialog.Builder builder = new AlertDialog.Builder(darbara, R.style.MyDialogTheme);
                builder.setTitle("\u0646\u0627\u0631\u062f\u0646\u06cc \u0695\u06d5\u062e\u0646\u06d5\u0648\u067e\u06ce\u0634\u0646\u06cc\u0627\u0631");
                builder.setMessage("\u062a\u06a9\u0627\u06cc\u06d5 \u0647\u06d5\u0631 \u067e\u06ce\u0634\u0646\u06cc\u0627\u0631 \u06cc\u0627\u0646 \u06a9\u06ce\u0634\u06d5\u06cc\u06d5\u06a9\u062a \u0647\u06d5\u06cc\u06d5 \u0644\u06ce\u0631\u06d5\u062f\u0627 \u0628\u06cc\u0646\u0648\u0648\u0633\u06d5 \u0648 \u062f\u0648\u0627\u062a\u0631 \u0628\u06d5\u0631\u0646\u0627\u0645\u06d5\u06cc \u0626\u06cc\u0645\u06ce\u06b5 \u062f\u06cc\u0627\u0631\u06cc \u0628\u06a9\u06d5.");
                builder.setView(editText);
                SendFeedbackListener listener = new SendFeedbackListener(this, editText);
                // Title, message, input view, both buttons and the icon are all set on one builder
                // object before the dialog is shown.
                // The listener is given the EditText itself.
                builder.setPositiveButton("\u0646\u0627\u0631\u062f\u0646", listener);
                // A null listener still closes the dialog when tapped, and nothing else happens.
                builder.setNegativeButton("\u0644\u0627\u0628\u0631\u062f\u0646", null);
                builder.setIcon(R.drawable.ic_launcher_round);
                builder.create().show();
                return;
            case 1:
                // Parsed from a fixed string on each tap; the id query parameter names the listing
                // that the store app shows.
                Uri storeUri = Uri.parse("market://details?id=com.example.thisapp");
                // A market: URI needs a store app; without one, the tap opens nothing.
                try {
                    darbara.startActivity(new Intent("android.intent.action.VIEW", storeUri));
                } catch (ActivityNotFoundException e) {
                    // No store app is installed.
                }
                return;
            case 2:
                Uri pageUri = Uri.parse("https://www.facebook.com/ExampleDeveloper");
                darbara.startActivity(new Intent("android.intent.action.VIEW", pageUri));
                return;
            case 3:
                Uri blogUri = Uri.parse("http://www.developer-blog.example/");
                darbara.startActivity(new Intent("android.intent.action.VIEW", blogUri));
                return;
            default:
                // An explicit intent to MoreApp; every kind other than 0 to 3 takes this path.
                darbara.startActivity(new Intent(darbara, MoreApp.class));
        }
    }
}
