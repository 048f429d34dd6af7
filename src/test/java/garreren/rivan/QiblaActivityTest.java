/*
 * Robolectric tests of Qibla_Activity with location permission granted: the first-start permission
 * request, the bearing shown and saved after a GPS menu click for several fixes, the fall back to
 * the saved bearing without a fix, the settings dialog when location is off, and the dial and
 * needle rotation from sensor readings. Preferences, providers and sensors are set through shadows
 * before the activity opens.
 */
package garreren.rivan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QiblaActivityTest {
    static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    Context app;

    @Before
    public void grantLocation() {
        app = RuntimeEnvironment.getApplication();
        // First-start behaviour is still driven by the permission_granted preference, as the first
        // test shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
    }

    SharedPreferences qiblaPreferences() {
        // The same preferences file and mode OrientationCallback reads the bearing from, so values
        // written here reach the needle.
        return app.getSharedPreferences("", Context.MODE_PRIVATE);
    }

    /**
     * Sets both location providers and, when given, the network's last known fix.
     */
    void location(boolean enabled, double[] fix) {
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Both providers are switched together, so a test runs with location fully on or fully
        // off.
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, enabled);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, enabled);
        if (fix != null) {
            Location location = new Location(LocationManager.NETWORK_PROVIDER);
            location.setLatitude(fix[0]);
            location.setLongitude(fix[1]);
            // Only the network provider gets a fix; the GPS provider has none.
            shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);
        }
    }

    static Qibla_Activity open() {
        return Robolectric.buildActivity(Qibla_Activity.class).setup().get();
    }

    static float shownBearing(Qibla_Activity activity) {
        String[] words = activity.topText.getText().toString().split(" ");
        // Takes the fourth word from the end, so the bearing must be followed by exactly three
        // words in the top text; rewording that text breaks this parse.
        return Float.parseFloat(words[words.length - 4]);
    }

    @Test
    public void firstStartAsksForLocationAndStoresTheAnswer() {
        Qibla_Activity granted = open();
        // The second requested permission must be coarse location, and request code 1 is what the
        // result is then sent back with.
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, shadowOf(granted).getLastRequestedPermission().requestedPermissions[1]);
        assertEquals(1, shadowOf(granted).getLastRequestedPermission().requestCode);
        granted.onRequestPermissionsResult(1, LOCATION, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(qiblaPreferences().getBoolean("permission_granted", false));
        assertEquals(granted.getString(R.string.msg_permission_granted), granted.topText.getText().toString());

        // Clearing the preferences makes the next open behave as a first start again.
        qiblaPreferences().edit().clear().commit();
        Qibla_Activity refused = open();
        refused.onRequestPermissionsResult(1, LOCATION, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(refused.getString(R.string.toast_permission_required), ShadowToast.getTextOfLatestToast());
        assertTrue(refused.isFinishing());
        assertFalse(qiblaPreferences().getBoolean("permission_granted", false));
    }

    @Test
    public void gpsItemShowsAndSavesTheBearingFromTheFix() {
        qiblaPreferences().edit().putBoolean("permission_granted", true).commit();
        double[][] fixes = {{51.5074, -0.1278}, {36.19, 44.01}, {-34.6, -58.4}};
        // Expected bearing for each fix, compared within half a degree; the saved bearing must
        // match the shown one to 0.001.
        float[] bearings = {119.0f, 195.0f, 76.3f};
        location(true, null);
        Qibla_Activity activity = open();
        // The same activity is reused, so each GPS click recomputes from the newest last known
        // fix.
        for (int i = 0; i < fixes.length; i++) {
            location(true, fixes[i]);
            shadowOf(activity).clickMenuItem(R.id.gps);
            assertEquals(bearings[i], shownBearing(activity), 0.5f);
            assertEquals(shownBearing(activity), qiblaPreferences().getFloat("kiblat_derajat", 0), 0.001f);
        }

        location(true, null);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // With the network fix removed only the saved bearing is left, so a new screen shows the
        // last fix's 76.3 and says it is using the last location.
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, null);
        Qibla_Activity again = open();
        assertEquals(76.3f, shownBearing(again), 0.5f);
        assertTrue(again.bottomText.getText().toString().endsWith(again.getString(R.string.using_last_location)));
    }

    @Test
    public void withLocationOffTheGpsItemOffersTheSettings() {
        // A bearing of 100 is saved, yet with providers off the GPS item shows the enable-location
        // message instead.
        qiblaPreferences().edit().putBoolean("permission_granted", true).putFloat("kiblat_derajat", 100f).commit();
        location(false, null);
        Qibla_Activity activity = open();
        shadowOf(activity).clickMenuItem(R.id.gps);
        assertEquals(activity.getString(R.string.pls_enable_location), activity.topText.getText().toString());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button opens the system location source settings; a second GPS click then
        // shows the dialog again.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());

        shadowOf(activity).clickMenuItem(R.id.gps);
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button only dismisses.
        second.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(second.isShowing());
    }

    @Test
    public void sensorReadingsTurnTheDialAndTheNeedle() {
        qiblaPreferences().edit().putBoolean("permission_granted", true).putFloat("kiblat_derajat", 120f).commit();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        // Both sensors are added before open() so the activity's setup can find them.
        shadowOf(sensors).addSensor(accelerometer);
        shadowOf(sensors).addSensor(magnetometer);
        Qibla_Activity activity = open();
        // Repeating the same pair twenty times sends a steady field; only a heading away from 0 is
        // needed.
        for (int i = 0; i < 20; i++) {
            shadowOf(sensors).sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder(accelerometer, new float[]{0f, 0f, 9.8f}).build());
            shadowOf(sensors).sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder(magnetometer, new float[]{20f, 0f, -40f}).build());
        }
        float heading = activity.qiblaAngle;
        // The heading must differ from 0 by more than a degree, so unrotated images cannot pass
        // the checks below.
        assertNotEquals(0f, heading, 1f);
        assertEquals(-heading, activity.dialImage.getRotation(), 0.01f);
        // Matches OrientationCallback: dial at minus the heading, needle at the saved 120 minus
        // the heading.
        assertEquals(120f - heading, activity.qiblaImage.getRotation(), 0.01f);
    }
}
