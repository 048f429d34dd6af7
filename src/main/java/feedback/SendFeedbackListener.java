/*
 * On the feedback dialog's positive button, builds a SEND intent with the e-mail MIME type, a
 * fixed recipient and the EditText's current text, and starts it through a chooser from the
 * owner's activity.
 */
package feedback;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import app.ui.DarbaraClickListener;

/**
 * The feedback dialog's send button: hands the typed text to an e-mail app.
 */
public final class SendFeedbackListener implements DialogInterface.OnClickListener {
    public final DarbaraClickListener owner;
    public final EditText editText;

    public SendFeedbackListener(DarbaraClickListener owner, EditText editText) {
        this.owner = owner;
        this.editText = editText;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("message/rfc822");
        send.putExtra(Intent.EXTRA_EMAIL, new String[]{"developer@developer-blog.example"});
        // Read at click time, so an empty field sends an empty body.
        send.putExtra(Intent.EXTRA_TEXT, editText.getText().toString());
        owner.activity.startActivity(Intent.createChooser(send, null));
    }
}
