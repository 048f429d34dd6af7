/*
 * Resolves a colour resource through Context.getColor and applies it as a TextView's text colour.
 */
package ui;

import android.content.Context;
import android.widget.TextView;

public final class TextColorHelper {

    private TextColorHelper() {
    }

    /**
     * Sets the view's text colour from the colour resource.
     */
    public static void setTextColor(Context context, int colorRes, TextView view) {
        view.setTextColor(context.getColor(colorRes));
    }
}
