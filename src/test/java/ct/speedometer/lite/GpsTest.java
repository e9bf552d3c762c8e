/*
 * Feeds the app GPS fixes, satellite status and provider switches through Robolectric's location
 * shadow and checks what the screen shows: the speed, trip, average, maximum and position labels,
 * the rise and fall indicator, the needle angle, the satellite list, the handling of GPS being
 * off, and what pausing stops. Each test starts a fresh app with start(). Each fix() ends with a
 * 10 ms idle of the main looper, so the app's handlers have run before any label is read.
 */
package ct.speedometer.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.location.GnssStatus;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

public class GpsTest extends AppTestBase {
    @Test
    public void fixShowsSpeedTripAverageAndMaxInKmh() {
        start();
        // 27.78 m/s times 3.6 is 100.008 km/h, shown as "100"; the trip of 0.028 equals 27.78 m
        // written in km to three places.
        fix(27.78);
        assertEquals("100", text(app._lblspeed));
        assertEquals("0.028", text(app._lbltrip));
        assertEquals("Trip: 0.028", text(app._lbltrip2));
        // 13.89 m/s is 50.004 km/h, so after two fixes the counter reads 2, the average is (100 +
        // 50) / 2 = 75 and the maximum stays 100.
        fix(13.89);
        assertEquals("50", text(app._lblspeed));
        assertEquals("2", text(app._lblcounter));
        assertEquals("Average Speed: 75", text(app._lblavg));
        assertEquals("Max Speed: 100", text(app._lblmax2));
        // Position is given as degrees and decimal minutes: 41.0082 gives 0.0082 × 60 = 0.492, and
        // 28.9784 gives 0.9784 × 60 = 58.704.
        assertEquals("Lat = 41:0.492", text(app._lbllat));
        assertEquals("Lon = 28:58.704", text(app._lbllon));
    }

    @Test
    public void fixInMphShowsMilesAndRounds() {
        start();
        // The click goes straight to the view without click()'s idle, yet the next fix already
        // reads in mph: 100 km/h is about 62.1 mph, shown as "62", and 0.028 km is about 0.017
        // miles.
        app._radiotr.getObject().performClick();
        fix(27.78);
        assertEquals("62", text(app._lblspeed));
        assertEquals("Trip : 0.017 miles", text(app._lbltrip2));
    }

    @Test
    public void indicatorShowsRiseAndFall() {
        start();
        // The first fix at 10 m/s shows the green image. A drop to 5 m/s swaps it for the red one,
        // and a second fix at the same speed hides both.
        fix(10);
        assertEquals(View.VISIBLE, app._imggreen.getObject().getVisibility());
        fix(5);
        assertEquals(View.VISIBLE, app._imgred.getObject().getVisibility());
        assertEquals(View.GONE, app._imggreen.getObject().getVisibility());
        fix(5);
        assertEquals(View.GONE, app._imgred.getObject().getVisibility());
        assertEquals(View.GONE, app._imggreen.getObject().getVisibility());
    }

    @Test
    public void needleJumpsFarAndStepsNear() {
        start();
        // The needle moves from its start angle of 232 to 334 within 50 ms of the fix, so a large
        // move is made at once.
        fix(27.78);
        idle(50);
        assertEquals(334f, main._currentangle, 0);
        // 30.56 m/s is 110 km/h, which sets a target of 344, 10 degrees further on. About 55 ms
        // after the fix only 0.5 degree of that is covered, and the rest is done by 2 s, so a
        // small move is made in steps.
        fix(30.56);
        idle(45);
        assertEquals(334.5f, main._currentangle, 0);
        idle(2000);
        assertEquals(344f, main._currentangle, 0);
    }

    @Test
    public void satellitesAreListed() {
        start();
        // The builder's arguments are the constellation, satellite id 5, signal 30 dB-Hz,
        // elevation 45 and azimuth 120, with the ephemeris, almanac and used-in-fix flags set. The
        // label lists the id, the signal, a flag, the azimuth and then the elevation.
        shadowOf(location()).simulateGnssStatus(new GnssStatus.Builder()
                .addSatellite(GnssStatus.CONSTELLATION_GPS, 5, 30, 45, 120, true, true, true, false, 0, false, 0)
                .build());
        idle(10);
        assertEquals("Satellites:\n\n5 30 true 120 45", text(app._lblsatellites));
    }

    @Test
    public void gpsOffAtResumeOpensLocationSettings() {
        // The provider is switched off before the activity starts, so the app finds it off as it
        // comes up, shows a toast and opens the location source settings screen.
        shadowOf(location()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        start();
        assertEquals("Please enable the GPS device.", ShadowToast.getTextOfLatestToast());
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
    }

    @Test
    public void userTurningGpsOffAndOnIsToasted() {
        start();
        // A switch made after start only shows a toast with the new state, with two spaces after
        // "GPS". The null next activity shows that no settings screen is opened.
        shadowOf(location()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        idle(10);
        assertEquals("GPS  = false", ShadowToast.getTextOfLatestToast());
        shadowOf(location()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        idle(10);
        assertEquals("GPS  = true", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void pauseStopsGpsAndReleasesTheWakeLock() {
        start();
        // The wake lock taken at start is held until pause, which also shows the restart warning
        // box. A fix sent after pause leaves the speed at "0".
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        controller.pause();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        AlertDialog box = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Please Restart Application for accurate results", shadowOf(box).getMessage().toString());
        assertEquals("Warning", shadowOf(box).getTitle().toString());
        fix(27.78);
        assertEquals("0", text(app._lblspeed));
    }
}
