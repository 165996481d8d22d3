package com.zoho.android.documentscanner.databinding;

import V3.a_2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.chip.ChipGroup;
import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Binds chip groups for tags and suggestions, their captions, containers and a scroll view. All
 * references are final after construction.
 */
@SuppressWarnings({"unused", "deprecation", "rawtypes"})
public final class InfoTagViewBinding implements a_2 {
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

    @NonNull
    public final ChipGroup suggestionChipContainer;

    @NonNull
    public final CustomTextView tagCaption;

    @NonNull
    public final ChipGroup tagChipContainer;

    @NonNull
    public final FrameLayout tagContainer;

    @NonNull
    public final NestedScrollView tagScrollView;

    @NonNull
    public final FrameLayout tagSuggestionChipContainer;

    @NonNull
    public final RelativeLayout tagSuggestionContainer;

    // After rootView, parameters follow alphabetical name order. Four CustomTextView, three
    // RelativeLayout, two ChipGroup and two FrameLayout arguments share types, so a swap compiles
    // and binds the wrong view.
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

    // Returns the same root as getRootView, typed as View.
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
