/*
 * Shows the device's bearing toward a fixed point as text and an image, next to a sensor-driven
 * compass. onCreate applies theme and font preferences. It then either reuses a bearing saved in
 * qiblaPreferences, computes one through updateQiblaDirection, or asks for location permission.
 * The permission result only records the grant, so the bearing is computed on a later onCreate or
 * when the GPS menu item is tapped. updateQiblaDirection replaces locationTracker, reads its
 * coordinates and saves the bearing it computes. An OrientationListener feeds sensor readings to a
 * callback, and the lifecycle methods register and unregister it with the sensor manager.
 */
package garreren.rivan;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import callbacks.OrientationCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import preference.PrefsHelper;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.LocationService;
import app.ui.OrientationListener;
import app.ui.SettingsDialogListener;

public class Qibla_Activity extends AppCompatActivity {
    /**
     * Hidden until a bearing exists, whether saved or just computed; each path that fails to
     * produce one hides it again.
     */
    public ImageView qiblaImage;
    public ImageView dialImage;
    public TextView topText;
    public TextView bottomText;
    /**
     * Assigned only in onCreateOptionsMenu, so code that may run before the menu exists must check
     * it for null, as every use here does.
     */
    public MenuItem gpsItem;
    public OrientationListener compass;
    public float qiblaAngle;
    /**
     * Replaced on each updateQiblaDirection call, which first removes the old instance's location
     * updates; onDestroy removes the updates of whichever instance is current.
     */
    public LocationService locationTracker;
    /**
     * Holds the permission_granted flag written by onRequestPermissionsResult and the last
     * computed bearing under kiblat_derajat; onCreate reads both to choose its path.
     */
    public SharedPreferences qiblaPreferences;

    public RelativeLayout relativeLayout;
    public SharedPreferences sharedPreferences;

    /**
     * Request code that onRequestPermissionsResult matches to recognize this screen's location
     * request.
     */
    private static final int REQUEST_GPS = 1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qibla);
        // With portrait forced, turning the device does not rotate the screen and recreate the
        // activity while the compass is in use.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        relativeLayout = findViewById(R.id.Rel_qibla);
        MobileAds.initialize(this, initializationListener -> { });

        AdView adview = findViewById(R.id.adView);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder(21);
        AdRequest adRequest = new AdRequest(adRequestBuilder);
        adview.loadAd(adRequest);

        PrefsHelper.init(this);
        sharedPreferences = this.getSharedPreferences(PrefsHelper.getDefaultSharedPreferencesName(this), Context.MODE_PRIVATE);
        qiblaPreferences = getSharedPreferences("", Context.MODE_PRIVATE);
        locationTracker = new LocationService(this);
        //stay awake
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        qiblaImage = findViewById(R.id.main_image_qiblat);
        dialImage = findViewById(R.id.main_image_dial);
        topText = findViewById(R.id.teks_atas);
        bottomText = findViewById(R.id.teks_bawah);
        // switch_darkmode defaults to true, so the dark colors apply unless the preference is
        // stored as false.
        if (sharedPreferences.getBoolean("switch_darkmode", true)) {
            if (actionBar != null) {
                actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_dark)));
            }
            relativeLayout.setBackgroundColor(getResources().getColor(R.color.dark_background));
            bottomText.setTextColor(getResources().getColor(R.color.textColor_dark));
            topText.setTextColor(getResources().getColor(R.color.textColor_dark));

        }
        // The image stays hidden until one of the branches below has a bearing to show.
        qiblaImage.setVisibility(View.INVISIBLE);
        qiblaImage.setVisibility(View.GONE);
        {
            SharedPreferences sharedPreferences = this.getSharedPreferences(PrefsHelper.getDefaultSharedPreferencesName(this), Context.MODE_PRIVATE);
            // The size is stored as a string and parsed with Integer.parseInt below, so any stored
            // value that is not a whole number throws NumberFormatException during onCreate.
            String font_size_text = sharedPreferences.getString("font_size_text","1");
            String font_list = sharedPreferences.getString("font_list","1");
            Typeface f1 = Typeface.createFromAsset(this.getAssets(), "fonts/f1.ttf");
            Typeface f2 = Typeface.createFromAsset(this.getAssets(), "fonts/f2.ttf");
            Typeface f3 = Typeface.createFromAsset(this.getAssets(), "fonts/f3.ttf");

            // setTextSize(float) takes scaled pixels, so the default "1" gives 1sp text.
            bottomText.setTextSize(Integer.parseInt(font_size_text));
            topText.setTextSize(Integer.parseInt(font_size_text));

            // Without a recorded grant the else branch asks for permission; with one, a saved
            // bearing is shown instead of reading the location again.
            if (qiblaPreferences.getBoolean("permission_granted", false)) {
                {
                    float savedBearing = qiblaPreferences.getFloat("kiblat_derajat", 0);
                    // The stored default is 0, so a value at or below 0.0001 means nothing was
                    // saved and a bearing is computed now; a real bearing of exactly 0 is
                    // recomputed as well.
                    if (savedBearing > 0.0001) {
                        bottomText.setText(getResources().getString(R.string.your_location) + " " + getResources().getString(R.string.using_last_location));
                        topText.setText(getResources().getString(R.string.qibla_direction) + " " + savedBearing + " " + getResources().getString(R.string.degree_from_north));
                        if (gpsItem != null) {
                            gpsItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.gps_off));
                        }
                        qiblaImage.setVisibility(View.VISIBLE);
                    } else {
                        updateQiblaDirection();
                    }
                }
            } else {
                topText.setText(getResources().getString(R.string.msg_permission_not_granted_yet));
                bottomText.setText(getResources().getString(R.string.msg_permission_not_granted_yet));
                // The request is only made on API 23 and up, where runtime permissions exist.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_GPS);
            }
            // Utilises Annoymous Class
            compass = new OrientationListener(this);
            // The callback is attached here in onCreate, before onStart and onResume register
            // compass with the sensor manager.
            compass.listener = new OrientationCallback(14, this);
            // Any value other than "1", "2" or "3" matches no case and leaves the default
            // typeface.
            switch (font_list) {
                case "1":
                    bottomText.setTypeface(f1);
                    topText.setTypeface(f1);
                    break;
                case "2":
                    bottomText.setTypeface(f2);
                    topText.setTypeface(f2);
                    break;
                case "3":
                    bottomText.setTypeface(f3);
                    topText.setTypeface(f3);
                    break;
            }
        }
    }

    /**
     * Reads the tracked location and shows the qibla bearing computed from it.
     */
    public final void updateQiblaDirection() {
        // Latitude and longitude, in degrees, of the fixed point the bearing is measured toward.
        double qLat = 21.422487;
        double qLong = 39.826206;
        // A new LocationService is created on each call, so every tap of the GPS item reads the
        // location again. The tracker it replaces stops its location updates first.
        locationTracker.locationManager.removeUpdates(locationTracker);
        locationTracker = new LocationService(this);
        if (locationTracker.canGetLocation == true) {
            double latitude;
            double longitude;
            // A non-null lastLocation overwrites the tracker's stored coordinates before they are
            // read; otherwise the latitude and longitude the tracker already holds are used.
            if (locationTracker.lastLocation != null) {
                locationTracker.latitude = locationTracker.lastLocation.getLatitude();
            }
            latitude = locationTracker.latitude;
            if (locationTracker.lastLocation != null) {
                locationTracker.longitude = locationTracker.lastLocation.getLongitude();
            }
            longitude = locationTracker.longitude;
            bottomText.setText(getResources().getString(R.string.your_location) + "\n" + "Lat: " + latitude + " " + "Long: " + longitude);
            Log.e("TAG", "GPS is on");
            if (locationTracker.lastLocation != null) locationTracker.latitude = locationTracker.lastLocation.getLatitude();
            latitude = locationTracker.latitude;
            if (locationTracker.lastLocation != null)
                locationTracker.longitude = locationTracker.lastLocation.getLongitude();
            longitude = locationTracker.longitude;
            // A fix within 0.001 of (0, 0) is treated as no fix yet, and nothing is written to
            // qiblaPreferences.
            if (Math.abs(latitude) < 0.001 && Math.abs(longitude) < 0.001) {
                //keep prev data
                qiblaImage.setVisibility(View.INVISIBLE);
                qiblaImage.setVisibility(View.GONE);
                topText.setText(getResources().getString(R.string.location_not_ready));
                bottomText.setText(getResources().getString(R.string.location_not_ready));
                if (gpsItem == null) return;
                gpsItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.gps_off));
            } else {
                //make visible
                if (gpsItem != null) {
                    gpsItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.gps_on));
                }
                double aLat = latitude;
                // Standard initial great-circle bearing from the device (lB) to the target (lA),
                // with aLong as the longitude difference, measured clockwise from north. Example:
                // at latitude 0 and longitude equal to qLong, aLong is 0, so y = 0 and x =
                // sin(lA), which is positive, and atan2 gives 0, due north.
                double aLong = qLong - longitude;
                double lA = Math.toRadians(qLat);
                double lB = Math.toRadians(aLat);
                double lngA = Math.toRadians(aLong);
                double y = Math.sin(lngA) * Math.cos(lA);
                double x = Math.sin(lA) * Math.cos(lB) - Math.cos(lngA) * (Math.cos(lA) * Math.sin(lB));
                // atan2 yields -180 to 180 degrees; adding 360 and taking % 360 maps that to 0 up
                // to below 360, so -90 becomes 270 while 45 stays 45.
                float qibla = (float) ((Math.toDegrees(Math.atan2(y, x)) + 360f) % 360f);
                // Saving the bearing lets the next onCreate show it through its kiblat_derajat
                // check without reading the location.
                final SharedPreferences.Editor editorq = qiblaPreferences.edit();
                editorq.putFloat("kiblat_derajat", qibla);
                editorq.apply();
                topText.setText(getResources().getString(R.string.qibla_direction) + " " + qibla + " " + getResources().getString(R.string.degree_from_north));
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.qibla_direction) + " " + qibla + " " + getResources().getString(R.string.degree_from_north), Toast.LENGTH_LONG).show();
                qiblaImage.setVisibility(View.VISIBLE);
            }
        } else {
            // Can't get user's current location
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(locationTracker.context);
            alertDialog.setTitle(locationTracker.context.getResources().getString(R.string.gps_settings_title));
            alertDialog.setMessage(locationTracker.context.getResources().getString(R.string.gps_settings_text));
            alertDialog.setPositiveButton(locationTracker.context.getResources().getString(R.string.settings_button_ok), new SettingsDialogListener(locationTracker, 0));
            alertDialog.setNegativeButton(locationTracker.context.getResources().getString(R.string.settings_button_cancel), new SettingsDialogListener(locationTracker, 1));
            alertDialog.show();
            qiblaImage.setVisibility(View.INVISIBLE);
            qiblaImage.setVisibility(View.GONE);
            topText.setText(getResources().getString(R.string.pls_enable_location));
            bottomText.setText(getResources().getString(R.string.pls_enable_location));
            if (gpsItem == null) return;
            gpsItem.setIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.gps_off));
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_GPS:
                // Only the first result is checked, and it belongs to ACCESS_FINE_LOCATION, the
                // first permission in the request. An empty array, as when the request is
                // interrupted, counts as a denial.
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    SharedPreferences.Editor editorq = qiblaPreferences.edit();
                    // Only the flag is saved and no bearing is computed here. The next onCreate
                    // takes the granted branch; until then, the GPS menu item triggers the
                    // computation.
                    editorq.putBoolean("permission_granted", true);
                    editorq.apply();
                    topText.setText(getResources().getString(R.string.msg_permission_granted));
                    bottomText.setText(getResources().getString(R.string.msg_permission_granted));
                    qiblaImage.setVisibility(View.INVISIBLE);
                    qiblaImage.setVisibility(View.GONE);
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.toast_permission_required), Toast.LENGTH_LONG).show();
                    // A denial finishes the activity; the flag stays unset, so the next launch
                    // asks again.
                    finish();
                }
        }
    }

    @Override
    public final void onResume() {
        // Listeners are added here and in onStart and removed in onPause and onStop, so sensor
        // readings stop whenever the screen leaves the foreground.
        super.onResume();
        if (compass != null) {
            //register listener if exists
            SensorManager sensorManager = compass.sensorManager;
            sensorManager.registerListener(compass, compass.accelerometer, SensorManager.SENSOR_DELAY_GAME);
            sensorManager.registerListener(compass, compass.magnetometer, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (compass != null) compass.sensorManager.unregisterListener(compass); //unregister on pause
    }

    @Override
    public final void onStop() {
        super.onStop();
        Log.d("CompassActivity", "stop compass");
        if (compass != null) {
            compass.sensorManager.unregisterListener(compass);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Log.d("CompassActivity", "start compass");
        if (compass != null) {
            SensorManager sensorManager = compass.sensorManager;
            sensorManager.registerListener(compass, compass.accelerometer, SensorManager.SENSOR_DELAY_GAME);
            sensorManager.registerListener(compass, compass.magnetometer, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops the updates of the tracker held now; each tracker replaced earlier had its updates
        // removed in updateQiblaDirection.
        locationTracker.locationManager.removeUpdates(locationTracker);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.gps, menu);
        // Keeps the GPS item so the location code can switch its icon between gps_on and gps_off.
        gpsItem = menu.findItem(R.id.gps);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Tapping the GPS item always recomputes from the current location, even when a saved
        // bearing is on screen.
        if ((item.getItemId() == R.id.gps)) {
            updateQiblaDirection();
            return true;
        } else if (id == android.R.id.home) {

            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
