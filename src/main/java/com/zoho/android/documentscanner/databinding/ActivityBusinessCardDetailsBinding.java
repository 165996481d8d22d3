package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zoho.android.documentscanner.widgets.CirclePageIndicator;
import com.zoho.android.documentscanner.widgets.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * View holder for the business card details screen: top bar, card image preview pager, profile
 * image preview, quick actions and custom field lists.
 */
public final class ActivityBusinessCardDetailsBinding implements Event2 {
    private final FrameLayout rootView;

    /**
     * back, businessCardMenu, crmStatusIcon and frontCardImage are all ImageView and are told
     * apart only by argument position.
     */
    public final ImageView back;

    public final ImageView businessCardMenu;

    public final CardView callAction;

    public final FrameLayout cardImageHeader;

    public final FrameLayout cardImagePreviewCard;

    public final FrameLayout cardImagePreviewContainer;

    public final CirclePageIndicator cardImagePreviewIndicator;

    public final ViewPager cardImagePreviewPager;

    public final View cardImagePreviewScrim;

    public final CustomTextView companyName;

    public final ImageView crmStatusIcon;

    public final LinearLayout crmStatusLayout;

    public final CustomTextView crmStatusText;

    public final LinearLayout customFieldsContainer;

    public final LinearLayout customFieldsLayout;

    public final LinearLayout detailsLayout;

    public final NestedScrollView detailsScrollView;

    public final CustomTextView firstName;

    public final ImageView frontCardImage;

    public final CustomTextView lastName;

    public final CardView mailAction;

    public final FrameLayout main;

    public final LinearLayout nameLayout;

    public final CircleImageView profileImage;

    public final FrameLayout profileImageContainer;

    public final PhotoView profileImagePreview;

    public final FrameLayout profileImagePreviewContainer;

    public final LinearLayout quickActionsLayout;

    public final FloatingActionButton shareFab;

    public final CustomTextView title;

    public final LinearLayout topBar;

    /**
     * Arguments follow the field order. Many share a type: rootView and main are both FrameLayout,
     * the name, title and company texts are CustomTextView, and callAction and mailAction are
     * CardView. A misordered call still compiles but binds views to the wrong fields.
     */
    public ActivityBusinessCardDetailsBinding(FrameLayout rootView, ImageView back,
            ImageView businessCardMenu, CardView callAction, FrameLayout cardImageHeader,
            FrameLayout cardImagePreviewCard, FrameLayout cardImagePreviewContainer,
            CirclePageIndicator cardImagePreviewIndicator, ViewPager cardImagePreviewPager,
            View cardImagePreviewScrim, CustomTextView companyName, ImageView crmStatusIcon,
            LinearLayout crmStatusLayout, CustomTextView crmStatusText,
            LinearLayout customFieldsContainer, LinearLayout customFieldsLayout,
            LinearLayout detailsLayout, NestedScrollView detailsScrollView,
            CustomTextView firstName, ImageView frontCardImage, CustomTextView lastName,
            CardView mailAction, FrameLayout main, LinearLayout nameLayout,
            CircleImageView profileImage, FrameLayout profileImageContainer,
            PhotoView profileImagePreview, FrameLayout profileImagePreviewContainer,
            LinearLayout quickActionsLayout, FloatingActionButton shareFab, CustomTextView title,
            LinearLayout topBar) {
        this.rootView = rootView;
        this.back = back;
        this.businessCardMenu = businessCardMenu;
        this.callAction = callAction;
        this.cardImageHeader = cardImageHeader;
        this.cardImagePreviewCard = cardImagePreviewCard;
        this.cardImagePreviewContainer = cardImagePreviewContainer;
        this.cardImagePreviewIndicator = cardImagePreviewIndicator;
        this.cardImagePreviewPager = cardImagePreviewPager;
        this.cardImagePreviewScrim = cardImagePreviewScrim;
        this.companyName = companyName;
        this.crmStatusIcon = crmStatusIcon;
        this.crmStatusLayout = crmStatusLayout;
        this.crmStatusText = crmStatusText;
        this.customFieldsContainer = customFieldsContainer;
        this.customFieldsLayout = customFieldsLayout;
        this.detailsLayout = detailsLayout;
        this.detailsScrollView = detailsScrollView;
        this.firstName = firstName;
        this.frontCardImage = frontCardImage;
        this.lastName = lastName;
        this.mailAction = mailAction;
        this.main = main;
        this.nameLayout = nameLayout;
        this.profileImage = profileImage;
        this.profileImageContainer = profileImageContainer;
        this.profileImagePreview = profileImagePreview;
        this.profileImagePreviewContainer = profileImagePreviewContainer;
        this.quickActionsLayout = quickActionsLayout;
        this.shareFab = shareFab;
        this.title = title;
        this.topBar = topBar;
    }

    /**
     * Returns the root as a FrameLayout; getRoot returns the same object typed as View for Event2.
     */
    public final FrameLayout getRootView() {
        return rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
