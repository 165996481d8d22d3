/*
 * Gives typed access to the views of the activity_edit_from_preview layout, so callers use fields
 * instead of repeated findViewById lookups. Either inflate overload builds the view tree from the
 * layout resource, optionally adds it to a parent, and passes the root to bind. bind looks up each
 * required id under that root and throws on the first one it cannot find. It then casts every
 * result to its widget type and hands them all to the constructor. The object holds only these
 * final references, so one binding belongs to one inflated tree.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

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
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing which
 * layout it came from.
 */
public final class ActivityEditFromPreviewBinding implements ViewBinding {
    /**
     * The outermost LinearLayout of the inflated tree. It is private and reached through
     * getRootLayout or getRoot, and the constructor sets it once.
     */
    private final LinearLayout rootView;
    /**
     * Each public field below is final and is set only in the constructor. Through bind, each one
     * holds the view found under its id, already cast to the declared widget class.
     */
    public final ImageView adjustIcon;
    public final LinearLayout adjustLayout;
    public final LinearLayout adjustSeekBarLayout;
    public final CustomTextView adjustText;
    public final LinearLayout applyToAllPagesLayout;
    /**
     * MaterialSwitch is a Material Components widget, so the layout must inflate that class under
     * applyToAllPagesSwitch or the cast in bind throws ClassCastException.
     */
    public final MaterialSwitch applyToAllPagesSwitch;
    public final ImageView arrow;
    /**
     * HorizontalScrollView here only stores the container. Any scrolling position must be managed
     * by the caller.
     */
    public final HorizontalScrollView bottomEditOptionsLayout;
    /**
     * brightnessSeekBar and brightnessValueLabel, like the contrast pair below, are stored
     * separately. Nothing here updates a label when its bar moves, so the caller must set up that
     * listener.
     */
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
    /**
     * filterRecycler and pagesRVForGoToPage are RecyclerViews that this class leaves without an
     * adapter or layout manager. They display nothing until the caller attaches both.
     */
    public final RecyclerView filterRecycler;
    public final CustomTextView filterText;
    public final ImageView markupIcon;
    public final LinearLayout markupLayout;
    public final CustomTextView markupText;
    /**
     * Field pageCount corresponds to layout id page_count, the only snake_case id this layout
     * uses.
     */
    public final CustomTextView pageCount;
    public final LinearLayout pageCountLayout;
    public final RecyclerView pagesRVForGoToPage;
    /**
     * A ViewPager2 also shows no pages until the caller gives it an adapter.
     */
    public final ViewPager2 pagesViewPager;
    public final ImageView resizeIcon;
    public final LinearLayout resizeLayout;
    public final CustomTextView resizeText;
    public final ImageView rotateIcon;
    public final LinearLayout rotateLayout;
    public final CustomTextView rotateText;

    /**
     * Stores each argument without null checks. Only bind guarantees non-null views of the right
     * class, so a direct caller must supply the same guarantee. Many parameters share a type
     * (ImageView, LinearLayout, CustomTextView), so swapping two of them still compiles but binds
     * the wrong widget to a field. The order here must stay aligned with the argument list at the
     * end of bind.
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
     * Returns the same object as getRoot, typed as LinearLayout so callers can use LinearLayout
     * methods without casting.
     */
    public final LinearLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Fulfils the ViewBinding contract by returning the stored root widened to View. Every call
     * returns the same instance.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Overload for a standalone tree: the parent is null and attachToParent is false. The root's
     * layout_ attributes from XML therefore get no LayoutParams, and nothing is attached.
     */
    public static ActivityEditFromPreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns the binding for the layout root in both attach modes, never for parent. If
     * attachToParent is true while parent is null, addView throws NullPointerException.
     */
    public static ActivityEditFromPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. With a non-null parent, LayoutInflater still uses it
        // to build LayoutParams for the root, and the call returns the root itself rather than the
        // parent.
        View root = inflater.inflate(R.layout.activity_edit_from_preview, parent, false);
        // The view is added here, after inflation, rather than through inflate's attach flag. This
        // keeps `root` pointing at the layout root that bind needs.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so when an id is missing the exception comes after the tree
        // has already been attached to parent.
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ActivityEditFromPreviewBinding bind(View rootView) {
        // findViewById searches rootView and all its descendants and returns the first match. If
        // an id appears more than once, only the first view found is bound.
        View adjustIconView = rootView.findViewById(R.id.adjustIcon);
        if (adjustIconView == null) {
            throw new NullPointerException("Missing required view with ID: adjustIcon");
        }
        View adjustLayoutView = rootView.findViewById(R.id.adjustLayout);
        if (adjustLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: adjustLayout");
        }
        View adjustSeekBarLayoutView = rootView.findViewById(R.id.adjustSeekBarLayout);
        if (adjustSeekBarLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: adjustSeekBarLayout");
        }
        View adjustTextView = rootView.findViewById(R.id.adjustText);
        if (adjustTextView == null) {
            throw new NullPointerException("Missing required view with ID: adjustText");
        }
        View applyToAllPagesLayoutView = rootView.findViewById(R.id.applyToAllPagesLayout);
        if (applyToAllPagesLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: applyToAllPagesLayout");
        }
        View applyToAllPagesSwitchView = rootView.findViewById(R.id.applyToAllPagesSwitch);
        if (applyToAllPagesSwitchView == null) {
            throw new NullPointerException("Missing required view with ID: applyToAllPagesSwitch");
        }
        // The checks run in source order. With several views absent, the message names only the
        // earliest id checked, and no later lookup runs.
        View arrowView = rootView.findViewById(R.id.arrow);
        if (arrowView == null) {
            throw new NullPointerException("Missing required view with ID: arrow");
        }
        View bottomEditOptionsLayoutView = rootView.findViewById(R.id.bottomEditOptionsLayout);
        if (bottomEditOptionsLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: bottomEditOptionsLayout");
        }
        View brightnessSeekBarView = rootView.findViewById(R.id.brightnessSeekBar);
        if (brightnessSeekBarView == null) {
            throw new NullPointerException("Missing required view with ID: brightnessSeekBar");
        }
        View brightnessValueLabelView = rootView.findViewById(R.id.brightnessValueLabel);
        if (brightnessValueLabelView == null) {
            throw new NullPointerException("Missing required view with ID: brightnessValueLabel");
        }
        View cancelView = rootView.findViewById(R.id.cancel);
        if (cancelView == null) {
            throw new NullPointerException("Missing required view with ID: cancel");
        }
        View cleanUpIconView = rootView.findViewById(R.id.cleanUpIcon);
        if (cleanUpIconView == null) {
            throw new NullPointerException("Missing required view with ID: cleanUpIcon");
        }
        View cleanUpLayoutView = rootView.findViewById(R.id.cleanUpLayout);
        if (cleanUpLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: cleanUpLayout");
        }
        View cleanUpTextView = rootView.findViewById(R.id.cleanUpText);
        if (cleanUpTextView == null) {
            throw new NullPointerException("Missing required view with ID: cleanUpText");
        }
        View contrastSeekBarView = rootView.findViewById(R.id.contrastSeekBar);
        if (contrastSeekBarView == null) {
            throw new NullPointerException("Missing required view with ID: contrastSeekBar");
        }
        View contrastValueLabelView = rootView.findViewById(R.id.contrastValueLabel);
        if (contrastValueLabelView == null) {
            throw new NullPointerException("Missing required view with ID: contrastValueLabel");
        }
        View cropIconView = rootView.findViewById(R.id.cropIcon);
        if (cropIconView == null) {
            throw new NullPointerException("Missing required view with ID: cropIcon");
        }
        View cropLayoutView = rootView.findViewById(R.id.cropLayout);
        if (cropLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: cropLayout");
        }
        View cropTextView = rootView.findViewById(R.id.cropText);
        if (cropTextView == null) {
            throw new NullPointerException("Missing required view with ID: cropText");
        }
        View doneView = rootView.findViewById(R.id.done);
        if (doneView == null) {
            throw new NullPointerException("Missing required view with ID: done");
        }
        View editTitleView = rootView.findViewById(R.id.editTitle);
        if (editTitleView == null) {
            throw new NullPointerException("Missing required view with ID: editTitle");
        }
        View filterIconView = rootView.findViewById(R.id.filterIcon);
        if (filterIconView == null) {
            throw new NullPointerException("Missing required view with ID: filterIcon");
        }
        View filterLayoutView = rootView.findViewById(R.id.filterLayout);
        if (filterLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: filterLayout");
        }
        View filterListLayoutView = rootView.findViewById(R.id.filterListLayout);
        if (filterListLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: filterListLayout");
        }
        View filterRecyclerView = rootView.findViewById(R.id.filterRecycler);
        if (filterRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: filterRecycler");
        }
        View filterTextView = rootView.findViewById(R.id.filterText);
        if (filterTextView == null) {
            throw new NullPointerException("Missing required view with ID: filterText");
        }
        View markupIconView = rootView.findViewById(R.id.markupIcon);
        if (markupIconView == null) {
            throw new NullPointerException("Missing required view with ID: markupIcon");
        }
        View markupLayoutView = rootView.findViewById(R.id.markupLayout);
        if (markupLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: markupLayout");
        }
        View markupTextView = rootView.findViewById(R.id.markupText);
        if (markupTextView == null) {
            throw new NullPointerException("Missing required view with ID: markupText");
        }
        // The resource id is page_count while the local and field use pageCount. The exception
        // text quotes the resource name, so search the layout for page_count when this check
        // fails.
        View pageCountView = rootView.findViewById(R.id.page_count);
        if (pageCountView == null) {
            throw new NullPointerException("Missing required view with ID: page_count");
        }
        View pageCountLayoutView = rootView.findViewById(R.id.pageCountLayout);
        if (pageCountLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: pageCountLayout");
        }
        View pagesRVForGoToPageView = rootView.findViewById(R.id.pagesRVForGoToPage);
        if (pagesRVForGoToPageView == null) {
            throw new NullPointerException("Missing required view with ID: pagesRVForGoToPage");
        }
        View pagesViewPagerView = rootView.findViewById(R.id.pagesViewPager);
        if (pagesViewPagerView == null) {
            throw new NullPointerException("Missing required view with ID: pagesViewPager");
        }
        View resizeIconView = rootView.findViewById(R.id.resizeIcon);
        if (resizeIconView == null) {
            throw new NullPointerException("Missing required view with ID: resizeIcon");
        }
        View resizeLayoutView = rootView.findViewById(R.id.resizeLayout);
        if (resizeLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: resizeLayout");
        }
        View resizeTextView = rootView.findViewById(R.id.resizeText);
        if (resizeTextView == null) {
            throw new NullPointerException("Missing required view with ID: resizeText");
        }
        View rotateIconView = rootView.findViewById(R.id.rotateIcon);
        if (rotateIconView == null) {
            throw new NullPointerException("Missing required view with ID: rotateIcon");
        }
        View rotateLayoutView = rootView.findViewById(R.id.rotateLayout);
        if (rotateLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: rotateLayout");
        }
        View rotateTextView = rootView.findViewById(R.id.rotateText);
        if (rotateTextView == null) {
            throw new NullPointerException("Missing required view with ID: rotateText");
        }
        // Every cast is checked only at runtime. If the layout puts any of these ids on a
        // different widget class, that cast throws ClassCastException and no binding is built,
        // even though all null checks passed. rootView itself must be a LinearLayout for the first
        // cast to succeed.
        return new ActivityEditFromPreviewBinding((LinearLayout) rootView, (ImageView) adjustIconView, (LinearLayout) adjustLayoutView, (LinearLayout) adjustSeekBarLayoutView, (CustomTextView) adjustTextView, (LinearLayout) applyToAllPagesLayoutView, (MaterialSwitch) applyToAllPagesSwitchView, (ImageView) arrowView, (HorizontalScrollView) bottomEditOptionsLayoutView, (SeekBar) brightnessSeekBarView, (CustomTextView) brightnessValueLabelView, (ImageView) cancelView, (ImageView) cleanUpIconView, (LinearLayout) cleanUpLayoutView, (CustomTextView) cleanUpTextView, (SeekBar) contrastSeekBarView, (CustomTextView) contrastValueLabelView, (ImageView) cropIconView, (LinearLayout) cropLayoutView, (CustomTextView) cropTextView, (ImageView) doneView, (CustomTextView) editTitleView, (ImageView) filterIconView, (LinearLayout) filterLayoutView, (LinearLayout) filterListLayoutView, (RecyclerView) filterRecyclerView, (CustomTextView) filterTextView, (ImageView) markupIconView, (LinearLayout) markupLayoutView, (CustomTextView) markupTextView, (CustomTextView) pageCountView, (LinearLayout) pageCountLayoutView, (RecyclerView) pagesRVForGoToPageView, (ViewPager2) pagesViewPagerView, (ImageView) resizeIconView, (LinearLayout) resizeLayoutView, (CustomTextView) resizeTextView, (ImageView) rotateIconView, (LinearLayout) rotateLayoutView, (CustomTextView) rotateTextView);
    }
}
