/*
 * Pushes the visibility flag and the view model's recipient spinner text into the included spinner
 * layout of the document editor activity. Each input sets its own bit in mDirtyFlags under a lock
 * on this and then requests a rebind. executeBindings later takes and clears the bits and updates
 * only the included-layout properties whose masks they hit. The recipientSpinnerText LiveData is
 * observed as local field 1, so its value changes return through onFieldChange as further dirty
 * bits. mDirtyFlags starts with every bit set, and the flag mapping at the end of the class lists
 * what each bit means.
 */
package com.zoho.sign.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zoho.sign.sdk.BR;

public class ActivitySignSdkDocumentEditorBindingImpl extends ActivitySignSdkDocumentEditorBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 23 is the total number of binding slots, 0 through 22, and matches the array size that
        // mapBindings fills.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        // The include sits inside the view in slot 0, the root container, and its binding lands in
        // slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"sign_sdk_spinner_layout"},
            new int[] {1},
            new int[] {com.zoho.sign.sdk.R.layout.sign_sdk_spinner_layout});
        // Views are found here by resource id, and each id maps to its slot in the bindings array,
        // 2 through 22.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zoho.sign.sdk.R.id.startSpacer, 2);
        sViewsWithIds.put(com.zoho.sign.sdk.R.id.endSpacer, 3);
        sViewsWithIds.put(com.zoho.sign.sdk.R.id.toolbarGuideLine, 4);
        sViewsWithIds.put(com.zoho.sign.sdk.R.id.signSdkEditorBackBtn, 5);
        sViewsWithIds.put(com.zoho.sign.sdk.R.id.signSdkEditorDocumentTitle, 6);
        sViewsWithIds.put(com.zoho.sign.sdk.R.id.signSdkEditorSendBtn, 7);
        sViewsWithIds.put(com.zoho.sign.sdk.R.id.signSdkEditorMailBtn, 8);
        sViewsWithIds.put(com.zoho.sign.sdk.R.id.signSdkEditorDownloadBtn, 9);
        sViewsWithIds.put(com.zoho.sign.sdk.R.id.signSdkEditorAttachmentBtn, 10);
        sViewsWithIds.put(com.zoho.sign.sdk.R.id.signSdkEditorPrevBtn, 11);
        sViewsWithIds.put(com.zoho.sign.sdk.R.id.signSdkEditorNextBtn, 12);
        sViewsWithIds.put(com.zoho.sign.sdk.R.id.signSdkEditorOverFlowMenu, 13);
        sViewsWithIds.put(com.zoho.sign.sdk.R.id.signSdkEditorRecipientListShadow, 14);
        sViewsWithIds.put(com.zoho.sign.sdk.R.id.signSdkEditorContainer, 15);
        sViewsWithIds.put(com.zoho.sign.sdk.R.id.signSdkEditorDocViewerFrame, 16);
        sViewsWithIds.put(com.zoho.sign.sdk.R.id.signSdkEditorViewPager, 17);
        sViewsWithIds.put(com.zoho.sign.sdk.R.id.signSdkEditorProgressLayout, 18);
        sViewsWithIds.put(com.zoho.sign.sdk.R.id.signSdkEditorProgressMessage, 19);
        sViewsWithIds.put(com.zoho.sign.sdk.R.id.signSdkEditorProgressBar, 20);
        sViewsWithIds.put(com.zoho.sign.sdk.R.id.signSdkEditorProgressPercentageText, 21);
        sViewsWithIds.put(com.zoho.sign.sdk.R.id.signSdkEditorSignBtn, 22);
    }

    /**
     * mapBindings walks the inflated tree once and fills a 23-slot array using the include and id
     * tables above; the private constructor then unpacks that array.
     */
    public ActivitySignSdkDocumentEditorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivitySignSdkDocumentEditorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // slot 3 goes first as endSpacer and slot 0 second as parentContainer. The count 2
        // reserves the two observed local fields.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (com.zoho.sign.sdk.databinding.SignSdkSpinnerLayoutBinding) bindings[1]
            , (android.view.View) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[22]
            , (androidx.viewpager.widget.ViewPager) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            );
        // Clears the root container's tag, which is otherwise left on the view.
        this.parentContainer.setTag(null);
        // Marks this binding as the container of the included binding, whose pending bindings this
        // class then runs itself through executeBindingsOn.
        setContainedBinding(this.signSdkEditorRecipientLayout);
        // Stores this binding on the root view so that a later bind on the same root can return
        // it.
        setRootTag(root);
        // Marks everything dirty so the first pass applies the fixed spinner settings as well as
        // the variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses assignment rather than OR because the 0x10 bit alone is enough: every mask in
            // executeBindings (0x1a, 0x10, 0x14) includes it.
            mDirtyFlags = 0x10L;
        }
        // The included layout keeps its own dirty bits, so it must be invalidated separately.
        signSdkEditorRecipientLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while this binding has unapplied bits or the included binding reports pending
     * work. The lock is released before the included binding is asked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (signSdkEditorRecipientLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a BR id to the matching typed setter. Ids this layout does not declare return
     * false and the value is not used. A value of the wrong type fails at the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isRecipientLayoutVisible == variableId) {
            setIsRecipientLayoutVisible((Boolean) variable);
        }
        else if (BR.editorViewModel == variableId) {
            setEditorViewModel((com.zoho.sign.sdk.editor.viewmodel.SignSDKDocumentEditorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsRecipientLayoutVisible(@Nullable Boolean IsRecipientLayoutVisible) {
        // The value is stored before the lock is taken; bit 0x4 then makes the next pass update
        // only the included layout's visibility.
        this.mIsRecipientLayoutVisible = IsRecipientLayoutVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isRecipientLayoutVisible);
        // Schedules executeBindings instead of running it now, so several setter calls in a row
        // collapse into one pass.
        super.requestRebind();
    }
    @Override
    public void setEditorViewModel(@Nullable com.zoho.sign.sdk.editor.viewmodel.SignSDKDocumentEditorViewModel EditorViewModel) {
        this.mEditorViewModel = EditorViewModel;
        synchronized(this) {
            // Bit 0x8 makes the next pass re-point the LiveData observation and refresh the
            // spinner text, leaving visibility and the fixed settings alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.editorViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner as this one.
        signSdkEditorRecipientLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps a local field id to its handler. A true result marks the binding dirty and leads to a
     * rebind, while false leaves it untouched. Ids other than 0 and 1 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSignSdkEditorRecipientLayout((com.zoho.sign.sdk.databinding.SignSdkSpinnerLayoutBinding) object, fieldId);
            case 1 :
                return onChangeEditorViewModelRecipientSpinnerText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) counts here; any other field id returns false and sets
     * no bit.
     */
    private boolean onChangeSignSdkEditorRecipientLayout(com.zoho.sign.sdk.databinding.SignSdkSpinnerLayoutBinding SignSdkEditorRecipientLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only BR._all is accepted; it sets bit 0x2 so that the next pass refreshes just the spinner
     * text.
     */
    private boolean onChangeEditorViewModelRecipientSpinnerText(androidx.lifecycle.MutableLiveData<java.lang.String> EditorViewModelRecipientSpinnerText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the dirty bits under the lock, so a setter running during this pass sets
     * fresh bits for the next pass instead of losing them. Each group is then applied only if its
     * mask matches.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean IsRecipientLayoutVisible = mIsRecipientLayoutVisible;
        java.lang.String EditorViewModelRecipientSpinnerTextGetValue = null;
        com.zoho.sign.sdk.editor.viewmodel.SignSDKDocumentEditorViewModel EditorViewModel = mEditorViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> EditorViewModelRecipientSpinnerText = null;

        // 0x1a covers invalidateAll, a new view model, or a new LiveData value. Example: with only
        // 0x8 set, 0x8 & 0x1a is 0x8, so this block runs; 0x8 & 0x10 and 0x8 & 0x14 are 0, so the
        // spinner text is the only update.
        if ((dirtyFlags & 0x1aL) != 0) {



                // With a null view model the LiveData reference stays null, the registration below
                // is given null, and the spinner text is set to null.
                if (EditorViewModel != null) {
                    // read editorViewModel.recipientSpinnerText
                    EditorViewModelRecipientSpinnerText = EditorViewModel.getRecipientSpinnerText();
                }
                // Observes the current LiveData as local field 1 in place of the one taken from
                // any previous view model.
                updateLiveDataRegistration(1, EditorViewModelRecipientSpinnerText);


                // If the LiveData holds no value yet, getValue returns null and null is passed on
                // as the spinner text.
                if (EditorViewModelRecipientSpinnerText != null) {
                    // read editorViewModel.recipientSpinnerText.getValue()
                    EditorViewModelRecipientSpinnerTextGetValue = EditorViewModelRecipientSpinnerText.getValue();
                }
        }
        // No bit other than 0x10 reaches this mask, so these fixed spinner settings are applied
        // only after invalidateAll, as in the first pass.
        if ((dirtyFlags & 0x10L) != 0) {

            this.signSdkEditorRecipientLayout.setIsBottomLineVisible(false);
            this.signSdkEditorRecipientLayout.setSpinnerIcon("sign_sdk_ic_drop_down");
            this.signSdkEditorRecipientLayout.setSpinnerTextStyle("SignSdkSpinnerTextStyle");
        }
        // Runs for the visibility bit or invalidateAll; a null flag is passed through unchanged.
        if ((dirtyFlags & 0x14L) != 0) {

            this.signSdkEditorRecipientLayout.setIsVisibleLayout(IsRecipientLayoutVisible);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.signSdkEditorRecipientLayout.setSpinnerText(EditorViewModelRecipientSpinnerTextGetValue);
        }
        // Runs the included binding's pending work in the same pass so that both layouts update
        // together.
        executeBindingsOn(signSdkEditorRecipientLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): signSdkEditorRecipientLayout
        flag 1 (0x2L): editorViewModel.recipientSpinnerText
        flag 2 (0x4L): isRecipientLayoutVisible
        flag 3 (0x8L): editorViewModel
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
