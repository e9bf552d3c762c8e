// Plain stand-in for the interstitial ad library: no ad network here. Show puts up a plain box in
// the ad's place; "<event>_adloaded", "_adopened" and, when the box is closed, "_adclosed" are raised.
package mobi.mindware.admob.interstitial;

import android.app.AlertDialog;

import anywheresoftware.b4a.BA;

public class AdmobInterstitialsAds {
    private String event;
    private boolean loaded;

    public void Initialize(BA ba, String eventName, String adUnitId) {
        event = eventName.toLowerCase(BA.cul);
    }

    public void LoadAd(BA ba) {
        loaded = true;
        ba.raiseEvent(this, event + "_adloaded");
    }

    public void Show(BA ba) {
        if (loaded) {
            loaded = false;
            new AlertDialog.Builder(ba.activity).setTitle("Ad").setMessage("Interstitial ad")
                    .setPositiveButton("Close", null)
                    .setOnDismissListener(d -> ba.raiseEvent(this, event + "_adclosed")).show();
            ba.raiseEvent(this, event + "_adopened");
        }
    }
}
