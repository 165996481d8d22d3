/*
 * Binds the activity_preview_new_resize layout: a LinearLayout root with four ImageViews, a
 * RecyclerView, a FrameLayout, five LinearLayouts and a ResizableImageView. inflate builds the
 * tree and passes the root to bind. bind checks twelve ids in order and casts each view found into
 * the constructor. main is looked up by id rather than taken from the root.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.android.documentscanner.utils.ResizableImageView;

public final class ActivityPreviewNewResizeBinding implements ViewBinding {
    public final ImageView closeBtn;
    /**
     * This RecyclerView receives no adapter or layout manager from this class, so it shows nothing
     * until the caller attaches both.
     */
    public final RecyclerView documentSizeRV;
    public final ImageView doneBtn;
    public final LinearLayout landscapeLayout;
    public final ImageView landscapeTick;
    /**
     * findViewById also matches the root itself, so main can resolve to the root or to a
     * descendant carrying that id.
     */
    public final LinearLayout main;
    public final FrameLayout paperContainer;
    public final LinearLayout portraitLayout;
    public final ImageView portraitTick;
    public final LinearLayout resizeContainer;
    /**
     * ResizableImageView is an app widget class, so resizeImage must inflate as that class or the
     * cast in bind throws ClassCastException.
     */
    public final ResizableImageView resizeImage;
    public final LinearLayout viewAsLayout;
    private final LinearLayout rootView;

    /**
     * Four ImageView and five non-root LinearLayout parameters share types, so argument order
     * alone ties each view to its field.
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

    /**
     * Same instance as getRoot, typed as LinearLayout.
     */
    public final LinearLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ActivityPreviewNewResizeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns the binding for the layout root in both modes. attachToParent true with a null
     * parent throws NullPointerException.
     */
    public static ActivityPreviewNewResizeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_preview_new_resize, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ActivityPreviewNewResizeBinding bind(View rootView) {
        // Lookups run in source order, and the first missing id stops bind before later ones are
        // examined.
        View closeBtnView = rootView.findViewById(R.id.close_btn);
        if (closeBtnView == null) {
            throw new NullPointerException("Missing required view with ID: close_btn");
        }
        View documentSizeRVView = rootView.findViewById(R.id.documentSizeRV);
        if (documentSizeRVView == null) {
            throw new NullPointerException("Missing required view with ID: documentSizeRV");
        }
        View doneBtnView = rootView.findViewById(R.id.done_btn);
        if (doneBtnView == null) {
            throw new NullPointerException("Missing required view with ID: doneBtn");
        }
        // In this layout the landscape container's id is landscape_layout. paper_container and
        // portrait_layout below also use underscores, while the fields are camelCase.
        View landscapeLayoutView = rootView.findViewById(R.id.landscape_layout);
        if (landscapeLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: landscapeLayout");
        }
        View landscapeTickView = rootView.findViewById(R.id.landscapeTick);
        if (landscapeTickView == null) {
            throw new NullPointerException("Missing required view with ID: landscapeTick");
        }
        View mainView = rootView.findViewById(R.id.main);
        if (mainView == null) {
            throw new NullPointerException("Missing required view with ID: main");
        }
        View paperContainerView = rootView.findViewById(R.id.paper_container);
        if (paperContainerView == null) {
            throw new NullPointerException("Missing required view with ID: paper_container");
        }
        View portraitLayoutView = rootView.findViewById(R.id.portrait_layout);
        if (portraitLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: portraitLayout");
        }
        View portraitTickView = rootView.findViewById(R.id.portraitTick);
        if (portraitTickView == null) {
            throw new NullPointerException("Missing required view with ID: portraitTick");
        }
        View resizeContainerView = rootView.findViewById(R.id.resizeContainer);
        if (resizeContainerView == null) {
            throw new NullPointerException("Missing required view with ID: resizeContainer");
        }
        View resizeImageView = rootView.findViewById(R.id.resizeImage);
        if (resizeImageView == null) {
            throw new NullPointerException("Missing required view with ID: resizeImage");
        }
        View viewAsLayoutView = rootView.findViewById(R.id.viewAsLayout);
        if (viewAsLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: viewAsLayout");
        }
        // A class mismatch under any id makes its cast throw ClassCastException, and rootView must
        // be a LinearLayout. No binding is built unless every cast succeeds.
        return new ActivityPreviewNewResizeBinding((LinearLayout) rootView, (ImageView) closeBtnView, (RecyclerView) documentSizeRVView, (ImageView) doneBtnView, (LinearLayout) landscapeLayoutView, (ImageView) landscapeTickView, (LinearLayout) mainView, (FrameLayout) paperContainerView, (LinearLayout) portraitLayoutView, (ImageView) portraitTickView, (LinearLayout) resizeContainerView, (ResizableImageView) resizeImageView, (LinearLayout) viewAsLayoutView);
    }
}
