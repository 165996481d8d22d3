package com.zoho.scanner.xcamera;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.components.f_2;
import com.zoho.scanner.R;
import com.zoho.scanner.camera.DrawView;
import com.zoho.scanner.model.PolygonBounds;
import com.zoho.scanner.utils.Log;
import com.zoho.scanner.zocr.ZohoOCRPreference;

import camerapreview.AutoFitTextureView;

/**
 * Custom UI Container for Camera Preview
 * <p>Parent {@link FrameLayout} which holds the {@link TextureView} for previewing the camera frames,
 * the overlay view, {@link DrawView}to draw boundaries</p>
 */
public abstract class CameraxPreview extends FrameLayout {

    protected Activity mActivity;
    protected ZohoOCRPreference prefUtils;
    protected ImageView iconView;
    protected AutoFitTextureView autoFitTextureView;
    protected DrawView mDrawView;
    protected Boolean isLayoutVisible = true;
    /**
     * This field initializer runs after super(), so resources are available. Despite its name,
     * dpToPx takes a dimension resource id.
     */
    int imgPadding = dpToPx(R.dimen.test_15dp);

    private static final String TAG = "CameraSourcePreview";
    private FrameLayout frameLayout;
    private LinearLayout linearLayout;
    private TextView textView;
    private AnimationDrawable spinnerAnim;
    private String caption_text = "";

    public CameraxPreview(Context context) {
        super(context);
        // The context must be an Activity, because setCaptionText casts it the same way.
        mActivity = (Activity) getContext();
        prefUtils = new ZohoOCRPreference();
        // Every construction resets the stored camera mode to 1 and turns flash off. The caption
        // is only shown in mode 2.
        prefUtils.putCameraMode(getContext(), 1);
        prefUtils.putCameraFlashMode(getContext(), false);
        autoFitTextureView = new AutoFitTextureView(this.getContext());
        autoFitTextureView.setKeepScreenOn(true);
        mDrawView = new DrawView(context);
        frameLayout = new FrameLayout(context);
        linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        caption_text = getResources().getString(R.string.identifying);
        textView.setText(caption_text);
        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        iconView = new ImageView(context);
        // getTextSize is in pixels, and the icon square is three times it. For example, 15sp at
        // density 3 is 45px, so the icon is 135px.
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(((int) textView.getTextSize() * 3), ((int) textView.getTextSize() * 3));
        FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int sumWithMaxWidth;
        // Measuring with 0,0 (UNSPECIFIED) gives the text's natural one-line width.
        textView.measure(0, 0);
        if (getDisplayWidth() <= textView.getMeasuredWidth()) {
            sumWithMaxWidth = getDisplayWidth() - (8 * imgPadding);
        } else {
            sumWithMaxWidth = textView.getMeasuredWidth();
        }
        // Caption width is both side paddings plus text plus icon. With imgPadding 45, text 600
        // and icon 135, that is 825. Text wider than a 1080px display is capped at 1080 - 360 =
        // 720, which gives 945.
        int sum = 2 * imgPadding + sumWithMaxWidth + (((int) textView.getTextSize() * 3));
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(sum, ViewGroup.LayoutParams.WRAP_CONTENT);
        frameLayoutParams.gravity = Gravity.CENTER;
        linearLayout.setBackground(context.getDrawable(R.drawable.overlay_bg));
        linearLayout.setGravity(Gravity.CENTER);
        textView.setGravity(Gravity.CENTER);
        linearLayout.setPadding(imgPadding, 0, imgPadding, 0);
        linearLayout.addView(iconView, iconParams);
        linearLayout.addView(textView, textParams);
        frameLayout.addView(linearLayout, frameLayoutParams);
        // Add order is draw order: the preview is at the bottom, DrawView above it, and the
        // caption on top.
        this.addView(autoFitTextureView);
        this.addView(mDrawView);
        this.addView(frameLayout);
        disableIconView();
        this.requestLayout();
        // The caption starts hidden and without an icon.
        frameLayout.setVisibility(GONE);
    }

    /**
     * Without the icon, padding goes on all four sides. setCaptionIcon removes the vertical
     * padding when the icon shows.
     */
    private void disableIconView() {
        iconView.setVisibility(GONE);
        linearLayout.setPadding(imgPadding, imgPadding, imgPadding, imgPadding);
    }

    private int dpToPx(int id) {
        return (getResources().getDimensionPixelSize(id));
    }

    private int getDisplayWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public CameraxPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraxPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * null restores the base caption, and text equal to the current text is not set again.
     */
    private void applyCaptionText(String text) {
        if (text == null) {
            textView.setText(caption_text);
        } else {
            if (!textView.getText().equals(text)) {
                textView.setText(text);
            }
        }

    }

    /**
     * gives the {@link AutoFitTextureView} used for the preview
     *
     * @return {@link #autoFitTextureView}
     */
    public AutoFitTextureView getAutoFitTextureView() {
        return autoFitTextureView;
    }

    /**
     * gives the Bitmap that has been displayed in the {@link TextureView}
     *
     * @return bitmap of the current frame
     */
    public Bitmap getPreviewBitmap() {
        return autoFitTextureView.getBitmap();
    }

    /**
     * gives the height of the {@link AutoFitTextureView}
     *
     * @return height of TextureView
     */
    public int getPreviewHeight() {
        return autoFitTextureView.getHeight();
    }

    /**
     * Invoking {@link DrawView#invalidate()}
     */
    public void invalidateDraw() {
        mDrawView.invalidate();
    }

    /**
     * Invoking {@link DrawView#postInvalidate()}
     */
    public void invalidatePostDraw() {
        mDrawView.postInvalidate();
    }

    /**
     * Sets the animation drawable for the {@link ImageView}
     *
     * @param drawable    drawable of either Image or AnimationDrawable
     * @param isAnimation whether the drawable is an AnimationDrawable
     */
    public void setCaptionIcon(Drawable drawable, boolean isAnimation) {
        try {
            iconView.setImageDrawable(drawable);
            iconView.setVisibility(VISIBLE);
            linearLayout.setPadding(imgPadding, 0, imgPadding, 0);
            this.requestLayout();
            if (isAnimation) {
                // The cast throws if isAnimation is true but the drawable is not an
                // AnimationDrawable. The catch then hides the icon, and spinnerAnim keeps its
                // earlier value.
                spinnerAnim = (AnimationDrawable) iconView.getDrawable();
            }
        } catch (Exception e) {
            Log.d(TAG, e.getMessage());
            disableIconView();
            requestLayout();
        }
    }


    public void setCaptionInvisible() {
        if (frameLayout.getVisibility() == VISIBLE) {
            setTextLayoutVisibility(GONE);
        }
    }

    /**
     * sets the layout for caption to be visible or invisible
     *
     * @param isLayout true to show the caption layout, false to hide it
     */
    public void setCaptionLayout(boolean isLayout) {
        isLayoutVisible = isLayout;
        // isLayoutVisible is recorded even when the layout stays hidden. When it is false,
        // setTextLayoutVisibility does nothing.
        if (isLayout && prefUtils.getCameraMode(getContext()) == 2) {
            frameLayout.setVisibility(VISIBLE);
        } else {
            frameLayout.setVisibility(GONE);
        }
    }

    /**
     * Sets the caption text
     *
     * @param text caption text to be set
     */
    public void setCaptionText(String text) {
        ((Activity) getContext()).runOnUiThread(new f_2(17, this, text));
    }

    public void setCaptionVisible() {
        // Showing the caption requires camera mode 2, but hiding it does not.
        if (frameLayout.getVisibility() != VISIBLE && prefUtils.getCameraMode(getContext()) == 2) {
            setTextLayoutVisibility(VISIBLE);
        }
    }

    /**
     * Sets the Draw Points of the {@link PolygonBounds bounds}
     *
     * @param bounds polygon bounds of the contour detection
     */
    public void setDrawPoints(PolygonBounds bounds) {
        if (bounds == null) {
            // A null shape resets the caption to the base text.
            setCaptionText(caption_text);
        }
        mDrawView.setDrawPoints(bounds);
    }

    /**
     * Sets the Paint of the polygon bounds of {@link DrawView}
     *
     * @param paint {@link Paint} of the bounds drawing in {@link DrawView}
     */
    public void setEdgeBorderPaint(Paint paint) {
        mDrawView.setEdgeBorderPaint(paint);
    }

    /**
     * Sets the Main Caption Text
     *
     * @param caption base caption text
     */
    public void setMainCaption_text(String caption) {
        this.caption_text = caption;

        setCaptionText(caption_text);
        int sumWithMaxWidth;
        this.textView.measure(0, 0);
        if (getDisplayWidth() <= textView.getMeasuredWidth()) {
            sumWithMaxWidth = getDisplayWidth() - (8 * imgPadding);
        } else {
            sumWithMaxWidth = textView.getMeasuredWidth();
        }
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
        // This applies the same width rule as the constructor to the existing params. The measure
        // reads whatever text the view holds at this moment.
        layoutParams.width = 2 * imgPadding + sumWithMaxWidth + (((int) textView.getTextSize() * 3));
        this.requestLayout();
    }

    /**
     * Sets the path of the canvas to be drawn
     *
     * @param path path of the coordinates
     */
    public void setPath(Path path) {
        if (path == null) {
            setCaptionText(caption_text);
        }
        mDrawView.setPath(path);
    }

    /**
     * Sets the Visibility of the Caption Layout
     *
     * @param visibilityMode View#GONE or View#VISIBLE
     */
    public void setTextLayoutVisibility(int visibilityMode) {
        if (!isLayoutVisible) {
            return;
        }
        if (frameLayout.getVisibility() != visibilityMode) {
            frameLayout.setVisibility(visibilityMode);
        }
    }

    /**
     * Starts the caption icon animation
     */
    public void startAnimationDrawable() {
        // spinnerAnim is only set by setCaptionIcon with isAnimation true. Otherwise the start and
        // stop calls do nothing.
        if (null != spinnerAnim) {
            if (!spinnerAnim.isRunning()) { spinnerAnim.start();
            }
        }
    }

    /**
     * Stops the caption icon animation
     */
    public void stopAnimationDrawable() {
        if (null != spinnerAnim) {
            if (spinnerAnim.isRunning()) { spinnerAnim.stop();
            }
        }
    }

    /**
     * This is a static entry to the private applyCaptionText. It does not switch threads, so it
     * must be called on the UI thread.
     */
    public static void updateCaption(CameraxPreview cameraxPreview, String str) {
        cameraxPreview.applyCaptionText(str);
    }
}
