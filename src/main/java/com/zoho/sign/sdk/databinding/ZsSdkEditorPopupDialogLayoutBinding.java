/*
 * Abstract data binding for the editor popup dialog layout. It exposes the container, drop-down
 * arrow, edit view, splitter line and remove view, plus the click handler variable. Instances come
 * from DataBindingUtil through inflate or bind. setClickHandler is implemented by the concrete
 * binding, which routes clicks on the edit and remove views to the stored handler.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.sign.sdk.editor.ZSSDKEditorActivity;
import com.zoho.sign.sdk.editor.ZSSDKEditorPopupMenuClickHandler;

abstract public class ZsSdkEditorPopupDialogLayoutBinding extends ViewDataBinding {
    // default value
    public static final int DEFAULT_VALUE = 0;

    /**
     * The concrete binding reads this at click time, so it may be set or replaced after the
     * listeners are attached; while it is null, clicks do nothing.
     */
    protected ZSSDKEditorPopupMenuClickHandler mClickHandler;
    public final ConstraintLayout editorPopUpContainer;
    public final ImageView editorPopUpDropDown;
    public final TextView editorPopUpEditView;
    public final View editorPopUpSplitterLine;
    public final TextView removeView;

    //constructor
    public ZsSdkEditorPopupDialogLayoutBinding(DataBindingComponent component, View view,
                                                  ConstraintLayout editorPopUpContainer, ImageView editorPopUpDropDown, TextView editorPopUpEditView, View editorPopUpSplitterLine, TextView removeView) {
        super(component, view, 0);
        this.editorPopUpContainer = editorPopUpContainer;
        this.editorPopUpDropDown = editorPopUpDropDown;
        this.editorPopUpEditView = editorPopUpEditView;
        this.editorPopUpSplitterLine = editorPopUpSplitterLine;
        this.removeView = removeView;
    }

    /**
     * Accepts the editor activity, which the concrete binding stores in mClickHandler as the
     * popup-menu handler.
     */
    public abstract void setClickHandler(ZSSDKEditorActivity clickHandler);

  @NonNull
  public static ZsSdkEditorPopupDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters and receives the inflated view only when attachToRoot is
    // true.
    return DataBindingUtil.inflate(inflater, R.layout.zs_sdk_editor_popup_dialog_layout, root, attachToRoot);
  }

  @NonNull
  public static ZsSdkEditorPopupDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.zs_sdk_editor_popup_dialog_layout, null, false);
  }

  public static ZsSdkEditorPopupDialogLayoutBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
