/*
 * Checks switching between km/h and mph, the two reset buttons, and the speed limit label with its
 * alarm. The unit images are told apart by the colour of their top-left pixel, read through
 * colour().
 */
package ct.speedometer.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;

import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ImageViewWrapper;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class UnitsTest extends AppTestBase {
    private static int colour(ImageViewWrapper image) {
        return ((BitmapDrawable) image.getObject().getDrawable()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void unitChangeResetsTheTripAndShowsTheUnitsImages() {
        start();
        fix(27.78);
        // Switching to mph unchecks km/h, zeroes the trip, maximum and average, shows the reset
        // toast and loads other timer images. Switching back restores the km/h colours and the
        // "Trip:" wording.
        click(app._radiotr);
        assertFalse(app._radioen.getChecked());
        assertEquals("0.000", text(app._lbltrip));
        assertEquals("Trip : 0.000 miles", text(app._lbltrip2));
        assertEquals("0", text(app._lblmax));
        assertEquals("Average Speed: 0", text(app._lblavg));
        assertEquals("Max. Speed: 0", text(app._lblmax2));
        assertEquals(0xFF66BB6A, colour(app._imageview3));
        assertEquals(0xFFFFB300, colour(app._imageview9));
        assertEquals("Trip reset due to unit change", ShadowToast.getTextOfLatestToast());
        click(app._radioen);
        assertFalse(app._radiotr.getChecked());
        assertEquals("Trip: 0.000", text(app._lbltrip2));
        assertEquals(0xFF2E7D32, colour(app._imageview3));
        assertEquals(0xFFAD1457, colour(app._imageview6));
        assertEquals(0xFFEF6C00, colour(app._imageview9));
    }

    @Test
    public void resetsClearAverageAndMaxThenTheTrip() {
        start();
        fix(27.78);
        // imageview1 clears the average, top speed, counter and maximum but keeps the trip at
        // 0.028. imageview2 then clears the trip and the maximum as well.
        click(app._imageview1);
        assertEquals("0", text(app._lblaverage));
        assertEquals("0", text(app._lbltopspeed));
        assertEquals("0", text(app._lblcounter));
        assertEquals("0", text(app._lblmax));
        assertEquals("0.028", text(app._lbltrip));
        fix(27.78);
        click(app._imageview2);
        assertEquals("0.000", text(app._lbltrip));
        assertEquals("Trip: 0.000", text(app._lbltrip2));
        assertEquals("0", text(app._lblmax));
    }

    @Test
    public void speedLimitCyclesAndAlarms() {
        startPro();
        MediaPlayer alarm = app._alarmplayer.getObject();
        // At 50 km/h with no limit set, the alarm stays silent.
        fix(13.89);
        assertFalse(alarm.isPlaying());
        // The first click sets the limit to 30, shown in red, and the next fix at 50 km/h, which
        // is over it, starts the alarm player.
        click(app._lbllimit);
        assertEquals("30", text(app._lbllimit));
        assertEquals(Colors.Red, app._lbllimit.getObject().getCurrentTextColor());
        fix(13.89);
        assertTrue(alarm.isPlaying());
        click(app._lbllimit);
        assertEquals("40", text(app._lbllimit));
        // Twelve clicks take the limit from 40 through 50 up to 160 in steps of 10. One more click
        // wraps it to "No Limit", shown in green.
        for (int limit = 50; limit <= 160; limit += 10) {
            click(app._lbllimit);
        }
        assertEquals("160", text(app._lbllimit));
        click(app._lbllimit);
        assertEquals("No Limit", text(app._lbllimit));
        assertEquals(Colors.Green, app._lbllimit.getObject().getCurrentTextColor());
    }
}
