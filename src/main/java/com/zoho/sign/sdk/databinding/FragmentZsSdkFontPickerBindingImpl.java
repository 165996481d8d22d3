/*
 * Binds the font picker layout. A single scan of the root fills a 20-slot array from binding tags,
 * the include table and the id map, and the constructor hands those slots to the base class as
 * typed views. Slot 1 holds four included colour-circle bindings, which are registered as children
 * so that invalidation, pending checks and binding passes reach them. A 64-bit dirty mask, guarded
 * by synchronizing on this, records pending work: bit 0x10 means a full refresh that sets the
 * circles' content descriptions, and bits 0x1 to 0x8 mark a circle that reported a whole-object
 * change. The layout takes no variables.
 */
package com.zoho.sign.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zoho.sign.sdk.BR;
import com.zoho.sign.sdk.R;

public class FragmentZsSdkFontPickerBindingImpl extends FragmentZsSdkFontPickerBinding {

    /**
     * Lists the included layouts for each parent slot; its size of 20 matches the slot count
     * passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 6 to 19; slot 0 (the root) and slot 1 (the colour row) are found by
     * their tags instead.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // the four colour circles are included layouts bound at indexes 2 to 5
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The circles are children of the view in slot 1, which becomes fieldEditColorLayout in
        // the constructor.
        sIncludes.setIncludes(1,
            new String[] {"layout_zs_sdk_color_circle", "layout_zs_sdk_color_circle", "layout_zs_sdk_color_circle", "layout_zs_sdk_color_circle"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.layout_zs_sdk_color_circle,
                R.layout.layout_zs_sdk_color_circle,
                R.layout.layout_zs_sdk_color_circle,
                R.layout.layout_zs_sdk_color_circle});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 6);
        sViewsWithIds.put(R.id.save_btn, 7);
        sViewsWithIds.put(R.id.toolbar_divider, 8);
        sViewsWithIds.put(R.id.edit_text_container, 9);
        sViewsWithIds.put(R.id.undo_btn, 10);
        sViewsWithIds.put(R.id.credential_edit_text, 11);
        sViewsWithIds.put(R.id.fontContainerParent, 12);
        sViewsWithIds.put(R.id.font_style_picker_container, 13);
        sViewsWithIds.put(R.id.pretty_pen_regular_font_parent, 14);
        sViewsWithIds.put(R.id.pretty_pen_regular_font, 15);
        sViewsWithIds.put(R.id.fancy_signature_font_parent, 16);
        sViewsWithIds.put(R.id.fancy_signature_font, 17);
        sViewsWithIds.put(R.id.sweetly_broken_font_parent, 18);
        sViewsWithIds.put(R.id.sweetly_broken_font, 19);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentZsSdkFontPickerBindingImpl(View root) {
        // mapBindings fills an array of 20 slots, one for each tagged, included or id-mapped view;
        // an id missing from the layout leaves its slot null.
        this(root, mapBindings(null, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentZsSdkFontPickerBindingImpl(View root, Object[] bindings) {
        // Arguments are positional and must follow the base constructor's order, not slot order;
        // for example bindings[5] is passed before bindings[4]. A slot that holds a different view
        // type fails here with ClassCastException.
        super(null, root
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.flexbox.FlexboxLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.zoho.sign.sdk.databinding.LayoutZsSdkColorCircleBinding) bindings[2]
            , (com.zoho.sign.sdk.databinding.LayoutZsSdkColorCircleBinding) bindings[3]
            , (com.zoho.sign.sdk.databinding.LayoutZsSdkColorCircleBinding) bindings[5]
            , (com.zoho.sign.sdk.databinding.LayoutZsSdkColorCircleBinding) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[6]
            , (com.google.android.material.divider.MaterialDivider) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[10]
            );
        // The colour row and the root were found by binding tags; once mapping is done those tags
        // are not needed, so they are cleared.
        this.fieldEditColorLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links each circle to this binding so that the circles' rebind requests are routed
        // through this parent.
        setContainedBinding(signSdkFontBlackColor);
        setContainedBinding(signSdkFontBlueColor);
        setContainedBinding(signSdkFontGreenColor);
        setContainedBinding(signSdkFontRedColor);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Runs last, after every field is assigned, because it touches the circle bindings and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so bits 0x1 to 0x8 from earlier circle changes are
                // dropped; the circles are invalidated directly below instead.
                mDirtyFlags = 16L;
        }
        signSdkFontBlackColor.invalidateAll();
        signSdkFontBlueColor.invalidateAll();
        signSdkFontRedColor.invalidateAll();
        signSdkFontGreenColor.invalidateAll();
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own flags first, then each circle in turn, stopping at the
            // first one with pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (signSdkFontBlackColor.hasPendingBindings()) {
            return true;
        }
        if (signSdkFontBlueColor.hasPendingBindings()) {
            return true;
        }
        if (signSdkFontRedColor.hasPendingBindings()) {
            return true;
        }
        if (signSdkFontGreenColor.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 3 stand for the black, blue, green and red circles; any other id
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSignSdkFontBlackColor((com.zoho.sign.sdk.databinding.LayoutZsSdkColorCircleBinding) object, fieldId);
            case 1 :
                return onChangeSignSdkFontBlueColor((com.zoho.sign.sdk.databinding.LayoutZsSdkColorCircleBinding) object, fieldId);
            case 2 :
                return onChangeSignSdkFontGreenColor((com.zoho.sign.sdk.databinding.LayoutZsSdkColorCircleBinding) object, fieldId);
            case 3 :
                return onChangeSignSdkFontRedColor((com.zoho.sign.sdk.databinding.LayoutZsSdkColorCircleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSignSdkFontBlackColor(com.zoho.sign.sdk.databinding.LayoutZsSdkColorCircleBinding SignSdkFontBlackColor, int fieldId) {
        // Only a whole-object change marks this binding dirty; a change to a single property of a
        // circle returns false and leaves the mask alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Black sets 0x1, blue 0x2, green 0x4 and red 0x8. executeBindings tests only
                    // 0x10, but these bits make hasPendingBindings report true until the next
                    // pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSignSdkFontBlueColor(com.zoho.sign.sdk.databinding.LayoutZsSdkColorCircleBinding SignSdkFontBlueColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSignSdkFontGreenColor(com.zoho.sign.sdk.databinding.LayoutZsSdkColorCircleBinding SignSdkFontGreenColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSignSdkFontRedColor(com.zoho.sign.sdk.databinding.LayoutZsSdkColorCircleBinding SignSdkFontRedColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the mask under the lock, so a change that arrives during
            // the pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the snapshot is 0x10 and all four descriptions are set; a
        // later snapshot of 0x2 from the blue circle skips them.
        if ((dirtyFlags & 0x10L) != 0) {
            signSdkFontBlackColor.setContentDescription(getRoot().getResources().getString(R.string.zsign_sdk_content_description_font_picker_fragment_black_ink));
            signSdkFontBlueColor.setContentDescription(getRoot().getResources().getString(R.string.zsign_sdk_content_description_font_picker_fragment_blue_ink));
            signSdkFontGreenColor.setContentDescription(getRoot().getResources().getString(R.string.zsign_sdk_content_description_font_picker_fragment_green_ink));
            signSdkFontRedColor.setContentDescription(getRoot().getResources().getString(R.string.zsign_sdk_content_description_font_picker_fragment_red_ink));
        }
        // Children bind after the parent has set their descriptions, so the descriptions are
        // already in place when each circle runs its own pass.
        executeBindingsOn(signSdkFontBlackColor);
        executeBindingsOn(signSdkFontBlueColor);
        executeBindingsOn(signSdkFontRedColor);
        executeBindingsOn(signSdkFontGreenColor);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The layout declares no variables, so every id is rejected and false is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        return variableSet;
    }
}
