package com.zoho.android.documentscanner.databinding;

import V3.a_2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;

import com.google.android.material.chip.ChipGroup;
import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Views of one workflow action card, rooted at a CardView. getRootView and getRoot return the same
 * object; getRoot only widens the type to View for the interface.
 */
public final class WorkFlowActionBinding implements a_2 {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final LinearLayout contactLayout;

    @NonNull
    public final AppCompatEditText editQuery;

    @NonNull
    public final ChipGroup emailChipGroup;

    @NonNull
    public final LinearLayout emailInputLayout;

    @NonNull
    public final CustomTextView formatLabel;

    @NonNull
    public final AppCompatSpinner formatSpinner;

    @NonNull
    public final RelativeLayout heading;

    /**
     * Typed as plain View, so it cannot hold children. viewDivider1 and viewDivider11 below are
     * typed the same way.
     */
    @NonNull
    public final View headingBorder;

    @NonNull
    public final AppCompatImageView importEmail;

    @NonNull
    public final AppCompatImageView removeAction;

    @NonNull
    public final RelativeLayout selectEmailLayout;

    @NonNull
    public final CustomTextView selectFolder;

    @NonNull
    public final LinearLayout selectFolderLayout;

    @NonNull
    public final RelativeLayout selectFolderOrEmailLayout;

    @NonNull
    public final CustomTextView selectFolderTitle;

    /**
     * Despite its name, this is a LinearLayout, not a text view.
     */
    @NonNull
    public final LinearLayout selectFormatTitle;

    @NonNull
    public final CustomTextView selectToTitle;

    @NonNull
    public final View viewDivider1;

    @NonNull
    public final View viewDivider11;

    @NonNull
    public final AppCompatImageView workActionIcon;

    @NonNull
    public final CustomTextView workActionName;

    /**
     * All 22 views are passed by position, and many share a type: five CustomTextViews, four
     * LinearLayouts, three RelativeLayouts, three AppCompatImageViews and three Views. Swapping
     * two of the same type, such as selectFolder and selectFolderTitle, compiles and binds the
     * wrong view without any error.
     */
    public WorkFlowActionBinding(@NonNull CardView rootView, @NonNull LinearLayout contactLayout,
                                  @NonNull AppCompatEditText editQuery, @NonNull ChipGroup emailChipGroup,
                                  @NonNull LinearLayout emailInputLayout, @NonNull CustomTextView formatLabel,
                                  @NonNull AppCompatSpinner formatSpinner, @NonNull RelativeLayout heading,
                                  @NonNull View headingBorder, @NonNull AppCompatImageView importEmail,
                                  @NonNull AppCompatImageView removeAction, @NonNull RelativeLayout selectEmailLayout,
                                  @NonNull CustomTextView selectFolder, @NonNull LinearLayout selectFolderLayout,
                                  @NonNull RelativeLayout selectFolderOrEmailLayout,
                                  @NonNull CustomTextView selectFolderTitle, @NonNull LinearLayout selectFormatTitle,
                                  @NonNull CustomTextView selectToTitle, @NonNull View viewDivider1,
                                  @NonNull View viewDivider11, @NonNull AppCompatImageView workActionIcon,
                                  @NonNull CustomTextView workActionName) {
        this.rootView = rootView;
        this.contactLayout = contactLayout;
        this.editQuery = editQuery;
        this.emailChipGroup = emailChipGroup;
        this.emailInputLayout = emailInputLayout;
        this.formatLabel = formatLabel;
        this.formatSpinner = formatSpinner;
        this.heading = heading;
        this.headingBorder = headingBorder;
        this.importEmail = importEmail;
        this.removeAction = removeAction;
        this.selectEmailLayout = selectEmailLayout;
        this.selectFolder = selectFolder;
        this.selectFolderLayout = selectFolderLayout;
        this.selectFolderOrEmailLayout = selectFolderOrEmailLayout;
        this.selectFolderTitle = selectFolderTitle;
        this.selectFormatTitle = selectFormatTitle;
        this.selectToTitle = selectToTitle;
        this.viewDivider1 = viewDivider1;
        this.viewDivider11 = viewDivider11;
        this.workActionIcon = workActionIcon;
        this.workActionName = workActionName;
    }

    @NonNull
    public final CardView getRootView() {
        return rootView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

}
