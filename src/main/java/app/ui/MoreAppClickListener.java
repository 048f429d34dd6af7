/*
 * Opens store pages from the MoreApp screen, and the kind passed at construction picks the target.
 * Kinds 0 to 4 each open one market: details listing and do nothing when no app can handle it. Any
 * other kind opens the developer page on the Play Store website through a VIEW intent.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import garreren.rivan.MoreApp;

public final class MoreAppClickListener implements View.OnClickListener {
    /**
     * Any value outside 0 to 4, negatives included, reaches the default branch.
     */
    public final int kind;
    public final MoreApp app;

    /**
     * The activity is kept as the Context that each startActivity call needs.
     */
    public MoreAppClickListener(MoreApp moreApp, int kind) {
        this.kind = kind;
        this.app = moreApp;
    }

    @Override
    public final void onClick(View view) {
        MoreApp moreApp = this.app;
        switch (kind) {
            case 0:
                // The id parameter picks the listing; the five cases differ only in this value.
                Uri firstUri = Uri.parse("market://details?id=com.example.appone");
                // Without an app for market: URIs, the tap opens nothing.
                try {
                    moreApp.startActivity(new Intent("android.intent.action.VIEW", firstUri));
                } catch (ActivityNotFoundException e) {
                    // No store app is installed.
                }
                return;
            case 1:
                Uri secondUri = Uri.parse("market://details?id=com.example.apptwo");
                try {
                    moreApp.startActivity(new Intent("android.intent.action.VIEW", secondUri));
                } catch (ActivityNotFoundException e) {
                    // No store app is installed.
                }
                return;
            case 2:
                Uri thirdUri = Uri.parse("market://details?id=com.example.appthree");
                try {
                    moreApp.startActivity(new Intent("android.intent.action.VIEW", thirdUri));
                } catch (ActivityNotFoundException e) {
                    // No store app is installed.
                }
                return;
            case 3:
                Uri fourthUri = Uri.parse("market://details?id=com.example.appfour");
                try {
                    moreApp.startActivity(new Intent("android.intent.action.VIEW", fourthUri));
                } catch (ActivityNotFoundException e) {
                    // No store app is installed.
                }
                return;
            case 4:
                Uri fifthUri = Uri.parse("market://details?id=com.example.appfive");
                try {
                    moreApp.startActivity(new Intent("android.intent.action.VIEW", fifthUri));
                } catch (ActivityNotFoundException e) {
                    // No store app is installed.
                }
                return;
            default:
                // An https link, so a browser can open it as well as a store app.
                Uri developerUri = Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000");
                moreApp.startActivity(new Intent("android.intent.action.VIEW", developerUri));
        }
    }
}
