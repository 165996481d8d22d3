/*
 * Binds the date-picker bottom sheet. The constructor maps the inflated views once into the
 * superclass fields, links five included drop-down-row bindings as children, and fills those rows
 * with fixed captions, icons and titles from resources. The shared state is the mDirtyFlags bit
 * set, guarded by the instance lock. Bits 0x1 to 0x10 record that one child row reported a change,
 * and bit 0x20 means everything must be redrawn. invalidateAll or a child change sets bits and
 * requests a rebind; executeBindings later reads and clears them, writes the row texts only when
 * 0x20 is set, then lets each child rebind.
 */
package com.zoho.sign.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textview.MaterialTextView;
import com.zoho.sign.sdk.AppResources;
import com.zoho.sign.sdk.BR;

import androidx.appcompat.content.res.AppCompatResources;

public class BottomSheetDatePickerBindingImpl extends BottomSheetDatePickerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 17 to match the bindings array. Index 0 is the root, 1 is the row container that
        // holds the five included rows, 2 to 6 are those rows, and 7 to 16 are the views found by
        // id.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1,
            new String[] {"layout_zs_sdk_list_item_drop_down_selection", "layout_zs_sdk_list_item_drop_down_selection", "layout_zs_sdk_list_item_drop_down_selection", "layout_zs_sdk_list_item_drop_down_selection", "layout_zs_sdk_list_item_drop_down_selection"},
            new int[] {2, 3, 4, 5, 6},
            new int[] {AppResources.layout.layout_zs_sdk_list_item_drop_down_selection,
                AppResources.layout.layout_zs_sdk_list_item_drop_down_selection,
                AppResources.layout.layout_zs_sdk_list_item_drop_down_selection,
                AppResources.layout.layout_zs_sdk_list_item_drop_down_selection,
                AppResources.layout.layout_zs_sdk_list_item_drop_down_selection});
        // Maps each view id to a fixed slot in the bindings array; the private constructor's casts
        // read these same slots, so an index changed here must change there too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ViewIds.scrollView, 7);
        sViewsWithIds.put(AppResources.ViewIds.container, 8);
        sViewsWithIds.put(AppResources.ViewIds.title, 9);
        sViewsWithIds.put(AppResources.ViewIds.dateRangeToggler, 10);
        sViewsWithIds.put(AppResources.ViewIds.dateRangeBtn, 11);
        sViewsWithIds.put(AppResources.ViewIds.customDateBtn, 12);
        sViewsWithIds.put(AppResources.ViewIds.dateRangeFlipper, 13);
        sViewsWithIds.put(AppResources.ViewIds.datePickerContainer, 14);
        sViewsWithIds.put(AppResources.ViewIds.customDatePicker, 15);
        sViewsWithIds.put(AppResources.ViewIds.doneBtn, 16);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * mapBindings walks the inflated tree once, with no DataBindingComponent, and returns the
     * 17-element array that the private constructor unpacks.
     */
    public BottomSheetDatePickerBindingImpl( @NonNull View root) {
        this(root, mapBindings(null, root, 17, sIncludes, sViewsWithIds));
    }

    // the views are mapped once and then handed to the superclass
    private BottomSheetDatePickerBindingImpl(@NonNull View root, Object[] bindings) {
        // The cast at each position must match the superclass constructor's parameter order:
        // bindings[8] goes first as the ConstraintLayout, and bindings[3], one of the included
        // rows, goes last.
        super(null, root, (ConstraintLayout) bindings[8], (MaterialButton) bindings[12], (DatePicker) bindings[15],
                (FrameLayout) bindings[14], (MaterialButton) bindings[11], (ViewFlipper) bindings[13],
                (LinearLayout) bindings[1], (MaterialButtonToggleGroup) bindings[10], (MaterialButton) bindings[16],
                (LayoutZsSdkListItemDropDownSelectionBinding) bindings[2],
                (LayoutZsSdkListItemDropDownSelectionBinding) bindings[4],
                (LayoutZsSdkListItemDropDownSelectionBinding) bindings[5],
                (LayoutZsSdkListItemDropDownSelectionBinding) bindings[6], (ScrollView) bindings[7],
                (MaterialTextView) bindings[9], (LayoutZsSdkListItemDropDownSelectionBinding) bindings[3]);
        // Clears the tag that marked this container for mapBindings, so the view's tag is free
        // again.
        this.dateRangePicker.setTag(null);
        // Each included row becomes a contained child, so its rebinding is driven from this
        // binding's executeBindings.
        setContainedBinding(this.foreverView);
        setContainedBinding(this.fortNightView);
        // The root ConstraintLayout has no public field; it is held here so its marker tag can be
        // cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.monthEndView);
        setContainedBinding(this.nextMonthView);
        setContainedBinding(this.weekEndView);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Runs last, after every field and child link is in place, so the first rebind sees a
        // complete binding.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 32 is 0x20, the redraw-everything bit, and any pending
                // child bits are dropped because each child is invalidated itself just below.
                mDirtyFlags = 32;
        }
        foreverView.invalidateAll();
        weekEndView.invalidateAll();
        fortNightView.invalidateAll();
        monthEndView.invalidateAll();
        nextMonthView.invalidateAll();
        requestRebind();
    }

    /**
     * Checks its own flags first under the lock, then each child row outside it. It returns true
     * as soon as any of them has pending work.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (foreverView.hasPendingBindings()) {
            return true;
        }
        if (weekEndView.hasPendingBindings()) {
            return true;
        }
        if (fortNightView.hasPendingBindings()) {
            return true;
        }
        if (monthEndView.hasPendingBindings()) {
            return true;
        }
        if (nextMonthView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a change from observed slot 0 to 4 to the matching row handler: 0 is weekEndView, 1
     * nextMonthView, 2 fortNightView, 3 monthEndView and 4 foreverView. Any other slot returns
     * false, so no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWeekEndView((com.zoho.sign.sdk.databinding.LayoutZsSdkListItemDropDownSelectionBinding) object, fieldId);
            case 1 :
                return onChangeNextMonthView((com.zoho.sign.sdk.databinding.LayoutZsSdkListItemDropDownSelectionBinding) object, fieldId);
            case 2 :
                return onChangeFortNightView((com.zoho.sign.sdk.databinding.LayoutZsSdkListItemDropDownSelectionBinding) object, fieldId);
            case 3 :
                return onChangeMonthEndView((com.zoho.sign.sdk.databinding.LayoutZsSdkListItemDropDownSelectionBinding) object, fieldId);
            case 4 :
                return onChangeForeverView((com.zoho.sign.sdk.databinding.LayoutZsSdkListItemDropDownSelectionBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-binding change (fieldId BR._all) counts: it sets bit 0x1 and returns true so a
     * rebind is requested. The four handlers below do the same with bits 0x2, 0x4, 0x8 and 0x10.
     */
    private boolean onChangeWeekEndView(com.zoho.sign.sdk.databinding.LayoutZsSdkListItemDropDownSelectionBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNextMonthView(com.zoho.sign.sdk.databinding.LayoutZsSdkListItemDropDownSelectionBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFortNightView(com.zoho.sign.sdk.databinding.LayoutZsSdkListItemDropDownSelectionBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMonthEndView(com.zoho.sign.sdk.databinding.LayoutZsSdkListItemDropDownSelectionBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForeverView(com.zoho.sign.sdk.databinding.LayoutZsSdkListItemDropDownSelectionBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a change flagged while this pass runs
        // is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x20 fills the rows. After invalidateAll the flags are 0x20, so all five rows
        // get their caption, icon, title and enableCaptionText call. If only weekEndView changed,
        // the flags are 0x1, 0x1 & 0x20 is 0, and the texts are skipped while the children still
        // rebind below.
        if ((dirtyFlags & 0x20L) != 0) {

            this.foreverView.setCaptionText(getRoot().getResources().getString(AppResources.string.zsign_sdk_validity_forever_option_caption));
            this.foreverView.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), AppResources.drawable.ic_forever));
            this.foreverView.setMainText(getRoot().getResources().getString(AppResources.string.zsign_sdk_validity_forever_option_name));
            this.foreverView.enableCaptionText();
            this.fortNightView.setCaptionText(getRoot().getResources().getString(AppResources.string.zsign_sdk_validity_fortnight_option_description));
            this.fortNightView.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), AppResources.drawable.zs_sdk_ic_fortnight));
            this.fortNightView.setMainText(getRoot().getResources().getString(AppResources.string.zsign_sdk_validity_fortnight_option_name));
            this.fortNightView.enableCaptionText();
            this.monthEndView.setCaptionText(getRoot().getResources().getString(AppResources.string.zsign_sdk_validity_month_option_description));
            this.monthEndView.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), AppResources.drawable.ic_month));
            this.monthEndView.setMainText(getRoot().getResources().getString(AppResources.string.zsign_sdk_validity_month_option_name));
            this.monthEndView.enableCaptionText();
            this.nextMonthView.setCaptionText(getRoot().getResources().getString(AppResources.string.zsign_sdk_validity_next_month_option_description));
            this.nextMonthView.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), AppResources.drawable.ic_next_month));
            this.nextMonthView.setMainText(getRoot().getResources().getString(AppResources.string.zsign_sdk_validity_next_month_option_name));
            this.nextMonthView.enableCaptionText();
            this.weekEndView.setCaptionText(getRoot().getResources().getString(AppResources.string.zsign_sdk_validity_week_option_description));
            this.weekEndView.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), AppResources.drawable.ic_week));
            this.weekEndView.setMainText(getRoot().getResources().getString(AppResources.string.zsign_sdk_validity_week_option_name));
            this.weekEndView.enableCaptionText();
        }
        // Each child row then applies its own pending changes in the same pass.
        executeBindingsOn(foreverView);
        executeBindingsOn(weekEndView);
        executeBindingsOn(fortNightView);
        executeBindingsOn(monthEndView);
        executeBindingsOn(nextMonthView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns false for every id, so no variable can be set on this binding.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        return variableSet;
    }
}
