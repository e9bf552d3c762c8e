// Stand-in for the B4A runtime's Phone library: the wake lock on PowerManager and the sensors on
// SensorManager ("<event>_sensorchanged" with the values).
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.PowerManager;

import anywheresoftware.b4a.BA;

@SuppressWarnings("deprecation")
public class Phone {
    public static class PhoneWakeState {
        private static PowerManager.WakeLock wakeLock;

        public void KeepAlive(BA ba, boolean brightScreen) {
            ReleaseKeepAlive();
            PowerManager power = (PowerManager) BA.applicationContext.getSystemService(Context.POWER_SERVICE);
            wakeLock = power.newWakeLock(brightScreen ? PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                    : PowerManager.SCREEN_DIM_WAKE_LOCK, "B4A:KeepAlive");
            wakeLock.acquire();
        }

        public void ReleaseKeepAlive() {
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }

    public static class PhoneSensors implements SensorEventListener {
        public static final int TYPE_ORIENTATION = Sensor.TYPE_ORIENTATION;
        private int type;
        private BA ba;
        private String event;

        public void Initialize(int sensorType) {
            type = sensorType;
        }

        private static SensorManager manager() {
            return (SensorManager) BA.applicationContext.getSystemService(Context.SENSOR_SERVICE);
        }

        /** 0 when the device has no such sensor. */
        public float getMaxValue() {
            Sensor sensor = manager().getDefaultSensor(type);
            return sensor == null ? 0 : sensor.getMaximumRange();
        }

        /** False when the device has no such sensor. */
        public boolean StartListening(BA ba, String eventName) {
            this.ba = ba;
            event = eventName.toLowerCase(BA.cul) + "_sensorchanged";
            Sensor sensor = manager().getDefaultSensor(type);
            return sensor != null && manager().registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }

        public void StopListening(BA ba) {
            manager().unregisterListener(this);
        }

        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            ba.raiseEvent(this, event, new Object[]{sensorEvent.values});
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }
}
