// Stand-in for the B4A runtime's CanvasWrapper: draws on a bitmap that is the view's background.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.io.InputStream;

import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.AbsObjectWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class CanvasWrapper {
    private Canvas canvas;

    public void Initialize(View view) {
        ViewGroup.LayoutParams size = view.getLayoutParams();
        Bitmap bitmap = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
    }

    /** A transparent rectangle clears what is under it. */
    public void DrawRectRotated(Rect rect, int color, boolean filled, float strokeWidth, float degrees) {
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        if (color == Colors.Transparent) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }
        canvas.save();
        canvas.rotate(degrees, rect.exactCenterX(), rect.exactCenterY());
        canvas.drawRect(rect, paint);
        canvas.restore();
    }

    public void DrawBitmapRotated(Bitmap bitmap, Rect srcRect, Rect destRect, float degrees) {
        canvas.save();
        canvas.rotate(degrees, destRect.exactCenterX(), destRect.exactCenterY());
        canvas.drawBitmap(bitmap, srcRect, destRect, null);
        canvas.restore();
    }

    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public void Initialize(String dir, String fileName) throws IOException {
            try (InputStream in = File.OpenInput(dir, fileName)) {
                // A file that BitmapFactory cannot decode leaves the object null in this stub,
                // unlike the B4A Bitmap, which throws an error on loading.
                setObject(BitmapFactory.decodeStream(in));
            }
        }

        public int getWidth() {
            return getObject().getWidth();
        }

        public int getHeight() {
            return getObject().getHeight();
        }
    }

    public static class RectWrapper extends AbsObjectWrapper<Rect> {
        public void Initialize(int left, int top, int right, int bottom) {
            setObject(new Rect(left, top, right, bottom));
        }
    }
}
