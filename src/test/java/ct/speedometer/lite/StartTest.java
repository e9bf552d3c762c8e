package ct.speedometer.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
        assertTrue(new File(app.getFilesDir(), "db2.sql").exists());
        assertEquals("320", text(app._label1));
        assertEquals("1.0", text(app._lblscale));
        assertEquals(240, app._compassbitmap.getWidth());
        assertTrue(main._licensetimer.getEnabled());
    }

    @Config(qualifiers = "w360dp")
    @Test
    public void wideScreenGetsTheLargeCompass() {
        start();
        assertEquals(300, app._compassbitmap.getWidth());
    }
}
