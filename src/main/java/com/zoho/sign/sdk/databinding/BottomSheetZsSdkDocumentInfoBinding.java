/*
 * Maps the document information bottom-sheet layout to typed fields, so callers reach each view
 * without lookups. Eleven rows each come as four views: a ConstraintLayout container, a
 * ShapeableImageView, a MaterialTextView title and a MaterialTextView value. These rows are
 * description, document name, expires-on, number of pages, notes, organization, private message,
 * sender, sent-on, signer and type message. Four more views stand alone: the scroll view, the
 * summary title, the sender warning note and a nested CoordinatorLayout. inflate builds the tree
 * and passes it to bind, which resolves all 48 children once.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class BottomSheetZsSdkDocumentInfoBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    /**
     * Value text of the description row; descriptionContainer, descriptionImage and
     * descriptionTitle are its container, icon and title. Fields are declared in alphabetical
     * order, so each row's four fields sit together but not always in the same order, as
     * documentImage, which comes before documentName, shows.
     */
    public final MaterialTextView description;
    public final ConstraintLayout descriptionContainer;
    public final ShapeableImageView descriptionImage;
    public final MaterialTextView descriptionTitle;
    public final ShapeableImageView documentImage;
    public final MaterialTextView documentName;
    public final ConstraintLayout documentNameContainer;
    public final MaterialTextView documentNameTitle;
    public final MaterialTextView expiresOn;
    public final ConstraintLayout expiresOnContainer;
    public final ShapeableImageView expiresOnImage;
    public final MaterialTextView expiresOnTitle;
    public final NestedScrollView infoNestedScrollView;
    public final MaterialTextView noOfPagesMessage;
    public final ConstraintLayout noOfPagesMessageContainer;
    public final ShapeableImageView noOfPagesMessageImage;
    public final MaterialTextView noOfPagesMessageTitle;
    public final MaterialTextView notes;
    public final ConstraintLayout notesContainer;
    public final ShapeableImageView notesImage;
    public final MaterialTextView notesTitle;
    public final ShapeableImageView organizationImage;
    public final MaterialTextView organizationName;
    public final ConstraintLayout organizationNameContainer;
    public final MaterialTextView organizationNameTitle;
    public final MaterialTextView privateMessage;
    public final ConstraintLayout privateMessageContainer;
    public final ShapeableImageView privateMessageImage;
    public final MaterialTextView privateMessageTitle;
    public final ShapeableImageView senderImage;
    public final MaterialTextView senderName;
    public final ConstraintLayout senderNameContainer;
    public final MaterialTextView senderNameTitle;
    /**
     * A standalone text view with no container, icon or title fields of its own.
     */
    public final MaterialTextView senderWarningNote;
    public final MaterialTextView sentOn;
    public final ConstraintLayout sentOnContainer;
    public final ShapeableImageView sentOnImage;
    public final MaterialTextView sentOnTitle;
    /**
     * A CoordinatorLayout found by id under the root. findViewById also checks the root itself, so
     * if the root carries this id, this field and rootView refer to the same view.
     */
    public final CoordinatorLayout signSdkDocInfoSheet;
    public final ShapeableImageView signerImage;
    public final MaterialTextView signerName;
    public final ConstraintLayout signerNameContainer;
    public final MaterialTextView signerNameTitle;
    public final MaterialTextView summaryTitle;
    public final MaterialTextView typeMessage;
    public final ConstraintLayout typeMessageContainer;
    public final ShapeableImageView typeMessageImage;
    public final MaterialTextView typeMessageTitle;

    /**
     * Takes 49 arguments: the root first, then the 48 children in alphabetical field order.
     * Twenty-four of them are MaterialTextView, so an argument shifted by one position among those
     * still type-checks but binds text to the wrong view. For example, passing the
     * description_title view where descriptionText is expected would make description point at the
     * title.
     */
    public BottomSheetZsSdkDocumentInfoBinding(CoordinatorLayout rootView, MaterialTextView descriptionText, ConstraintLayout descriptionLayout, ShapeableImageView descriptionIcon, MaterialTextView descriptionHeader, ShapeableImageView documentIcon, MaterialTextView documentNameText, ConstraintLayout documentNameLayout, MaterialTextView documentNameHeader, MaterialTextView expiresOnText, ConstraintLayout expiresOnLayout, ShapeableImageView expiresOnIcon, MaterialTextView expiresOnHeader, NestedScrollView nestedScrollView, MaterialTextView noOfPagesText, ConstraintLayout noOfPagesLayout, ShapeableImageView noOfPagesIcon, MaterialTextView noOfPagesHeader, MaterialTextView notesText, ConstraintLayout notesLayout, ShapeableImageView notesIcon, MaterialTextView notesHeader, ShapeableImageView organizationIcon, MaterialTextView organizationNameText, ConstraintLayout organizationNameLayout, MaterialTextView organizationNameHeader, MaterialTextView privateMessageText, ConstraintLayout privateMessageLayout, ShapeableImageView privateMessageIcon, MaterialTextView privateMessageHeader, ShapeableImageView senderIcon, MaterialTextView senderNameText, ConstraintLayout senderNameLayout, MaterialTextView senderNameHeader, MaterialTextView senderWarningText, MaterialTextView sentOnText, ConstraintLayout sentOnLayout, ShapeableImageView sentOnIcon, MaterialTextView sentOnHeader, CoordinatorLayout docInfoSheet, ShapeableImageView signerIcon, MaterialTextView signerNameText, ConstraintLayout signerNameLayout, MaterialTextView signerNameHeader, MaterialTextView summaryHeader, MaterialTextView typeMessageText, ConstraintLayout typeMessageLayout, ShapeableImageView typeMessageIcon, MaterialTextView typeMessageHeader) {
        // Each parameter is assigned to exactly one field, and no argument is checked for null.
        this.rootView = rootView;
        this.description = descriptionText;
        this.descriptionContainer = descriptionLayout;
        this.descriptionImage = descriptionIcon;
        this.descriptionTitle = descriptionHeader;
        this.documentImage = documentIcon;
        this.documentName = documentNameText;
        this.documentNameContainer = documentNameLayout;
        this.documentNameTitle = documentNameHeader;
        this.expiresOn = expiresOnText;
        this.expiresOnContainer = expiresOnLayout;
        this.expiresOnImage = expiresOnIcon;
        this.expiresOnTitle = expiresOnHeader;
        this.infoNestedScrollView = nestedScrollView;
        this.noOfPagesMessage = noOfPagesText;
        this.noOfPagesMessageContainer = noOfPagesLayout;
        this.noOfPagesMessageImage = noOfPagesIcon;
        this.noOfPagesMessageTitle = noOfPagesHeader;
        this.notes = notesText;
        this.notesContainer = notesLayout;
        this.notesImage = notesIcon;
        this.notesTitle = notesHeader;
        this.organizationImage = organizationIcon;
        this.organizationName = organizationNameText;
        this.organizationNameContainer = organizationNameLayout;
        this.organizationNameTitle = organizationNameHeader;
        this.privateMessage = privateMessageText;
        this.privateMessageContainer = privateMessageLayout;
        this.privateMessageImage = privateMessageIcon;
        this.privateMessageTitle = privateMessageHeader;
        this.senderImage = senderIcon;
        this.senderName = senderNameText;
        this.senderNameContainer = senderNameLayout;
        this.senderNameTitle = senderNameHeader;
        this.senderWarningNote = senderWarningText;
        this.sentOn = sentOnText;
        this.sentOnContainer = sentOnLayout;
        this.sentOnImage = sentOnIcon;
        this.sentOnTitle = sentOnHeader;
        this.signSdkDocInfoSheet = docInfoSheet;
        this.signerImage = signerIcon;
        this.signerName = signerNameText;
        this.signerNameContainer = signerNameLayout;
        this.signerNameTitle = signerNameHeader;
        this.summaryTitle = summaryHeader;
        this.typeMessage = typeMessageText;
        this.typeMessageContainer = typeMessageLayout;
        this.typeMessageImage = typeMessageIcon;
        this.typeMessageTitle = typeMessageHeader;
    }

    /**
     * Returns the root as a CoordinatorLayout, so callers can use coordinator-specific methods
     * without casting.
     */
    public final CoordinatorLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static BottomSheetZsSdkDocumentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetZsSdkDocumentInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and parent is used only to build the root's layout
    // params. With inflate(inflater), parent is null, so the layout_ attributes on the root are
    // not applied.
    View root = inflater.inflate(R.layout.bottom_sheet_zs_sdk_document_info, parent, false);
    // Passing true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetZsSdkDocumentInfoBinding bind(@NonNull View rootView) {
    // Makes 48 findViewById calls, each a tree search from the root, so calling bind again on the
    // same tree repeats that cost. findViewById is generic, so any id compiles in any argument
    // position. A type mismatch throws ClassCastException at runtime, while a mix-up between two
    // views of the same type binds the wrong view silently. An id missing from the layout leaves
    // its field null, and the root cast throws unless the root is a CoordinatorLayout.
    return new BottomSheetZsSdkDocumentInfoBinding((CoordinatorLayout) rootView, rootView.findViewById(R.id.description), rootView.findViewById(R.id.description_container), rootView.findViewById(R.id.description_image), rootView.findViewById(R.id.description_title), rootView.findViewById(R.id.document_image), rootView.findViewById(R.id.document_name), rootView.findViewById(R.id.document_name_container), rootView.findViewById(R.id.document_name_title), rootView.findViewById(R.id.expires_on), rootView.findViewById(R.id.expires_on_container), rootView.findViewById(R.id.expires_on_image), rootView.findViewById(R.id.expires_on_title), rootView.findViewById(R.id.info_nested_scroll_view), rootView.findViewById(R.id.no_of_pages_message), rootView.findViewById(R.id.no_of_pages_message_container), rootView.findViewById(R.id.no_of_pages_message_image), rootView.findViewById(R.id.no_of_pages_message_title), rootView.findViewById(R.id.notes), rootView.findViewById(R.id.notes_container), rootView.findViewById(R.id.notes_image), rootView.findViewById(R.id.notes_title), rootView.findViewById(R.id.organization_image), rootView.findViewById(R.id.organization_name), rootView.findViewById(R.id.organization_name_container), rootView.findViewById(R.id.organization_name_title), rootView.findViewById(R.id.private_message), rootView.findViewById(R.id.private_message_container), rootView.findViewById(R.id.private_message_image), rootView.findViewById(R.id.private_message_title), rootView.findViewById(R.id.sender_image), rootView.findViewById(R.id.sender_name), rootView.findViewById(R.id.sender_name_container), rootView.findViewById(R.id.sender_name_title), rootView.findViewById(R.id.sender_warning_note), rootView.findViewById(R.id.sent_on), rootView.findViewById(R.id.sent_on_container), rootView.findViewById(R.id.sent_on_image), rootView.findViewById(R.id.sent_on_title), rootView.findViewById(R.id.signSdkDocInfoSheet), rootView.findViewById(R.id.signer_image), rootView.findViewById(R.id.signer_name), rootView.findViewById(R.id.signer_name_container), rootView.findViewById(R.id.signer_name_title), rootView.findViewById(R.id.summary_title), rootView.findViewById(R.id.type_message), rootView.findViewById(R.id.type_message_container), rootView.findViewById(R.id.type_message_image), rootView.findViewById(R.id.type_message_title));
  }
}
