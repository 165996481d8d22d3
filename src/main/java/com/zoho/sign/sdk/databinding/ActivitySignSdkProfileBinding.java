/*
 * Gives the profile screen typed access to the views of the activity_sign_sdk_profile layout and
 * holds two bindable variables, a SignSDKProfileViewModel and a DomainUserProfile. Callers obtain
 * an instance through the static inflate or bind methods. Each of these hands the layout id to
 * ViewDataBinding, using DataBindingUtil's default component unless one is passed in. The
 * constructor only stores the view references it is given. The variable setters are abstract, so
 * the subclass that ViewDataBinding returns must implement them, while the getters here simply
 * read the protected fields.
 */
package com.zoho.sign.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.sign.sdk.R;
import com.zoho.sign.sdk.profile.domainmodel.DomainUserProfile;
import com.zoho.sign.sdk.profile.viewmodel.SignSDKProfileViewModel;
import com.zoho.sign.sdk.views.CircularImageView;

/**
 * Abstract because the two variable setters have no body here, so only a concrete subclass can be
 * instantiated. Every view field is final and annotated non-null, so it can be read directly after
 * inflation without null checks.
 */
public abstract class ActivitySignSdkProfileBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout collapsingToolbarFrame;

    @NonNull
    public final TextView profileEmail;

    @NonNull
    public final TextView profileOwnerName;

    @NonNull
    public final TextInputLayout sdkDocumentQuotaContainer;

    @NonNull
    public final TextInputEditText sdkDocumentQuotaEditText;

    @NonNull
    public final AppBarLayout sdkProfileAppBar;

    @NonNull
    public final ImageView sdkProfileClockIcon;

    @NonNull
    public final CollapsingToolbarLayout sdkProfileCollapsingToolbar;

    @NonNull
    public final TextInputLayout sdkProfileCompanyContainer;

    @NonNull
    public final TextInputEditText sdkProfileCompanyEditText;

    @NonNull
    public final ConstraintLayout sdkProfileContainer;

    @NonNull
    public final TextInputEditText sdkProfileDateFormat;

    @NonNull
    public final TextInputLayout sdkProfileDateFormatContainer;

    @NonNull
    public final CoordinatorLayout sdkProfileDetailContainer;

    @NonNull
    public final FloatingActionButton sdkProfileFab;

    /**
     * Unlike the other fields, this is a nested binding rather than a View. The same
     * FieldSignSdkProfileImageLableBinding type is reused for the signature and stamp containers
     * below, so each of the three exposes the same inner fields.
     */
    @NonNull
    public final FieldSignSdkProfileImageLableBinding sdkProfileInitialContainer;

    @NonNull
    public final TextView sdkProfileInitialTitle;

    @NonNull
    public final TextInputLayout sdkProfileJobContainer;

    @NonNull
    public final TextInputEditText sdkProfileJobEditText;

    @NonNull
    public final FieldSignSdkProfileImageLableBinding sdkProfileSignatureContainer;

    @NonNull
    public final TextView sdkProfileSignatureTitle;

    @NonNull
    public final FieldSignSdkProfileImageLableBinding sdkProfileStampContainer;

    @NonNull
    public final TextView sdkProfileStampTitle;

    @NonNull
    public final TextView sdkProfileTimeZone;

    @NonNull
    public final Toolbar sdkProfileToolbar;

    @NonNull
    public final TextView sdkProfileToolbarTitle;

    @NonNull
    public final CircularImageView signSdkProfileImage;

    @NonNull
    public final FrameLayout signSdkUserImageFrame;

    /**
     * Starts null because the constructor never assigns it. It is protected so that the subclass
     * implementing setViewModel can store into it.
     */
    @Bindable
    protected SignSDKProfileViewModel mViewModel;

    /**
     * Like mViewModel, this stays null until something assigns it, so getUser can return null even
     * on a fully inflated binding.
     */
    @Bindable
    protected DomainUserProfile mUser;

    /**
     * The arguments are copied one-to-one into the final fields in the same order they are
     * declared. Passing two views of the same type in swapped positions would therefore compile
     * and run but wire the wrong views. _localFieldCount is forwarded untouched to
     * ViewDataBinding.
     */
    protected ActivitySignSdkProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout collapsingToolbarFrame, TextView profileEmail, TextView profileOwnerName,
        TextInputLayout sdkDocumentQuotaContainer, TextInputEditText sdkDocumentQuotaEditText,
        AppBarLayout sdkProfileAppBar, ImageView sdkProfileClockIcon,
        CollapsingToolbarLayout sdkProfileCollapsingToolbar, TextInputLayout sdkProfileCompanyContainer,
        TextInputEditText sdkProfileCompanyEditText, ConstraintLayout sdkProfileContainer,
        TextInputEditText sdkProfileDateFormat, TextInputLayout sdkProfileDateFormatContainer,
        CoordinatorLayout sdkProfileDetailContainer, FloatingActionButton sdkProfileFab,
        FieldSignSdkProfileImageLableBinding sdkProfileInitialContainer, TextView sdkProfileInitialTitle,
        TextInputLayout sdkProfileJobContainer, TextInputEditText sdkProfileJobEditText,
        FieldSignSdkProfileImageLableBinding sdkProfileSignatureContainer, TextView sdkProfileSignatureTitle,
        FieldSignSdkProfileImageLableBinding sdkProfileStampContainer, TextView sdkProfileStampTitle,
        TextView sdkProfileTimeZone, Toolbar sdkProfileToolbar, TextView sdkProfileToolbarTitle,
        CircularImageView signSdkProfileImage, FrameLayout signSdkUserImageFrame) {
        // Java requires the superclass constructor to run first, so ViewDataBinding is set up
        // before any field assignment.
        super(_bindingComponent, _root, _localFieldCount);
        this.collapsingToolbarFrame = collapsingToolbarFrame;
        this.profileEmail = profileEmail;
        this.profileOwnerName = profileOwnerName;
        this.sdkDocumentQuotaContainer = sdkDocumentQuotaContainer;
        this.sdkDocumentQuotaEditText = sdkDocumentQuotaEditText;
        this.sdkProfileAppBar = sdkProfileAppBar;
        this.sdkProfileClockIcon = sdkProfileClockIcon;
        this.sdkProfileCollapsingToolbar = sdkProfileCollapsingToolbar;
        this.sdkProfileCompanyContainer = sdkProfileCompanyContainer;
        this.sdkProfileCompanyEditText = sdkProfileCompanyEditText;
        this.sdkProfileContainer = sdkProfileContainer;
        this.sdkProfileDateFormat = sdkProfileDateFormat;
        this.sdkProfileDateFormatContainer = sdkProfileDateFormatContainer;
        this.sdkProfileDetailContainer = sdkProfileDetailContainer;
        this.sdkProfileFab = sdkProfileFab;
        this.sdkProfileInitialContainer = sdkProfileInitialContainer;
        this.sdkProfileInitialTitle = sdkProfileInitialTitle;
        this.sdkProfileJobContainer = sdkProfileJobContainer;
        this.sdkProfileJobEditText = sdkProfileJobEditText;
        this.sdkProfileSignatureContainer = sdkProfileSignatureContainer;
        this.sdkProfileSignatureTitle = sdkProfileSignatureTitle;
        this.sdkProfileStampContainer = sdkProfileStampContainer;
        this.sdkProfileStampTitle = sdkProfileStampTitle;
        this.sdkProfileTimeZone = sdkProfileTimeZone;
        this.sdkProfileToolbar = sdkProfileToolbar;
        this.sdkProfileToolbarTitle = sdkProfileToolbarTitle;
        this.signSdkProfileImage = signSdkProfileImage;
        this.signSdkUserImageFrame = signSdkUserImageFrame;
    }

    /**
     * The only path shown for changing mViewModel from outside the class. The annotation allows
     * null to be passed.
     */
    public abstract void setViewModel(@Nullable SignSDKProfileViewModel viewModel);

    @Nullable
    public SignSDKProfileViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Abstract for the same reason as setViewModel. The annotation allows null to be passed.
     */
    public abstract void setUser(@Nullable DomainUserProfile user);

    @Nullable
    public DomainUserProfile getUser() {
        return mUser;
    }

    @NonNull
    public static ActivitySignSdkProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySignSdkProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument lets inflateInternal's generic result be returned as this
        // binding type without a cast.
        return ViewDataBinding.<ActivitySignSdkProfileBinding>inflateInternal(inflater, R.layout.activity_sign_sdk_profile, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySignSdkProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySignSdkProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivitySignSdkProfileBinding>inflateInternal(inflater, R.layout.activity_sign_sdk_profile, null, false, component);
    }

    /**
     * For a view that is already inflated, such as an activity's content view, rather than
     * creating a new one. It uses the default component.
     */
    public static ActivitySignSdkProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySignSdkProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited bind returns the base ViewDataBinding type, so the result is cast to this
        // class. The layout id passed alongside identifies which layout the view is expected to
        // come from.
        return (ActivitySignSdkProfileBinding)bind(component, view, R.layout.activity_sign_sdk_profile);
    }
}
