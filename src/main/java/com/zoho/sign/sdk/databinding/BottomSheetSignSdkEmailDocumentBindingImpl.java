/*
 * Implements the email-document bottom sheet binding by turning setter calls into bits in
 * mDirtyFlags and pushing only the affected values into the included toolbar binding. A setter
 * stores its value, sets its bit and requests a rebind. Later, executeBindings takes and clears
 * the flags under the lock and forwards each value whose bit (or the invalidate-all bit) is set.
 * The two included bindings are observed as local fields 0 and 1: invalidation, pending checks,
 * lifecycle owner and execution are all passed down to them. Changes they report come back through
 * onFieldChange.
 */
package com.zoho.sign.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zoho.sign.sdk.BR;
import com.zoho.sign.sdk.R;

public class BottomSheetSignSdkEmailDocumentBindingImpl extends BottomSheetSignSdkEmailDocumentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots: 0 and 1 are the two LinearLayouts, 2 and 3 are the included layouts,
        // and 4–8 are the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Places the toolbar include (slot 2) inside the view at slot 0.
        sIncludes.setIncludes(0, 
            new String[] {"sign_sdk_toolbar_layout"},
            new int[] {2},
            new int[] {R.layout.sign_sdk_toolbar_layout});
        // Places the empty-state include (slot 3) inside the view at slot 1.
        sIncludes.setIncludes(1, 
            new String[] {"sign_sdk_no_data_available_layout"},
            new int[] {3},
            new int[] {R.layout.sign_sdk_no_data_available_layout});
        // Maps each layout id to the binding slot its view lands in, which is the index the
        // constructor reads from bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.signSdkSendMailChipLayout, 4);
        sViewsWithIds.put(R.id.signSdkSendMailChip, 5);
        sViewsWithIds.put(R.id.contactListLoader, 6);
        sViewsWithIds.put(R.id.signSdkSendMailScrollView, 7);
        sViewsWithIds.put(R.id.signSdkSendMailRecyclerView, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public BottomSheetSignSdkEmailDocumentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array that the private constructor then casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BottomSheetSignSdkEmailDocumentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, one for each included binding that onFieldChange
        // handles.
        super(bindingComponent, root, 2
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (com.zoho.sign.sdk.views.ZSSDKChipsView) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.zoho.sign.sdk.databinding.SignSdkNoDataAvailableLayoutBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (com.zoho.sign.sdk.databinding.SignSdkToolbarLayoutBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that the layout placed on these views now that they are mapped into
        // slots.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers both includes as contained bindings, so that their changes reach
        // onFieldChange.
        setContainedBinding(this.signSdkSendMailEmptyView);
        setContainedBinding(this.signSdkSendMailToolbar);
        setRootTag(root);
        // Replaces the all-ones initial flags with the invalidate-all bit, so the first pass
        // writes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any pending bits are replaced, because 0x20 already passes
                // every mask in executeBindings.
                mDirtyFlags = 0x20L;
        }
        signSdkSendMailToolbar.invalidateAll();
        signSdkSendMailEmptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding has dirty bits or if either included binding
            // does.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (signSdkSendMailToolbar.hasPendingBindings()) {
            return true;
        }
        if (signSdkSendMailEmptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false. A value of the wrong type makes the cast throw.
        if (BR.enableButton == variableId) {
            setEnableButton((Boolean) variable);
        }
        else if (BR.bottomSheetTitle == variableId) {
            setBottomSheetTitle((String) variable);
        }
        else if (BR.sendButton == variableId) {
            setSendButton((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The view is not touched here; the value reaches the toolbar only when executeBindings runs
     * after requestRebind.
     */
    public void setEnableButton(@Nullable Boolean EnableButton) {
        this.mEnableButton = EnableButton;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.enableButton);
        super.requestRebind();
    }
    public void setBottomSheetTitle(@Nullable String BottomSheetTitle) {
        this.mBottomSheetTitle = BottomSheetTitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.bottomSheetTitle);
        super.requestRebind();
    }
    public void setSendButton(@Nullable Boolean SendButton) {
        this.mSendButton = SendButton;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.sendButton);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        signSdkSendMailToolbar.setLifecycleOwner(lifecycleOwner);
        signSdkSendMailEmptyView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Field 0 is the empty-state include and field 1 is the toolbar; any other id is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSignSdkSendMailEmptyView((com.zoho.sign.sdk.databinding.SignSdkNoDataAvailableLayoutBinding) object, fieldId);
            case 1 :
                return onChangeSignSdkSendMailToolbar((com.zoho.sign.sdk.databinding.SignSdkToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSignSdkSendMailEmptyView(com.zoho.sign.sdk.databinding.SignSdkNoDataAvailableLayoutBinding SignSdkSendMailEmptyView, int fieldId) {
        // Only a whole-object change (BR._all) marks this binding dirty; other field ids return
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSignSdkSendMailToolbar(com.zoho.sign.sdk.databinding.SignSdkToolbarLayoutBinding SignSdkSendMailToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setter that runs during this pass
        // sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean enableButton = mEnableButton;
        java.lang.String bottomSheetTitle = mBottomSheetTitle;
        boolean enableButtonNot = false;
        java.lang.Boolean sendButton = mSendButton;

        // Mask 0x24 is the enableButton bit plus invalidate-all; safeUnbox treats null as false,
        // so a null value gives true and disables the positive button.
        if ((dirtyFlags & 0x24L) != 0) {
                // read enableButton.not()
                enableButtonNot = !ViewDataBinding.safeUnbox(enableButton);
        }
        // Example: after only setBottomSheetTitle the flags are 0x8, so 0x8 & 0x28 is nonzero,
        // while 0x24, 0x20 and 0x30 all give zero; only the title is forwarded.
        if ((dirtyFlags & 0x28L) != 0) {
            this.signSdkSendMailToolbar.setBottomSheetTitle(bottomSheetTitle);
        }
        // The button text and the shown state never change, so they are written only on a full
        // invalidation.
        if ((dirtyFlags & 0x20L) != 0) {
            this.signSdkSendMailToolbar.setButtonText(getRoot().getResources().getString(R.string.zsign_sdk_bottom_sheet_mail_send_button));
            this.signSdkSendMailToolbar.setShowView(true);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.signSdkSendMailToolbar.setIsDisablePositiveButton(enableButtonNot);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The Boolean is passed through unchanged, so null reaches the toolbar as null.
            this.signSdkSendMailToolbar.setShowActionButton(sendButton);
        }
        // The includes execute after this binding, so they see the values just set on them.
        executeBindingsOn(signSdkSendMailToolbar);
        executeBindingsOn(signSdkSendMailEmptyView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): signSdkSendMailEmptyView
        flag 1 (0x2L): signSdkSendMailToolbar
        flag 2 (0x4L): enableButton
        flag 3 (0x8L): bottomSheetTitle
        flag 4 (0x10L): sendButton
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
