package com.zoho.sign.sdk.editor.util;

import android.content.res.Resources;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.badge.BadgeDrawable;
import com.zoho.sign.sdk.databinding.ActivityZsSdkEditorBinding;
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity;
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKEditorReceivedDocViewModel;
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKEditorSentDocViewModel;
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKEditorSigningViewModel;
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKEditorTemplateViewModel;
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKEditorViewModel;
import com.zoho.sign.sdk.extension.DefinedEventMediator;
import com.zoho.sign.sdk.util.ZSSDKUtil;

/**
 * What the editor's helpers (field manager, network and signing handlers, menu controller) use of
 * the editor activity. Members match the activity's own, so getString, finish, getResources and
 * getSupportFragmentManager need no extra code. Declared in Java so that Kotlin callers may use
 * both the property and the getter form.
 */
public interface ZSSDKEditorActivityAccessor extends LifecycleOwner {
    ZSSDKEditorActivity getActivity();

    ActivityZsSdkEditorBinding getBinding();

    ZSSDKEditorTemplateViewModel getTemplateViewModel();

    ZSSDKEditorViewModel getEditorViewModel();

    ZSSDKEditorReceivedDocViewModel getReceivedDocViewModel();

    ZSSDKEditorSentDocViewModel getSentDocViewModel();

    ZSSDKEditorSigningViewModel getSigningViewModel();

    ZSSDKUtil getZsSdkUtil();

    FragmentManager getSupportFragmentManager();

    String getString(int resId);

    /** formatArgs fill the string resource's format placeholders in order. */
    String getString(int resId, Object... formatArgs);

    void finish();

    void clearSelection();

    void refreshViews();

    DragState getDragState();

    void setEditorMode(int editorMode);

    void registerEventMediator(DefinedEventMediator eventMediator);

    ZSSDKEditorMenuHolder getMenuHolder();

    /** The badge on the fields menu item that counts the fields placed. */
    BadgeDrawable getFieldController();

    boolean isSigningMode();

    void showNoNetworkDialog();

    Resources getResources();
}
