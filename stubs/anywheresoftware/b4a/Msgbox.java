// Stand-in for the B4A runtime's Msgbox: keeps the message boxes that are showing.
package anywheresoftware.b4a;

import android.app.Dialog;

import java.util.ArrayList;

public class Msgbox {
    public static boolean isDismissing;
    private static final ArrayList<Dialog> showing = new ArrayList<>();

    public static void show(Dialog dialog) {
        showing.add(dialog);
        dialog.setOnDismissListener(d -> showing.remove(d));
        dialog.show();
    }

    public static void dismiss(boolean onlyIfVisible) {
        isDismissing = true;
        for (Dialog d : new ArrayList<>(showing)) {
            d.dismiss();
        }
    }
}
