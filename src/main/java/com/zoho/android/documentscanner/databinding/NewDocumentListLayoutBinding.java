/*
 * Holds typed references to the document-list layout: a CircularRevealCoordinatorLayout root and,
 * beneath it, RecyclerViews, a ViewPager, tab and sidebar layouts, no-result layouts and a
 * storage-limit row. Either inflate overload ends in bind, which looks up each child id in field
 * order, throws NullPointerException naming the first id it cannot find, and then casts each view
 * into the public constructor. bind passes the root twice, as rootView and as
 * newDocumentListMainLayout, so for a binding made by bind, getRootLayout, getRoot and that field
 * all return one object.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.circularreveal.coordinatorlayout.CircularRevealCoordinatorLayout;
import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class NewDocumentListLayoutBinding implements ViewBinding {
    
    private final CircularRevealCoordinatorLayout rootView;
    
    @NonNull
    public final LinearLayout allDocumentsTabLayout;
    
    @NonNull
    public final TextView allDocumentsTitle;
    
    /**
     * cameraFab is typed as CardView, so the layout must use a CardView or a subclass of it under
     * that id.
     */
    @NonNull
    public final CardView cameraFab;
    
    @NonNull
    public final TextView currentFilterText;
    
    @NonNull
    public final RecyclerView documentListRecyclerView;
    
    @NonNull
    public final ImageView filterDropdownButton;
    
    @NonNull
    public final LinearLayout listContainer;
    
    @NonNull
    public final LinearLayout mainContentContainer;
    
    /**
     * Not looked up by id: bind passes the root object here, while the public constructor accepts
     * any layout for it.
     */
    @NonNull
    public final CircularRevealCoordinatorLayout newDocumentListMainLayout;
    
    @NonNull
    public final CustomTextView noDocumentTv;
    
    @NonNull
    public final TextView noFolderDocumentSignIn;
    
    @NonNull
    public final CustomTextView noFolderDocumentTv;
    
    @NonNull
    public final RelativeLayout noFolderResultLayout;
    
    @NonNull
    public final RelativeLayout noResultLayout;
    
    @NonNull
    public final TextView noTagsAvailableText;
    
    @NonNull
    public final RecyclerView recyclerViewTabs;
    
    @NonNull
    public final LinearLayout remindersTabLayout;
    
    @NonNull
    public final TextView remindersTitle;
    
    @NonNull
    public final ViewPager remindersViewPager;
    
    @NonNull
    public final FrameLayout shareMaskLayout;
    
    @NonNull
    public final ImageView sidebarAllDocumentsIcon;
    
    @NonNull
    public final TextView sidebarAllDocumentsText;
    
    @NonNull
    public final LinearLayout sidebarContainer;
    
    @NonNull
    public final ImageView sidebarReminderIcon;
    
    @NonNull
    public final TextView sidebarReminderText;
    
    @NonNull
    public final RecyclerView sidebarTagsRecyclerView;
    
    @NonNull
    public final TextView sidebarTagsTitle;
    
    @NonNull
    public final ImageView sidebarTrashIcon;
    
    @NonNull
    public final TextView sidebarTrashText;
    
    @NonNull
    public final LinearLayout storageLimitAlert;
    
    @NonNull
    public final ImageView storageLimitIcon;
    
    @NonNull
    public final TextView storageLimitText;
    
    /**
     * The public constructor does no checks of its own; code that calls it directly, instead of
     * bind, decides which views fill each field and whether they belong to one tree.
     */
    public NewDocumentListLayoutBinding(
            @NonNull CircularRevealCoordinatorLayout rootView,
            @NonNull LinearLayout allDocumentsTabLayout, @NonNull TextView allDocumentsTitle,
            @NonNull CardView cameraFab, @NonNull TextView currentFilterText,
            @NonNull RecyclerView documentListRecyclerView,
            @NonNull ImageView filterDropdownButton, @NonNull LinearLayout listContainer,
            @NonNull LinearLayout mainContentContainer,
            @NonNull CircularRevealCoordinatorLayout newDocumentListMainLayout,
            @NonNull CustomTextView noDocumentTv, @NonNull TextView noFolderDocumentSignIn,
            @NonNull CustomTextView noFolderDocumentTv,
            @NonNull RelativeLayout noFolderResultLayout,
            @NonNull RelativeLayout noResultLayout, @NonNull TextView noTagsAvailableText,
            @NonNull RecyclerView recyclerViewTabs,
            @NonNull LinearLayout remindersTabLayout, @NonNull TextView remindersTitle,
            @NonNull ViewPager remindersViewPager, @NonNull FrameLayout shareMaskLayout,
            @NonNull ImageView sidebarAllDocumentsIcon,
            @NonNull TextView sidebarAllDocumentsText,
            @NonNull LinearLayout sidebarContainer, @NonNull ImageView sidebarReminderIcon,
            @NonNull TextView sidebarReminderText,
            @NonNull RecyclerView sidebarTagsRecyclerView, @NonNull TextView sidebarTagsTitle,
            @NonNull ImageView sidebarTrashIcon, @NonNull TextView sidebarTrashText,
            @NonNull LinearLayout storageLimitAlert, @NonNull ImageView storageLimitIcon,
            @NonNull TextView storageLimitText) {
        this.rootView = rootView;
        this.allDocumentsTabLayout = allDocumentsTabLayout;
        this.allDocumentsTitle = allDocumentsTitle;
        this.cameraFab = cameraFab;
        this.currentFilterText = currentFilterText;
        this.documentListRecyclerView = documentListRecyclerView;
        this.filterDropdownButton = filterDropdownButton;
        this.listContainer = listContainer;
        this.mainContentContainer = mainContentContainer;
        this.newDocumentListMainLayout = newDocumentListMainLayout;
        this.noDocumentTv = noDocumentTv;
        this.noFolderDocumentSignIn = noFolderDocumentSignIn;
        this.noFolderDocumentTv = noFolderDocumentTv;
        this.noFolderResultLayout = noFolderResultLayout;
        this.noResultLayout = noResultLayout;
        this.noTagsAvailableText = noTagsAvailableText;
        this.recyclerViewTabs = recyclerViewTabs;
        this.remindersTabLayout = remindersTabLayout;
        this.remindersTitle = remindersTitle;
        this.remindersViewPager = remindersViewPager;
        this.shareMaskLayout = shareMaskLayout;
        this.sidebarAllDocumentsIcon = sidebarAllDocumentsIcon;
        this.sidebarAllDocumentsText = sidebarAllDocumentsText;
        this.sidebarContainer = sidebarContainer;
        this.sidebarReminderIcon = sidebarReminderIcon;
        this.sidebarReminderText = sidebarReminderText;
        this.sidebarTagsRecyclerView = sidebarTagsRecyclerView;
        this.sidebarTagsTitle = sidebarTagsTitle;
        this.sidebarTrashIcon = sidebarTrashIcon;
        this.sidebarTrashText = sidebarTrashText;
        this.storageLimitAlert = storageLimitAlert;
        this.storageLimitIcon = storageLimitIcon;
        this.storageLimitText = storageLimitText;
    }

    /**
     * getRootLayout gives the root with its concrete type, so callers can use
     * CircularRevealCoordinatorLayout methods without a cast; getRoot below returns the same
     * object.
     */
    @NonNull
    public final CircularRevealCoordinatorLayout getRootLayout() {
        return rootView;
    }

    /**
     * Overrides the ViewBinding method, so the return type is the wider View.
     */
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflating with no parent means the root's layout_ attributes are not applied as
     * LayoutParams.
     */
    public static NewDocumentListLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NewDocumentListLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false in this call; the parent only shapes LayoutParams, and the
        // addView below attaches the view when asked, throwing NullPointerException if parent is
        // null.
        View root = inflater.inflate(R.layout.new_document_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws after addView has run, the inflated root stays in parent.
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static NewDocumentListLayoutBinding bind(View rootView) {
        // Checks run in field order and stop at the first absent id; e.g. a layout missing both
        // cameraFab and storageLimitText fails with "Missing required view with ID: cameraFab",
        // because cameraFab is checked earlier.
        View allDocumentsTabLayoutView = rootView.findViewById(R.id.allDocumentsTabLayout);
        if (allDocumentsTabLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: allDocumentsTabLayout");
        }
        View allDocumentsTitleView = rootView.findViewById(R.id.allDocumentsTitle);
        if (allDocumentsTitleView == null) {
            throw new NullPointerException("Missing required view with ID: allDocumentsTitle");
        }
        View cameraFabView = rootView.findViewById(R.id.cameraFab);
        if (cameraFabView == null) {
            throw new NullPointerException("Missing required view with ID: cameraFab");
        }
        View currentFilterTextView = rootView.findViewById(R.id.currentFilterText);
        if (currentFilterTextView == null) {
            throw new NullPointerException("Missing required view with ID: currentFilterText");
        }
        // The id resource is document_list_recycler_view while the field is
        // documentListRecyclerView; the error message uses the resource name.
        View documentListRecyclerViewView = rootView.findViewById(R.id.document_list_recycler_view);
        if (documentListRecyclerViewView == null) {
            throw new NullPointerException("Missing required view with ID: document_list_recycler_view");
        }
        View filterDropdownButtonView = rootView.findViewById(R.id.filterDropdownButton);
        if (filterDropdownButtonView == null) {
            throw new NullPointerException("Missing required view with ID: filterDropdownButton");
        }
        View listContainerView = rootView.findViewById(R.id.listContainer);
        if (listContainerView == null) {
            throw new NullPointerException("Missing required view with ID: listContainer");
        }
        View mainContentContainerView = rootView.findViewById(R.id.mainContentContainer);
        if (mainContentContainerView == null) {
            throw new NullPointerException("Missing required view with ID: mainContentContainer");
        }
        // The views from noDocumentTv through noTagsAvailableText are all required; a layout
        // variant that omits any of them makes bind throw instead of leaving the field null.
        View noDocumentTvView = rootView.findViewById(R.id.noDocumentTv);
        if (noDocumentTvView == null) {
            throw new NullPointerException("Missing required view with ID: noDocumentTv");
        }
        // noFolderDocumentSignIn is cast to plain TextView, so any TextView class in the layout
        // passes here, unlike the CustomTextView casts around it.
        View noFolderDocumentSignInView = rootView.findViewById(R.id.noFolderDocumentSignIn);
        if (noFolderDocumentSignInView == null) {
            throw new NullPointerException("Missing required view with ID: noFolderDocumentSignIn");
        }
        View noFolderDocumentTvView = rootView.findViewById(R.id.noFolderDocumentTv);
        if (noFolderDocumentTvView == null) {
            throw new NullPointerException("Missing required view with ID: noFolderDocumentTv");
        }
        View noFolderResultLayoutView = rootView.findViewById(R.id.noFolderResultLayout);
        if (noFolderResultLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: noFolderResultLayout");
        }
        View noResultLayoutView = rootView.findViewById(R.id.noResultLayout);
        if (noResultLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: noResultLayout");
        }
        View noTagsAvailableTextView = rootView.findViewById(R.id.noTagsAvailableText);
        if (noTagsAvailableTextView == null) {
            throw new NullPointerException("Missing required view with ID: noTagsAvailableText");
        }
        // recyclerViewTabs and documentListRecyclerView are separate RecyclerView lookups of the
        // same type, so swapping their ids in the layout would still bind without any error.
        View recyclerViewTabsView = rootView.findViewById(R.id.recyclerViewTabs);
        if (recyclerViewTabsView == null) {
            throw new NullPointerException("Missing required view with ID: recyclerViewTabs");
        }
        View remindersTabLayoutView = rootView.findViewById(R.id.remindersTabLayout);
        if (remindersTabLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: remindersTabLayout");
        }
        View remindersTitleView = rootView.findViewById(R.id.remindersTitle);
        if (remindersTitleView == null) {
            throw new NullPointerException("Missing required view with ID: remindersTitle");
        }
        // remindersViewPager is bound as the androidx.viewpager ViewPager class; a ViewPager2
        // under this id would fail the cast.
        View remindersViewPagerView = rootView.findViewById(R.id.remindersViewPager);
        if (remindersViewPagerView == null) {
            throw new NullPointerException("Missing required view with ID: remindersViewPager");
        }
        View shareMaskLayoutView = rootView.findViewById(R.id.shareMaskLayout);
        if (shareMaskLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: shareMaskLayout");
        }
        // findViewById searches the whole tree under the root, so the sidebar views are found at
        // any depth, and bind does not check that they sit inside sidebarContainer.
        View sidebarAllDocumentsIconView = rootView.findViewById(R.id.sidebarAllDocumentsIcon);
        if (sidebarAllDocumentsIconView == null) {
            throw new NullPointerException("Missing required view with ID: sidebarAllDocumentsIcon");
        }
        View sidebarAllDocumentsTextView = rootView.findViewById(R.id.sidebarAllDocumentsText);
        if (sidebarAllDocumentsTextView == null) {
            throw new NullPointerException("Missing required view with ID: sidebarAllDocumentsText");
        }
        View sidebarContainerView = rootView.findViewById(R.id.sidebarContainer);
        if (sidebarContainerView == null) {
            throw new NullPointerException("Missing required view with ID: sidebarContainer");
        }
        View sidebarReminderIconView = rootView.findViewById(R.id.sidebarReminderIcon);
        if (sidebarReminderIconView == null) {
            throw new NullPointerException("Missing required view with ID: sidebarReminderIcon");
        }
        View sidebarReminderTextView = rootView.findViewById(R.id.sidebarReminderText);
        if (sidebarReminderTextView == null) {
            throw new NullPointerException("Missing required view with ID: sidebarReminderText");
        }
        // With duplicate ids in the layout, findViewById returns just one match, so only one of
        // the matching views is bound to the field.
        View sidebarTagsRecyclerViewView = rootView.findViewById(R.id.sidebarTagsRecyclerView);
        if (sidebarTagsRecyclerViewView == null) {
            throw new NullPointerException("Missing required view with ID: sidebarTagsRecyclerView");
        }
        View sidebarTagsTitleView = rootView.findViewById(R.id.sidebarTagsTitle);
        if (sidebarTagsTitleView == null) {
            throw new NullPointerException("Missing required view with ID: sidebarTagsTitle");
        }
        View sidebarTrashIconView = rootView.findViewById(R.id.sidebarTrashIcon);
        if (sidebarTrashIconView == null) {
            throw new NullPointerException("Missing required view with ID: sidebarTrashIcon");
        }
        View sidebarTrashTextView = rootView.findViewById(R.id.sidebarTrashText);
        if (sidebarTrashTextView == null) {
            throw new NullPointerException("Missing required view with ID: sidebarTrashText");
        }
        // The storage-limit views are the last checks; reaching the constructor means every lookup
        // above returned non-null.
        View storageLimitAlertView = rootView.findViewById(R.id.storageLimitAlert);
        if (storageLimitAlertView == null) {
            throw new NullPointerException("Missing required view with ID: storageLimitAlert");
        }
        View storageLimitIconView = rootView.findViewById(R.id.storageLimitIcon);
        if (storageLimitIconView == null) {
            throw new NullPointerException("Missing required view with ID: storageLimitIcon");
        }
        View storageLimitTextView = rootView.findViewById(R.id.storageLimitText);
        if (storageLimitTextView == null) {
            throw new NullPointerException("Missing required view with ID: storageLimitText");
        }
        // rootView is cast twice, once for the root and once for newDocumentListMainLayout, and a
        // root of any other class fails at the first cast. The TextView and ImageView casts accept
        // any subclass. The argument order must match the constructor's parameters, because many
        // neighbours share a type and a swap would still compile.
        return new NewDocumentListLayoutBinding((CircularRevealCoordinatorLayout) rootView, (LinearLayout) allDocumentsTabLayoutView, (TextView) allDocumentsTitleView, (CardView) cameraFabView, (TextView) currentFilterTextView, (RecyclerView) documentListRecyclerViewView, (ImageView) filterDropdownButtonView, (LinearLayout) listContainerView, (LinearLayout) mainContentContainerView, (CircularRevealCoordinatorLayout) rootView, (CustomTextView) noDocumentTvView, (TextView) noFolderDocumentSignInView, (CustomTextView) noFolderDocumentTvView, (RelativeLayout) noFolderResultLayoutView, (RelativeLayout) noResultLayoutView, (TextView) noTagsAvailableTextView, (RecyclerView) recyclerViewTabsView, (LinearLayout) remindersTabLayoutView, (TextView) remindersTitleView, (ViewPager) remindersViewPagerView, (FrameLayout) shareMaskLayoutView, (ImageView) sidebarAllDocumentsIconView, (TextView) sidebarAllDocumentsTextView, (LinearLayout) sidebarContainerView, (ImageView) sidebarReminderIconView, (TextView) sidebarReminderTextView, (RecyclerView) sidebarTagsRecyclerViewView, (TextView) sidebarTagsTitleView, (ImageView) sidebarTrashIconView, (TextView) sidebarTrashTextView, (LinearLayout) storageLimitAlertView, (ImageView) storageLimitIconView, (TextView) storageLimitTextView);
    }
}
