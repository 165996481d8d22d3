/*
 * Defers one of four static image-loading callbacks, chosen by kind, until run is called, casting
 * target and payload per kind and passing the stored ImageView in every case. Kinds 0 and 1 go to
 * PictureView$2 with a String[] or a String, 2 goes to PictureView.invokeLoadGif with a String[],
 * and any other value goes to ShapeView.invokeImageLoaded with a String. Mismatched types surface
 * as ClassCastException only when run executes.
 */
package com.zoho.shapes.view;

import android.widget.ImageView;

import java.io.Serializable;

public final class ViewUpdateRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Serializable payload;
    public final ImageView imageView;

    public ViewUpdateRunnable(Object target, Serializable payload, ImageView imageView, int kind) {

        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.imageView = imageView;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                PictureView$2.invokeGifCacheLoaded((PictureView$2) this.target, (String[]) this.payload, this.imageView);
                return;
            case 1:
                PictureView$2.invokeGifFileLoaded((PictureView$2) this.target, (String) this.payload, this.imageView);
                return;
            case 2:
                PictureView.invokeLoadGif((PictureView) this.target, this.imageView, (String[]) this.payload);
                return;
            default:
                ShapeView.invokeImageLoaded((ShapeView) this.target, (String) this.payload, this.imageView);
        }
    }
}
