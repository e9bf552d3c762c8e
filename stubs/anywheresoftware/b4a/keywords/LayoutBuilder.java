// Stand-in for the B4A runtime's LayoutBuilder: loads a layout of res/layout into the activity,
// binds each view to the activity's field "_<view name>", wires the view's events to the subs
// "<view name>_click", "_checkedchange" and "_itemclick", then runs the layout's designer scripts
// (designerscripts.LS_<layout>): the general script, then the variant "LS_<width>x<height>_<scale>".
// An image view shows the asset file that the layout names in its tag.
package anywheresoftware.b4a.keywords;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.AbsObjectWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class LayoutBuilder {
    private static double scaleRate;
    private static double screenDips;
    private static double variantDips;

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<View> vw;

        public ViewWrapperAndAnchor(ViewWrapper<View> vw) {
            this.vw = vw;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** Scales every view by 1 + rate * (screen size / variant size - 1), sizes in dips. */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        double factor = 1 + scaleRate * (screenDips / variantDips - 1);
        for (ViewWrapperAndAnchor v : views.values()) {
            v.vw.setLeft((int) (v.vw.getLeft() * factor));
            v.vw.setTop((int) (v.vw.getTop() * factor));
            v.vw.setWidth((int) (v.vw.getWidth() * factor));
            v.vw.setHeight((int) (v.vw.getHeight() * factor));
        }
    }

    public static void loadLayout(String name, BA ba) throws Exception {
        int first = ba.vg.getChildCount();
        // Layouts come from Android resources in this stub, while B4A loads its designer layout
        // files from the assets.
        LayoutInflater.from(ba.context).inflate(
                ba.context.getResources().getIdentifier(name, "layout", ba.context.getPackageName()), ba.vg, true);
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        for (int i = first; i < ba.vg.getChildCount(); i++) {
            bind(ba, ba.vg.getChildAt(i), views);
        }
        int width = ba.vg.getWidth(), height = ba.vg.getHeight();
        Class<?> scripts = Class.forName(ba.activity.getClass().getPackage().getName() + ".designerscripts.LS_" + name);
        Method variant = null;
        // Class.getMethods returns methods in no particular order, so with several variant methods
        // the one kept here is not chosen by screen size, unlike B4A, which loads the variant that
        // best matches the device.
        for (Method m : scripts.getMethods()) {
            if (m.getName().matches("LS_\\d+x\\d+_.*")) {
                variant = m;
            }
        }
        String[] size = variant.getName().substring(3).split("[x_]");
        variantDips = (Double.parseDouble(size[0]) + Double.parseDouble(size[1])) / Double.parseDouble(size[2]);
        screenDips = (width + height) / Common.Density;
        scripts.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                .invoke(null, views, width, height, Common.Density);
        variant.invoke(null, views, width, height, Common.Density);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void bind(BA ba, View view, LinkedHashMap<String, ViewWrapperAndAnchor> views) throws Exception {
        String name = view.getResources().getResourceEntryName(view.getId());
        ViewWrapper<View> vw = new ViewWrapper<>();
        vw.setObject(view);
        views.put(name, new ViewWrapperAndAnchor(vw));
        ((AbsObjectWrapper) ba.activity.getClass().getField("_" + name).get(ba.activity)).setObject(view);
        if (view instanceof ImageView && view.getTag() != null) {
            ((ImageView) view).setImageBitmap(Common.LoadBitmap(File.getDirAssets(), (String) view.getTag()).getObject());
        }
        String event = name + "_";
        if (ba.subExists(event + "click")) {
            view.setOnClickListener(v -> ba.raiseEvent(v, event + "click"));
        }
        if (view instanceof RadioButton) {
            // The radio buttons of one parent are one group: the one unchecked raises its event first.
            ((RadioButton) view).setOnCheckedChangeListener((button, checked) -> {
                ViewGroup parent = (ViewGroup) button.getParent();
                for (int i = 0; checked && i < parent.getChildCount(); i++) {
                    if (parent.getChildAt(i) != button && parent.getChildAt(i) instanceof RadioButton) {
                        ((RadioButton) parent.getChildAt(i)).setChecked(false);
                    }
                }
                ba.raiseEvent(button, event + "checkedchange", checked);
            });
        }
        if (view instanceof ListView) {
            ((ListView) view).setOnItemClickListener((list, v, position, id) ->
                    ba.raiseEvent(list, event + "itemclick", position, list.getItemAtPosition(position)));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                bind(ba, ((ViewGroup) view).getChildAt(i), views);
            }
        }
    }
}
