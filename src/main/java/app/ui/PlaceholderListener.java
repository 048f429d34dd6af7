package app.ui;

import callbacks.Callback;

public final class PlaceholderListener implements Callback {

    /**
     * kind is accepted but not stored, so every instance behaves the same.
     */
    public PlaceholderListener(int kind) {
    }

    @Override
    public final void onInitializationComplete(Object status) {
    }
}
