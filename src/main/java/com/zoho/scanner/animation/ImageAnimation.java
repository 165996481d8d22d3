/*
 * Shows a bitmap in an ImageView with a zoom-in animation, then fades the view out, clears its
 * image, hides it and tells an optional listener it is done. startImageAnimation registers this
 * object as the zoom listener. When the zoom ends, onAnimationEnd attaches a listener to the fade
 * and posts the fade to the main looper after a 300 ms delay. Both animations are loaded once in
 * the constructor and reused on every call.
 */
package com.zoho.scanner.animation;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.zoho.scanner.R;

/**
 * Class used for image animation
 */
public class ImageAnimation implements Animation.AnimationListener {
    private ImageView mImageView;
    private Animation zoom;
    private Animation fade;
    /**
     * Replaced on every startImageAnimation call and may be null, in which case the fade ends
     * without a notification.
     */
    private ImageAnimation.AnimationDoneListener animationListener;

    public ImageAnimation(Context context, ImageView imageView) {
        this.mImageView = imageView;
        zoom = AnimationUtils.loadAnimation(context, R.anim.img_prev_zoom_in);
        fade = AnimationUtils.loadAnimation(context, R.anim.img_prev_fade_out);
    }

    /**
     * Runs only at the end of the zoom, since this object is registered as a listener on the zoom
     * alone.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        fade.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Drops the view's reference to the bitmap, and GONE removes the view from layout
                // until the next start.
                mImageView.setImageBitmap(null);
                mImageView.setVisibility(View.GONE);
                if (animationListener != null) {
                    animationListener.animationDone();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The 300 ms delay leaves the zoomed image on screen before fading. The main looper keeps
        // startAnimation on the UI thread.
        new Handler(Looper.getMainLooper()).postDelayed(() -> mImageView.startAnimation(fade), 300);
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * This method will set created Bitmap to ImageView and start Zoom animation
     */
    public void startImageAnimation(Bitmap bitmap, ImageAnimation.AnimationDoneListener animationListener) {
        // Registered on every call, so a repeated start re-arms the same listener.
        zoom.setAnimationListener(this);
        this.animationListener = animationListener;
        // With a null view nothing is shown and neither animation runs, so the listener is never
        // called.
        if (mImageView != null) {
            mImageView.setImageBitmap(bitmap);
            mImageView.setVisibility(View.VISIBLE);
            mImageView.startAnimation(zoom);
        }
    }

    public interface AnimationDoneListener {
        void animationDone();
    }
}
