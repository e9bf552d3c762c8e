/*
 * Checks how the app behaves with and without a PRO purchase, set through the billing object's
 * testOwnProduct. It covers the title, which pro-only views and ad views show, the check button,
 * the market links, the purchase flow and its exit, the interstitial box, the rotating house
 * banner and both exit paths. An exit counts only when the activity is finishing and Robolectric
 * has also recorded the process as killed.
 */
package ct.speedometer.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Process;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class LicenceTest extends AppTestBase {
    /**
     * A view must be VISIBLE when shown is true and GONE otherwise, so a view left INVISIBLE fails
     * either way.
     */
    private static void assertShown(boolean shown, Object... views) {
        for (Object v : views) {
            View view = ((anywheresoftware.b4a.objects.ViewWrapper<?>) v).getObject();
            assertEquals(shown ? View.VISIBLE : View.GONE, view.getVisibility());
        }
    }

    private void assertMarketOpened() {
        // getNextStartedActivity takes the intent it returns off Robolectric's queue, so three
        // calls in a row check three separate starts.
        Intent market = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=ct.speedometer", market.getDataString());
    }

    private void assertExited() {
        assertTrue(app.isFinishing());
        assertTrue(org.robolectric.shadows.ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void unpaidStaysLite() {
        start();
        // Even after 2 s of idle, the time startPro gives a purchase to take effect, the app stays
        // LITE.
        idle(2000);
        assertEquals("CT Speedometer Systems LITE", app.getTitle().toString());
        assertShown(false, app._imageview5, app._imageview7, app._imageview9, app._imgspecial1, app._lbllimit);
        assertShown(true, app._imgreklam, app._imgupgrade);
    }

    @Test
    public void purchaseShowsProFeaturesAndNoAd() {
        startPro();
        assertEquals("CT Speedometer Systems PRO", app.getTitle().toString());
        assertShown(true, app._imageview5, app._imageview7, app._imageview9, app._imgspecial1, app._lbllimit);
        assertShown(false, app._imgreklam, app._imgupgrade);
        // Five more seconds pass with no dialog, so no interstitial appears in PRO.
        idle(5000);
        assertNull(ShadowAlertDialog.getLatestDialog());
    }

    @Test
    public void checkButtonAsksAgainAndAPendingPurchaseIsNotPro() {
        start();
        // With state 1 the app stays LITE; state 0, as in startPro, is what gives PRO.
        main._billing.testOwnProduct("test1", 1);
        idle(2000);
        assertEquals("CT Speedometer Systems LITE", app.getTitle().toString());
        main._billing.testOwnProduct("test1", 0);
        // btncheck asks billing again, and the PRO title is in place within the 10 ms idle of
        // click().
        click(app._btncheck);
        assertEquals("CT Speedometer Systems PRO", app.getTitle().toString());
    }

    @Test
    public void upgradeOpensTheMarket() {
        start();
        menu(2);
        assertMarketOpened();
        click(app._imgupgrade);
        assertMarketOpened();
        click(app._btnal);
        assertMarketOpened();
    }

    @Test
    public void purchaseRequestCompletesOnlyWhenPaid() {
        start();
        // Without a purchase, a click on the banner does not end the app. Once the product is
        // owned, the same click shows the thank-you box and exits.
        click(app._imgreklam);
        assertFalse(app.isFinishing());
        main._billing.testOwnProduct("test1", 0);
        click(app._imgreklam);
        AlertDialog box = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(shadowOf(box).getMessage().toString().startsWith("Thank you for purchasing PRO version."));
        assertExited();
    }

    @Test
    public void interstitialShowsAfterTheCheckAndReloadsWhenClosed() {
        start();
        // About 3.1 s after launch, counting the 100 ms idled in start(), the ad box is showing
        // and _adshownstate is 1.
        idle(3000);
        AlertDialog ad = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertEquals(1, main._adshownstate);
        // The positive button closes the box. button1 then brings up a different box that is
        // showing, so the ad was loaded again.
        ad.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(10);
        click(app._button1);
        assertTrue(ShadowAlertDialog.getLatestDialog() != ad && ShadowAlertDialog.getLatestDialog().isShowing());
    }

    @Test
    public void houseBannerRotatesInLite() {
        start();
        // The banner shows one colour per 2.5 s step, read from its top-left pixel, in this order.
        int[] banners = {0xFF00ACC1, 0xFF7CB342, 0xFFF4511E, 0xFF3949AB};
        for (int colour : banners) {
            idle(2500);
            assertEquals(colour, ((BitmapDrawable) app._imgreklam.getObject().getDrawable()).getBitmap().getPixel(0, 0));
        }
    }

    @Test
    public void exitEndsTheApp() {
        start();
        menu(1);
        assertExited();
        // The kill record is cleared so that the second check sees a new kill caused by btnexit,
        // not the one left by the menu's Exit.
        org.robolectric.shadows.ShadowProcess.clearKilledProcesses();
        click(app._btnexit);
        assertExited();
    }
}
