package com.zoho.android.documentscanner.databinding;

import viewbinding.Event2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Holds direct references to the views of one inflated layout. All fields are final and set once
 * in the constructor.
 */
public final class FragmentNewDocumentListBinding implements Event2 {
    private final FrameLayout rootView;
    public final BottomNavigationView bottomNavigation;
    public final CardView cameraFab;
    public final RecyclerView contactListRV;
    public final LinearLayout contactsContentLayout;
    public final CustomTextView contactsTitleTV;
    public final LinearLayout documentLayout;
    public final RecyclerView documentListRV;
    public final CustomTextView documentsTitleTV;
    public final LinearLayout guestAlertLayout;
    public final CustomTextView noContactTV;
    public final CustomTextView noDocumentTV;

    /**
     * Arguments are stored unchecked and in order. contactListRV and documentListRV share a type,
     * as do the LinearLayout and CustomTextView groups, so a swap compiles silently.
     */
    public FragmentNewDocumentListBinding(FrameLayout rootView, BottomNavigationView bottomNavigation,
            CardView cameraFab, RecyclerView contactListRV, LinearLayout contactsContentLayout,
            CustomTextView contactsTitleTV, LinearLayout documentLayout, RecyclerView documentListRV,
            CustomTextView documentsTitleTV, LinearLayout guestAlertLayout, CustomTextView noContactTV,
            CustomTextView noDocumentTV) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
        this.cameraFab = cameraFab;
        this.contactListRV = contactListRV;
        this.contactsContentLayout = contactsContentLayout;
        this.contactsTitleTV = contactsTitleTV;
        this.documentLayout = documentLayout;
        this.documentListRV = documentListRV;
        this.documentsTitleTV = documentsTitleTV;
        this.guestAlertLayout = guestAlertLayout;
        this.noContactTV = noContactTV;
        this.noDocumentTV = noDocumentTV;
    }

    /**
     * Returns the same object as getRoot, typed as FrameLayout so callers need no cast.
     */
    public final FrameLayout getRootLayout() {
        return rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
