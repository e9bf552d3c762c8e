// Stand-in for the B4A runtime's LocationWrapper, on android.location.Location.
package anywheresoftware.b4a.gps;

import android.location.Location;

import anywheresoftware.b4a.objects.AbsObjectWrapper;

public class LocationWrapper extends AbsObjectWrapper<Location> {
    /** Degrees as "DDD:MM.MMMMM". */
    public static String ConvertToMinutes(double coordinate) {
        return Location.convert(coordinate, Location.FORMAT_MINUTES);
    }

    public double getLatitude() {
        return getObject().getLatitude();
    }

    public double getLongitude() {
        return getObject().getLongitude();
    }

    public float getSpeed() {
        return getObject().getSpeed();
    }
}
