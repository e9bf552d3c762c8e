/*
 * Drives the app's acceleration, 0-400 m, brake and from-to timers with timed GPS fixes and
 * clicks. It checks the result labels, the saved history records, the cancel buttons, and the
 * refusals given as toasts or message boxes. The 0-100 tests use start(); the others use
 * startPro(), whose purchase shows the pro timer buttons. The idle between two fixes sets the time
 * that passes between those speeds.
 */
package ct.speedometer.lite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class TimersTest extends AppTestBase {
    /**
     * Reads the message of the latest alert dialog, for the refusals that use a box instead of a
     * toast.
     */
    private static String box() {
        return shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString();
    }

    @Test
    public void zeroToHundredIsTimedAndSaved() {
        start();
        click(app._imageview3);
        assertEquals("Timer will start with acceleration.", ShadowToast.getTextOfLatestToast());
        // Fixes at 18, 61.2 and 99 km/h are sent 1 s and then 0.5 s apart. They fill the 0-60 and
        // 0-100 labels and save one 0-100 record.
        fix(5);
        idle(1000);
        fix(17);
        idle(500);
        fix(27.5);
        idle(200);
        assertEquals("0-100: 2.1", text(app._lbl100));
        assertEquals("0-60: 1.2", text(app._lbl60));
        assertEquals(java.util.List.of("1|0-100:  | 1.6"), history());
        // After 50 s more, the 0-100 label is hidden again.
        idle(50000);
        assertEquals(View.GONE, app._lbl100.getObject().getVisibility());
    }

    @Test
    public void zeroToHundredNeedsSpeedZeroAndCancels() {
        start();
        // At 18 km/h the start is refused and the cancel button stays hidden. At 0 the start goes
        // through, and imageview4 then cancels and brings back the start button.
        fix(5);
        click(app._imageview3);
        assertEquals("Your speed has to be 0 to start the test", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, app._imageview4.getObject().getVisibility());
        fix(0);
        click(app._imageview3);
        click(app._imageview4);
        assertEquals("0-100 test has been canceled", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, app._imageview3.getObject().getVisibility());
    }

    @Test
    public void quarterIsTimedAndSavedWithItsType() {
        startPro();
        click(app._imageview5);
        // Fifteen fixes at 100 km/h, about 110 ms apart counting the idle inside fix(), save one
        // record that carries the type "0-400 m: ".
        for (int i = 0; i < 15; i++) {
            fix(27.78);
            idle(100);
        }
        assertEquals(java.util.List.of("1|0-400 m:  | 1.6"), history());
        click(app._imageview6);
        assertEquals("0-400 mt. test has been canceled", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void zeroToHundredSixtyIsTimedAndSaved() {
        startPro();
        click(app._imageview7);
        // 36 km/h is sent first, then 44.17 m/s (159 km/h) one second later. The label and the
        // saved record both read 1.
        fix(10);
        idle(1000);
        fix(44.17);
        idle(200);
        assertEquals("0-160: 1", text(app._lbl160));
        assertEquals(java.util.List.of("1|0-160:  | 1"), history());
        click(app._imageview8);
        assertEquals("0-160 km/h test has been canceled", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void brakeTestTimesTheStopAndItsDistance() {
        startPro();
        // At speed 0 the brake test is refused. At 27.78 m/s (100 km/h) it starts and shows its
        // cancel button, imageview10.
        click(app._imageview9);
        assertEquals("Your speed has to be at least 100 km/h to start the 100-0 brake test",
                ShadowToast.getTextOfLatestToast());
        fix(27.78);
        click(app._imageview9);
        assertEquals(View.VISIBLE, app._imageview10.getObject().getVisibility());
        // The speed falls through 90 and 36 km/h to 0. The stop saves two records, the time first,
        // so the distance record is listed as newest.
        fix(25);
        idle(60);
        fix(10);
        idle(1000);
        fix(0);
        idle(200);
        assertEquals("Brake Time: 1.1", text(app._lblbrake));
        assertEquals("Braking Distance: 10", text(app._lbldistance));
        assertEquals(java.util.List.of("2|Braking Distance:  | 10", "1|Brake Time:  | 1.1"), history());
    }

    @Test
    public void fromToTimerIsTimedAndSaved() {
        startPro();
        click(app._imgspecial1);
        // The from-to panel opens. 6.95 m/s (25 km/h) passes FROM 20, and 16.7 m/s (60.1 km/h),
        // sent one second later, passes TO 60, so the result is 1.
        assertEquals(View.VISIBLE, app._panelspecial.getObject().getVisibility());
        app._txtfrom.setText("20");
        app._txtto.setText("60");
        click(app._btnstart);
        assertEquals("Timer will start when passing 20", ShadowToast.getTextOfLatestToast());
        fix(6.95);
        idle(1000);
        fix(16.7);
        idle(200);
        assertEquals("20-60: 1", text(app._lblspecial));
        assertEquals(java.util.List.of("1|20-60:  | 1"), history());
    }

    @Test
    public void fromToTimerRefusesBadFields() {
        startPro();
        click(app._imgspecial1);
        // An empty FROM field is refused as not a number, and the panel stays open.
        app._txtto.setText("60");
        click(app._btnstart);
        assertEquals("Your timer's FROM and TO fields must be numbers", box());
        assertEquals(View.VISIBLE, app._panelspecial.getObject().getVisibility());
        app._txtfrom.setText("60");
        app._txtto.setText("20");
        click(app._btnstart);
        assertEquals("Your timer's FROM field must be lower than TO field", box());
        // At 36 km/h a FROM of 20 is refused. FROM is then raised to 40 before the next start, and
        // imgspecial2 cancels that start, hiding the label and clearing FROM.
        fix(10);
        app._txtfrom.setText("20");
        app._txtto.setText("60");
        click(app._btnstart);
        assertEquals("Your speed has to be lower than 20", box());
        app._txtfrom.setText("40");
        click(app._btnstart);
        click(app._imgspecial2);
        assertEquals(View.VISIBLE, app._imgspecial1.getObject().getVisibility());
        assertEquals(View.GONE, app._lblspecial.getObject().getVisibility());
        assertEquals("", text(app._txtfrom));
        click(app._imgspecial1);
        app._txtto.setText("60");
        // btnclose hides the panel and clears the TO field.
        click(app._btnclose);
        assertEquals(View.GONE, app._panelspecial.getObject().getVisibility());
        assertEquals("", text(app._txtto));
    }
}
