/*
 * Binds a card layout's text view two ways to the view model's imageText LiveData. executeBindings
 * copies the LiveData value into the text view, and a text-change listener writes edited text back
 * through setValue. mDirtyFlags records why a rebind is needed. invalidateAll, setViewModel and
 * LiveData change callbacks set bits in it and request a rebind, and executeBindings reads the
 * bits, clears them and acts on them. The root FrameLayout, the card view and the text view come
 * from the array that mapBindings fills in the public constructor.
 */
package com.zoho.sign.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zoho.sign.sdk.BR;
import com.zoho.sign.sdk.R;

public class FragmentSignSdkSelectTextImageCardBindingImpl extends FragmentSignSdkSelectTextImageCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the card view is looked up by id, into slot 2. The root (slot 0) and the text view
        // (slot 1) are mapped without an entry here, and their tags are cleared in the constructor
        // once mapping is done.
        sViewsWithIds.put(R.id.sdkItemViewPagerCardView, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootView;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener sdkItemViewPagerTextViewandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The listener is attached to the text view by the first executeBindings pass. It reads
        // the current text and stores it in imageText. If the view model or its imageText is null,
        // the edit is dropped without error.
        @Override
        public void onChange() {
            // Inverse of viewModel.imageText.getValue()
            //         is viewModel.imageText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(sdkItemViewPagerTextView);
            // localize variables for thread safety
            // viewModel
            com.zoho.sign.sdk.profile.viewmodel.SignSDKSelectTextImageViewModel viewModel = mViewModel;
            // viewModel.imageText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelImageText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.imageText != null
            boolean viewModelJavaLangObjectNull_1 = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelImageText = viewModel.getImageText();

                viewModelJavaLangObjectNull_1 = (viewModelImageText) != (null);
                if (viewModelJavaLangObjectNull_1) {




                    // setValue must run on the main thread. It notifies the observer registered in
                    // executeBindings, which marks flag 0x1 and schedules another pass that writes
                    // the value back to the view.
                    viewModelImageText.setValue(((callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starting at -1 sets every bit, so the binding counts as dirty before anything else runs. The
     * bits are 0x1 for imageText changed, 0x2 for viewModel replaced and 0x4 for a full refresh.
     */
    private long mDirtyFlags = -1L;
    public FragmentSignSdkSelectTextImageCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 3 sizes the bindings array: root, text view and card view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSignSdkSelectTextImageCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field is the imageText LiveData, observed in slot 0. Slot 0 is also the
        // localFieldId handled in onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootView = (android.widget.FrameLayout) bindings[0];
        this.rootView.setTag(null);
        this.sdkItemViewPagerTextView.setTag(null);
        setRootTag(root);
        // The first pass therefore both sets the text and attaches the inverse listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4, rather than OR-ing it in, drops any other pending bits. This is
                // harmless because the 0x7 mask in executeBindings still covers 0x4 and re-reads
                // the text.
                mDirtyFlags = 0x4L;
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
        // Only BR.viewModel is accepted. Any other id returns false and changes nothing, and a
        // value of the wrong type fails at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.zoho.sign.sdk.profile.viewmodel.SignSDKSelectTextImageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zoho.sign.sdk.profile.viewmodel.SignSDKSelectTextImageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass read imageText from the new view model and move the
            // LiveData observation to it. Passing null ends with the text view set to null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImageText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImageText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelImageText, int fieldId) {
        // Only BR._all marks the text dirty. Any other fieldId returns false and leaves the flags
        // as they were.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImageTextGetValue = null;
        com.zoho.sign.sdk.profile.viewmodel.SignSDKSelectTextImageViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelImageText = null;

        // The 0x7 mask covers every bit, so any reason re-reads the value. For example,
        // setViewModel leaves 0x2, and 0x2 & 0x7 = 2, which is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.imageText
                        viewModelImageText = viewModel.getImageText();
                    }
                    // This call runs even when imageText is null, so observation of a previous
                    // view model's LiveData is dropped when the model is replaced or cleared.
                    updateLiveDataRegistration(0, viewModelImageText);

                    if (viewModelImageText != null) {
                        // read viewModel.imageText.getValue()
                        viewModelImageTextGetValue = viewModelImageText.getValue();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sdkItemViewPagerTextView, viewModelImageTextGetValue);
        }
        // Only the full refresh bit attaches the watcher. After setViewModel, 0x2 & 0x4 = 0, so
        // the listener is not attached again.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.sdkItemViewPagerTextView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, sdkItemViewPagerTextViewandroidTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.imageText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
