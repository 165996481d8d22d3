/*
 * Holds references to every named view in the create-organization screen: guidelines, the create
 * and logout buttons, cards, the organization image, the name input and its text field, a title, a
 * scroll view and three message or note views. Both inflate overloads end in bind, which finds
 * each view by ID and passes them to the constructor in parameter order. The root is kept as a
 * plain View, so the layout's top element may be of any view type.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentSignSdkCreateOrganizationBinding implements ViewBinding {
    /**
     * Typed as View rather than cast to a layout class, so no getRootView accessor narrows it.
     */
    private final View rootView;

    /**
     * Bound to bottom_guide_line, while bottomGuideline below is bound to bottom_guideline. These
     * are two separate IDs, so each field can be present or null independently.
     */
    public final Guideline bottomGuideLine;

    public final Guideline bottomGuideline;

    public final Guideline centerSeparatorGuideline;

    public final MaterialButton createOrgBtn;

    public final MaterialCardView createOrgCardView;

    public final ShapeableImageView createOrgImage;

    public final MaterialButton createOrgLogout;

    public final TextInputLayout createOrgNameContainer;

    public final TextInputEditText createOrgNameText;

    /**
     * This field, createOrgNotes and orgContactAdminMessage are typed View, so callers must cast
     * them to use anything beyond the View API.
     */
    public final View createOrgNewToSignMessage;

    public final View createOrgNotes;

    public final MaterialCardView createOrgParentCard;

    public final MaterialTextView createOrgTitle;

    public final Guideline endGuideline;

    public final View orgContactAdminMessage;

    public final NestedScrollView scrollview;

    public final Guideline separatorGuideline;

    public final Guideline startGuideline;

    /**
     * Bound to top_guide_line; topGuideline below is bound to top_guideline.
     */
    public final Guideline topGuideLine;

    public final Guideline topGuideline;

    public FragmentSignSdkCreateOrganizationBinding(View rootView, Guideline bottomGuideLine, Guideline bottomGuideline, Guideline centerSeparatorGuideline, MaterialButton createOrgBtn, MaterialCardView createOrgCardView, ShapeableImageView createOrgImage, MaterialButton createOrgLogout, TextInputLayout createOrgNameContainer, TextInputEditText createOrgNameText, View createOrgNewToSignMessage, View createOrgNotes, MaterialCardView createOrgParentCard, MaterialTextView createOrgTitle, Guideline endGuideline, View orgContactAdminMessage, NestedScrollView scrollview, Guideline separatorGuideline, Guideline startGuideline, Guideline topGuideLine, Guideline topGuideline) {
        super();
        this.rootView = rootView;
        this.bottomGuideLine = bottomGuideLine;
        this.bottomGuideline = bottomGuideline;
        this.centerSeparatorGuideline = centerSeparatorGuideline;
        this.createOrgBtn = createOrgBtn;
        this.createOrgCardView = createOrgCardView;
        this.createOrgImage = createOrgImage;
        this.createOrgLogout = createOrgLogout;
        this.createOrgNameContainer = createOrgNameContainer;
        this.createOrgNameText = createOrgNameText;
        this.createOrgNewToSignMessage = createOrgNewToSignMessage;
        this.createOrgNotes = createOrgNotes;
        this.createOrgParentCard = createOrgParentCard;
        this.createOrgTitle = createOrgTitle;
        this.endGuideline = endGuideline;
        this.orgContactAdminMessage = orgContactAdminMessage;
        this.scrollview = scrollview;
        this.separatorGuideline = separatorGuideline;
        this.startGuideline = startGuideline;
        this.topGuideLine = topGuideLine;
        this.topGuideline = topGuideline;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static FragmentSignSdkCreateOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignSdkCreateOrganizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand, so bind gets the layout root. With
    // attachToParent true, the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_sign_sdk_create_organization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignSdkCreateOrganizationBinding bind(@NonNull View rootView) {
    // findViewById infers each view's type from the matching constructor parameter, so a view of
    // the wrong type throws ClassCastException here. Swapping two arguments of the same type, such
    // as two guidelines, still compiles but binds the wrong views. An absent ID yields null for
    // that field.
    return new FragmentSignSdkCreateOrganizationBinding(rootView, rootView.findViewById(R.id.bottom_guide_line), rootView.findViewById(R.id.bottom_guideline), rootView.findViewById(R.id.center_separator_guideline), rootView.findViewById(R.id.create_org_btn), rootView.findViewById(R.id.create_org_card_view), rootView.findViewById(R.id.create_org_image), rootView.findViewById(R.id.createOrgLogout), rootView.findViewById(R.id.createOrgNameContainer), rootView.findViewById(R.id.createOrgNameText), rootView.findViewById(R.id.createOrgNewToSignMessage), rootView.findViewById(R.id.createOrgNotes), rootView.findViewById(R.id.createOrgParentCard), rootView.findViewById(R.id.create_org_title), rootView.findViewById(R.id.end_guideline), rootView.findViewById(R.id.orgContactAdminMessage), rootView.findViewById(R.id.scrollview), rootView.findViewById(R.id.separator_guideline), rootView.findViewById(R.id.start_guideline), rootView.findViewById(R.id.top_guide_line), rootView.findViewById(R.id.top_guideline));
  }
}
