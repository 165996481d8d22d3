package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.zoho.android.documentscanner.widgets.CirclePageIndicator;
import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * rootView, onboardingMainLayout, onboardingBottomLayout and constraintLayout2 are all
 * ConstraintLayout fields. Nothing here makes any two of them the same view, and getRoot() returns
 * only rootView.
 */
public final class NewOnboardingFragmentLayoutBinding implements Event2 {
    @NonNull
    private final ConstraintLayout rootView;
    
    @NonNull
    public final LottieAnimationView animationView;
    
    @NonNull
    public final CirclePageIndicator circlePagerIndicator;
    
    @NonNull
    public final ConstraintLayout constraintLayout2;
    
    @NonNull
    public final RelativeLayout continueWithZoho;
    
    /**
     * Guideline views draw nothing; the six Guideline fields give access to positions other views
     * are constrained to.
     */
    @NonNull
    public final Guideline guideLine10Perc;
    
    @NonNull
    public final Guideline guideLine90Perc;
    
    @NonNull
    public final Guideline guideline10;
    
    @NonNull
    public final Guideline guideline75;
    
    @NonNull
    public final CustomTextView idOrText;
    
    @NonNull
    public final RelativeLayout middleLayer;
    
    @NonNull
    public final ConstraintLayout onboardingBottomLayout;
    
    @NonNull
    public final ConstraintLayout onboardingMainLayout;
    
    /**
     * This is the androidx ViewPager, which takes a PagerAdapter, not the ViewPager2 used
     * elsewhere.
     */
    @NonNull
    public final ViewPager onboardingViewpager;
    
    @NonNull
    public final ImageView onboardingZohoLogo;
    
    @NonNull
    public final Guideline parentGuideLine10Perc;
    
    @NonNull
    public final Guideline parentGuideLine90Perc;
    
    @NonNull
    public final TextView scanDocumentsNow;
    
    /**
     * signIn is a MaterialButton and signup a plain Button; both are Buttons, but only signIn
     * offers MaterialButton methods.
     */
    @NonNull
    public final MaterialButton signIn;
    
    @NonNull
    public final CustomTextView signInGoogleTxt;
    
    @NonNull
    public final RelativeLayout signWithGoogle;
    
    @NonNull
    public final Button signup;
    
    /**
     * Twenty-two arguments, stored with no null check. Six are Guideline and several are
     * ConstraintLayout or RelativeLayout, so a swapped pair still compiles. Keep the order in step
     * with the fields.
     */
    public NewOnboardingFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView animationView,
            @NonNull CirclePageIndicator circlePagerIndicator,
            @NonNull ConstraintLayout constraintLayout2,
            @NonNull RelativeLayout continueWithZoho, @NonNull Guideline guideLine10Perc,
            @NonNull Guideline guideLine90Perc, @NonNull Guideline guideline10,
            @NonNull Guideline guideline75, @NonNull CustomTextView idOrText,
            @NonNull RelativeLayout middleLayer, @NonNull ConstraintLayout onboardingBottomLayout,
            @NonNull ConstraintLayout onboardingMainLayout,
            @NonNull ViewPager onboardingViewpager, @NonNull ImageView onboardingZohoLogo,
            @NonNull Guideline parentGuideLine10Perc,
            @NonNull Guideline parentGuideLine90Perc, @NonNull TextView scanDocumentsNow,
            @NonNull MaterialButton signIn, @NonNull CustomTextView signInGoogleTxt,
            @NonNull RelativeLayout signWithGoogle, @NonNull Button signup) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.circlePagerIndicator = circlePagerIndicator;
        this.constraintLayout2 = constraintLayout2;
        this.continueWithZoho = continueWithZoho;
        this.guideLine10Perc = guideLine10Perc;
        this.guideLine90Perc = guideLine90Perc;
        this.guideline10 = guideline10;
        this.guideline75 = guideline75;
        this.idOrText = idOrText;
        this.middleLayer = middleLayer;
        this.onboardingBottomLayout = onboardingBottomLayout;
        this.onboardingMainLayout = onboardingMainLayout;
        this.onboardingViewpager = onboardingViewpager;
        this.onboardingZohoLogo = onboardingZohoLogo;
        this.parentGuideLine10Perc = parentGuideLine10Perc;
        this.parentGuideLine90Perc = parentGuideLine90Perc;
        this.scanDocumentsNow = scanDocumentsNow;
        this.signIn = signIn;
        this.signInGoogleTxt = signInGoogleTxt;
        this.signWithGoogle = signWithGoogle;
        this.signup = signup;
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
