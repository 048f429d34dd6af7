// Stand-in for AppCompat's activity base: a framework Activity whose support action bar wraps the
// framework's own action bar.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {

    /**
     * The window's action bar, or null when the theme gives the window none.
     */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }
}
