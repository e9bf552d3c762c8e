/*
 * Starts the app on the default screen and on one 360 dp wide, and checks its first state: the
 * title, the hint toast, the menu titles, the database file, the starting label values, the
 * compass and needle bitmaps and the enabled timers. It also checks the layout: the dial labels
 * lie inside the compass, and the image buttons lie above the ad banner.
 */
package ct.speedometer.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Menu;
import android.widget.ImageView;

import java.io.File;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.objects.ViewWrapper;

public class StartTest extends AppTestBase {
    @Test
    public void startShowsTheSpeedometer() {
        start();
        assertEquals("CT Speedometer Systems LITE", app.getTitle().toString());
        assertEquals("Use Menu Button for Timer History and to Exit", ShadowToast.getTextOfLatestToast());
        Menu menu = shadowOf(app).getOptionsMenu();
        assertEquals("Timer History", menu.getItem(0).getTitle().toString());
        assertEquals("Exit", menu.getItem(1).getTitle().toString());
        assertEquals("Upgrade To Full Version", menu.getItem(2).getTitle().toString());
        // The database file db2.sql must exist in the app's files directory right after start.
        assertTrue(new File(app.getFilesDir(), "db2.sql").exists());
        assertTrue(main._db.IsInitialized());
        assertEquals("320", text(app._label1));
        assertEquals("1.0", text(app._lblscale));
        assertEquals(240, app._compassbitmap.getWidth());
        // On this screen label1 reads "320", lblscale reads "1.0", the compass bitmap is 240 px
        // wide and the needle rests at 232 degrees.
        assertEquals(232f, main._currentangle, 0);
        assertTrue(app._needleview.getObject().getBackground() instanceof BitmapDrawable);
        // Both _positiontimer and _licensetimer must already be enabled when start() returns.
        assertTrue(main._positiontimer.getEnabled());
        assertTrue(main._licensetimer.getEnabled());
        // The designer script ran: imgupgrade sits 20 dip below imageview7.
        assertEquals(app._imageview7.getTop() + 20, app._imgupgrade.getTop());
        // On the 320x533 screen: the labels that main places lie inside the dial, and each image
        // button shows its image inside the activity and above the banner.
        for (ViewWrapper<?> label : new ViewWrapper<?>[]{app._lblspeed, app._lblpos, app._lblpos2, app._lbltrip2,
                app._lblavg, app._lblmax2, app._lbllimit, app._lbl60, app._lbl100, app._lbl160, app._lbl400,
                app._lbldistance, app._imgred}) {
            assertTrue(place(app._imvcompass).contains(place(label)));
        }
        for (ViewWrapper<?> button : new ViewWrapper<?>[]{app._imageview1, app._imageview2, app._imageview3,
                app._imageview4, app._imageview5, app._imageview6, app._imageview7, app._imageview8, app._imageview9,
                app._imageview10, app._imgspecial1, app._imgspecial2, app._imgupgrade}) {
            // The allowed area spans the full width of the activity, from its top edge down to the
            // top edge of the banner.
            assertTrue(new Rect(0, 0, app._activity.getWidth(), app._imgreklam.getTop()).contains(place(button)));
            assertTrue(((ImageView) button.getObject()).getDrawable() instanceof BitmapDrawable);
        }
        // The history panel's height must not reach past the top of the banner.
        assertTrue(app._panel1.getHeight() <= app._imgreklam.getTop());
    }

    /**
     * Builds a rectangle from the wrapper's left, top, width and height. Rect.contains then needs
     * the inner rectangle wholly inside, with shared edges allowed.
     */
    private static Rect place(ViewWrapper<?> view) {
        return new Rect(view.getLeft(), view.getTop(), view.getLeft() + view.getWidth(), view.getTop() + view.getHeight());
    }

    /**
     * The w360dp qualifier makes the screen wider, and the app then uses 300 px compass and needle
     * bitmaps instead of the 240 px ones.
     */
    @Config(qualifiers = "w360dp")
    @Test
    public void wideScreenGetsTheLargeCompass() {
        start();
        assertEquals(300, app._compassbitmap.getWidth());
        assertEquals(300, app._needlebitmap.getHeight());
    }
}
