/*
 * Connects the profile screen's views to a user profile object and a profile view model, and keeps
 * the company, job-title and date-format fields in two-way sync with the view model's LiveData.
 * Setting user or viewModel, or a change in one of the observed LiveData, sets bits in the shared
 * mDirtyFlags word and requests a rebind. executeBindings then takes a snapshot of those bits,
 * reads only the values whose bits are set, and pushes them into the views. Text the user types
 * flows back through three inverse listeners into the matching MutableLiveData. Three included
 * image-label bindings act as children: invalidation, pending checks, the lifecycle owner and
 * execution are all forwarded to them.
 */
package com.zoho.sign.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.zoho.sign.sdk.BR;
import com.zoho.sign.sdk.R;

public class ActivitySignSdkProfileBindingImpl extends ActivitySignSdkProfileBinding  {

    /**
     * Layout slot 4 holds three included copies of the same image-label layout, placed in binding
     * slots 9, 10 and 11; 28 is the total number of binding slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expressions to slots 12 through 27, so
     * mapBindings can place them in the array by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(4, 
            new String[] {"field_sign_sdk_profile_image_lable", "field_sign_sdk_profile_image_lable", "field_sign_sdk_profile_image_lable"},
            new int[] {9, 10, 11},
            new int[] {com.zoho.sign.sdk.R.layout.field_sign_sdk_profile_image_lable,
                com.zoho.sign.sdk.R.layout.field_sign_sdk_profile_image_lable,
                com.zoho.sign.sdk.R.layout.field_sign_sdk_profile_image_lable});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sdkProfileAppBar, 12);
        sViewsWithIds.put(R.id.sdkProfileCollapsingToolbar, 13);
        sViewsWithIds.put(R.id.collapsingToolbarFrame, 14);
        sViewsWithIds.put(R.id.sdkProfileClockIcon, 15);
        sViewsWithIds.put(R.id.sdkDocumentQuotaContainer, 16);
        sViewsWithIds.put(R.id.sdkDocumentQuotaEditText, 17);
        sViewsWithIds.put(R.id.sdkProfileSignatureTitle, 18);
        sViewsWithIds.put(R.id.sdkProfileInitialTitle, 19);
        sViewsWithIds.put(R.id.sdkProfileStampTitle, 20);
        sViewsWithIds.put(R.id.sdkProfileCompanyContainer, 21);
        sViewsWithIds.put(R.id.sdkProfileJobContainer, 22);
        sViewsWithIds.put(R.id.sdkProfileDateFormatContainer, 23);
        sViewsWithIds.put(R.id.sdkProfileToolbar, 24);
        sViewsWithIds.put(R.id.signSdkUserImageFrame, 25);
        sViewsWithIds.put(R.id.signSdkProfileImage, 26);
        sViewsWithIds.put(R.id.sdkProfileFab, 27);
    }
    // listeners
    private InverseBindingListener sdkProfileCompanyEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change in the company field: it reads the current text and writes it
        // into viewModel.company, and does nothing if the view model or its LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.company
            //         is viewModel.company.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(sdkProfileCompanyEditText);
            // localize variables for thread safety
            com.zoho.sign.sdk.profile.viewmodel.SignSDKProfileViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // read viewModel.company
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCompany = viewModel.getCompany();
                if (viewModelCompany != null) {
                    // This fires the LiveData observer, which sets bit 0x4, so the next
                    // executeBindings writes the same text back; TextViewBindingAdapter.setText
                    // skips text that has not changed, which stops an edit loop.
                    viewModelCompany.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener sdkProfileDateFormatandroidTextAttrChanged = new InverseBindingListener() {
        // Same write-back path as the company listener, from the date-format field into
        // viewModel.dateFormat.
        @Override
        public void onChange() {
            // Inverse of viewModel.dateFormat
            //         is viewModel.dateFormat.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(sdkProfileDateFormat);
            // localize variables for thread safety
            com.zoho.sign.sdk.profile.viewmodel.SignSDKProfileViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // read viewModel.dateFormat
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDateFormat = viewModel.getDateFormat();
                if (viewModelDateFormat != null) {
                    viewModelDateFormat.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener sdkProfileJobEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Same write-back path as the company listener, from the job field into
        // viewModel.jobTitle.
        @Override
        public void onChange() {
            // Inverse of viewModel.jobTitle
            //         is viewModel.jobTitle.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(sdkProfileJobEditText);
            // localize variables for thread safety
            com.zoho.sign.sdk.profile.viewmodel.SignSDKProfileViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // read viewModel.jobTitle
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelJobTitle = viewModel.getJobTitle();
                if (viewModelJobTitle != null) {
                    viewModelJobTitle.setValue(callbackArg_0);
                }
            }
        }
    };

    public ActivitySignSdkProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy and fills a 28-slot array using view tags, the
        // include table and the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivitySignSdkProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed local fields, ids 0 to 5: three LiveData and three included
        // bindings. Each slot is cast to the type the superclass parameter expects, so the
        // argument order must match that constructor.
        super(bindingComponent, root, 6
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (com.google.android.material.appbar.AppBarLayout) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[27]
            , (com.zoho.sign.sdk.databinding.FieldSignSdkProfileImageLableBinding) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.zoho.sign.sdk.databinding.FieldSignSdkProfileImageLableBinding) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (com.zoho.sign.sdk.databinding.FieldSignSdkProfileImageLableBinding) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (com.zoho.sign.sdk.views.CircularImageView) bindings[26]
            , (android.widget.FrameLayout) bindings[25]
            );
        // Clears the binding tags that mapBindings used to find these views, so the views carry no
        // leftover tag.
        this.profileEmail.setTag(null);
        this.profileOwnerName.setTag(null);
        this.sdkProfileCompanyEditText.setTag(null);
        this.sdkProfileContainer.setTag(null);
        this.sdkProfileDateFormat.setTag(null);
        this.sdkProfileDetailContainer.setTag(null);
        // Links each included binding to this one as its parent rather than clearing a tag.
        setContainedBinding(this.sdkProfileInitialContainer);
        this.sdkProfileJobEditText.setTag(null);
        setContainedBinding(this.sdkProfileSignatureContainer);
        setContainedBinding(this.sdkProfileStampContainer);
        this.sdkProfileTimeZone.setTag(null);
        this.sdkProfileToolbarTitle.setTag(null);
        // Stores this binding on the root view so that a later bind lookup on that view finds it.
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        sdkProfileSignatureContainer.invalidateAll();
        sdkProfileInitialContainer.invalidateAll();
        sdkProfileStampContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sdkProfileSignatureContainer.hasPendingBindings()) {
            return true;
        }
        if (sdkProfileInitialContainer.hasPendingBindings()) {
            return true;
        }
        if (sdkProfileStampContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.user == variableId) {
            setUser((com.zoho.sign.sdk.profile.domainmodel.DomainUserProfile) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.zoho.sign.sdk.profile.viewmodel.SignSDKProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.zoho.sign.sdk.profile.domainmodel.DomainUserProfile User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.zoho.sign.sdk.profile.viewmodel.SignSDKProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        sdkProfileSignatureContainer.setLifecycleOwner(lifecycleOwner);
        sdkProfileInitialContainer.setLifecycleOwner(lifecycleOwner);
        sdkProfileStampContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelJobTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSdkProfileInitialContainer((com.zoho.sign.sdk.databinding.FieldSignSdkProfileImageLableBinding) object, fieldId);
            case 2 :
                return onChangeViewModelCompany((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeSdkProfileStampContainer((com.zoho.sign.sdk.databinding.FieldSignSdkProfileImageLableBinding) object, fieldId);
            case 4 :
                return onChangeSdkProfileSignatureContainer((com.zoho.sign.sdk.databinding.FieldSignSdkProfileImageLableBinding) object, fieldId);
            case 5 :
                return onChangeViewModelDateFormat((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelJobTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelJobTitle, int fieldId) {
        // LiveData changes arrive as BR._all, so only whole-value changes set bit 0x1; other field
        // ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSdkProfileInitialContainer(com.zoho.sign.sdk.databinding.FieldSignSdkProfileImageLableBinding SdkProfileInitialContainer, int fieldId) {
        // Sets bit 0x2, which makes hasPendingBindings report work and triggers a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCompany(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCompany, int fieldId) {
        // Sets bit 0x4, the company bit tested by mask 0x184.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSdkProfileStampContainer(com.zoho.sign.sdk.databinding.FieldSignSdkProfileImageLableBinding SdkProfileStampContainer, int fieldId) {
        // Sets bit 0x8 for the stamp container.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSdkProfileSignatureContainer(com.zoho.sign.sdk.databinding.FieldSignSdkProfileImageLableBinding SdkProfileSignatureContainer, int fieldId) {
        // Sets bit 0x10 for the signature container.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateFormat(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDateFormat, int fieldId) {
        // Sets bit 0x20, the date-format bit tested by mask 0x1a0.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change made during this pass sets new
        // bits for another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zoho.sign.sdk.profile.domainmodel.DomainUserProfile user = mUser;
        java.lang.String userTimeZone = null;
        java.lang.String userEmail = null;
        java.lang.String viewModelJobTitleGetValue = null;
        java.lang.String userFirstName = null;
        com.zoho.sign.sdk.profile.viewmodel.SignSDKProfileViewModel viewModel = mViewModel;
        java.lang.String viewModelCompanyGetValue = null;
        java.lang.String viewModelDateFormatGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelJobTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCompany = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDateFormat = null;

        // 0x140 is the user bit 0x40 plus the full-invalidate bit 0x100.
        if ((dirtyFlags & 0x140L) != 0) {

                if (user != null) {
                    // read user.timeZone
                    userTimeZone = user.getTimeZone();
                    // read user.email
                    userEmail = user.getEmail();
                    // read user.firstName
                    userFirstName = user.getFirstName();
                }
        }
        // 0x1a5 is the union of the three LiveData masks below, so the view model is touched only
        // if at least one of them applies.
        if ((dirtyFlags & 0x1a5L) != 0) {

            // 0x181 is the job-title bit, the view-model bit and the full bit; for example, after
            // setViewModel the flags are 0x80, 0x80 & 0x181 != 0, and job title is re-read.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.jobTitle
                        viewModelJobTitle = viewModel.getJobTitle();
                    }
                    // Observes slot 0 on this LiveData so later changes call onFieldChange(0,
                    // ...). A null argument drops the old observer, which is why this runs even
                    // when viewModel is null.
                    updateLiveDataRegistration(0, viewModelJobTitle);


                    if (viewModelJobTitle != null) {
                        // read viewModel.jobTitle.getValue()
                        viewModelJobTitleGetValue = viewModelJobTitle.getValue();
                    }
            }
            // 0x184 is the company bit, the view-model bit and the full bit.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.company
                        viewModelCompany = viewModel.getCompany();
                    }
                    // Same registration step for slot 2, the company LiveData.
                    updateLiveDataRegistration(2, viewModelCompany);


                    if (viewModelCompany != null) {
                        // read viewModel.company.getValue()
                        viewModelCompanyGetValue = viewModelCompany.getValue();
                    }
            }
            // 0x1a0 is the date-format bit, the view-model bit and the full bit.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dateFormat
                        viewModelDateFormat = viewModel.getDateFormat();
                    }
                    // Same registration step for slot 5, the date-format LiveData.
                    updateLiveDataRegistration(5, viewModelDateFormat);


                    if (viewModelDateFormat != null) {
                        // read viewModel.dateFormat.getValue()
                        viewModelDateFormatGetValue = viewModelDateFormat.getValue();
                    }
            }
        }
        // With a null user all three values stay null, so these fields are cleared; the first name
        // fills both the name view and the toolbar title.
        if ((dirtyFlags & 0x140L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileEmail, userEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileOwnerName, userFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sdkProfileTimeZone, userTimeZone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sdkProfileToolbarTitle, userFirstName);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sdkProfileCompanyEditText, viewModelCompanyGetValue);
        }
        // Only a full invalidate sets 0x100, so the text watchers and hints are installed once per
        // invalidateAll, not on every value change.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.sdkProfileCompanyEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, sdkProfileCompanyEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.sdkProfileDateFormat, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, sdkProfileDateFormatandroidTextAttrChanged);
            // Hint strings come from resources and go into the included bindings, which apply them
            // when executeBindingsOn runs below.
            this.sdkProfileInitialContainer.setHintValue(getRoot().getResources().getString(R.string.zsign_sdk_profile_activity_initial_hint));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.sdkProfileJobEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, sdkProfileJobEditTextandroidTextAttrChanged);
            this.sdkProfileSignatureContainer.setHintValue(getRoot().getResources().getString(R.string.zsign_sdk_profile_activity_signature_hint));
            this.sdkProfileStampContainer.setHintValue(getRoot().getResources().getString(R.string.zsign_sdk_profile_activity_stamp_hint));
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sdkProfileDateFormat, viewModelDateFormatGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sdkProfileJobEditText, viewModelJobTitleGetValue);
        }
        // The children run after the parent, so the hint values set above are applied in this same
        // pass.
        executeBindingsOn(sdkProfileSignatureContainer);
        executeBindingsOn(sdkProfileInitialContainer);
        executeBindingsOn(sdkProfileStampContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.jobTitle
        flag 1 (0x2L): sdkProfileInitialContainer
        flag 2 (0x4L): viewModel.company
        flag 3 (0x8L): sdkProfileStampContainer
        flag 4 (0x10L): sdkProfileSignatureContainer
        flag 5 (0x20L): viewModel.dateFormat
        flag 6 (0x40L): user
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
