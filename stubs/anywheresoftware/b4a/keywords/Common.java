// Stand-in for the B4A runtime's keywords (Common), written from the calls of this project.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Process;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class Common {
    public static float Density = 1;

    public static void ToastMessageShow(Object message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, String.valueOf(message),
                longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the dialog and returns at once in this stub, while B4A's Msgbox is modal and does not
     * return until the user closes it.
     */
    public static void Msgbox(Object message, Object title, BA ba) {
        Msgbox.show(new AlertDialog.Builder(ba.activity).setTitle(String.valueOf(title))
                .setMessage(String.valueOf(message)).setPositiveButton("OK", null).create());
    }

    public static void StartActivity(BA ba, Object intent) {
        ba.activity.startActivity((Intent) intent);
    }

    /** Finishes the activity and kills the process. */
    public static void ExitApplication() {
        WeakReference<BA> activityBA = BA.processBA.sharedProcessBA.activityBA;
        if (activityBA != null && activityBA.get() != null) {
            activityBA.get().activity.finish();
        }
        Process.killProcess(Process.myPid());
    }

    /** "W x H, scale = S (D dpi)". */
    public static String GetDeviceLayoutValues(BA ba) {
        DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
        return dm.widthPixels + " x " + dm.heightPixels + ", scale = " + dm.density + " (" + dm.densityDpi + " dpi)";
    }

    public static int DipToCurrent(int length) {
        return (int) (Density * length);
    }

    public static int PerXToCurrent(float percentage, BA ba) {
        return (int) (percentage / 100 * ba.vg.getWidth());
    }

    public static int PerYToCurrent(float percentage, BA ba) {
        return (int) (percentage / 100 * ba.vg.getHeight());
    }

    public static boolean IsNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static long Round(double number) {
        return Math.round(number);
    }

    public static double Round2(double number, int decimalPlaces) {
        double shift = Math.pow(10, decimalPlaces);
        return Math.round(number * shift) / shift;
    }

    public static double Abs(double number) {
        return Math.abs(number);
    }

    public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
        java.text.NumberFormat format = java.text.NumberFormat.getInstance();
        format.setMinimumIntegerDigits(minimumIntegers);
        format.setMaximumFractionDigits(maximumFractions);
        return format.format(number);
    }

    public static List ArrayToList(Object[] array) {
        List list = new List();
        list.setObject(new ArrayList<>(Arrays.asList(array)));
        return list;
    }

    public static void Log(String message) {
        Log.i("B4A", message);
    }

    /** The object that raised the event now running. */
    public static Object Sender(BA ba) {
        return ba.getSender();
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
        CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
        bitmap.Initialize(dir, fileName);
        return bitmap;
    }
}
