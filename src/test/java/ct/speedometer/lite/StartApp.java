package ct.speedometer.lite;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** The README's start command: starts the app in Robolectric, drives it a little and prints its screen. */
public class StartApp extends AppTestBase {
    @Test
    public void run() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        shadowOf(sensors).addSensor(orientation);
        start();
        for (double speed : new double[]{5, 10, 15, 20}) {
            fix(speed);
            idle(1000);
        }
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(orientation).setValues(new float[]{95, 0, 0}).build());
        idle(2000);
        System.out.println("Title: " + app.getTitle());
        System.out.println("Speed: " + text(app._lblspeed) + " (" + text(app._radioen) + ")");
        System.out.println(text(app._lbltrip2) + " | " + text(app._lblavg) + " | " + text(app._lblmax2));
        System.out.println("Heading: " + text(app._sensorvaluelabel) + " " + text(app._lblpos2));
        System.out.println(text(app._lbllat) + " | " + text(app._lbllon));
    }
}
