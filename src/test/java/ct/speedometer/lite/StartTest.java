package ct.speedometer.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.Menu;

import java.io.File;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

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
        assertTrue(new File(app.getFilesDir(), "db2.sql").exists());
        assertTrue(main._db.IsInitialized());
        assertEquals("320", text(app._label1));
        assertEquals("1.0", text(app._lblscale));
        assertEquals(240, app._compassbitmap.getWidth());
        assertEquals(232f, main._currentangle, 0);
        assertTrue(app._needleview.getObject().getBackground() instanceof BitmapDrawable);
        assertTrue(main._positiontimer.getEnabled());
        assertTrue(main._licensetimer.getEnabled());
        // The designer script ran: imgupgrade sits 20 dip below imageview7.
        assertEquals(app._imageview7.getTop() + 20, app._imgupgrade.getTop());
    }

    @Config(qualifiers = "w360dp")
    @Test
    public void wideScreenGetsTheLargeCompass() {
        start();
        assertEquals(300, app._compassbitmap.getWidth());
        assertEquals(300, app._needlebitmap.getWidth());
    }
}
