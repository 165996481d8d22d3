package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Sort settings card. It has three sort-by rows (name, created by, modified by), each with a tick,
 * plus ascending/descending and newest/oldest rows.
 */
public final class LayoutListSettingsBinding implements Event2 {
    @NonNull
    private final CardView rootView;

    /**
     * Only the ascending and descending rows expose a label, so only their text is reachable
     * through this binding.
     */
    @NonNull
    public final CustomTextView ascendingLabel;

    @NonNull
    public final LinearLayout ascendingLayout;

    @NonNull
    public final ImageView ascendingTick;

    @NonNull
    public final LinearLayout createdByLayout;

    @NonNull
    public final ImageView createdByTick;

    /**
     * No tick is bound for dateSortOrderLayout or nameSortOrderLayout. Ticks exist only for the
     * individual option rows.
     */
    @NonNull
    public final LinearLayout dateSortOrderLayout;

    @NonNull
    public final CustomTextView descendingLabel;

    @NonNull
    public final LinearLayout descendingLayout;

    @NonNull
    public final ImageView descendingTick;

    /**
     * The four dividers are plain Views, bound separately from the rows around them.
     */
    @NonNull
    public final View dividerAfterCreatedBy;

    @NonNull
    public final View dividerAfterModifiedBy;

    @NonNull
    public final View dividerBeforeSortOptions;

    @NonNull
    public final View dividerBetweenAscendingDescending;

    /**
     * main is a LinearLayout distinct from the CardView root.
     */
    @NonNull
    public final LinearLayout main;

    @NonNull
    public final LinearLayout modifiedByLayout;

    @NonNull
    public final ImageView modifiedByTick;

    @NonNull
    public final LinearLayout nameLayout;

    @NonNull
    public final LinearLayout nameSortOrderLayout;

    @NonNull
    public final ImageView nameTick;

    @NonNull
    public final LinearLayout newestFirstLayout;

    @NonNull
    public final ImageView newestFirstTick;

    @NonNull
    public final LinearLayout oldestFirstLayout;

    @NonNull
    public final ImageView oldestFirstTick;

    /**
     * Twenty-four arguments are assigned strictly by name. Many share a type (ImageView ticks,
     * LinearLayout rows, divider Views), so a swapped argument compiles and binds the wrong view.
     * Keep the declared order: rootView first, then the fields alphabetically.
     */
    public LayoutListSettingsBinding(@NonNull CardView rootView,
            @NonNull CustomTextView ascendingLabel, @NonNull LinearLayout ascendingLayout,
            @NonNull ImageView ascendingTick, @NonNull LinearLayout createdByLayout,
            @NonNull ImageView createdByTick, @NonNull LinearLayout dateSortOrderLayout,
            @NonNull CustomTextView descendingLabel, @NonNull LinearLayout descendingLayout,
            @NonNull ImageView descendingTick, @NonNull View dividerAfterCreatedBy,
            @NonNull View dividerAfterModifiedBy, @NonNull View dividerBeforeSortOptions,
            @NonNull View dividerBetweenAscendingDescending, @NonNull LinearLayout main,
            @NonNull LinearLayout modifiedByLayout, @NonNull ImageView modifiedByTick,
            @NonNull LinearLayout nameLayout, @NonNull LinearLayout nameSortOrderLayout,
            @NonNull ImageView nameTick, @NonNull LinearLayout newestFirstLayout,
            @NonNull ImageView newestFirstTick, @NonNull LinearLayout oldestFirstLayout,
            @NonNull ImageView oldestFirstTick) {
        this.rootView = rootView;
        this.ascendingLabel = ascendingLabel;
        this.ascendingLayout = ascendingLayout;
        this.ascendingTick = ascendingTick;
        this.createdByLayout = createdByLayout;
        this.createdByTick = createdByTick;
        this.dateSortOrderLayout = dateSortOrderLayout;
        this.descendingLabel = descendingLabel;
        this.descendingLayout = descendingLayout;
        this.descendingTick = descendingTick;
        this.dividerAfterCreatedBy = dividerAfterCreatedBy;
        this.dividerAfterModifiedBy = dividerAfterModifiedBy;
        this.dividerBeforeSortOptions = dividerBeforeSortOptions;
        this.dividerBetweenAscendingDescending = dividerBetweenAscendingDescending;
        this.main = main;
        this.modifiedByLayout = modifiedByLayout;
        this.modifiedByTick = modifiedByTick;
        this.nameLayout = nameLayout;
        this.nameSortOrderLayout = nameSortOrderLayout;
        this.nameTick = nameTick;
        this.newestFirstLayout = newestFirstLayout;
        this.newestFirstTick = newestFirstTick;
        this.oldestFirstLayout = oldestFirstLayout;
        this.oldestFirstTick = oldestFirstTick;
    }

    @NonNull
    public CardView getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
