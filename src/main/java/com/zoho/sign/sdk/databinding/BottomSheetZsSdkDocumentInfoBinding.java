package com.zoho.sign.sdk.databinding;

import binding.Event2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of the document-info sheet. Most details come as a group of four fields: a text, a
 * ConstraintLayout container, a ShapeableImageView image and a title.
 */
public final class BottomSheetZsSdkDocumentInfoBinding implements Event2 {
    private final CoordinatorLayout rootView;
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
     * senderWarningNote has no container, image or title of its own, unlike the grouped details.
     */
    public final MaterialTextView senderWarningNote;
    public final MaterialTextView sentOn;
    public final ConstraintLayout sentOnContainer;
    public final ShapeableImageView sentOnImage;
    public final MaterialTextView sentOnTitle;
    /**
     * A second CoordinatorLayout held apart from rootView. The constructor takes them as separate
     * arguments and never compares them, so code needing this sheet reads this field, not getRoot.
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
     * Takes 49 parameters, mostly long runs of MaterialTextView and ConstraintLayout, so the
     * compiler catches almost no misordering. The order within a group is not uniform. Description
     * goes text, layout, icon, header, while document, organization, sender and signer put the
     * icon first: documentIcon, documentNameText, documentNameLayout, documentNameHeader.
     */
    public BottomSheetZsSdkDocumentInfoBinding(CoordinatorLayout rootView, MaterialTextView descriptionText, ConstraintLayout descriptionLayout, ShapeableImageView descriptionIcon, MaterialTextView descriptionHeader, ShapeableImageView documentIcon, MaterialTextView documentNameText, ConstraintLayout documentNameLayout, MaterialTextView documentNameHeader, MaterialTextView expiresOnText, ConstraintLayout expiresOnLayout, ShapeableImageView expiresOnIcon, MaterialTextView expiresOnHeader, NestedScrollView nestedScrollView, MaterialTextView noOfPagesText, ConstraintLayout noOfPagesLayout, ShapeableImageView noOfPagesIcon, MaterialTextView noOfPagesHeader, MaterialTextView notesText, ConstraintLayout notesLayout, ShapeableImageView notesIcon, MaterialTextView notesHeader, ShapeableImageView organizationIcon, MaterialTextView organizationNameText, ConstraintLayout organizationNameLayout, MaterialTextView organizationNameHeader, MaterialTextView privateMessageText, ConstraintLayout privateMessageLayout, ShapeableImageView privateMessageIcon, MaterialTextView privateMessageHeader, ShapeableImageView senderIcon, MaterialTextView senderNameText, ConstraintLayout senderNameLayout, MaterialTextView senderNameHeader, MaterialTextView senderWarningText, MaterialTextView sentOnText, ConstraintLayout sentOnLayout, ShapeableImageView sentOnIcon, MaterialTextView sentOnHeader, CoordinatorLayout docInfoSheet, ShapeableImageView signerIcon, MaterialTextView signerNameText, ConstraintLayout signerNameLayout, MaterialTextView signerNameHeader, MaterialTextView summaryHeader, MaterialTextView typeMessageText, ConstraintLayout typeMessageLayout, ShapeableImageView typeMessageIcon, MaterialTextView typeMessageHeader) {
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

    public final CoordinatorLayout getRootView() {
        return this.rootView;
    }

    /**
     * Same object as getRootView, typed as View.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }

}
