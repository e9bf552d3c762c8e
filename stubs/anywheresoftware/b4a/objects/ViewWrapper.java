// Stand-in for the B4A runtime's ViewWrapper: a view placed by left, top, width and height.
package anywheresoftware.b4a.objects;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

@SuppressWarnings("deprecation")
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;

    private AbsoluteLayout.LayoutParams place() {
        return (AbsoluteLayout.LayoutParams) getObject().getLayoutParams();
    }

    private ViewGroup.LayoutParams size() {
        return getObject().getLayoutParams();
    }

    public int getLeft() {
        return place().x;
    }

    public void setLeft(int left) {
        place().x = left;
        getObject().requestLayout();
    }

    public int getTop() {
        return place().y;
    }

    public void setTop(int top) {
        place().y = top;
        getObject().requestLayout();
    }

    public int getWidth() {
        return size().width;
    }

    public void setWidth(int width) {
        size().width = width;
        getObject().requestLayout();
    }

    public int getHeight() {
        return size().height;
    }

    public void setHeight(int height) {
        size().height = height;
        getObject().requestLayout();
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    public void BringToFront() {
        getObject().bringToFront();
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void Invalidate2(Rect rect) {
        getObject().invalidate(rect);
    }

    public void RequestFocus() {
        getObject().requestFocus();
    }
}
