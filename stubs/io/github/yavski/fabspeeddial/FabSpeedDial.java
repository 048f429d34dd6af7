// Stand-in for the FabSpeedDial floating button: a button that, when pressed, pops up the menu
// its layout names in app:fabMenu and hands the chosen item to its MenuListener.
package io.github.yavski.fabspeeddial;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.PopupMenu;

public final class FabSpeedDial extends Button {

    /**
     * Only onMenuItemSelected is declared here; the library's MenuListener also has onPrepareMenu
     * and onMenuClosed.
     */
    public interface MenuListener {
        boolean onMenuItemSelected(MenuItem item);
    }

    public final int menuRes;
    public MenuListener listener;

    public FabSpeedDial(Context context, AttributeSet attrs) {
        super(context, attrs);
        menuRes = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "fabMenu", 0);
        setOnClickListener(view -> {
            PopupMenu popup = new PopupMenu(getContext(), this);
            popup.inflate(menuRes);
            popup.setOnMenuItemClickListener(item -> listener != null && listener.onMenuItemSelected(item));
            popup.show();
        });
    }

    public void setMenuListener(MenuListener menuListener) {
        listener = menuListener;
    }
}
