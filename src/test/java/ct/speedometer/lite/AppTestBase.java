package ct.speedometer.lite;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;

import com.android.internal.view.menu.MenuItemImpl;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

/** Starts the app as a new process would, and drives it as its host (GPS fixes, the clock). */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ActivityController<main> controller;
    protected main app;

    @Before
    public void newProcess() throws Exception {
        main.isFirst = true;
        Field globals = main.class.getDeclaredField("processGlobalsRun");
        globals.setAccessible(true);
        globals.set(null, false);
        // The host plays any sound file: Robolectric wants to be told its length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        shadowOf(location()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    protected static LocationManager location() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    protected main start() {
        controller = Robolectric.buildActivity(main.class).setup();
        app = controller.get();
        idle(100);
        return app;
    }

    /** Starts the app with a purchase that the billing stand-in is given by this test: PRO. */
    protected main startPro() {
        start();
        main._billing.testOwnProduct("test1", 0);
        idle(2000);
        return app;
    }

    protected static void click(Object viewWrapper) {
        ((anywheresoftware.b4a.objects.ViewWrapper<?>) viewWrapper).getObject().performClick();
        idle(10);
    }

    /** Taps the options menu's item at that index. */
    protected void menu(int index) {
        ((MenuItemImpl) shadowOf(app).getOptionsMenu().getItem(index)).invoke();
        idle(10);
    }

    /** The timer history as listed by lvdb, newest first. */
    protected java.util.List<Object> history() {
        java.util.List<Object> items = new java.util.ArrayList<>();
        for (int i = 0; i < app._lvdb.getObject().getCount(); i++) {
            items.add(app._lvdb.getObject().getItemAtPosition(i));
        }
        return items;
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** One GPS fix at the given speed in m/s. */
    protected static void fix(double metresPerSecond) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(41.0082);
        l.setLongitude(28.9784);
        l.setSpeed((float) metresPerSecond);
        l.setTime(System.currentTimeMillis());
        shadowOf(location()).simulateLocation(l);
        idle(10);
    }

    protected static SensorManager sensors() {
        return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    }

    /** The device gets an orientation sensor (before the app starts). */
    protected static Sensor addOrientationSensor() {
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        shadowOf(sensors()).addSensor(orientation);
        return orientation;
    }

    protected static void turn(Sensor orientation, float degrees) {
        shadowOf(sensors()).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(orientation).setValues(new float[]{degrees, 0, 0}).build());
    }

    protected static String text(Object labelWrapper) {
        return ((anywheresoftware.b4a.objects.TextViewWrapper<?>) labelWrapper).getText();
    }
}
