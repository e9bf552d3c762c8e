/*
 * Adds an orientation sensor, starts the app, sends four GPS fixes one second apart and turns the
 * heading to 95 degrees. It then prints the title, speed, trip, average, maximum, heading and
 * position labels to standard output, and asserts nothing.
 */
package ct.speedometer.lite;

import android.hardware.Sensor;

import org.junit.Test;

/** The README's start command: starts the app in Robolectric, drives it a little and prints its screen. */
public class StartApp extends AppTestBase {
    @Test
    public void run() {
        Sensor orientation = addOrientationSensor();
        start();
        // 5 to 20 m/s is 18 to 72 km/h.
        for (double speed : new double[]{5, 10, 15, 20}) {
            fix(speed);
            idle(1000);
        }
        turn(orientation, 95);
        idle(2000);
        System.out.println("Title: " + app.getTitle());
        System.out.println("Speed: " + text(app._lblspeed) + " (" + text(app._radioen) + ")");
        System.out.println(text(app._lbltrip2) + " | " + text(app._lblavg) + " | " + text(app._lblmax2));
        System.out.println("Heading: " + text(app._sensorvaluelabel) + " " + text(app._lblpos2));
        System.out.println(text(app._lbllat) + " | " + text(app._lbllon));
    }
}
