/*
 * Gives the device an orientation sensor before start, sends it heading values and checks the
 * degree label and the direction word. It also checks the fallback when there is no sensor, and
 * that pausing unregisters the listener.
 */
package ct.speedometer.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class HeadingTest extends AppTestBase {
    @Test
    public void orientationShowsDegreesAndDirection() {
        Sensor orientation = addOrientationSensor();
        start();
        // The degree label changes on the event itself, while the direction word is checked only
        // after 2 s of idle.
        turn(orientation, 45.5f);
        assertEquals("45.5", text(app._sensorvaluelabel));
        idle(2000);
        assertEquals("NorthEast", text(app._lblpos2));
        turn(orientation, 200);
        idle(2000);
        assertEquals("200", text(app._sensorvaluelabel));
        assertEquals("South", text(app._lblpos2));
    }

    @Test
    public void noOrientationSensorHidesTheHeading() {
        start();
        // Without the sensor the degree label holds 370, outside the 0 to 360 range of a heading,
        // and a "not supported" message is logged.
        assertEquals("370", text(app._sensorvaluelabel));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.endsWith(" is not supported.")));
        idle(2000);
        assertEquals(View.GONE, app._lblpos.getObject().getVisibility());
        assertEquals(View.GONE, app._lblpos2.getObject().getVisibility());
    }

    @Test
    public void pauseStopsListening() {
        addOrientationSensor();
        start();
        // The listener is the first key of the app's sensor map, and the assertion confirms it is
        // registered with the sensor manager.
        SensorEventListener listener = (SensorEventListener) main._sensormap.GetKeyAt(0);
        assertTrue(shadowOf(sensors()).hasListener(listener));
        controller.pause();
        assertFalse(shadowOf(sensors()).hasListener(listener));
    }
}
