package com.zoho.android.documentscanner.databinding;

import binding.Event2;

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

/**
 * Holds the document list screen's views. Every reference is final and set once, so a binding
 * never switches to other views.
 */
public final class NewDocumentListLayoutBinding implements Event2 {
    
    /**
     * Same type as newDocumentListMainLayout but a separate field. Nothing here requires them to
     * be the same view, and getRoot() returns only this one.
     */
    private final CircularRevealCoordinatorLayout rootView;
    
    @NonNull
    public final LinearLayout allDocumentsTabLayout;
    
    @NonNull
    public final TextView allDocumentsTitle;
    
    /**
     * cameraFab is a CardView, not a button class, so callers reach it only through CardView and
     * View methods.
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
    
    /**
     * This is the androidx ViewPager, not ViewPager2, so its adapter has to be a PagerAdapter.
     */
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
     * Returns the same object as getRoot(), typed as CircularRevealCoordinatorLayout so its own
     * methods need no cast.
     */
    @NonNull
    public final CircularRevealCoordinatorLayout getRootLayout() {
        return rootView;
    }

    /**
     * Overrides the Event2 method, so the return type is the wider View.
     */
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
