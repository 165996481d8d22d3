/*
 * Gives typed access to the twenty-one child views of the work_flow_action layout, whose root is a
 * CardView. inflate builds the tree from the resource, optionally adds it to a parent, and passes
 * the root to bind. bind looks each child up by id in a fixed order, throws on the first one
 * absent, then casts each to its declared widget type and calls the constructor. The constructor
 * is public and only stores what it is given, and its @NonNull marks are not checked at run time,
 * so an instance built directly skips the id checks done in bind.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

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

public final class WorkFlowActionBinding implements ViewBinding {
    /**
     * Private; callers get this same CardView through getRoot as a View or through getRootView as
     * a CardView.
     */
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
     * Kept as a plain View with no cast in bind, so the layout may use any view type for this id;
     * the same holds for viewDivider1 and viewDivider11.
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
     * The parameter order must match the argument order in bind's final call; several parameters
     * share a type, five CustomTextView, four LinearLayout and three each of RelativeLayout and
     * AppCompatImageView, so a swapped pair would still compile and put views in the wrong fields.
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

    public static WorkFlowActionBinding inflate(LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are ignored, because the inflater has
        // no container to build layout params from.
        return inflate(inflater, null, false);
    }

    public static WorkFlowActionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params for the
        // root without adding it; the add, when asked for, happens on the next lines, and a true
        // flag with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.work_flow_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static WorkFlowActionBinding bind(View rootView) {
        // Each lookup searches rootView and all its descendants, and findViewById returns the
        // first match it reaches, so every id listed here must be unique within the layout for its
        // field to get the intended view.
        View contactLayoutView = rootView.findViewById(R.id.contactLayout);
        if (contactLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: contactLayout");
        }
        View editQueryView = rootView.findViewById(R.id.editQuery);
        if (editQueryView == null) {
            throw new NullPointerException("Missing required view with ID: editQuery");
        }
        View emailChipGroupView = rootView.findViewById(R.id.emailChipGroup);
        if (emailChipGroupView == null) {
            throw new NullPointerException("Missing required view with ID: emailChipGroup");
        }
        View emailInputLayoutView = rootView.findViewById(R.id.emailInputLayout);
        if (emailInputLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: emailInputLayout");
        }
        View formatLabelView = rootView.findViewById(R.id.formatLabel);
        if (formatLabelView == null) {
            throw new NullPointerException("Missing required view with ID: formatLabel");
        }
        View formatSpinnerView = rootView.findViewById(R.id.formatSpinner);
        if (formatSpinnerView == null) {
            throw new NullPointerException("Missing required view with ID: formatSpinner");
        }
        View headingView = rootView.findViewById(R.id.heading);
        if (headingView == null) {
            throw new NullPointerException("Missing required view with ID: heading");
        }
        View headingBorderView = rootView.findViewById(R.id.headingBorder);
        if (headingBorderView == null) {
            throw new NullPointerException("Missing required view with ID: headingBorder");
        }
        View importEmailView = rootView.findViewById(R.id.importEmail);
        if (importEmailView == null) {
            throw new NullPointerException("Missing required view with ID: importEmail");
        }
        View removeActionView = rootView.findViewById(R.id.removeAction);
        if (removeActionView == null) {
            throw new NullPointerException("Missing required view with ID: removeAction");
        }
        View selectEmailLayoutView = rootView.findViewById(R.id.selectEmailLayout);
        if (selectEmailLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: selectEmailLayout");
        }
        // The id spelled select_folder fills the field selectFolder, so the layout file must be
        // searched by the underscore spelling, not the field name.
        View selectFolderView = rootView.findViewById(R.id.select_folder);
        if (selectFolderView == null) {
            throw new NullPointerException("Missing required view with ID: select_folder");
        }
        View selectFolderLayoutView = rootView.findViewById(R.id.selectFolderLayout);
        if (selectFolderLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: selectFolderLayout");
        }
        View selectFolderOrEmailLayoutView = rootView.findViewById(R.id.selectFolderOrEmailLayout);
        if (selectFolderOrEmailLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: selectFolderOrEmailLayout");
        }
        View selectFolderTitleView = rootView.findViewById(R.id.selectFolderTitle);
        if (selectFolderTitleView == null) {
            throw new NullPointerException("Missing required view with ID: selectFolderTitle");
        }
        View selectFormatTitleView = rootView.findViewById(R.id.selectFormatTitle);
        if (selectFormatTitleView == null) {
            throw new NullPointerException("Missing required view with ID: selectFormatTitle");
        }
        View selectToTitleView = rootView.findViewById(R.id.selectToTitle);
        if (selectToTitleView == null) {
            throw new NullPointerException("Missing required view with ID: selectToTitle");
        }
        // viewDivider1 and viewDivider11 are separate ids; swapping them in the layout would swap
        // which divider each field refers to without any error.
        View viewDivider1View = rootView.findViewById(R.id.viewDivider1);
        if (viewDivider1View == null) {
            throw new NullPointerException("Missing required view with ID: viewDivider1");
        }
        View viewDivider11View = rootView.findViewById(R.id.viewDivider11);
        if (viewDivider11View == null) {
            throw new NullPointerException("Missing required view with ID: viewDivider11");
        }
        View workActionIconView = rootView.findViewById(R.id.workActionIcon);
        if (workActionIconView == null) {
            throw new NullPointerException("Missing required view with ID: workActionIcon");
        }
        View workActionNameView = rootView.findViewById(R.id.workActionName);
        if (workActionNameView == null) {
            throw new NullPointerException("Missing required view with ID: workActionName");
        }
        // Casts run only after all twenty-one lookups succeed, so a missing id is reported with
        // NullPointerException before any type mismatch; a view found with the wrong type then
        // throws ClassCastException here, and the root itself must be a CardView.
        return new WorkFlowActionBinding((CardView) rootView, (LinearLayout) contactLayoutView, (AppCompatEditText) editQueryView, (ChipGroup) emailChipGroupView, (LinearLayout) emailInputLayoutView, (CustomTextView) formatLabelView, (AppCompatSpinner) formatSpinnerView, (RelativeLayout) headingView, headingBorderView, (AppCompatImageView) importEmailView, (AppCompatImageView) removeActionView, (RelativeLayout) selectEmailLayoutView, (CustomTextView) selectFolderView, (LinearLayout) selectFolderLayoutView, (RelativeLayout) selectFolderOrEmailLayoutView, (CustomTextView) selectFolderTitleView, (LinearLayout) selectFormatTitleView, (CustomTextView) selectToTitleView, viewDivider1View, viewDivider11View, (AppCompatImageView) workActionIconView, (CustomTextView) workActionNameView);
    }
}
