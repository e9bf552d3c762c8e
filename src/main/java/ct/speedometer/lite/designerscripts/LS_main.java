/*
 * Resizes and repositions named views in a view map in place, using the scale factor passed in.
 * The 320x533 method only sets one size on each of two images, while the general method scales all
 * views first and then sets fixed bounds. It also copies one view's bounds onto another before
 * shifting it down.
 */
package ct.speedometer.lite.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

@SuppressWarnings("all")
public class LS_main{

public static void LS_320x533_1(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
		int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
// Sizes are design units times scale, truncated by the int cast; with scale 2, this sets 110.
views.get("imgspecial1").vw.setWidth((int)((55.0 * scale)));
views.get("imgspecial2").vw.setHeight((int)((55.0 * scale)));

}

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
		int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
// Runs before the explicit sizes below, so those sizes replace the scaled ones.
LayoutBuilder.scaleAll(views);
views.get("radioen").vw.setWidth((int)((70.0 * scale)));
views.get("radiotr").vw.setWidth((int)((70.0 * scale)));
views.get("imgspecial1").vw.setTop((int)((19.0 * scale)));
views.get("imgspecial1").vw.setLeft((int)((14.0 * scale)));
views.get("imgspecial1").vw.setWidth((int)((50.0 * scale)));
views.get("imgspecial1").vw.setHeight((int)((50.0 * scale)));
views.get("imgspecial2").vw.setTop((int)((19.0 * scale)));
views.get("imgspecial2").vw.setLeft((int)((14.0 * scale)));
views.get("imgspecial2").vw.setWidth((int)((50.0 * scale)));
views.get("imgspecial2").vw.setHeight((int)((50.0 * scale)));
views.get("imgupgrade").vw.setLeft(views.get("imageview7").vw.getLeft());
views.get("imgupgrade").vw.setWidth(views.get("imageview7").vw.getWidth());
views.get("imgupgrade").vw.setHeight(views.get("imageview7").vw.getHeight());
// Top must be copied here first, since the next line adds 20 times scale to the value it reads
// back.
views.get("imgupgrade").vw.setTop(views.get("imageview7").vw.getTop());
views.get("imgupgrade").vw.setTop((int)(views.get("imgupgrade").vw.getTop() + 20.0 * scale));
views.get("imageview3").vw.setTop((int)(views.get("imageview3").vw.getTop() + 20.0 * scale));

}
}
