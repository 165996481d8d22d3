/*
 * Declares the typed view fields for the camera capture fragment layout and the static inflate
 * entry points. A concrete subclass supplies the view instances through the constructor. inflate
 * uses the default component and delegates to inflateWithComponent, which has the library inflate
 * the layout and build the binding.
 */
package com.zoho.sign.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.sign.sdk.R;

public abstract class FragmentSignSdkCameraCaptureBinding extends ViewDataBinding {
    @NonNull
    public final ImageView cancelImage;
    @NonNull
    public final ImageView flashImage;
    @NonNull
    public final ImageView switchCameraImage;
    @NonNull
    public final ImageView captureImage;
    @NonNull
    public final ImageView galleryImage;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView pagesRecyclerView;
    @NonNull
    public final ImageView doneImage;
    @NonNull
    public final TextView hintText;

    /**
     * Receives views already found in the layout; localFieldCount tells the base class how many
     * observable fields the subclass tracks.
     */
    protected FragmentSignSdkCameraCaptureBinding(Object bindingComponent, View root, int localFieldCount
            , Guideline endGuideline
            , ImageView cancelImage
            , ImageView flashImage
            , ImageView switchCameraImage
            , ImageView captureImage
            , ImageView galleryImage
            , ProgressBar progressBar
            , RecyclerView pagesRecyclerView
            , ImageView doneImage
            , TextView hintText
            , Guideline startGuideline
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cancelImage = cancelImage;
        this.flashImage = flashImage;
        this.switchCameraImage = switchCameraImage;
        this.captureImage = captureImage;
        this.galleryImage = galleryImage;
        this.progressBar = progressBar;
        this.pagesRecyclerView = pagesRecyclerView;
        this.doneImage = doneImage;
        this.hintText = hintText;
    }

    /**
     * Returns the binding whose root is the new view; the caller gets the view through the
     * binding.
     */
    @NonNull
    public static FragmentSignSdkCameraCaptureBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses whatever DataBindingUtil holds as its default component, which may be null.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSignSdkCameraCaptureBinding inflateWithComponent(
            @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the root is not added to any view
        // group and no parent's layout params apply; the caller must attach the root view itself.
        return (FragmentSignSdkCameraCaptureBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sign_sdk_camera_capture, null, false, bindingComponent);
    }
}
