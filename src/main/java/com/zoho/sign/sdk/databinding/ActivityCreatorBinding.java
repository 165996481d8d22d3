/*
 * Holds typed references to 57 views and nested item bindings of the activity_creator layout, so
 * callers reach them as fields instead of looking them up by id. Instances come from inflate or
 * bind, which delegate to DataBindingUtil. The constructor only stores what it is given and passes
 * the root and a field count on to ViewDataBinding. Every field is final and set once, so each
 * keeps the object it received at construction.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * The class is abstract, so callers get instances only through inflate or bind, which return the
 * concrete subclass DataBindingUtil creates for this layout.
 */
public abstract class ActivityCreatorBinding extends ViewDataBinding {
	
    /**
     * This button is a separate view from recipientAddMeBtn further down, not an alias of it. A
     * listener set on one does not reach the other.
     */
    public final MaterialButton addMeBtn;
    
    public final MaterialButton addRecipientBtn;
    
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so toggling
     * this one shows or hides several views at once.
     */
    public final Group addRecipientGroup;
    
    public final NestedScrollView additionalDetailScrollView;
    
    public final LinearLayout additionalDetailsLayout;
    
    public final MaterialTextView automaticReminderNotes;
    
    /**
     * This field is a nested binding, not a view, and its own fields expose the row's child views.
     * The same item binding type is reused for documentType, folder and validTill.
     */
    public final CreatorAdditionalDetailsItemBinding automaticReminderSwitch;
    
    public final MaterialButton creatorNextBtn;
    
    public final MaterialDivider creatorToolbarDivider;
    
    /**
     * ViewFlipper shows one child at a time, so switching pages goes through its displayed child
     * index rather than through the visibility of each view.
     */
    public final ViewFlipper creatorViewFlipper;
    
    public final TextInputEditText descriptionEditTV;
    
    public final TextInputLayout descriptionTxtLayout;
    
    /**
     * This field is typed only as View, so only View methods work without a cast. The same holds
     * for recipientContainer, recipientDivider and uploadDocDetailDivider.
     */
    public final View docsDivider;
    
    public final CreatorAdditionalDetailsItemBinding documentType;
    
    public final MaterialTextView dropTextView;
    
    public final TextInputEditText expiresInDaysEditTV;
    
    public final TextInputLayout expiresInDaysTxtLayout;
    
    public final ShapeableImageView fileImageView;
    
    public final CreatorAdditionalDetailsItemBinding folder;
    
    public final MaterialCardView parentCard;
    
    public final MaterialButton recipientAddMeBtn;
    
    public final MaterialButton recipientAddRecipientBtn;
    
    public final View recipientContainer;
    
    public final View recipientDivider;
    
    public final ConstraintLayout recipientEmpty;
    
    public final ShapeableImageView recipientEmptyImage;
    
    public final MaterialTextView recipientEmptyText;
    
    public final LinearLayout recipientLayout;
    
    public final TextInputEditText recipientNoteEditTV;
    
    public final MaterialTextView recipientNoteTitle;
    
    public final TextInputLayout recipientNotesTxtLayout;
    
    public final MaterialTextView recipientOtherDetailsTitle;
    
    /**
     * A RecyclerView shows items only after an adapter and a layout manager are set on it, and
     * this binding sets neither.
     */
    public final RecyclerView recipientRecyclerView;
    
    public final NestedScrollView recipientScrollView;
    
    /**
     * MaterialSwitch exposes its on/off state through isChecked and a checked-change listener.
     */
    public final MaterialSwitch recipientSendInOrderSwitch;
    
    public final MaterialTextView recipientTitle;
    
    public final ConstraintLayout recipientViewContainer;
    
    public final TextInputEditText reminderEditTV;
    
    public final MaterialTextView reminderTitle;
    
    public final TextInputLayout reminderTxtLayout;
    
    public final MaterialToolbar toolBar;
    
    public final MaterialButton uploadDocBtn;
    
    public final ConstraintLayout uploadDocContainer;
    
    public final MaterialTextView uploadDocCount;
    
    public final ConstraintLayout uploadDocCountContainer;
    
    public final View uploadDocDetailDivider;
    
    public final ConstraintLayout uploadDocDragAndDropView;
    
    public final ConstraintLayout uploadDocEmptyContainer;
    
    public final MaterialTextView uploadDocFileTypeNote;
    
    public final ShapeableImageView uploadDocImage;
    
    public final MaterialTextView uploadDocMaxSizeNote;
    
    public final TextInputLayout uploadDocNameContainer;
    
    public final TextInputEditText uploadDocNameETxt;
    
    public final FrameLayout uploadDocPageContainer;
    
    public final RecyclerView uploadDocRecyclerView;
    
    public final MaterialTextView uploadDocSize;
    
    public final CreatorAdditionalDetailsItemBinding validTill;

    public static final int bindingVersion = 0;

    public ActivityCreatorBinding(DataBindingComponent component, View root, MaterialButton addMeBtn, MaterialButton addRecipientBtn, Group addRecipientGroup, NestedScrollView additionalDetailScrollView, LinearLayout additionalDetailsLayout, MaterialTextView automaticReminderNotes, CreatorAdditionalDetailsItemBinding automaticReminderSwitch, MaterialButton creatorNextBtn, MaterialDivider creatorToolbarDivider, ViewFlipper creatorViewFlipper, TextInputEditText descriptionEditTV, TextInputLayout descriptionTxtLayout, View docsDivider, CreatorAdditionalDetailsItemBinding documentType, MaterialTextView dropTextView, TextInputEditText expiresInDaysEditTV, TextInputLayout expiresInDaysTxtLayout, ShapeableImageView fileImageView, CreatorAdditionalDetailsItemBinding folder, MaterialCardView parentCard, MaterialButton recipientAddMeBtn, MaterialButton recipientAddRecipientBtn, View recipientContainer, View recipientDivider, ConstraintLayout recipientEmpty, ShapeableImageView recipientEmptyImage, MaterialTextView recipientEmptyText, LinearLayout recipientLayout, TextInputEditText recipientNoteEditTV, MaterialTextView recipientNoteTitle, TextInputLayout recipientNotesTxtLayout, MaterialTextView recipientOtherDetailsTitle, RecyclerView recipientRecyclerView, NestedScrollView recipientScrollView, MaterialSwitch recipientSendInOrderSwitch, MaterialTextView recipientTitle, ConstraintLayout recipientViewContainer, TextInputEditText reminderEditTV, MaterialTextView reminderTitle, TextInputLayout reminderTxtLayout, MaterialToolbar toolBar, MaterialButton uploadDocBtn, ConstraintLayout uploadDocContainer, MaterialTextView uploadDocCount, ConstraintLayout uploadDocCountContainer, View uploadDocDetailDivider, ConstraintLayout uploadDocDragAndDropView, ConstraintLayout uploadDocEmptyContainer, MaterialTextView uploadDocFileTypeNote, ShapeableImageView uploadDocImage, MaterialTextView uploadDocMaxSizeNote, TextInputLayout uploadDocNameContainer, TextInputEditText uploadDocNameETxt, FrameLayout uploadDocPageContainer, RecyclerView uploadDocRecyclerView, MaterialTextView uploadDocSize, CreatorAdditionalDetailsItemBinding validTill) {
    // The third argument is ViewDataBinding's local field count, fixed at 4 here. The base class
    // sizes its tracking of observed fields from it.
    super(component, root, 4);

    // Each argument is stored as passed, with no null check, so a null argument leaves that field
    // null for the binding's lifetime.
    this.addMeBtn = addMeBtn;
    this.addRecipientBtn = addRecipientBtn;
    this.addRecipientGroup = addRecipientGroup;
    this.additionalDetailScrollView = additionalDetailScrollView;
    this.additionalDetailsLayout = additionalDetailsLayout;
    this.automaticReminderNotes = automaticReminderNotes;
    this.automaticReminderSwitch = automaticReminderSwitch;
    this.creatorNextBtn = creatorNextBtn;
    this.creatorToolbarDivider = creatorToolbarDivider;
    this.creatorViewFlipper = creatorViewFlipper;
    this.descriptionEditTV = descriptionEditTV;
    this.descriptionTxtLayout = descriptionTxtLayout;
    this.docsDivider = docsDivider;
    this.documentType = documentType;
    this.dropTextView = dropTextView;
    this.expiresInDaysEditTV = expiresInDaysEditTV;
    this.expiresInDaysTxtLayout = expiresInDaysTxtLayout;
    this.fileImageView = fileImageView;
    this.folder = folder;
    this.parentCard = parentCard;
    this.recipientAddMeBtn = recipientAddMeBtn;
    this.recipientAddRecipientBtn = recipientAddRecipientBtn;
    this.recipientContainer = recipientContainer;
    this.recipientDivider = recipientDivider;
    this.recipientEmpty = recipientEmpty;
    this.recipientEmptyImage = recipientEmptyImage;
    this.recipientEmptyText = recipientEmptyText;
    this.recipientLayout = recipientLayout;
    this.recipientNoteEditTV = recipientNoteEditTV;
    this.recipientNoteTitle = recipientNoteTitle;
    this.recipientNotesTxtLayout = recipientNotesTxtLayout;
    this.recipientOtherDetailsTitle = recipientOtherDetailsTitle;
    this.recipientRecyclerView = recipientRecyclerView;
    this.recipientScrollView = recipientScrollView;
    this.recipientSendInOrderSwitch = recipientSendInOrderSwitch;
    this.recipientTitle = recipientTitle;
    this.recipientViewContainer = recipientViewContainer;
    this.reminderEditTV = reminderEditTV;
    this.reminderTitle = reminderTitle;
    this.reminderTxtLayout = reminderTxtLayout;
    this.toolBar = toolBar;
    this.uploadDocBtn = uploadDocBtn;
    this.uploadDocContainer = uploadDocContainer;
    this.uploadDocCount = uploadDocCount;
    this.uploadDocCountContainer = uploadDocCountContainer;
    this.uploadDocDetailDivider = uploadDocDetailDivider;
    this.uploadDocDragAndDropView = uploadDocDragAndDropView;
    this.uploadDocEmptyContainer = uploadDocEmptyContainer;
    this.uploadDocFileTypeNote = uploadDocFileTypeNote;
    this.uploadDocImage = uploadDocImage;
    this.uploadDocMaxSizeNote = uploadDocMaxSizeNote;
    this.uploadDocNameContainer = uploadDocNameContainer;
    this.uploadDocNameETxt = uploadDocNameETxt;
    this.uploadDocPageContainer = uploadDocPageContainer;
    this.uploadDocRecyclerView = uploadDocRecyclerView;
    this.uploadDocSize = uploadDocSize;
    this.validTill = validTill;
}

  /**
   * Inflates activity_creator into a new binding. When attachToRoot is true, the inflated view is
   * also added to root. When root is non-null, its layout params shape the inflated root view even
   * if it is not attached.
   */
  @NonNull
  public static ActivityCreatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_creator, root, attachToRoot);
  }

  /**
   * Passes no parent and false, so the view stays unattached and gets no layout params from a
   * parent. The caller must add getRoot() to a container itself, for example through
   * setContentView.
   */
  @NonNull
  public static ActivityCreatorBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_creator, null, false);
  }

  public static ActivityCreatorBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
