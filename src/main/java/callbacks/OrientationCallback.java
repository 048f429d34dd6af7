/*
 * Applies each compass heading to the Qibla screen: it reads the saved qibla bearing from the
 * activity's private preferences, counter-rotates the dial by the heading, turns the needle by
 * bearing minus heading and records the heading in qiblaAngle.
 */
package callbacks;

import android.content.Context;

import compass.HeadingListener;
import garreren.rivan.Qibla_Activity;

/**
 * Turns the Qibla screen's images with each heading: the dial so that its north stays on north,
 * and the needle to the saved qibla bearing relative to the heading.
 */
public final class OrientationCallback implements HeadingListener {
    public final int kind;
    public final Qibla_Activity activity;

    public OrientationCallback(int kind, Qibla_Activity owner) {
        this.kind = kind;
        this.activity = owner;
    }

    @Override
    public final void onHeadingChanged(float degrees) {
        Qibla_Activity qibla = this.activity;
        float bearing = qibla.getSharedPreferences("", Context.MODE_PRIVATE).getFloat("kiblat_derajat", 0);
        qibla.dialImage.setRotation(-degrees);
        // For a bearing of 120 and a heading of 30, the dial turns to -30 and the needle to 90, so
        // the needle sits 120 degrees clockwise of the dial's north; with no saved bearing the
        // default 0 keeps it on north.
        qibla.qiblaImage.setRotation(bearing - degrees);
        qibla.qiblaAngle = degrees;
    }
}
