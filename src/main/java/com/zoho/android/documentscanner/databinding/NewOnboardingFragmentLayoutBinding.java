/*
 * Holds typed references to an onboarding layout on a ConstraintLayout root: a
 * LottieAnimationView, a ViewPager with a CirclePageIndicator, three more ConstraintLayouts, six
 * Guidelines, RelativeLayout containers, buttons and text views. Either inflate overload ends in
 * bind, which looks each id up in field order, throws NullPointerException naming the first one
 * absent, and casts the views into the public constructor. The Guidelines are layout helpers, not
 * visible widgets, yet bind requires them like any other view.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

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

public final class NewOnboardingFragmentLayoutBinding implements ViewBinding {
    /**
     * rootView is the ConstraintLayout passed to bind; onboardingMainLayout is found by id, so it
     * is a separate view unless the root itself carries that id.
     */
    @NonNull
    private final ConstraintLayout rootView;
    
    /**
     * animationView is a LottieAnimationView; bind does not start or configure any animation.
     */
    @NonNull
    public final LottieAnimationView animationView;
    
    /**
     * bind only finds circlePagerIndicator and does not connect it to onboardingViewpager.
     */
    @NonNull
    public final CirclePageIndicator circlePagerIndicator;
    
    @NonNull
    public final ConstraintLayout constraintLayout2;
    
    @NonNull
    public final RelativeLayout continueWithZoho;
    
    /**
     * The layout sets the Guideline positions; bind only finds these views and checks no values,
     * so a name such as guideLine10Perc says nothing the code enforces.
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
     * signIn is typed MaterialButton and signup plain Button, so the layout must use
     * MaterialButton or a subclass for signIn, while any Button passes for signup.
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
     * The public constructor performs no checks; only bind ensures that each view is non-null and
     * found under one root.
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

    /**
     * getRootLayout returns the root as a ConstraintLayout so callers can use its API; getRoot
     * returns the same object as a View.
     */
    @NonNull
    public final ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Without a parent, the root's layout_ attributes produce no LayoutParams.
     */
    public static NewOnboardingFragmentLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NewOnboardingFragmentLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only shapes LayoutParams; addView attaches the view when asked, fails with
        // NullPointerException on a null parent, and leaves the view attached if bind then throws.
        View root = inflater.inflate(R.layout.new_onboarding_fragment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static NewOnboardingFragmentLayoutBinding bind(View rootView) {
        // The resource id animation_view differs from the field name animationView, and the
        // message uses the resource form.
        View animationViewView = rootView.findViewById(R.id.animation_view);
        if (animationViewView == null) {
            throw new NullPointerException("Missing required view with ID: animation_view");
        }
        View circlePagerIndicatorView = rootView.findViewById(R.id.circlePagerIndicator);
        if (circlePagerIndicatorView == null) {
            throw new NullPointerException("Missing required view with ID: circlePagerIndicator");
        }
        View constraintLayout2View = rootView.findViewById(R.id.constraintLayout2);
        if (constraintLayout2View == null) {
            throw new NullPointerException("Missing required view with ID: constraintLayout2");
        }
        View continueWithZohoView = rootView.findViewById(R.id.continueWithZoho);
        if (continueWithZohoView == null) {
            throw new NullPointerException("Missing required view with ID: continueWithZoho");
        }
        // The six Guidelines are checked in field order like the other views; e.g. a layout with
        // guideLine10Perc and guideLine90Perc but no guideline10 fails with a message naming
        // guideline10, before idOrText is looked up.
        View guideLine10PercView = rootView.findViewById(R.id.guideLine10Perc);
        if (guideLine10PercView == null) {
            throw new NullPointerException("Missing required view with ID: guideLine10Perc");
        }
        View guideLine90PercView = rootView.findViewById(R.id.guideLine90Perc);
        if (guideLine90PercView == null) {
            throw new NullPointerException("Missing required view with ID: guideLine90Perc");
        }
        View guideline10View = rootView.findViewById(R.id.guideline10);
        if (guideline10View == null) {
            throw new NullPointerException("Missing required view with ID: guideline10");
        }
        View guideline75View = rootView.findViewById(R.id.guideline75);
        if (guideline75View == null) {
            throw new NullPointerException("Missing required view with ID: guideline75");
        }
        View idOrTextView = rootView.findViewById(R.id.idOrText);
        if (idOrTextView == null) {
            throw new NullPointerException("Missing required view with ID: idOrText");
        }
        View middleLayerView = rootView.findViewById(R.id.middleLayer);
        if (middleLayerView == null) {
            throw new NullPointerException("Missing required view with ID: middleLayer");
        }
        View onboardingBottomLayoutView = rootView.findViewById(R.id.onboardingBottomLayout);
        if (onboardingBottomLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: onboardingBottomLayout");
        }
        View onboardingMainLayoutView = rootView.findViewById(R.id.onboardingMainLayout);
        if (onboardingMainLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: onboardingMainLayout");
        }
        // onboardingViewpager must be the older ViewPager class, not ViewPager2, or the cast in
        // bind throws ClassCastException.
        View onboardingViewpagerView = rootView.findViewById(R.id.onboardingViewpager);
        if (onboardingViewpagerView == null) {
            throw new NullPointerException("Missing required view with ID: onboardingViewpager");
        }
        View onboardingZohoLogoView = rootView.findViewById(R.id.onboardingZohoLogo);
        if (onboardingZohoLogoView == null) {
            throw new NullPointerException("Missing required view with ID: onboardingZohoLogo");
        }
        // parentGuideLine10Perc and parentGuideLine90Perc are looked up under the root like the
        // others, so bind does not check which ConstraintLayout holds them.
        View parentGuideLine10PercView = rootView.findViewById(R.id.parentGuideLine10Perc);
        if (parentGuideLine10PercView == null) {
            throw new NullPointerException("Missing required view with ID: parentGuideLine10Perc");
        }
        View parentGuideLine90PercView = rootView.findViewById(R.id.parentGuideLine90Perc);
        if (parentGuideLine90PercView == null) {
            throw new NullPointerException("Missing required view with ID: parentGuideLine90Perc");
        }
        View scanDocumentsNowView = rootView.findViewById(R.id.scanDocumentsNow);
        if (scanDocumentsNowView == null) {
            throw new NullPointerException("Missing required view with ID: scanDocumentsNow");
        }
        View signInView = rootView.findViewById(R.id.signIn);
        if (signInView == null) {
            throw new NullPointerException("Missing required view with ID: signIn");
        }
        View signInGoogleTxtView = rootView.findViewById(R.id.signInGoogleTxt);
        if (signInGoogleTxtView == null) {
            throw new NullPointerException("Missing required view with ID: signInGoogleTxt");
        }
        // The resource id sign_with_google maps to the field signWithGoogle, and the error message
        // uses the underscore form.
        View signWithGoogleView = rootView.findViewById(R.id.sign_with_google);
        if (signWithGoogleView == null) {
            throw new NullPointerException("Missing required view with ID: sign_with_google");
        }
        // signup is checked last, so reaching the constructor means every lookup returned
        // non-null.
        View signupView = rootView.findViewById(R.id.signup);
        if (signupView == null) {
            throw new NullPointerException("Missing required view with ID: signup");
        }
        // Argument order must match the constructor, because several neighbours share a type, such
        // as the Guidelines and the RelativeLayouts, so swapping two compiles and binds the wrong
        // view. A mismatched widget class under an id throws ClassCastException.
        return new NewOnboardingFragmentLayoutBinding((ConstraintLayout) rootView, (LottieAnimationView) animationViewView, (CirclePageIndicator) circlePagerIndicatorView, (ConstraintLayout) constraintLayout2View, (RelativeLayout) continueWithZohoView, (Guideline) guideLine10PercView, (Guideline) guideLine90PercView, (Guideline) guideline10View, (Guideline) guideline75View, (CustomTextView) idOrTextView, (RelativeLayout) middleLayerView, (ConstraintLayout) onboardingBottomLayoutView, (ConstraintLayout) onboardingMainLayoutView, (ViewPager) onboardingViewpagerView, (ImageView) onboardingZohoLogoView, (Guideline) parentGuideLine10PercView, (Guideline) parentGuideLine90PercView, (TextView) scanDocumentsNowView, (MaterialButton) signInView, (CustomTextView) signInGoogleTxtView, (RelativeLayout) signWithGoogleView, (Button) signupView);
    }
}
