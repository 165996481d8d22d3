package com.zoho.sign.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.sign.sdk.BR;
import com.zoho.sign.sdk.R;

/**
 * Dirty bits: 0x1 bottomSheetTitle, 0x2 buttonText, 0x4 showView, 0x8 isDisablePositiveButton,
 * 0x10 showActionButton, 0x20 full invalidation.
 */
public class SignSdkToolbarLayoutBindingImpl extends SignSdkToolbarLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the three views are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.signSdkBottomSheetTitle, 1);
        sViewsWithIds.put(R.id.signSdkBottomSheetPositiveButton, 2);
        sViewsWithIds.put(R.id.signSdkBottomSheetDivider, 3);
    }

    public SignSdkToolbarLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SignSdkToolbarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.bottomSheetTitle == variableId) {
            setBottomSheetTitle((String) variable);
        }
        else if (BR.buttonText == variableId) {
            setButtonText((String) variable);
        }
        else if (BR.showView == variableId) {
            setShowView((Boolean) variable);
        }
        else if (BR.isDisablePositiveButton == variableId) {
            setIsDisablePositiveButton((Boolean) variable);
        }
        else if (BR.showActionButton == variableId) {
            setShowActionButton((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBottomSheetTitle(@Nullable String BottomSheetTitle) {
        this.mBottomSheetTitle = BottomSheetTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bottomSheetTitle);
        super.requestRebind();
    }
    @Override
    public void setButtonText(@Nullable String ButtonText) {
        this.mButtonText = ButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.buttonText);
        super.requestRebind();
    }
    @Override
    public void setShowView(@Nullable Boolean ShowView) {
        this.mShowView = ShowView;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showView);
        super.requestRebind();
    }
    @Override
    public void setIsDisablePositiveButton(@Nullable Boolean IsDisablePositiveButton) {
        this.mIsDisablePositiveButton = IsDisablePositiveButton;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isDisablePositiveButton);
        super.requestRebind();
    }
    @Override
    public void setShowActionButton(@Nullable Boolean ShowActionButton) {
        this.mShowActionButton = ShowActionButton;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.showActionButton);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null Boolean reads as false, as data binding's safeUnbox does.
        if ((dirtyFlags & 0x21L) != 0) {
            this.signSdkBottomSheetTitle.setText(mBottomSheetTitle);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.signSdkBottomSheetPositiveButton.setText(mButtonText);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.signSdkBottomSheetDivider.setVisibility(safeUnbox(mShowView) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.signSdkBottomSheetPositiveButton.setEnabled(!safeUnbox(mIsDisablePositiveButton));
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.signSdkBottomSheetPositiveButton.setVisibility(safeUnbox(mShowActionButton) ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
