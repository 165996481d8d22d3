/*
 * Binds a RelativeLayout view built around two tag areas. One area has a caption, a FrameLayout
 * and a ChipGroup; the other has a caption, a ChipGroup, an enclosing FrameLayout and a
 * RelativeLayout. There is also a RelativeLayout chooser with an icon and caption, an error
 * CustomTextView and a NestedScrollView. Both inflate overloads end in bind, which checks twelve
 * ids in field order, throws at the first absent one, and then casts all of them into final fields
 * in one constructor call.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.chip.ChipGroup;
import com.zoho.android.documentscanner.widgets.CustomTextView;

@SuppressWarnings({"unused", "deprecation", "rawtypes"})
public final class InfoTagViewBinding implements ViewBinding {
    // Private root, available typed through getRootView and as a plain View through getRoot.
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CustomTextView chooseTagCaption;

    @NonNull
    public final RelativeLayout chooseTagContainer;

    @NonNull
    public final AppCompatImageView chooseTagIcon;

    @NonNull
    public final CustomTextView errorView;

    @NonNull
    public final CustomTextView suggestionCaption;

    // One of two ChipGroup fields. Both share a type, so code that adds chips must pick the
    // intended group by field, because the compiler cannot tell them apart.
    @NonNull
    public final ChipGroup suggestionChipContainer;

    @NonNull
    public final CustomTextView tagCaption;

    @NonNull
    public final ChipGroup tagChipContainer;

    @NonNull
    public final FrameLayout tagContainer;

    // A NestedScrollView found by id. Views inside it are still found by bind, because
    // findViewById searches all descendants, not only direct children.
    @NonNull
    public final NestedScrollView tagScrollView;

    @NonNull
    public final FrameLayout tagSuggestionChipContainer;

    @NonNull
    public final RelativeLayout tagSuggestionContainer;

    // Thirteen parameters stored unchecked in declaration order. Several share a type, such as the
    // four CustomTextView and two ChipGroup parameters, so a swapped argument compiles but binds
    // the wrong view.
    public InfoTagViewBinding(
        @NonNull RelativeLayout rootView,
        @NonNull CustomTextView chooseTagCaption,
        @NonNull RelativeLayout chooseTagContainer,
        @NonNull AppCompatImageView chooseTagIcon,
        @NonNull CustomTextView errorView,
        @NonNull CustomTextView suggestionCaption,
        @NonNull ChipGroup suggestionChipContainer,
        @NonNull CustomTextView tagCaption,
        @NonNull ChipGroup tagChipContainer,
        @NonNull FrameLayout tagContainer,
        @NonNull NestedScrollView tagScrollView,
        @NonNull FrameLayout tagSuggestionChipContainer,
        @NonNull RelativeLayout tagSuggestionContainer
    ) {
        this.rootView = rootView;
        this.chooseTagCaption = chooseTagCaption;
        this.chooseTagContainer = chooseTagContainer;
        this.chooseTagIcon = chooseTagIcon;
        this.errorView = errorView;
        this.suggestionCaption = suggestionCaption;
        this.suggestionChipContainer = suggestionChipContainer;
        this.tagCaption = tagCaption;
        this.tagChipContainer = tagChipContainer;
        this.tagContainer = tagContainer;
        this.tagScrollView = tagScrollView;
        this.tagSuggestionChipContainer = tagSuggestionChipContainer;
        this.tagSuggestionContainer = tagSuggestionContainer;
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

    // Inflates without a parent, so the root gets no container layout params and is not attached.
    public static InfoTagViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    // With attachToParent true, parent must be non-null because addView is called on it. With
    // false, it only supplies layout params.
    public static InfoTagViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.info_tag_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static InfoTagViewBinding bind(View rootView) {
        // Each lookup covers the root and all its descendants. A null result throws at once, so
        // the remaining ids are not searched.
        View chooseTagCaptionView = rootView.findViewById(R.id.chooseTagCaption);
        if (chooseTagCaptionView == null) {
            throw new NullPointerException("Missing required view with ID: chooseTagCaption");
        }
        View chooseTagContainerView = rootView.findViewById(R.id.chooseTagContainer);
        if (chooseTagContainerView == null) {
            throw new NullPointerException("Missing required view with ID: chooseTagContainer");
        }
        View chooseTagIconView = rootView.findViewById(R.id.chooseTagIcon);
        if (chooseTagIconView == null) {
            throw new NullPointerException("Missing required view with ID: chooseTagIcon");
        }
        View errorViewView = rootView.findViewById(R.id.error_view);
        if (errorViewView == null) {
            throw new NullPointerException("Missing required view with ID: error_view");
        }
        View suggestionCaptionView = rootView.findViewById(R.id.suggestionCaption);
        if (suggestionCaptionView == null) {
            throw new NullPointerException("Missing required view with ID: suggestionCaption");
        }
        View suggestionChipContainerView = rootView.findViewById(R.id.suggestionChipContainer);
        if (suggestionChipContainerView == null) {
            throw new NullPointerException("Missing required view with ID: suggestionChipContainer");
        }
        View tagCaptionView = rootView.findViewById(R.id.tagCaption);
        if (tagCaptionView == null) {
            throw new NullPointerException("Missing required view with ID: tagCaption");
        }
        View tagChipContainerView = rootView.findViewById(R.id.tagChipContainer);
        if (tagChipContainerView == null) {
            throw new NullPointerException("Missing required view with ID: tagChipContainer");
        }
        View tagContainerView = rootView.findViewById(R.id.tagContainer);
        if (tagContainerView == null) {
            throw new NullPointerException("Missing required view with ID: tagContainer");
        }
        View tagScrollViewView = rootView.findViewById(R.id.tagScrollView);
        if (tagScrollViewView == null) {
            throw new NullPointerException("Missing required view with ID: tagScrollView");
        }
        View tagSuggestionChipContainerView = rootView.findViewById(R.id.tagSuggestionChipContainer);
        if (tagSuggestionChipContainerView == null) {
            throw new NullPointerException("Missing required view with ID: tagSuggestionChipContainer");
        }
        View tagSuggestionContainerView = rootView.findViewById(R.id.tagSuggestionContainer);
        if (tagSuggestionContainerView == null) {
            throw new NullPointerException("Missing required view with ID: tagSuggestionContainer");
        }
        // Every cast must match the type the layout declares under its id, and the root must be a
        // RelativeLayout. A mismatch throws ClassCastException at the first wrong cast, and no
        // binding is returned.
        return new InfoTagViewBinding((RelativeLayout) rootView, (CustomTextView) chooseTagCaptionView, (RelativeLayout) chooseTagContainerView, (AppCompatImageView) chooseTagIconView, (CustomTextView) errorViewView, (CustomTextView) suggestionCaptionView, (ChipGroup) suggestionChipContainerView, (CustomTextView) tagCaptionView, (ChipGroup) tagChipContainerView, (FrameLayout) tagContainerView, (NestedScrollView) tagScrollViewView, (FrameLayout) tagSuggestionChipContainerView, (RelativeLayout) tagSuggestionContainerView);
    }
}
