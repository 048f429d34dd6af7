/*
 * Turns accelerometer and magnetometer readings into a compass heading in degrees and passes it to
 * a HeadingListener. Each event smooths the three axes of its sensor into a stored array. The two
 * smoothed vectors are then combined into a rotation matrix, and the azimuth is taken from it. The
 * constructor only looks up the two sensors and does not register for events.
 */
package app.ui;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import compass.HeadingListener;

public final class OrientationListener implements SensorEventListener {

    public final float[] accelerometerValues = new float[3];
    public final float[] inclinationMatrix;
    public final Sensor magnetometer;
    public final float[] magnetometerValues = new float[3];
    /**
     * Null until outside code sets it; while it is null, headings are computed and dropped.
     */
    public HeadingListener listener;
    public final Sensor accelerometer;
    public final SensorManager sensorManager;
    public final float[] rotationMatrix = new float[9];

    public OrientationListener(Context context) {
        this.inclinationMatrix = new float[9];
        this.listener = null;
        this.sensorManager = (SensorManager) context.getSystemService("sensor");
        // getDefaultSensor returns null on devices without the sensor.
        this.accelerometer = this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        this.magnetometer = this.sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        HeadingListener listener;
        // Locks on this so that two events don't update the filter arrays and shared matrices at
        // the same time.
        synchronized (this) {
            if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // 加速度计读数低通滤波
                float[] accel = this.accelerometerValues;
                float previous = accel[0] * 0.97f;
                float[] values = sensorEvent.values;
                // Keeps 97% of the old value and adds 3% of the new sample; old 0 and sample 10
                // give 0.3, so a step change takes many events to settle.
                accel[0] = previous + (values[0] * 0.029999971f);
                accel[1] = (accel[1] * 0.97f) + (values[1] * 0.029999971f);
                accel[2] = (accel[2] * 0.97f) + (values[2] * 0.029999971f);
            }
            if (sensorEvent.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                // 磁力计读数低通滤波
                float[] magnet = this.magnetometerValues;
                float previous = magnet[0] * 0.97f;
                float[] values = sensorEvent.values;
                magnet[0] = previous + (values[0] * 0.029999971f);
                magnet[1] = (magnet[1] * 0.97f) + (values[1] * 0.029999971f);
                magnet[2] = (magnet[2] * 0.97f) + (values[2] * 0.029999971f);
            }
            // getRotationMatrix returns false when the two vectors can't give a rotation, and then
            // no heading is sent.
            if (SensorManager.getRotationMatrix(this.rotationMatrix, this.inclinationMatrix, this.accelerometerValues,
                    this.magnetometerValues)) {
                // 根据旋转矩阵获得方位角
                float[] orientation = new float[3];
                SensorManager.getOrientation(this.rotationMatrix, orientation);
                // The azimuth arrives in radians from -π to π; adding 360 before the modulo maps
                // it into 0 to 360, so -90° becomes 270°.
                float degrees = (360.0f + ((float) Math.toDegrees(orientation[0]))) % 360.0f;
                // 通知监听者新的方位角
                listener = this.listener;
                if (listener != null) {
                    listener.onHeadingChanged(degrees);
                }
            }
        }

    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
