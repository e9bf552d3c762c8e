// Stand-in for the B4A runtime's GPS, on LocationManager: raises "<event>_locationchanged",
// "<event>_gpsstatus" (a List of GpsSatellite) and "<event>_userenabled".
package anywheresoftware.b4a.gps;

import android.content.Context;
import android.content.Intent;
import android.location.GnssStatus;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

@SuppressWarnings({"deprecation", "MissingPermission"})
public class GPS {
    private String event;
    private BA ba;
    private LocationManager manager;
    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            LocationWrapper wrapper = new LocationWrapper();
            wrapper.setObject(location);
            ba.raiseEvent(GPS.this, event + "_locationchanged", wrapper);
        }

        @Override
        public void onProviderEnabled(String provider) {
            ba.raiseEvent(GPS.this, event + "_userenabled", true);
        }

        @Override
        public void onProviderDisabled(String provider) {
            ba.raiseEvent(GPS.this, event + "_userenabled", false);
        }
    };
    private final GnssStatus.Callback status = new GnssStatus.Callback() {
        @Override
        public void onSatelliteStatusChanged(GnssStatus gnssStatus) {
            List satellites = new List();
            satellites.Initialize();
            for (GpsSatellite satellite : GpsStatus.create(gnssStatus, 0).getSatellites()) {
                satellites.Add(satellite);
            }
            ba.raiseEvent(GPS.this, event + "_gpsstatus", satellites);
        }
    };

    public void Initialize(String eventName) {
        event = eventName.toLowerCase(BA.cul);
        manager = (LocationManager) BA.applicationContext.getSystemService(Context.LOCATION_SERVICE);
    }

    public void Start(BA ba, long minimumTime, float minimumDistance) {
        this.ba = ba;
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, minimumTime, minimumDistance, listener,
                Looper.getMainLooper());
        manager.registerGnssStatusCallback(status, BA.handler);
    }

    public void Stop() {
        manager.removeUpdates(listener);
        manager.unregisterGnssStatusCallback(status);
    }

    public boolean getGPSEnabled() {
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public Intent getLocationSettingsIntent() {
        return new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    }
}
