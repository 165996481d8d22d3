// Stand-in for the shapes renderer's image-load callbacks (com.zoho.shapes.GlideCallBacks and
// AnimationPathListener), which the tree's BaseShapeView implements. The renderer is not in the tree.
package com.zoho.shapes;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public interface GlideCallBacks {
    void onBitmapLoaded(Bitmap resource);
    void onBitmapFetchInitiated(Drawable placeholder);
    void onBitmapFetchFailed(Drawable errorDrawable);
    void onResourceCleared();
}
