/*
 * Binds the fragment_new_document_list layout, whose root is a FrameLayout, to typed references.
 * The inflate overloads build the tree and pass its root to bind. bind resolves eleven required
 * ids beneath that root, throws NullPointerException on the first absent one, and passes the views
 * it found to the constructor. The binding holds two RecyclerViews, a BottomNavigationView and a
 * CardView alongside plain layouts and CustomTextView labels. None of them are configured here, so
 * adapters, menus and listeners must be set by the caller.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class FragmentNewDocumentListBinding implements ViewBinding {
    /**
     * Kept private; it is exposed as View through getRoot and as FrameLayout through
     * getRootLayout.
     */
    private final FrameLayout rootView;
    public final BottomNavigationView bottomNavigation;
    /**
     * Declared as CardView, so bind casts whatever view carries the cameraFab id to CardView.
     */
    public final CardView cameraFab;
    /**
     * One of the two RecyclerViews, the other being documentListRV; this binding sets no adapter
     * or layout manager on either.
     */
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
     * Assigns each argument as given, with no null or type checks. Only bind verifies that every
     * view exists before constructing an instance.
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
     * Returns the same root as getRoot without widening it, so FrameLayout methods need no cast.
     */
    public final FrameLayout getRootLayout() {
        return rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FragmentNewDocumentListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentNewDocumentListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only to build layout params for the root and does not attach
        // it. The returned view is therefore the layout's root, which is what bind expects.
        View root = inflater.inflate(R.layout.fragment_new_document_list, parent, false);
        // With attachToParent true and a null parent, addView throws NullPointerException.
        // Otherwise the root becomes parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static FragmentNewDocumentListBinding bind(View rootView) {
        // Lookups run in field order and stop at the first miss. A layout lacking both
        // bottomNavigation and noDocumentTV reports only bottomNavigation.
        View bottomNavigationView = rootView.findViewById(R.id.bottomNavigation);
        if (bottomNavigationView == null) {
            throw new NullPointerException("Missing required view with ID: bottomNavigation");
        }
        View cameraFabView = rootView.findViewById(R.id.cameraFab);
        if (cameraFabView == null) {
            throw new NullPointerException("Missing required view with ID: cameraFab");
        }
        View contactListRVView = rootView.findViewById(R.id.contactListRV);
        if (contactListRVView == null) {
            throw new NullPointerException("Missing required view with ID: contactListRV");
        }
        View contactsContentLayoutView = rootView.findViewById(R.id.contactsContentLayout);
        if (contactsContentLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: contactsContentLayout");
        }
        View contactsTitleTVView = rootView.findViewById(R.id.contactsTitleTV);
        if (contactsTitleTVView == null) {
            throw new NullPointerException("Missing required view with ID: contactsTitleTV");
        }
        // The id is document_layout while the field is documentLayout; the exception message uses
        // the id spelling.
        View documentLayoutView = rootView.findViewById(R.id.document_layout);
        if (documentLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: document_layout");
        }
        View documentListRVView = rootView.findViewById(R.id.documentListRV);
        if (documentListRVView == null) {
            throw new NullPointerException("Missing required view with ID: documentListRV");
        }
        View documentsTitleTVView = rootView.findViewById(R.id.documentsTitleTV);
        if (documentsTitleTVView == null) {
            throw new NullPointerException("Missing required view with ID: documentsTitleTV");
        }
        View guestAlertLayoutView = rootView.findViewById(R.id.guestAlertLayout);
        if (guestAlertLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: guestAlertLayout");
        }
        View noContactTVView = rootView.findViewById(R.id.noContactTV);
        if (noContactTVView == null) {
            throw new NullPointerException("Missing required view with ID: noContactTV");
        }
        // This is the last check; reaching the return below means all eleven ids were found.
        View noDocumentTVView = rootView.findViewById(R.id.noDocumentTV);
        if (noDocumentTVView == null) {
            throw new NullPointerException("Missing required view with ID: noDocumentTV");
        }
        // The casts run only after every lookup succeeds. A view with the right id but another
        // class throws ClassCastException here rather than NullPointerException.
        return new FragmentNewDocumentListBinding((FrameLayout) rootView, (BottomNavigationView) bottomNavigationView, (CardView) cameraFabView, (RecyclerView) contactListRVView, (LinearLayout) contactsContentLayoutView, (CustomTextView) contactsTitleTVView, (LinearLayout) documentLayoutView, (RecyclerView) documentListRVView, (CustomTextView) documentsTitleTVView, (LinearLayout) guestAlertLayoutView, (CustomTextView) noContactTVView, (CustomTextView) noDocumentTVView);
    }
}
