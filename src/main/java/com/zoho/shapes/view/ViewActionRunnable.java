/*
 * Defers one of four static view callbacks, chosen by kind, until run is called, then casts the
 * untyped target and argument to the types that callback takes. Kind 0 calls
 * PictureView$2.invokeResourceCleared with an ImageView. Kind 1 calls
 * PictureView.invokeStartStreaming and kind 2 calls ShapeView.invokeActionClick, both with an
 * ActionClickListener. Any other value calls ShapeView.invokeTextUpdated with a String.
 */
package com.zoho.shapes.view;

import android.widget.ImageView;

import listener.ActionClickListener;

public final class ViewActionRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;

    public ViewActionRunnable(int kind, Object target, Object argument) {

        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // A target or argument of the wrong type for its kind fails here with ClassCastException,
        // not at construction.
        switch (this.kind) {
            case 0:
                PictureView$2.invokeResourceCleared((PictureView$2) this.target, (ImageView) this.argument);
                return;
            case 1:
                PictureView.invokeStartStreaming((PictureView) this.target, (ActionClickListener) this.argument);
                return;
            case 2:
                ShapeView.invokeActionClick((ShapeView) this.target, (ActionClickListener) this.argument);
                return;
            default:
                ShapeView.invokeTextUpdated((ShapeView) this.target, (String) this.argument);
        }
    }
}
