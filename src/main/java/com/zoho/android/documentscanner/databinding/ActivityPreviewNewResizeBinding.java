package com.zoho.android.documentscanner.databinding;

import V3.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.android.documentscanner.utils.ResizableImageView;

/**
 * Mirrors ActivityNewResizeBinding field for field. Keep the two constructor orders in step when
 * either layout's views change.
 */
public final class ActivityPreviewNewResizeBinding implements ViewBinding {
    public final ImageView closeBtn;
    public final RecyclerView documentSizeRV;
    public final ImageView doneBtn;
    public final LinearLayout landscapeLayout;
    public final ImageView landscapeTick;
    public final LinearLayout main;
    public final FrameLayout paperContainer;
    public final LinearLayout portraitLayout;
    public final ImageView portraitTick;
    public final LinearLayout resizeContainer;
    public final ResizableImageView resizeImage;
    public final LinearLayout viewAsLayout;
    private final LinearLayout rootView;

    /**
     * Many parameters share a type. landscapeLayout and portraitLayout in particular swap
     * silently, and the orientation rows then bind backwards.
     */
    public ActivityPreviewNewResizeBinding(LinearLayout rootView, ImageView closeBtn, RecyclerView documentSizeRV, ImageView doneBtn, LinearLayout landscapeLayout, ImageView landscapeTick, LinearLayout main, FrameLayout paperContainer, LinearLayout portraitLayout, ImageView portraitTick, LinearLayout resizeContainer, ResizableImageView resizeImage, LinearLayout viewAsLayout) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.documentSizeRV = documentSizeRV;
        this.doneBtn = doneBtn;
        this.landscapeLayout = landscapeLayout;
        this.landscapeTick = landscapeTick;
        this.main = main;
        this.paperContainer = paperContainer;
        this.portraitLayout = portraitLayout;
        this.portraitTick = portraitTick;
        this.resizeContainer = resizeContainer;
        this.resizeImage = resizeImage;
        this.viewAsLayout = viewAsLayout;
    }

    public final LinearLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
