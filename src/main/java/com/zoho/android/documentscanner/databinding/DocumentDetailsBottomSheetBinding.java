/*
 * Holds references to the root and thirty-three child views of a bottom-sheet layout: eleven
 * RelativeLayout rows, eighteen AppCompatImageView icons, three CustomTextView labels and one
 * FrameLayout. The inflate overloads turn the layout into a view tree, optionally attach it, and
 * hand the root to bind. Bind looks up each child by id in a fixed order and throws
 * NullPointerException for the first one that is absent. Only when every lookup succeeds does bind
 * call the public constructor, so a binding built through bind has no null fields. All view fields
 * are final, so the references stay fixed for the binding's life.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class DocumentDetailsBottomSheetBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the passed root to it; a different root class fails
   * at that cast with ClassCastException.
   */
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  /**
   * The NonNull annotations on these fields are lint hints only; bind's explicit null checks are
   * what keep each one set.
   */
  @androidx.annotation.NonNull
  public final AppCompatImageView annotatePremiumIcon;

  /**
   * The three CustomTextView fields come from ids docDetailsLockTxt, docDetailsRemTime and
   * docDetailsRemTitle; a view of any other class under one of these ids fails the CustomTextView
   * cast in bind.
   */
  @androidx.annotation.NonNull
  public final CustomTextView docDetailsLockTxt;

  @androidx.annotation.NonNull
  public final CustomTextView docDetailsRemTime;

  @androidx.annotation.NonNull
  public final CustomTextView docDetailsRemTitle;

  /**
   * This is one of six premium-named AppCompatImageView fields (annotate, esign, lock, reminder,
   * tag, textOcr). Bind requires all of them, so removing any one from the layout breaks every
   * inflation of this sheet.
   */
  @androidx.annotation.NonNull
  public final AppCompatImageView esignPremiumIcon;

  /**
   * The ten imgView fields are all AppCompatImageView and sit next to each other in the
   * constructor, so the positional argument order in bind is the only thing tying each one to its
   * id.
   */
  @androidx.annotation.NonNull
  public final AppCompatImageView imgViewAnnotate;

  @androidx.annotation.NonNull
  public final AppCompatImageView imgViewDelete;

  @androidx.annotation.NonNull
  public final AppCompatImageView imgViewLock;

  @androidx.annotation.NonNull
  public final AppCompatImageView imgViewMove;

  @androidx.annotation.NonNull
  public final AppCompatImageView imgViewOcr;

  @androidx.annotation.NonNull
  public final AppCompatImageView imgViewPrint;

  @androidx.annotation.NonNull
  public final AppCompatImageView imgViewReminder;

  @androidx.annotation.NonNull
  public final AppCompatImageView imgViewReorder;

  @androidx.annotation.NonNull
  public final AppCompatImageView imgViewSign;

  @androidx.annotation.NonNull
  public final AppCompatImageView imgViewTags;

  /**
   * Its id is lock_premium_icon, the only snake_case id in this layout, so the failure message for
   * it shows that spelling rather than the field name.
   */
  @androidx.annotation.NonNull
  public final AppCompatImageView lockPremiumIcon;

  /**
   * reminderDeleteIcon and reminderPremiumIcon are separate required ids; the layout must define
   * both, in addition to imgViewReminder and rlReminder.
   */
  @androidx.annotation.NonNull
  public final AppCompatImageView reminderDeleteIcon;

  @androidx.annotation.NonNull
  public final AppCompatImageView reminderPremiumIcon;

  /**
   * The only FrameLayout in the binding; bind casts the reorderDivider view to FrameLayout, so
   * changing its class in the layout requires changing this type too.
   */
  @androidx.annotation.NonNull
  public final FrameLayout reorderDivider;

  /**
   * The eleven rl fields are RelativeLayout views resolved by their own ids. rlSelectType has no
   * imgView counterpart among the fields, while the other ten pair by name with an imgView field.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout rlAnnotate;

  @androidx.annotation.NonNull
  public final RelativeLayout rlDelete;

  @androidx.annotation.NonNull
  public final RelativeLayout rlLock;

  @androidx.annotation.NonNull
  public final RelativeLayout rlMove;

  @androidx.annotation.NonNull
  public final RelativeLayout rlOcr;

  @androidx.annotation.NonNull
  public final RelativeLayout rlPrint;

  @androidx.annotation.NonNull
  public final RelativeLayout rlReminder;

  @androidx.annotation.NonNull
  public final RelativeLayout rlReorder;

  @androidx.annotation.NonNull
  public final RelativeLayout rlSelectType;

  @androidx.annotation.NonNull
  public final RelativeLayout rlSign;

  @androidx.annotation.NonNull
  public final RelativeLayout rlTags;

  @androidx.annotation.NonNull
  public final AppCompatImageView tagPremiumIcon;

  @androidx.annotation.NonNull
  public final AppCompatImageView textOcrPremiumIcon;

  /**
   * typeImage is the last lookup in bind, so it is reported only when every other required view is
   * present.
   */
  @androidx.annotation.NonNull
  public final AppCompatImageView typeImage;

  /**
   * Public, unlike the constructors of the smaller bindings here, so callers may build an instance
   * from views they already hold. Nothing in it checks for null, so the non-null guarantee then
   * rests with the caller.
   */
  public DocumentDetailsBottomSheetBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull AppCompatImageView annotatePremiumIcon,
      @androidx.annotation.NonNull CustomTextView docDetailsLockTxt,
      @androidx.annotation.NonNull CustomTextView docDetailsRemTime,
      @androidx.annotation.NonNull CustomTextView docDetailsRemTitle,
      @androidx.annotation.NonNull AppCompatImageView esignPremiumIcon,
      @androidx.annotation.NonNull AppCompatImageView imgViewAnnotate,
      @androidx.annotation.NonNull AppCompatImageView imgViewDelete,
      @androidx.annotation.NonNull AppCompatImageView imgViewLock,
      @androidx.annotation.NonNull AppCompatImageView imgViewMove,
      @androidx.annotation.NonNull AppCompatImageView imgViewOcr,
      @androidx.annotation.NonNull AppCompatImageView imgViewPrint,
      @androidx.annotation.NonNull AppCompatImageView imgViewReminder,
      @androidx.annotation.NonNull AppCompatImageView imgViewReorder,
      @androidx.annotation.NonNull AppCompatImageView imgViewSign,
      @androidx.annotation.NonNull AppCompatImageView imgViewTags,
      @androidx.annotation.NonNull AppCompatImageView lockPremiumIcon,
      @androidx.annotation.NonNull AppCompatImageView reminderDeleteIcon,
      @androidx.annotation.NonNull AppCompatImageView reminderPremiumIcon,
      @androidx.annotation.NonNull FrameLayout reorderDivider,
      @androidx.annotation.NonNull RelativeLayout rlAnnotate,
      @androidx.annotation.NonNull RelativeLayout rlDelete,
      @androidx.annotation.NonNull RelativeLayout rlLock,
      @androidx.annotation.NonNull RelativeLayout rlMove,
      @androidx.annotation.NonNull RelativeLayout rlOcr,
      @androidx.annotation.NonNull RelativeLayout rlPrint,
      @androidx.annotation.NonNull RelativeLayout rlReminder,
      @androidx.annotation.NonNull RelativeLayout rlReorder,
      @androidx.annotation.NonNull RelativeLayout rlSelectType,
      @androidx.annotation.NonNull RelativeLayout rlSign,
      @androidx.annotation.NonNull RelativeLayout rlTags,
      @androidx.annotation.NonNull AppCompatImageView tagPremiumIcon,
      @androidx.annotation.NonNull AppCompatImageView textOcrPremiumIcon,
      @androidx.annotation.NonNull AppCompatImageView typeImage) {
    // Each argument is stored as given, with no validation, so the fields refer to the very views
    // passed in.
    this.rootView = rootView;
    this.annotatePremiumIcon = annotatePremiumIcon;
    this.docDetailsLockTxt = docDetailsLockTxt;
    this.docDetailsRemTime = docDetailsRemTime;
    this.docDetailsRemTitle = docDetailsRemTitle;
    this.esignPremiumIcon = esignPremiumIcon;
    this.imgViewAnnotate = imgViewAnnotate;
    this.imgViewDelete = imgViewDelete;
    this.imgViewLock = imgViewLock;
    this.imgViewMove = imgViewMove;
    this.imgViewOcr = imgViewOcr;
    this.imgViewPrint = imgViewPrint;
    this.imgViewReminder = imgViewReminder;
    this.imgViewReorder = imgViewReorder;
    this.imgViewSign = imgViewSign;
    this.imgViewTags = imgViewTags;
    this.lockPremiumIcon = lockPremiumIcon;
    this.reminderDeleteIcon = reminderDeleteIcon;
    this.reminderPremiumIcon = reminderPremiumIcon;
    this.reorderDivider = reorderDivider;
    this.rlAnnotate = rlAnnotate;
    this.rlDelete = rlDelete;
    this.rlLock = rlLock;
    this.rlMove = rlMove;
    this.rlOcr = rlOcr;
    this.rlPrint = rlPrint;
    this.rlReminder = rlReminder;
    this.rlReorder = rlReorder;
    this.rlSelectType = rlSelectType;
    this.rlSign = rlSign;
    this.rlTags = rlTags;
    this.tagPremiumIcon = tagPremiumIcon;
    this.textOcrPremiumIcon = textOcrPremiumIcon;
    this.typeImage = typeImage;
  }

  /**
   * Returns the same object as getRoot, but typed as LinearLayout so callers can use LinearLayout
   * methods without a cast.
   */
  @androidx.annotation.NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  /**
   * Satisfies ViewBinding with the root as a plain View; it is non-null whenever the constructor
   * received a non-null root.
   */
  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

    public static DocumentDetailsBottomSheetBinding inflate(LayoutInflater inflater) {
        // Without a parent, the inflater has no container to build layout params from, so the root
        // element's layout attributes are not applied.
        return inflate(inflater, null, false);
    }

    public static DocumentDetailsBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; addView below attaches the root when asked, and
        // asking with a null parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.document_details_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both paths end in bind, so an attached root is still searched and checked the same way.
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static DocumentDetailsBottomSheetBinding bind(View rootView) {
        // Lookups run in alphabetical order of field name, which decides the id reported when
        // several are missing. For example, a layout lacking both rlTags and annotatePremiumIcon
        // reports annotatePremiumIcon. findViewById checks the root and then its descendants in
        // child order, so a duplicated id resolves to the first match in the tree.
        View annotatePremiumIconView = rootView.findViewById(R.id.annotatePremiumIcon);
        if (annotatePremiumIconView == null) {
            throw new NullPointerException("Missing required view with ID: annotatePremiumIcon");
        }
        // The three CustomTextView lookups come next; findViewById returns a plain View, so their
        // class is checked only by the cast at the end.
        View docDetailsLockTxtView = rootView.findViewById(R.id.docDetailsLockTxt);
        if (docDetailsLockTxtView == null) {
            throw new NullPointerException("Missing required view with ID: docDetailsLockTxt");
        }
        View docDetailsRemTimeView = rootView.findViewById(R.id.docDetailsRemTime);
        if (docDetailsRemTimeView == null) {
            throw new NullPointerException("Missing required view with ID: docDetailsRemTime");
        }
        View docDetailsRemTitleView = rootView.findViewById(R.id.docDetailsRemTitle);
        if (docDetailsRemTitleView == null) {
            throw new NullPointerException("Missing required view with ID: docDetailsRemTitle");
        }
        View esignPremiumIconView = rootView.findViewById(R.id.esignPremiumIcon);
        if (esignPremiumIconView == null) {
            throw new NullPointerException("Missing required view with ID: esignPremiumIcon");
        }
        // From here the ten imgView lookups run back to back, and each failure names its own id,
        // for example imgViewOcr when only that view is absent.
        View imgViewAnnotateView = rootView.findViewById(R.id.imgViewAnnotate);
        if (imgViewAnnotateView == null) {
            throw new NullPointerException("Missing required view with ID: imgViewAnnotate");
        }
        View imgViewDeleteView = rootView.findViewById(R.id.imgViewDelete);
        if (imgViewDeleteView == null) {
            throw new NullPointerException("Missing required view with ID: imgViewDelete");
        }
        View imgViewLockView = rootView.findViewById(R.id.imgViewLock);
        if (imgViewLockView == null) {
            throw new NullPointerException("Missing required view with ID: imgViewLock");
        }
        View imgViewMoveView = rootView.findViewById(R.id.imgViewMove);
        if (imgViewMoveView == null) {
            throw new NullPointerException("Missing required view with ID: imgViewMove");
        }
        View imgViewOcrView = rootView.findViewById(R.id.imgViewOcr);
        if (imgViewOcrView == null) {
            throw new NullPointerException("Missing required view with ID: imgViewOcr");
        }
        View imgViewPrintView = rootView.findViewById(R.id.imgViewPrint);
        if (imgViewPrintView == null) {
            throw new NullPointerException("Missing required view with ID: imgViewPrint");
        }
        View imgViewReminderView = rootView.findViewById(R.id.imgViewReminder);
        if (imgViewReminderView == null) {
            throw new NullPointerException("Missing required view with ID: imgViewReminder");
        }
        View imgViewReorderView = rootView.findViewById(R.id.imgViewReorder);
        if (imgViewReorderView == null) {
            throw new NullPointerException("Missing required view with ID: imgViewReorder");
        }
        View imgViewSignView = rootView.findViewById(R.id.imgViewSign);
        if (imgViewSignView == null) {
            throw new NullPointerException("Missing required view with ID: imgViewSign");
        }
        View imgViewTagsView = rootView.findViewById(R.id.imgViewTags);
        if (imgViewTagsView == null) {
            throw new NullPointerException("Missing required view with ID: imgViewTags");
        }
        // Looked up between imgViewTags and reminderDeleteIcon, which keeps the field-name order
        // even though the id itself is snake_case.
        View lockPremiumIconView = rootView.findViewById(R.id.lock_premium_icon);
        if (lockPremiumIconView == null) {
            throw new NullPointerException("Missing required view with ID: lock_premium_icon");
        }
        View reminderDeleteIconView = rootView.findViewById(R.id.reminderDeleteIcon);
        if (reminderDeleteIconView == null) {
            throw new NullPointerException("Missing required view with ID: reminderDeleteIcon");
        }
        View reminderPremiumIconView = rootView.findViewById(R.id.reminderPremiumIcon);
        if (reminderPremiumIconView == null) {
            throw new NullPointerException("Missing required view with ID: reminderPremiumIcon");
        }
        // Cast to FrameLayout in the return line, unlike the image and row views around it.
        View reorderDividerView = rootView.findViewById(R.id.reorderDivider);
        if (reorderDividerView == null) {
            throw new NullPointerException("Missing required view with ID: reorderDivider");
        }
        // The row layouts are looked up after all the image views, so a layout missing both a row
        // and its icon reports the icon, e.g. imgViewOcr before rlOcr.
        View rlAnnotateView = rootView.findViewById(R.id.rlAnnotate);
        if (rlAnnotateView == null) {
            throw new NullPointerException("Missing required view with ID: rlAnnotate");
        }
        View rlDeleteView = rootView.findViewById(R.id.rlDelete);
        if (rlDeleteView == null) {
            throw new NullPointerException("Missing required view with ID: rlDelete");
        }
        View rlLockView = rootView.findViewById(R.id.rlLock);
        if (rlLockView == null) {
            throw new NullPointerException("Missing required view with ID: rlLock");
        }
        View rlMoveView = rootView.findViewById(R.id.rlMove);
        if (rlMoveView == null) {
            throw new NullPointerException("Missing required view with ID: rlMove");
        }
        View rlOcrView = rootView.findViewById(R.id.rlOcr);
        if (rlOcrView == null) {
            throw new NullPointerException("Missing required view with ID: rlOcr");
        }
        View rlPrintView = rootView.findViewById(R.id.rlPrint);
        if (rlPrintView == null) {
            throw new NullPointerException("Missing required view with ID: rlPrint");
        }
        View rlReminderView = rootView.findViewById(R.id.rlReminder);
        if (rlReminderView == null) {
            throw new NullPointerException("Missing required view with ID: rlReminder");
        }
        View rlReorderView = rootView.findViewById(R.id.rlReorder);
        if (rlReorderView == null) {
            throw new NullPointerException("Missing required view with ID: rlReorder");
        }
        View rlSelectTypeView = rootView.findViewById(R.id.rlSelectType);
        if (rlSelectTypeView == null) {
            throw new NullPointerException("Missing required view with ID: rlSelectType");
        }
        View rlSignView = rootView.findViewById(R.id.rlSign);
        if (rlSignView == null) {
            throw new NullPointerException("Missing required view with ID: rlSign");
        }
        View rlTagsView = rootView.findViewById(R.id.rlTags);
        if (rlTagsView == null) {
            throw new NullPointerException("Missing required view with ID: rlTags");
        }
        View tagPremiumIconView = rootView.findViewById(R.id.tagPremiumIcon);
        if (tagPremiumIconView == null) {
            throw new NullPointerException("Missing required view with ID: tagPremiumIcon");
        }
        View textOcrPremiumIconView = rootView.findViewById(R.id.textOcrPremiumIcon);
        if (textOcrPremiumIconView == null) {
            throw new NullPointerException("Missing required view with ID: textOcrPremiumIcon");
        }
        View typeImageView = rootView.findViewById(R.id.typeImage);
        if (typeImageView == null) {
            throw new NullPointerException("Missing required view with ID: typeImage");
        }
        // Arguments must follow the constructor's parameter order exactly. With eighteen
        // AppCompatImageView and eleven RelativeLayout parameters, a swap between two of the same
        // type compiles and silently binds the wrong view.
        return new DocumentDetailsBottomSheetBinding((LinearLayout) rootView, (AppCompatImageView) annotatePremiumIconView, (CustomTextView) docDetailsLockTxtView, (CustomTextView) docDetailsRemTimeView, (CustomTextView) docDetailsRemTitleView, (AppCompatImageView) esignPremiumIconView, (AppCompatImageView) imgViewAnnotateView, (AppCompatImageView) imgViewDeleteView, (AppCompatImageView) imgViewLockView, (AppCompatImageView) imgViewMoveView, (AppCompatImageView) imgViewOcrView, (AppCompatImageView) imgViewPrintView, (AppCompatImageView) imgViewReminderView, (AppCompatImageView) imgViewReorderView, (AppCompatImageView) imgViewSignView, (AppCompatImageView) imgViewTagsView, (AppCompatImageView) lockPremiumIconView, (AppCompatImageView) reminderDeleteIconView, (AppCompatImageView) reminderPremiumIconView, (FrameLayout) reorderDividerView, (RelativeLayout) rlAnnotateView, (RelativeLayout) rlDeleteView, (RelativeLayout) rlLockView, (RelativeLayout) rlMoveView, (RelativeLayout) rlOcrView, (RelativeLayout) rlPrintView, (RelativeLayout) rlReminderView, (RelativeLayout) rlReorderView, (RelativeLayout) rlSelectTypeView, (RelativeLayout) rlSignView, (RelativeLayout) rlTagsView, (AppCompatImageView) tagPremiumIconView, (AppCompatImageView) textOcrPremiumIconView, (AppCompatImageView) typeImageView);
    }
}
