/*
 * Concrete spinner binding that turns its ten values into view updates through a bit set of
 * pending changes. Each setter stores its value, ORs its own bit (0x1 through 0x200) into
 * mDirtyFlags and requests a rebind. invalidateAll sets 0x400, a bit that every update mask also
 * contains, so a full refresh touches every view. executeBindings takes and clears the bits under
 * a lock, turns the three Booleans into VISIBLE or GONE, then applies only the updates whose masks
 * match. setVariable routes id-keyed values to the same setters.
 */
package com.zoho.sign.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.sign.sdk.BR;
import com.zoho.sign.sdk.extension.SignSDKExtensionKt;

public class SignSdkSpinnerLayoutBindingImpl extends SignSdkSpinnerLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no ID table, the five views are found by index alone.
        sViewsWithIds = null;
    }

    public SignSdkSpinnerLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 5-slot array. Index 0 is the root ConstraintLayout, which is also used as
        // spinnerListContainer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SignSdkSpinnerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in parameter order: [4] is spinnerBottomLine, [3] spinnerDropDownIcon,
        // [0] spinnerListContainer, [2] spinnerTextField and [1] spinnerTitleTextField.
        super(bindingComponent, root, 0
            , (View) bindings[4]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Each view's tag is reset to null once mapBindings has placed that view in its slot.
        this.spinnerBottomLine.setTag(null);
        this.spinnerDropDownIcon.setTag(null);
        this.spinnerListContainer.setTag(null);
        this.spinnerTextField.setTag(null);
        this.spinnerTitleTextField.setTag(null);
        // Ties the root view to this binding object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with 0x400 alone, the bit that every
                // update mask in executeBindings includes.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending, including a bit set by a setter called during
            // a pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the BR id to the typed setter. An unknown id changes nothing and returns
        // false. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.spinnerIcon == variableId) {
            setSpinnerIcon((String) variable);
        }
        else if (BR.spinnerHint == variableId) {
            setSpinnerHint((String) variable);
        }
        else if (BR.isTitleVisible == variableId) {
            setIsTitleVisible((Boolean) variable);
        }
        else if (BR.spinnerTextStyle == variableId) {
            setSpinnerTextStyle((String) variable);
        }
        else if (BR.spinnerBackgroundColor == variableId) {
            setSpinnerBackgroundColor((String) variable);
        }
        else if (BR.spinnerTitleStyle == variableId) {
            setSpinnerTitleStyle((String) variable);
        }
        else if (BR.isBottomLineVisible == variableId) {
            setIsBottomLineVisible((Boolean) variable);
        }
        else if (BR.spinnerText == variableId) {
            setSpinnerText((String) variable);
        }
        else if (BR.isVisibleLayout == variableId) {
            setIsVisibleLayout((Boolean) variable);
        }
        else if (BR.spinnerTitle == variableId) {
            setSpinnerTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSpinnerIcon(@Nullable String SpinnerIcon) {
        // The value is stored before its bit is set, so the pass triggered by requestRebind reads
        // it. For example, after setSpinnerIcon, mDirtyFlags includes 0x1, and only the icon
        // update (mask 0x401) runs for it.
        this.mSpinnerIcon = SpinnerIcon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified before the rebind is requested. Several setters called in a row
        // each add a bit, and one pass can apply them together.
        notifyPropertyChanged(BR.spinnerIcon);
        super.requestRebind();
    }
    @Override
    public void setSpinnerHint(@Nullable String SpinnerHint) {
        this.mSpinnerHint = SpinnerHint;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.spinnerHint);
        super.requestRebind();
    }
    @Override
    public void setIsTitleVisible(@Nullable Boolean IsTitleVisible) {
        this.mIsTitleVisible = IsTitleVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isTitleVisible);
        super.requestRebind();
    }
    @Override
    public void setSpinnerTextStyle(@Nullable String SpinnerTextStyle) {
        // Bit 0x8 drives only the style of spinnerTextField (mask 0x408).
        this.mSpinnerTextStyle = SpinnerTextStyle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.spinnerTextStyle);
        super.requestRebind();
    }
    @Override
    public void setSpinnerBackgroundColor(@Nullable String SpinnerBackgroundColor) {
        this.mSpinnerBackgroundColor = SpinnerBackgroundColor;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.spinnerBackgroundColor);
        super.requestRebind();
    }
    @Override
    public void setSpinnerTitleStyle(@Nullable String SpinnerTitleStyle) {
        this.mSpinnerTitleStyle = SpinnerTitleStyle;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.spinnerTitleStyle);
        super.requestRebind();
    }
    @Override
    public void setIsBottomLineVisible(@Nullable Boolean IsBottomLineVisible) {
        this.mIsBottomLineVisible = IsBottomLineVisible;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.isBottomLineVisible);
        super.requestRebind();
    }
    @Override
    public void setSpinnerText(@Nullable String SpinnerText) {
        this.mSpinnerText = SpinnerText;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.spinnerText);
        super.requestRebind();
    }
    @Override
    public void setIsVisibleLayout(@Nullable Boolean IsVisibleLayout) {
        this.mIsVisibleLayout = IsVisibleLayout;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.isVisibleLayout);
        super.requestRebind();
    }
    @Override
    public void setSpinnerTitle(@Nullable String SpinnerTitle) {
        // Bit 0x200 drives only the title text (mask 0x600).
        this.mSpinnerTitle = SpinnerTitle;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.spinnerTitle);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A setter that runs after this ORs into the
            // cleared field and causes another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are read after the snapshot. A value whose bit arrived after the clear may be
        // applied now, and applied again on the next pass.
        java.lang.String spinnerIcon = mSpinnerIcon;
        java.lang.String spinnerHint = mSpinnerHint;
        java.lang.Boolean isTitleVisible = mIsTitleVisible;
        java.lang.String spinnerTextStyle = mSpinnerTextStyle;
        java.lang.String spinnerBackgroundColor = mSpinnerBackgroundColor;
        java.lang.String spinnerTitleStyle = mSpinnerTitleStyle;
        java.lang.Boolean isBottomLineVisible = mIsBottomLineVisible;
        java.lang.String spinnerText = mSpinnerText;
        java.lang.Boolean isVisibleLayout = mIsVisibleLayout;
        java.lang.String spinnerTitle = mSpinnerTitle;
        // These defaults of 0 equal View.VISIBLE, but each one is written to a view only under the
        // same mask that computed it.
        int viewVISIBLEViewGONEIsBottomLineVisible = 0;
        int viewVISIBLEViewGONEIsVisibleLayout = 0;
        int viewVISIBLEViewGONEIsTitleVisible = 0;

        // Title visibility is recomputed when its own bit 0x4 or the invalidate bit 0x400 is set.
        // For example, dirtyFlags 0x004 ANDed with 0x404 is nonzero.
        if ((dirtyFlags & 0x404L) != 0) {
                // a null value counts as false
                boolean IsTitleVisible = ViewDataBinding.safeUnbox(isTitleVisible);
                if((dirtyFlags & 0x404L) != 0) {
                    if(IsTitleVisible) {
                            // Bits from 0x800 upward record the chosen branch in the local copy
                            // only; they never reach mDirtyFlags.
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                // For example, setIsTitleVisible(false) yields GONE, so the title field takes no
                // space in the layout.
                viewVISIBLEViewGONEIsTitleVisible = ((IsTitleVisible) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x440L) != 0) {
                boolean IsBottomLineVisible = ViewDataBinding.safeUnbox(isBottomLineVisible);
                if((dirtyFlags & 0x440L) != 0) {
                    if(IsBottomLineVisible) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                viewVISIBLEViewGONEIsBottomLineVisible = ((IsBottomLineVisible) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x500L) != 0) {
                boolean IsVisibleLayout = ViewDataBinding.safeUnbox(isVisibleLayout);
                if((dirtyFlags & 0x500L) != 0) {
                    if(IsVisibleLayout) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                // When bit 0x100 is set and the value is false, the root container itself becomes
                // GONE.
                viewVISIBLEViewGONEIsVisibleLayout = ((IsVisibleLayout) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x440L) != 0) {
            this.spinnerBottomLine.setVisibility(viewVISIBLEViewGONEIsBottomLineVisible);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            // Raw strings are passed to helpers in SignSDKExtensionKt; this class does not parse
            // them.
            SignSDKExtensionKt.setVectorSrc(this.spinnerDropDownIcon, spinnerIcon);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            SignSDKExtensionKt.setBackgroundString(this.spinnerListContainer, spinnerBackgroundColor);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            // The background (0x10) and the visibility (0x100) of the same container are driven by
            // separate bits and update independently.
            this.spinnerListContainer.setVisibility(viewVISIBLEViewGONEIsVisibleLayout);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            SignSDKExtensionKt.setStyleString(this.spinnerTextField, spinnerTextStyle);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            // The hint is set directly each time its mask matches.
            this.spinnerTextField.setHint(spinnerHint);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            // The adapter call skips the update when the text content is unchanged.
            TextViewBindingAdapter.setText(this.spinnerTextField, spinnerText);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            SignSDKExtensionKt.setStyleString(this.spinnerTitleTextField, spinnerTitleStyle);
        }
        // 0x600 is the title bit 0x200 plus the invalidate bit 0x400.
        if ((dirtyFlags & 0x600L) != 0) {
            TextViewBindingAdapter.setText(this.spinnerTitleTextField, spinnerTitle);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            this.spinnerTitleTextField.setVisibility(viewVISIBLEViewGONEIsTitleVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
