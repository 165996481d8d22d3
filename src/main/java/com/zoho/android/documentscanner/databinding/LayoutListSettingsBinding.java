/*
 * Inflates layout_list_settings and binds its CardView root with twenty-three child views: ten
 * LinearLayouts, seven ImageViews, two CustomTextViews and four divider Views. The inflate
 * overloads end in bind, which looks every id up in alphabetical order and stops with a
 * NullPointerException at the first one missing. Otherwise it calls the public constructor with
 * all non-divider references cast to their field types. The fields, the constructor parameters,
 * and bind's lookups and arguments all follow the same alphabetical list, so adding a view means
 * inserting it at the same place in all four.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class LayoutListSettingsBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * One of the two CustomTextViews in this binding; the other is descendingLabel.
     */
    @NonNull
    public final CustomTextView ascendingLabel;

    @NonNull
    public final LinearLayout ascendingLayout;

    /**
     * Each of the seven ImageViews, from ascendingTick through oldestFirstTick, is bound by its
     * own id. Each shares a name prefix with a LinearLayout, but nothing in this class links a
     * tick to its layout.
     */
    @NonNull
    public final ImageView ascendingTick;

    @NonNull
    public final LinearLayout createdByLayout;

    @NonNull
    public final ImageView createdByTick;

    /**
     * A LinearLayout with no matching tick or label field. Like nameSortOrderLayout, it is bound
     * only as a container.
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
     * The four divider fields are plain View, so the layout may use any view type for them without
     * breaking the binding.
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
     * A child LinearLayout found by the id main, distinct from the CardView root that getRoot
     * returns.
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
     * Public, with twenty-four parameters in the same alphabetical order as the fields. Many
     * neighbours share a type, such as ascendingTick and createdByTick, so a swap compiles and
     * binds the wrong view without any error.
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

    /**
     * Typed access to the same CardView that getRoot returns as a View.
     */
    @NonNull
    public CardView getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout with no parent and leaves it unattached.
     */
    public static LayoutListSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutListSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, if any, supplies layout params only. The addView below attaches the root
        // before binding when asked.
        View root = inflater.inflate(R.layout.layout_list_settings, parent, false);
        // Requires a non-null parent when true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static LayoutListSettingsBinding bind(View rootView) {
        // The first lookup. Each of the twenty-three checks throws as soon as its id is absent, so
        // the remaining checks never run.
        View ascendingLabelView = rootView.findViewById(R.id.ascendingLabel);
        if (ascendingLabelView == null) {
            throw new NullPointerException("Missing required view with ID: ascendingLabel");
        }
        View ascendingLayoutView = rootView.findViewById(R.id.ascendingLayout);
        if (ascendingLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: ascendingLayout");
        }
        View ascendingTickView = rootView.findViewById(R.id.ascendingTick);
        if (ascendingTickView == null) {
            throw new NullPointerException("Missing required view with ID: ascendingTick");
        }
        View createdByLayoutView = rootView.findViewById(R.id.createdByLayout);
        if (createdByLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: createdByLayout");
        }
        View createdByTickView = rootView.findViewById(R.id.createdByTick);
        if (createdByTickView == null) {
            throw new NullPointerException("Missing required view with ID: createdByTick");
        }
        View dateSortOrderLayoutView = rootView.findViewById(R.id.dateSortOrderLayout);
        if (dateSortOrderLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: dateSortOrderLayout");
        }
        View descendingLabelView = rootView.findViewById(R.id.descendingLabel);
        if (descendingLabelView == null) {
            throw new NullPointerException("Missing required view with ID: descendingLabel");
        }
        View descendingLayoutView = rootView.findViewById(R.id.descendingLayout);
        if (descendingLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: descendingLayout");
        }
        View descendingTickView = rootView.findViewById(R.id.descendingTick);
        if (descendingTickView == null) {
            throw new NullPointerException("Missing required view with ID: descendingTick");
        }
        // The dividers are checked here, after the descending views and before main, following the
        // alphabetical order.
        View dividerAfterCreatedByView = rootView.findViewById(R.id.dividerAfterCreatedBy);
        if (dividerAfterCreatedByView == null) {
            throw new NullPointerException("Missing required view with ID: dividerAfterCreatedBy");
        }
        View dividerAfterModifiedByView = rootView.findViewById(R.id.dividerAfterModifiedBy);
        if (dividerAfterModifiedByView == null) {
            throw new NullPointerException("Missing required view with ID: dividerAfterModifiedBy");
        }
        View dividerBeforeSortOptionsView = rootView.findViewById(R.id.dividerBeforeSortOptions);
        if (dividerBeforeSortOptionsView == null) {
            throw new NullPointerException("Missing required view with ID: dividerBeforeSortOptions");
        }
        View dividerBetweenAscendingDescendingView = rootView.findViewById(R.id.dividerBetweenAscendingDescending);
        if (dividerBetweenAscendingDescendingView == null) {
            throw new NullPointerException("Missing required view with ID: dividerBetweenAscendingDescending");
        }
        // findViewById tests the root first, so if the CardView root itself carried the id main it
        // would be returned here, and the LinearLayout cast below would throw ClassCastException.
        View mainView = rootView.findViewById(R.id.main);
        if (mainView == null) {
            throw new NullPointerException("Missing required view with ID: main");
        }
        View modifiedByLayoutView = rootView.findViewById(R.id.modifiedByLayout);
        if (modifiedByLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: modifiedByLayout");
        }
        View modifiedByTickView = rootView.findViewById(R.id.modifiedByTick);
        if (modifiedByTickView == null) {
            throw new NullPointerException("Missing required view with ID: modifiedByTick");
        }
        View nameLayoutView = rootView.findViewById(R.id.nameLayout);
        if (nameLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: nameLayout");
        }
        View nameSortOrderLayoutView = rootView.findViewById(R.id.nameSortOrderLayout);
        if (nameSortOrderLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: nameSortOrderLayout");
        }
        View nameTickView = rootView.findViewById(R.id.nameTick);
        if (nameTickView == null) {
            throw new NullPointerException("Missing required view with ID: nameTick");
        }
        // With several ids missing, the message names only the earliest in this order; for
        // example, newestFirstLayout is reported before oldestFirstTick.
        View newestFirstLayoutView = rootView.findViewById(R.id.newestFirstLayout);
        if (newestFirstLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: newestFirstLayout");
        }
        View newestFirstTickView = rootView.findViewById(R.id.newestFirstTick);
        if (newestFirstTickView == null) {
            throw new NullPointerException("Missing required view with ID: newestFirstTick");
        }
        View oldestFirstLayoutView = rootView.findViewById(R.id.oldestFirstLayout);
        if (oldestFirstLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: oldestFirstLayout");
        }
        View oldestFirstTickView = rootView.findViewById(R.id.oldestFirstTick);
        if (oldestFirstTickView == null) {
            throw new NullPointerException("Missing required view with ID: oldestFirstTick");
        }
        // The dividers pass without a cast. Every other argument is cast, and a view of another
        // type under its id throws ClassCastException.
        return new LayoutListSettingsBinding((CardView) rootView, (CustomTextView) ascendingLabelView, (LinearLayout) ascendingLayoutView, (ImageView) ascendingTickView, (LinearLayout) createdByLayoutView, (ImageView) createdByTickView, (LinearLayout) dateSortOrderLayoutView, (CustomTextView) descendingLabelView, (LinearLayout) descendingLayoutView, (ImageView) descendingTickView, dividerAfterCreatedByView, dividerAfterModifiedByView, dividerBeforeSortOptionsView, dividerBetweenAscendingDescendingView, (LinearLayout) mainView, (LinearLayout) modifiedByLayoutView, (ImageView) modifiedByTickView, (LinearLayout) nameLayoutView, (LinearLayout) nameSortOrderLayoutView, (ImageView) nameTickView, (LinearLayout) newestFirstLayoutView, (ImageView) newestFirstTickView, (LinearLayout) oldestFirstLayoutView, (ImageView) oldestFirstTickView);
    }
}
