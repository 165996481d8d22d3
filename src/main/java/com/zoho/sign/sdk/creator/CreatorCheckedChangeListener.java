/*
 * Sends checked-state changes of a compound button to
 * ZSSDKFieldsEditActivity.onDefaultValueCheckedChanged, together with the button and its new
 * state.
 */
package com.zoho.sign.sdk.creator;

import android.widget.CompoundButton;

import com.zoho.sign.sdk.databinding.ActivityCreatorBinding;
import com.zoho.sign.sdk.databinding.ActivityZsSdkFieldsEditBinding;
import com.zoho.sign.sdk.editor.ZSSDKFieldsEditActivity;

/**
 * Checked-change listener shared by ZSSDKCreatorActivity (mode 0) and ZSSDKFieldsEditActivity (other modes).
 */
public final class CreatorCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final Object binding;
    public final Object activity;

    /**
     * The field named binding is cast to ZSSDKFieldsEditActivity and the field named activity to
     * ActivityZsSdkFieldsEditBinding, so callers must pass the objects in that order; other types
     * throw ClassCastException on the first change.
     */
    public CreatorCheckedChangeListener(int mode, Object binding, Object activity) {
        this.mode = mode;
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The switch has only a default branch, so every mode value, 0 included, takes the
        // fields-edit path.
        switch (mode) {
            default: // ZSSDKFieldsEditActivity
                ((ZSSDKFieldsEditActivity) this.binding).onDefaultValueCheckedChanged((ActivityZsSdkFieldsEditBinding) this.activity, buttonView, isChecked);
                break;
        }
    }
}
