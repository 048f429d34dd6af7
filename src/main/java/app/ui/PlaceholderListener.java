/*
 * Ignores the ads SDK's initialization-complete callback, and the constructor's kind argument is
 * not stored.
 */
package app.ui;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class PlaceholderListener implements OnInitializationCompleteListener {

    public PlaceholderListener(int kind) {
    }

    @Override
    public final void onInitializationComplete(Object status) {
    }
}
