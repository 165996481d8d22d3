/*
 * Gives the session-expired layout typed access to its six required children under a LinearLayout
 * root. inflate builds the view tree from the layout and passes it to bind. bind looks up each id
 * under the root and stops with an exception at the first one that is absent. Otherwise it casts
 * every view and hands them all to the public constructor.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class ActivitySessionExpiredBinding implements ViewBinding {
    private final LinearLayout rootView;

  /**
   * Bound from the id continue_as_guest; snake_case ids map to camelCase fields. It is a
   * LinearLayout, not a button.
   */
  public final LinearLayout continueAsGuest;

  public final LinearLayout idBannerContainer;

  public final CustomTextView idBannerHeader;

  /**
   * Must be an ImageView in the layout, or the cast in bind fails.
   */
  public final ImageView idEnvBanner;

  /**
   * Like continueAsGuest, this is cast to LinearLayout, so the layout must use that class or a
   * subclass for relogin.
   */
  public final LinearLayout relogin;

  public final CustomTextView signInText;

    /**
     * Public, so a caller may also build an instance from views it already holds, skipping every
     * lookup and id check.
     */
    public ActivitySessionExpiredBinding(LinearLayout rootView, LinearLayout continueAsGuest,
        LinearLayout idBannerContainer, CustomTextView idBannerHeader, ImageView idEnvBanner,
        LinearLayout relogin, CustomTextView signInText) {
      this.rootView = rootView;
        this.continueAsGuest = continueAsGuest;
        this.idBannerContainer = idBannerContainer;
        this.idBannerHeader = idBannerHeader;
        this.idEnvBanner = idEnvBanner;
        this.relogin = relogin;
        this.signInText = signInText;
    }

      /**
       * Same object as getRoot, returned as LinearLayout.
       */
      public LinearLayout getRootView() {
        return rootView;
      }

      @Override
      public View getRoot() {
        return rootView;
      }

    public static ActivitySessionExpiredBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySessionExpiredBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only lends layout parameters here; attachment happens on the
        // following lines.
        View root = inflater.inflate(R.layout.activity_session_expired, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ActivitySessionExpiredBinding bind(View rootView) {
        // The order of these checks decides which id a layout missing several views reports. For
        // example, a layout lacking both relogin and continue_as_guest reports continue_as_guest.
        View continueAsGuestView = rootView.findViewById(R.id.continue_as_guest);
        if (continueAsGuestView == null) {
            throw new NullPointerException("Missing required view with ID: continue_as_guest");
        }
        View idBannerContainerView = rootView.findViewById(R.id.idBannerContainer);
        if (idBannerContainerView == null) {
            throw new NullPointerException("Missing required view with ID: idBannerContainer");
        }
        View idBannerHeaderView = rootView.findViewById(R.id.idBannerHeader);
        if (idBannerHeaderView == null) {
            throw new NullPointerException("Missing required view with ID: idBannerHeader");
        }
        View idEnvBannerView = rootView.findViewById(R.id.idEnvBanner);
        if (idEnvBannerView == null) {
            throw new NullPointerException("Missing required view with ID: idEnvBanner");
        }
        View reloginView = rootView.findViewById(R.id.relogin);
        if (reloginView == null) {
            throw new NullPointerException("Missing required view with ID: relogin");
        }
        View signInTextView = rootView.findViewById(R.id.signInText);
        if (signInTextView == null) {
            throw new NullPointerException("Missing required view with ID: signInText");
        }
        // Casting starts only after all six lookups pass. A wrong widget type for any id then
        // raises ClassCastException instead of the NullPointerException above.
        return new ActivitySessionExpiredBinding((LinearLayout) rootView, (LinearLayout) continueAsGuestView, (LinearLayout) idBannerContainerView, (CustomTextView) idBannerHeaderView, (ImageView) idEnvBannerView, (LinearLayout) reloginView, (CustomTextView) signInTextView);
    }
}
