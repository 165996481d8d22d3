/*
 * Gathers the thirty-one views of the business card details screen into one typed object: header
 * images, a pager with a page indicator, name and company texts, CRM status parts, custom field
 * containers, call and mail actions, profile image views and a share button. inflate creates the
 * tree from the layout and calls bind. bind resolves each id in declaration order, from back to
 * topBar, throws on the first one missing, and only then casts every view and hands them to the
 * constructor. Every child, including main, is found by its own id.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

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

public final class ActivityBusinessCardDetailsBinding implements ViewBinding {
    /**
     * bind casts the passed view to FrameLayout, so the layout's top element must be a
     * FrameLayout.
     */
    private final FrameLayout rootView;

    public final ImageView back;

    public final ImageView businessCardMenu;

    /**
     * callAction and mailAction are the only CardView fields here.
     */
    public final CardView callAction;

    public final FrameLayout cardImageHeader;

    public final FrameLayout cardImagePreviewCard;

    public final FrameLayout cardImagePreviewContainer;

    /**
     * A custom indicator from the widgets package, stored next to cardImagePreviewPager. The
     * binding only holds both views and does not connect them.
     */
    public final CirclePageIndicator cardImagePreviewIndicator;

    /**
     * The cast in bind requires the view under cardImagePreviewPager to be an androidx ViewPager
     * or a subclass of it.
     */
    public final ViewPager cardImagePreviewPager;

    /**
     * A plain View stored without a cast, so any view type under cardImagePreviewScrim is
     * accepted.
     */
    public final View cardImagePreviewScrim;

    public final CustomTextView companyName;

    public final ImageView crmStatusIcon;

    public final LinearLayout crmStatusLayout;

    public final CustomTextView crmStatusText;

    public final LinearLayout customFieldsContainer;

    public final LinearLayout customFieldsLayout;

    public final LinearLayout detailsLayout;

    /**
     * Typed as NestedScrollView so callers can use its scrolling methods without casting.
     */
    public final NestedScrollView detailsScrollView;

    public final CustomTextView firstName;

    public final ImageView frontCardImage;

    public final CustomTextView lastName;

    public final CardView mailAction;

    /**
     * Found by the id main like any other child, not taken from the root argument.
     */
    public final FrameLayout main;

    public final LinearLayout nameLayout;

    /**
     * A CircleImageView from the hdodenhof library. profileImagePreview is a separate PhotoView,
     * the zoomable ImageView from the chrisbanes library, so these are two distinct views.
     */
    public final CircleImageView profileImage;

    public final FrameLayout profileImageContainer;

    public final PhotoView profileImagePreview;

    public final FrameLayout profileImagePreviewContainer;

    public final LinearLayout quickActionsLayout;

    /**
     * A Material FloatingActionButton. The cast in bind fails if the view under shareFab has
     * another type.
     */
    public final FloatingActionButton shareFab;

    public final CustomTextView title;

    public final LinearLayout topBar;

    /**
     * Public constructor with thirty-two parameters in field order, root first. It runs none of
     * the lookups, so callers who construct it directly skip the missing-view checks.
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
     * Returns the root as a FrameLayout; getRoot returns the same object typed as View for ViewBinding.
     */
    public final FrameLayout getRootView() {
        // Returns the root with its FrameLayout type.
        return rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent and no attaching, so the returned root has no parent layout params and is
     * not added anywhere.
     */
    public static ActivityBusinessCardDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only shapes the root's layout params here. Attaching is done by the explicit
     * addView, and only when attachToParent is true.
     */
    public static ActivityBusinessCardDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_business_card_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ActivityBusinessCardDetailsBinding bind(View rootView) {
        // Each lookup searches the whole tree under rootView. Because the checks run in
        // declaration order, if several ids are missing the message names only the first, for
        // example back rather than topBar.
        View backView = rootView.findViewById(R.id.back);
        if (backView == null) {
            throw new NullPointerException("Missing required view with ID: back");
        }
        View businessCardMenuView = rootView.findViewById(R.id.businessCardMenu);
        if (businessCardMenuView == null) {
            throw new NullPointerException("Missing required view with ID: businessCardMenu");
        }
        View callActionView = rootView.findViewById(R.id.callAction);
        if (callActionView == null) {
            throw new NullPointerException("Missing required view with ID: callAction");
        }
        View cardImageHeaderView = rootView.findViewById(R.id.cardImageHeader);
        if (cardImageHeaderView == null) {
            throw new NullPointerException("Missing required view with ID: cardImageHeader");
        }
        View cardImagePreviewCardView = rootView.findViewById(R.id.cardImagePreviewCard);
        if (cardImagePreviewCardView == null) {
            throw new NullPointerException("Missing required view with ID: cardImagePreviewCard");
        }
        View cardImagePreviewContainerView = rootView.findViewById(R.id.cardImagePreviewContainer);
        if (cardImagePreviewContainerView == null) {
            throw new NullPointerException("Missing required view with ID: cardImagePreviewContainer");
        }
        View cardImagePreviewIndicatorView = rootView.findViewById(R.id.cardImagePreviewIndicator);
        if (cardImagePreviewIndicatorView == null) {
            throw new NullPointerException("Missing required view with ID: cardImagePreviewIndicator");
        }
        View cardImagePreviewPagerView = rootView.findViewById(R.id.cardImagePreviewPager);
        if (cardImagePreviewPagerView == null) {
            throw new NullPointerException("Missing required view with ID: cardImagePreviewPager");
        }
        View cardImagePreviewScrimView = rootView.findViewById(R.id.cardImagePreviewScrim);
        if (cardImagePreviewScrimView == null) {
            throw new NullPointerException("Missing required view with ID: cardImagePreviewScrim");
        }
        View companyNameView = rootView.findViewById(R.id.companyName);
        if (companyNameView == null) {
            throw new NullPointerException("Missing required view with ID: companyName");
        }
        View crmStatusIconView = rootView.findViewById(R.id.crmStatusIcon);
        if (crmStatusIconView == null) {
            throw new NullPointerException("Missing required view with ID: crmStatusIcon");
        }
        View crmStatusLayoutView = rootView.findViewById(R.id.crmStatusLayout);
        if (crmStatusLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: crmStatusLayout");
        }
        View crmStatusTextView = rootView.findViewById(R.id.crmStatusText);
        if (crmStatusTextView == null) {
            throw new NullPointerException("Missing required view with ID: crmStatusText");
        }
        View customFieldsContainerView = rootView.findViewById(R.id.customFieldsContainer);
        if (customFieldsContainerView == null) {
            throw new NullPointerException("Missing required view with ID: customFieldsContainer");
        }
        View customFieldsLayoutView = rootView.findViewById(R.id.customFieldsLayout);
        if (customFieldsLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: customFieldsLayout");
        }
        View detailsLayoutView = rootView.findViewById(R.id.detailsLayout);
        if (detailsLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: detailsLayout");
        }
        View detailsScrollViewView = rootView.findViewById(R.id.detailsScrollView);
        if (detailsScrollViewView == null) {
            throw new NullPointerException("Missing required view with ID: detailsScrollView");
        }
        View firstNameView = rootView.findViewById(R.id.firstName);
        if (firstNameView == null) {
            throw new NullPointerException("Missing required view with ID: firstName");
        }
        View frontCardImageView = rootView.findViewById(R.id.frontCardImage);
        if (frontCardImageView == null) {
            throw new NullPointerException("Missing required view with ID: frontCardImage");
        }
        View lastNameView = rootView.findViewById(R.id.lastName);
        if (lastNameView == null) {
            throw new NullPointerException("Missing required view with ID: lastName");
        }
        View mailActionView = rootView.findViewById(R.id.mailAction);
        if (mailActionView == null) {
            throw new NullPointerException("Missing required view with ID: mailAction");
        }
        // A view with the id main is required even though the root is passed separately. If the
        // root itself carried that id, findViewById would return the root here.
        View mainView = rootView.findViewById(R.id.main);
        if (mainView == null) {
            throw new NullPointerException("Missing required view with ID: main");
        }
        View nameLayoutView = rootView.findViewById(R.id.nameLayout);
        if (nameLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: nameLayout");
        }
        View profileImageView = rootView.findViewById(R.id.profileImage);
        if (profileImageView == null) {
            throw new NullPointerException("Missing required view with ID: profileImage");
        }
        View profileImageContainerView = rootView.findViewById(R.id.profileImageContainer);
        if (profileImageContainerView == null) {
            throw new NullPointerException("Missing required view with ID: profileImageContainer");
        }
        View profileImagePreviewView = rootView.findViewById(R.id.profileImagePreview);
        if (profileImagePreviewView == null) {
            throw new NullPointerException("Missing required view with ID: profileImagePreview");
        }
        View profileImagePreviewContainerView = rootView.findViewById(R.id.profileImagePreviewContainer);
        if (profileImagePreviewContainerView == null) {
            throw new NullPointerException("Missing required view with ID: profileImagePreviewContainer");
        }
        View quickActionsLayoutView = rootView.findViewById(R.id.quickActionsLayout);
        if (quickActionsLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: quickActionsLayout");
        }
        View shareFabView = rootView.findViewById(R.id.shareFab);
        if (shareFabView == null) {
            throw new NullPointerException("Missing required view with ID: shareFab");
        }
        View titleView = rootView.findViewById(R.id.title);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: title");
        }
        View topBarView = rootView.findViewById(R.id.topBar);
        if (topBarView == null) {
            throw new NullPointerException("Missing required view with ID: topBar");
        }
        // All casts happen in this one expression, after every id check has passed. A missing view
        // therefore always produces one of the NullPointerExceptions above, while a present view
        // of the wrong type fails here with ClassCastException.
        return new ActivityBusinessCardDetailsBinding((FrameLayout) rootView, (ImageView) backView, (ImageView) businessCardMenuView, (CardView) callActionView, (FrameLayout) cardImageHeaderView, (FrameLayout) cardImagePreviewCardView, (FrameLayout) cardImagePreviewContainerView, (CirclePageIndicator) cardImagePreviewIndicatorView, (ViewPager) cardImagePreviewPagerView, cardImagePreviewScrimView, (CustomTextView) companyNameView, (ImageView) crmStatusIconView, (LinearLayout) crmStatusLayoutView, (CustomTextView) crmStatusTextView, (LinearLayout) customFieldsContainerView, (LinearLayout) customFieldsLayoutView, (LinearLayout) detailsLayoutView, (NestedScrollView) detailsScrollViewView, (CustomTextView) firstNameView, (ImageView) frontCardImageView, (CustomTextView) lastNameView, (CardView) mailActionView, (FrameLayout) mainView, (LinearLayout) nameLayoutView, (CircleImageView) profileImageView, (FrameLayout) profileImageContainerView, (PhotoView) profileImagePreviewView, (FrameLayout) profileImagePreviewContainerView, (LinearLayout) quickActionsLayoutView, (FloatingActionButton) shareFabView, (CustomTextView) titleView, (LinearLayout) topBarView);
    }
}
