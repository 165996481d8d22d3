/*
 * Gives typed access to the bottom_share_sheet layout. The layout has two lists, PDF and JPG
 * format buttons, email, save-to-gallery and other-app share rows, and three separators under a
 * CircularRevealCoordinatorLayout root. inflate is the only entry point. It inflates without a
 * parent and checks each required child through a chain of nested lookups. Only when every view is
 * found does it build the binding; otherwise it throws naming the first id that is missing.
 */
package com.zoho.android.documentscanner.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.circularreveal.coordinatorlayout.CircularRevealCoordinatorLayout;
import com.zoho.android.documentscanner.R;
import com.zoho.android.documentscanner.widgets.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class BottomShareSheetBinding implements ViewBinding {
  /**
   * The layout root, cast from the inflated view only after all children have been found.
   */
  private final CircularRevealCoordinatorLayout rootView;

  /**
   * Two separate lists live in this sheet, cloudShareList and workFlowListView. Both are required
   * by inflate.
   */
  public final RecyclerView cloudShareList;

  public final CustomTextView emailImage;

  public final CustomTextView jpgBtn;

  /**
   * The ll-prefixed LinearLayouts are the rows that contain the email, save-to-gallery and
   * share-via-other icons. The icon views themselves are separate fields.
   */
  public final LinearLayout llEmailImage;

  public final LinearLayout llSaveToGallery;

  public final LinearLayout llShareViaOtherIcon;

  public final CustomTextView pdfBtn;

  public final CustomTextView saveFolder;

  /**
   * The three separators are FrameLayouts. The layout must keep that class, or the typed lookup
   * fails with ClassCastException.
   */
  public final FrameLayout separator1;

  public final FrameLayout separator2;

  public final FrameLayout separator3;

  public final CustomTextView shareAsCaption;

  public final CustomTextView shareViaOtherIcon;

  public final RecyclerView workFlowListView;

  /**
   * Parameters follow the field order, and inflate passes them by position. Neighbouring
   * parameters of the same type, such as the three separators or the two lists, can be swapped
   * without a compile error.
   */
  public BottomShareSheetBinding(CircularRevealCoordinatorLayout rootView,
      RecyclerView cloudShareList, CustomTextView emailImage, CustomTextView jpgBtn,
      LinearLayout llEmailImage, LinearLayout llSaveToGallery, LinearLayout llShareViaOtherIcon,
      CustomTextView pdfBtn, CustomTextView saveFolder, FrameLayout separator1,
      FrameLayout separator2, FrameLayout separator3, CustomTextView shareAsCaption,
      CustomTextView shareViaOtherIcon, RecyclerView workFlowListView) {
    this.rootView = rootView;
    this.cloudShareList = cloudShareList;
    this.emailImage = emailImage;
    this.jpgBtn = jpgBtn;
    this.llEmailImage = llEmailImage;
    this.llSaveToGallery = llSaveToGallery;
    this.llShareViaOtherIcon = llShareViaOtherIcon;
    this.pdfBtn = pdfBtn;
    this.saveFolder = saveFolder;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.shareAsCaption = shareAsCaption;
    this.shareViaOtherIcon = shareViaOtherIcon;
    this.workFlowListView = workFlowListView;
  }

  public final CircularRevealCoordinatorLayout getRootLayout() {
    return rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomShareSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into params here. The
    // caller adds the root to a container or sheet afterwards.
    View view = inflater.inflate(R.layout.bottom_share_sheet, null, false);
    // id receives the id of the first view not found. It is read only on the failure path after
    // the chain ends.
    int id;
    // Each lookup searches the root's children, not the root itself, and is cast to the declared
    // type on assignment. A view of the wrong class throws ClassCastException instead of taking
    // the missing-view path.
    RecyclerView cloudShareList = ViewBindings.findChildViewById(view, R.id.cloud_share_list);
    if (cloudShareList == null) {
        // From here, every else branch depends on all earlier lookups having succeeded. For
        // example, if jpg_btn and pdf_btn are both missing, the chain stops at jpg_btn, and
        // pdf_btn is never searched.
        id = R.id.cloud_share_list;
    } else {
      CustomTextView emailImage = ViewBindings.findChildViewById(view, R.id.email_image);
      if (emailImage == null) {
          id = R.id.email_image;
      } else {
        CustomTextView jpgBtn = ViewBindings.findChildViewById(view, R.id.jpg_btn);
        if (jpgBtn == null) {
            id = R.id.jpg_btn;
        } else {
          LinearLayout llEmailImage = ViewBindings.findChildViewById(view, R.id.ll_email_image);
          if (llEmailImage == null) {
              id = R.id.ll_email_image;
          } else {
            LinearLayout llSaveToGallery = ViewBindings.findChildViewById(view, R.id.ll_save_to_gallery);
            if (llSaveToGallery == null) {
                id = R.id.ll_save_to_gallery;
            } else {
              LinearLayout llShareViaOtherIcon = ViewBindings.findChildViewById(view, R.id.ll_share_via_other_icon);
              if (llShareViaOtherIcon == null) {
                  id = R.id.ll_share_via_other_icon;
              } else {
                CustomTextView pdfBtn = ViewBindings.findChildViewById(view, R.id.pdf_btn);
                if (pdfBtn == null) {
                    id = R.id.pdf_btn;
                } else {
                  CustomTextView saveFolder = ViewBindings.findChildViewById(view, R.id.save_folder);
                  if (saveFolder == null) {
                      id = R.id.save_folder;
                  } else {
                    // The separators are looked up in numeric order, so separator_1 is reported
                    // before separator_2 or separator_3 when several are absent.
                    FrameLayout separator1 = ViewBindings.findChildViewById(view, R.id.separator_1);
                    if (separator1 == null) {
                        id = R.id.separator_1;
                    } else {
                      FrameLayout separator2 = ViewBindings.findChildViewById(view, R.id.separator_2);
                      if (separator2 == null) {
                          id = R.id.separator_2;
                      } else {
                        FrameLayout separator3 = ViewBindings.findChildViewById(view, R.id.separator_3);
                        if (separator3 == null) {
                            id = R.id.separator_3;
                        } else {
                          CustomTextView shareAsCaption = ViewBindings.findChildViewById(view, R.id.share_as_caption);
                          if (shareAsCaption == null) {
                              id = R.id.share_as_caption;
                          } else {
                            CustomTextView shareViaOtherIcon = ViewBindings.findChildViewById(view, R.id.share_via_other_icon);
                            if (shareViaOtherIcon == null) {
                                id = R.id.share_via_other_icon;
                            } else {
                              // The last required child. Its success is the only way to reach the
                              // return.
                              RecyclerView workFlowListView = ViewBindings.findChildViewById(view, R.id.work_flow_list_view);
                              if (workFlowListView == null) {
                                  id = R.id.work_flow_list_view;
                              } else {
                                // The root is cast to CircularRevealCoordinatorLayout only here,
                                // after every child lookup has passed. A root of another class
                                // throws ClassCastException at this point.
                                return new BottomShareSheetBinding((CircularRevealCoordinatorLayout) view, cloudShareList, emailImage, jpgBtn, llEmailImage, llSaveToGallery, llShareViaOtherIcon, pdfBtn, saveFolder, separator1, separator2, separator3, shareAsCaption, shareViaOtherIcon, workFlowListView);
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
        // Reached by every branch that set id. getResourceName gives the full package:id/name
        // form, so the message names the resource fully rather than as a bare id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
