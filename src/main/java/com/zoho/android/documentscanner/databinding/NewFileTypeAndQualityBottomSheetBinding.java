/*
 * Holds typed references to a bottom sheet with one Button and six LinearLayouts, each paired by
 * name with an AppCompatImageView that has a Tick suffix: four size rows and two type rows. Either
 * inflate overload ends in bind, which looks ids up in field order, stops with
 * NullPointerException at the first one that is absent, and builds the binding through the public
 * constructor. Nothing here links a row to its tick view; the code that uses the fields decides
 * what each pair shows.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

public final class NewFileTypeAndQualityBottomSheetBinding implements ViewBinding {
    
    private final LinearLayout rootView;
    
    @NonNull
    public final Button exportAsSaveButton;
    
    /**
     * The LinearLayout and AppCompatImageView of each pair are independent fields, and bind checks
     * each separately, so a layout with sizeLarge but no sizeLargeTick fails at sizeLargeTick.
     */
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
     * The public constructor stores whatever it is given; only bind ensures the views are non-null
     * and come from one inflated tree.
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

    /**
     * Returns the root as a LinearLayout for callers that need its concrete type; getRoot returns
     * the same object as a View.
     */
    @NonNull
    public final LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * No parent is passed, so the root's layout_ attributes are not turned into LayoutParams.
     */
    public static NewFileTypeAndQualityBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NewFileTypeAndQualityBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed for LayoutParams only; attachToParent true with a null parent
        // throws NullPointerException at addView, and a later bind failure leaves the root
        // attached.
        View root = inflater.inflate(R.layout.new_file_type_and_quality_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static NewFileTypeAndQualityBottomSheetBinding bind(View rootView) {
        // exportAsSaveButton is checked first, so a layout missing it and some option rows reports
        // exportAsSaveButton.
        View exportAsSaveButtonView = rootView.findViewById(R.id.exportAsSaveButton);
        if (exportAsSaveButtonView == null) {
            throw new NullPointerException("Missing required view with ID: exportAsSaveButton");
        }
        // Each row is checked before its tick; e.g. with sizeMedium present but sizeMediumTick
        // absent, the message names sizeMediumTick and sizeOriginal is never looked up.
        View sizeLargeView = rootView.findViewById(R.id.sizeLarge);
        if (sizeLargeView == null) {
            throw new NullPointerException("Missing required view with ID: sizeLarge");
        }
        View sizeLargeTickView = rootView.findViewById(R.id.sizeLargeTick);
        if (sizeLargeTickView == null) {
            throw new NullPointerException("Missing required view with ID: sizeLargeTick");
        }
        View sizeMediumView = rootView.findViewById(R.id.sizeMedium);
        if (sizeMediumView == null) {
            throw new NullPointerException("Missing required view with ID: sizeMedium");
        }
        View sizeMediumTickView = rootView.findViewById(R.id.sizeMediumTick);
        if (sizeMediumTickView == null) {
            throw new NullPointerException("Missing required view with ID: sizeMediumTick");
        }
        View sizeOriginalView = rootView.findViewById(R.id.sizeOriginal);
        if (sizeOriginalView == null) {
            throw new NullPointerException("Missing required view with ID: sizeOriginal");
        }
        View sizeOriginalTickView = rootView.findViewById(R.id.sizeOriginalTick);
        if (sizeOriginalTickView == null) {
            throw new NullPointerException("Missing required view with ID: sizeOriginalTick");
        }
        View sizeSmallView = rootView.findViewById(R.id.sizeSmall);
        if (sizeSmallView == null) {
            throw new NullPointerException("Missing required view with ID: sizeSmall");
        }
        View sizeSmallTickView = rootView.findViewById(R.id.sizeSmallTick);
        if (sizeSmallTickView == null) {
            throw new NullPointerException("Missing required view with ID: sizeSmallTick");
        }
        // Type rows are checked after all size rows, so a missing type row is reported only once
        // every size view is present.
        View typeJpgView = rootView.findViewById(R.id.typeJpg);
        if (typeJpgView == null) {
            throw new NullPointerException("Missing required view with ID: typeJpg");
        }
        View typeJpgTickView = rootView.findViewById(R.id.typeJpgTick);
        if (typeJpgTickView == null) {
            throw new NullPointerException("Missing required view with ID: typeJpgTick");
        }
        View typePdfView = rootView.findViewById(R.id.typePdf);
        if (typePdfView == null) {
            throw new NullPointerException("Missing required view with ID: typePdf");
        }
        View typePdfTickView = rootView.findViewById(R.id.typePdfTick);
        if (typePdfTickView == null) {
            throw new NullPointerException("Missing required view with ID: typePdfTick");
        }
        // Rows and ticks alternate in the argument list; since all rows share one type and all
        // ticks another, a swapped pair would compile and bind the wrong view.
        return new NewFileTypeAndQualityBottomSheetBinding((LinearLayout) rootView, (Button) exportAsSaveButtonView, (LinearLayout) sizeLargeView, (AppCompatImageView) sizeLargeTickView, (LinearLayout) sizeMediumView, (AppCompatImageView) sizeMediumTickView, (LinearLayout) sizeOriginalView, (AppCompatImageView) sizeOriginalTickView, (LinearLayout) sizeSmallView, (AppCompatImageView) sizeSmallTickView, (LinearLayout) typeJpgView, (AppCompatImageView) typeJpgTickView, (LinearLayout) typePdfView, (AppCompatImageView) typePdfTickView);
    }
}
