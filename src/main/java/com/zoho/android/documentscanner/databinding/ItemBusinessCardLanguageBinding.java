package com.zoho.android.documentscanner.databinding;

import V3.a_2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Binds one language item: a name label and a selection tick under a LinearLayout root. References
 * never change after construction.
 */
@SuppressWarnings({"unused", "deprecation", "rawtypes"})
public final class ItemBusinessCardLanguageBinding implements a_2 {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomTextView languageName;

    @NonNull
    public final ImageView selectedTick;

    public ItemBusinessCardLanguageBinding(@NonNull LinearLayout rootView,
            @NonNull CustomTextView languageName, @NonNull ImageView selectedTick) {
        this.rootView = rootView;
        this.languageName = languageName;
        this.selectedTick = selectedTick;
    }

    @NonNull
    public final LinearLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
