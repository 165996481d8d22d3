/*
 * Holds typed references to the views of one inflated layout: a RelativeLayout root with an app
 * bar, a toolbar, a CustomEditText with a clear icon, a RecyclerView and a CustomTextView. Both
 * inflate overloads build the view tree and pass it to bind. bind finds each child by id, stops at
 * the first one that is absent, and casts the results into the final fields. Callers reach the
 * whole tree through getRoot or through the typed getRootView.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.zoho.android.documentscanner.widgets.CustomEditText;
import com.zoho.android.documentscanner.widgets.CustomTextView;

@SuppressWarnings({"unused", "deprecation", "rawtypes"})
public final class FragmentTextOcrSearchBinding implements ViewBinding {
    // Private, so the root is reached through getRootView, which returns the RelativeLayout type,
    // or through getRoot, which returns the plain View the ViewBinding contract requires.
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final AppCompatImageView clearText;

    @NonNull
    public final CustomEditText searchTextInput;

    @NonNull
    public final RecyclerView textOcrSearchList;

    @NonNull
    public final Toolbar toolBar;

    @NonNull
    public final CustomTextView tvNoText;

    // Stores the views as given and checks none of them. Only bind guarantees they are non-null,
    // so a direct caller must pass real views to honour the NonNull annotations.
    public FragmentTextOcrSearchBinding(
        @NonNull RelativeLayout rootView,
        @NonNull AppBarLayout appBarLayout,
        @NonNull AppCompatImageView clearText,
        @NonNull CustomEditText searchTextInput,
        @NonNull RecyclerView textOcrSearchList,
        @NonNull Toolbar toolBar,
        @NonNull CustomTextView tvNoText
    ) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.clearText = clearText;
        this.searchTextInput = searchTextInput;
        this.textOcrSearchList = textOcrSearchList;
        this.toolBar = toolBar;
        this.tvNoText = tvNoText;
    }

    @NonNull
    public final RelativeLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    // Inflates with no parent, so the root gets no layout params from a container. Use the
    // three-argument form when the view will sit inside a known ViewGroup.
    public static FragmentTextOcrSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    // The parent is passed with attachToRoot false, so the root receives layout params that suit
    // that parent but is not added to it yet. It is added by hand only when attachToParent is
    // true, and in that case parent must be non-null or addView throws.
    public static FragmentTextOcrSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_text_ocr_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static FragmentTextOcrSearchBinding bind(View rootView) {
        View appBarLayoutView = rootView.findViewById(R.id.app_bar_layout);
        if (appBarLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: app_bar_layout");
        }
        View clearTextView = rootView.findViewById(R.id.clearText);
        if (clearTextView == null) {
            throw new NullPointerException("Missing required view with ID: clearText");
        }
        View searchTextInputView = rootView.findViewById(R.id.searchTextInput);
        if (searchTextInputView == null) {
            throw new NullPointerException("Missing required view with ID: searchTextInput");
        }
        View textOcrSearchListView = rootView.findViewById(R.id.textOcrSearchList);
        if (textOcrSearchListView == null) {
            throw new NullPointerException("Missing required view with ID: textOcrSearchList");
        }
        View toolBarView = rootView.findViewById(R.id.toolBar);
        if (toolBarView == null) {
            throw new NullPointerException("Missing required view with ID: toolBar");
        }
        View tvNoTextView = rootView.findViewById(R.id.tvNoText);
        if (tvNoTextView == null) {
            throw new NullPointerException("Missing required view with ID: tvNoText");
        }
        // Each cast assumes the id belongs to the listed widget type, and the root must be a
        // RelativeLayout. A layout that declares another class under one of these ids throws
        // ClassCastException here, after every lookup has already passed.
        return new FragmentTextOcrSearchBinding((RelativeLayout) rootView, (AppBarLayout) appBarLayoutView, (AppCompatImageView) clearTextView, (CustomEditText) searchTextInputView, (RecyclerView) textOcrSearchListView, (Toolbar) toolBarView, (CustomTextView) tvNoTextView);
    }
}
