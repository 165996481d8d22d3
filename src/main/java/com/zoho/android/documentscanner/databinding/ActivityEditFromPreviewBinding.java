package com.zoho.android.documentscanner.databinding;

import V3.ViewBinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Holds one reference per widget of the edit screen, so callers reach views through fields instead
 * of looking them up again. Every field is final, so an instance stays tied to the views it was
 * built with; a different view tree needs a new instance.
 */
public final class ActivityEditFromPreviewBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView adjustIcon;
    public final LinearLayout adjustLayout;
    public final LinearLayout adjustSeekBarLayout;
    public final CustomTextView adjustText;
    public final LinearLayout applyToAllPagesLayout;
    public final MaterialSwitch applyToAllPagesSwitch;
    public final ImageView arrow;
    public final HorizontalScrollView bottomEditOptionsLayout;
    public final SeekBar brightnessSeekBar;
    public final CustomTextView brightnessValueLabel;
    public final ImageView cancel;
    public final ImageView cleanUpIcon;
    public final LinearLayout cleanUpLayout;
    public final CustomTextView cleanUpText;
    public final SeekBar contrastSeekBar;
    public final CustomTextView contrastValueLabel;
    public final ImageView cropIcon;
    public final LinearLayout cropLayout;
    public final CustomTextView cropText;
    public final ImageView done;
    public final CustomTextView editTitle;
    public final ImageView filterIcon;
    public final LinearLayout filterLayout;
    public final LinearLayout filterListLayout;
    public final RecyclerView filterRecycler;
    public final CustomTextView filterText;
    public final ImageView markupIcon;
    public final LinearLayout markupLayout;
    public final CustomTextView markupText;
    public final CustomTextView pageCount;
    public final LinearLayout pageCountLayout;
    public final RecyclerView pagesRVForGoToPage;
    public final ViewPager2 pagesViewPager;
    public final ImageView resizeIcon;
    public final LinearLayout resizeLayout;
    public final CustomTextView resizeText;
    public final ImageView rotateIcon;
    public final LinearLayout rotateLayout;
    public final CustomTextView rotateText;

    /**
     * Arguments are positional and many share a type (ImageView, LinearLayout, CustomTextView,
     * SeekBar). Swapping two of them, such as brightnessSeekBar and contrastSeekBar, still
     * compiles but leaves each field pointing at the other widget. No argument is checked: a null
     * is stored as is and fails only when that field is used.
     */
    public ActivityEditFromPreviewBinding(LinearLayout rootView, ImageView adjustIcon, LinearLayout adjustLayout, LinearLayout adjustSeekBarLayout, CustomTextView adjustText, LinearLayout applyToAllPagesLayout, MaterialSwitch applyToAllPagesSwitch, ImageView arrow, HorizontalScrollView bottomEditOptionsLayout, SeekBar brightnessSeekBar, CustomTextView brightnessValueLabel, ImageView cancel, ImageView cleanUpIcon, LinearLayout cleanUpLayout, CustomTextView cleanUpText, SeekBar contrastSeekBar, CustomTextView contrastValueLabel, ImageView cropIcon, LinearLayout cropLayout, CustomTextView cropText, ImageView done, CustomTextView editTitle, ImageView filterIcon, LinearLayout filterLayout, LinearLayout filterListLayout, RecyclerView filterRecycler, CustomTextView filterText, ImageView markupIcon, LinearLayout markupLayout, CustomTextView markupText, CustomTextView pageCount, LinearLayout pageCountLayout, RecyclerView pagesRVForGoToPage, ViewPager2 pagesViewPager, ImageView resizeIcon, LinearLayout resizeLayout, CustomTextView resizeText, ImageView rotateIcon, LinearLayout rotateLayout, CustomTextView rotateText) {
        this.rootView = rootView;
        this.adjustIcon = adjustIcon;
        this.adjustLayout = adjustLayout;
        this.adjustSeekBarLayout = adjustSeekBarLayout;
        this.adjustText = adjustText;
        this.applyToAllPagesLayout = applyToAllPagesLayout;
        this.applyToAllPagesSwitch = applyToAllPagesSwitch;
        this.arrow = arrow;
        this.bottomEditOptionsLayout = bottomEditOptionsLayout;
        this.brightnessSeekBar = brightnessSeekBar;
        this.brightnessValueLabel = brightnessValueLabel;
        this.cancel = cancel;
        this.cleanUpIcon = cleanUpIcon;
        this.cleanUpLayout = cleanUpLayout;
        this.cleanUpText = cleanUpText;
        this.contrastSeekBar = contrastSeekBar;
        this.contrastValueLabel = contrastValueLabel;
        this.cropIcon = cropIcon;
        this.cropLayout = cropLayout;
        this.cropText = cropText;
        this.done = done;
        this.editTitle = editTitle;
        this.filterIcon = filterIcon;
        this.filterLayout = filterLayout;
        this.filterListLayout = filterListLayout;
        this.filterRecycler = filterRecycler;
        this.filterText = filterText;
        this.markupIcon = markupIcon;
        this.markupLayout = markupLayout;
        this.markupText = markupText;
        this.pageCount = pageCount;
        this.pageCountLayout = pageCountLayout;
        this.pagesRVForGoToPage = pagesRVForGoToPage;
        this.pagesViewPager = pagesViewPager;
        this.resizeIcon = resizeIcon;
        this.resizeLayout = resizeLayout;
        this.resizeText = resizeText;
        this.rotateIcon = rotateIcon;
        this.rotateLayout = rotateLayout;
        this.rotateText = rotateText;
    }

    /**
     * Returns the same object as getRoot(), typed as LinearLayout so callers can use layout
     * methods without a cast.
     */
    public final LinearLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Meets the ViewBinding contract, which only promises a View; the instance is the one
     * getRootLayout() returns.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
