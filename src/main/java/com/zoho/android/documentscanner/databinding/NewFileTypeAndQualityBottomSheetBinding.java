package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Each option row (four sizes, two file types) has a separate tick image field next to it, and the
 * row and its tick are distinct views.
 */
public final class NewFileTypeAndQualityBottomSheetBinding implements Event2 {
    
    private final LinearLayout rootView;
    
    @NonNull
    public final Button exportAsSaveButton;
    
    public final LinearLayout sizeLarge;
    
    public final AppCompatImageView sizeLargeTick;
    
    public final LinearLayout sizeMedium;
    
    public final AppCompatImageView sizeMediumTick;
    
    public final LinearLayout sizeOriginal;
    
    public final AppCompatImageView sizeOriginalTick;
    
    public final LinearLayout sizeSmall;
    
    public final AppCompatImageView sizeSmallTick;
    
    public final LinearLayout typeJpg;
    
    public final AppCompatImageView typeJpgTick;
    
    public final LinearLayout typePdf;
    
    public final AppCompatImageView typePdfTick;

    /**
     * Arguments are stored without null checks. Same-typed rows such as sizeLarge and sizeMedium
     * can be swapped and still compile, so keep the order in step with the fields.
     */
    public NewFileTypeAndQualityBottomSheetBinding(@NonNull LinearLayout rootView,
            @NonNull Button exportAsSaveButton, @NonNull LinearLayout sizeLarge,
            @NonNull AppCompatImageView sizeLargeTick, @NonNull LinearLayout sizeMedium,
            @NonNull AppCompatImageView sizeMediumTick, @NonNull LinearLayout sizeOriginal,
            @NonNull AppCompatImageView sizeOriginalTick, @NonNull LinearLayout sizeSmall,
            @NonNull AppCompatImageView sizeSmallTick, @NonNull LinearLayout typeJpg,
            @NonNull AppCompatImageView typeJpgTick, @NonNull LinearLayout typePdf,
            @NonNull AppCompatImageView typePdfTick) {
        this.rootView = rootView;
        this.exportAsSaveButton = exportAsSaveButton;
        this.sizeLarge = sizeLarge;
        this.sizeLargeTick = sizeLargeTick;
        this.sizeMedium = sizeMedium;
        this.sizeMediumTick = sizeMediumTick;
        this.sizeOriginal = sizeOriginal;
        this.sizeOriginalTick = sizeOriginalTick;
        this.sizeSmall = sizeSmall;
        this.sizeSmallTick = sizeSmallTick;
        this.typeJpg = typeJpg;
        this.typeJpgTick = typeJpgTick;
        this.typePdf = typePdf;
        this.typePdfTick = typePdfTick;
    }

    @NonNull
    public final LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
