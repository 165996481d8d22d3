package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Holds the sheet's option rows: file type (pdf, jpg), orientation (portrait, landscape) and four
 * sizes. Each row has its own tick image, and each size also has a text view.
 */
public final class NewFileTypeQualitySizeBottomSheetBinding implements Event2 {
    
    private final CardView rootView;
    
    /**
     * documentSizeRV and the fixed small, medium, large and original rows are separate views, and
     * every binding holds both.
     */
    @NonNull
    public final RecyclerView documentSizeRV;
    
    @NonNull
    public final AppCompatButton doneBtn;
    
    @NonNull
    public final LinearLayout fileTypeLayout;
    
    @NonNull
    public final LinearLayout jpgLayout;
    
    @NonNull
    public final ImageView jpgTick;
    
    @NonNull
    public final LinearLayout landscapeLayout;
    
    @NonNull
    public final ImageView landscapeTick;
    
    @NonNull
    public final LinearLayout largeLayout;
    
    @NonNull
    public final CustomTextView largeSize;
    
    @NonNull
    public final ImageView largeTick;
    
    /**
     * main is a LinearLayout field apart from the CardView root, and getRoot() never returns it.
     */
    @NonNull
    public final LinearLayout main;
    
    @NonNull
    public final LinearLayout mediumLayout;
    
    @NonNull
    public final CustomTextView mediumSize;
    
    @NonNull
    public final ImageView mediumTick;
    
    @NonNull
    public final LinearLayout originalLayout;
    
    @NonNull
    public final CustomTextView originalSize;
    
    @NonNull
    public final ImageView originalTick;
    
    /**
     * ViewPager2, unlike the ViewPager in other bindings, takes a RecyclerView.Adapter rather than
     * a PagerAdapter.
     */
    @NonNull
    public final ViewPager2 pagesViewPager;
    
    @NonNull
    public final LinearLayout pdfLayout;
    
    @NonNull
    public final ImageView pdfTick;
    
    @NonNull
    public final LinearLayout portraitLayout;
    
    @NonNull
    public final ImageView portraitTick;
    
    @NonNull
    public final LinearLayout qualityLayout;
    
    @NonNull
    public final LinearLayout smallLayout;
    
    @NonNull
    public final CustomTextView smallSize;
    
    @NonNull
    public final ImageView smallTick;
    
    @NonNull
    public final LinearLayout viewAsLayout;
    
    /**
     * Twenty-eight arguments, stored as given with no null check. Many adjacent ones share a type
     * (LinearLayout, ImageView, CustomTextView), so a swapped pair compiles without warning. Keep
     * call sites in field order.
     */
    public NewFileTypeQualitySizeBottomSheetBinding(@NonNull CardView rootView,
            @NonNull RecyclerView documentSizeRV, @NonNull AppCompatButton doneBtn,
            @NonNull LinearLayout fileTypeLayout, @NonNull LinearLayout jpgLayout,
            @NonNull ImageView jpgTick, @NonNull LinearLayout landscapeLayout,
            @NonNull ImageView landscapeTick, @NonNull LinearLayout largeLayout,
            @NonNull CustomTextView largeSize, @NonNull ImageView largeTick,
            @NonNull LinearLayout main, @NonNull LinearLayout mediumLayout,
            @NonNull CustomTextView mediumSize, @NonNull ImageView mediumTick,
            @NonNull LinearLayout originalLayout, @NonNull CustomTextView originalSize,
            @NonNull ImageView originalTick, @NonNull ViewPager2 pagesViewPager,
            @NonNull LinearLayout pdfLayout, @NonNull ImageView pdfTick,
            @NonNull LinearLayout portraitLayout, @NonNull ImageView portraitTick,
            @NonNull LinearLayout qualityLayout, @NonNull LinearLayout smallLayout,
            @NonNull CustomTextView smallSize, @NonNull ImageView smallTick,
            @NonNull LinearLayout viewAsLayout) {
        this.rootView = rootView;
        this.documentSizeRV = documentSizeRV;
        this.doneBtn = doneBtn;
        this.fileTypeLayout = fileTypeLayout;
        this.jpgLayout = jpgLayout;
        this.jpgTick = jpgTick;
        this.landscapeLayout = landscapeLayout;
        this.landscapeTick = landscapeTick;
        this.largeLayout = largeLayout;
        this.largeSize = largeSize;
        this.largeTick = largeTick;
        this.main = main;
        this.mediumLayout = mediumLayout;
        this.mediumSize = mediumSize;
        this.mediumTick = mediumTick;
        this.originalLayout = originalLayout;
        this.originalSize = originalSize;
        this.originalTick = originalTick;
        this.pagesViewPager = pagesViewPager;
        this.pdfLayout = pdfLayout;
        this.pdfTick = pdfTick;
        this.portraitLayout = portraitLayout;
        this.portraitTick = portraitTick;
        this.qualityLayout = qualityLayout;
        this.smallLayout = smallLayout;
        this.smallSize = smallSize;
        this.smallTick = smallTick;
        this.viewAsLayout = viewAsLayout;
    }

    /**
     * Returns the same object as getRoot(), typed as CardView.
     */
    @NonNull
    public final CardView getRootLayout() {
        return rootView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
