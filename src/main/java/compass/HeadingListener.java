/*
 * Callback that receives each new compass heading in degrees.
 */
package compass;

/**
 * Told each new compass heading, in degrees clockwise from north in [0, 360).
 */
public interface HeadingListener {

    void onHeadingChanged(float degrees);
}
