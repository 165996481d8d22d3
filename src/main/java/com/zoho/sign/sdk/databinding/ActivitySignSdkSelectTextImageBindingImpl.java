/*
 * Keeps the toolbar title in step with mTitle and links the edit text two ways with the view
 * model's imageText LiveData, also copying that value into a hidden text view. Setters and
 * LiveData callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes a snapshot of those bits and updates only the views whose inputs changed. Typing flows
 * back through an inverse listener into imageText, whose change then sets flag 0x1 and refreshes
 * both text views.
 */
package com.zoho.sign.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.sign.sdk.BR;
import com.zoho.sign.sdk.R;
import com.zoho.sign.sdk.profile.viewmodel.SignSDKSelectTextImageViewModel;

public class ActivitySignSdkSelectTextImageBindingImpl extends ActivitySignSdkSelectTextImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views without a binding expression are listed here. The root takes slot 0, and the
        // title, edit text and hidden text take slots 1 to 3 through their layout tags, so these
        // entries start at 4.
        sViewsWithIds.put(R.id.toolbarGuideLine, 4);
        sViewsWithIds.put(R.id.selectTextImageBackArrowBtn, 5);
        sViewsWithIds.put(R.id.selectTextImageSaveBtn, 6);
        sViewsWithIds.put(R.id.startSpacer, 7);
        sViewsWithIds.put(R.id.endSpacer, 8);
        sViewsWithIds.put(R.id.selectTextImageViewPager, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // Inverse Binding Event Handlers
    private InverseBindingListener selectTextImageEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change in the edit text once executeBindings installs it as a watcher.
        // If the view model or its imageText is null, the typed text is dropped rather than
        // stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.imageText.getValue()
            //         is viewModel.imageText.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(selectTextImageEditText);
            // localize variables for thread safety
            // viewModel
            SignSDKSelectTextImageViewModel viewModel = mViewModel;
            // viewModel.imageText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelImageText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.imageText != null
            boolean viewModelImageTextJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelImageText = viewModel.getImageText();

                viewModelImageTextJavaLangObjectNull = (viewModelImageText) != (null);
                if (viewModelImageTextJavaLangObjectNull) {

                    viewModelImageText.setValue(((callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySignSdkSelectTextImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySignSdkSelectTextImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, slot 0, which holds viewModel.imageText once
        // executeBindings registers it.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the layout tags that mapBindings used on each bound view, then stores this
        // binding on the root so bind can reuse it.
        this.selectTextImageEditText.setTag(null);
        this.selectTextImageHiddenText.setTag(null);
        this.selectTextImageToolBarTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits mean: 0x1 imageText changed, 0x2 title set, 0x4 view model set, 0x8
                // full refresh. Only the 0x8 bit installs the text watcher, and both this call and
                // the all-ones starting value make sure the first pass sets it.
                mDirtyFlags = 0x8L;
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
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((SignSDKSelectTextImageViewModel) variable);
        }
        else {
            // Unknown ids leave the binding untouched and return false, so callers can tell the
            // variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Example: a setTitle call with nothing else pending leaves the flags at 0x2. In
            // executeBindings, 0x2 & 0xd is 0, so the edit text is left alone, while 0x2 & 0xa is
            // non-zero, so only the toolbar title is rewritten.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SignSDKSelectTextImageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new view model changes which LiveData is watched. That is why 0x4 is part of the
            // 0xd mask, which re-reads imageText and registers it again.
            mDirtyFlags |= 0x4L;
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
        // Only whole-value notifications count. LiveData changes arrive with BR._all, and any
        // other field id is ignored without scheduling a rebind.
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
            // Takes and clears the flags under the lock, so a change that arrives while views are
            // being updated sets new bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelImageText = null;
        java.lang.String viewModelImageTextGetValue = null;
        com.zoho.sign.sdk.profile.viewmodel.SignSDKSelectTextImageViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.imageText
                    viewModelImageText = viewModel.getImageText();
                }
                // Moves the observer in slot 0 to the current LiveData. With a null view model
                // this passes null and stops watching the previous one.
                updateLiveDataRegistration(0, viewModelImageText);

                if (viewModelImageText != null) {
                    // read viewModel.imageText.getValue()
                    viewModelImageTextGetValue = viewModelImageText.getValue();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectTextImageEditText, viewModelImageTextGetValue);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectTextImageHiddenText, viewModelImageTextGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

                // Attaches the inverse listener so edits flow back to imageText. The three null
                // callbacks mean no other text hooks are installed.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.selectTextImageEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, selectTextImageEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectTextImageToolBarTitle, title);
        }
    }
}
