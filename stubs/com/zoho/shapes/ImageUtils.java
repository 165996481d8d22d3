// Stand-in for the shapes SDK's image helpers (com.zoho.shapes.ImageUtils): a drawable drawn into a
// bitmap of its own size (1x1 where it has none).
package com.zoho.shapes;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public final class ImageUtils {
    private ImageUtils() {}

    public static Bitmap drawable2Bitmap(Drawable drawable) {
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
