/*
 * Gives typed access to the onboarding_cloud_sync_layout layout: several image views, two
 * DottedLine views, their containers and a nested title and description block. inflate builds the
 * tree and passes the root to bind. bind checks eleven ids in order, then builds the binding,
 * delegating the titleDesc subtree to OnboardingTitleDescBinding.bind. As a result, a lookup
 * failure can come from this class or from the nested binding.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zoho.android.documentscanner.utils.DottedLine;

public final class OnboardingCloudSyncLayoutBinding implements ViewBinding {
  /**
   * Non-final public-facing state: the fields below are public and non-final, so any caller can
   * reassign them after construction, while rootView stays private.
   */
  private RelativeLayout rootView;

  public ImageView cloudDoc;

  public ImageView cloudImg;

  public ImageView cloudSyncImg;

  public RelativeLayout cloudSyncMainLayout;

  public DottedLine downwardsDottedLine;

  public FrameLayout flCloudSync;

  public LinearLayout llDottedLines;

  public ImageView rightCloud;

  public RelativeLayout rlDottedLinesWithClouds;

  /**
   * A nested binding rather than a view: it exposes the title and description children of the
   * titleDesc subtree through its own fields.
   */
  public OnboardingTitleDescBinding titleDesc;

  public DottedLine upwardsDottedLine;

  @Override
  public final View getRoot() {
    return rootView;
  }

    /**
     * Private, so bind and the inflate overloads that call it are the only ways to obtain an
     * instance.
     */
    private OnboardingCloudSyncLayoutBinding(RelativeLayout rootView, ImageView cloudDoc, ImageView cloudImg, ImageView cloudSyncImg, RelativeLayout cloudSyncMainLayout, DottedLine downwardsDottedLine, FrameLayout flCloudSync, LinearLayout llDottedLines, ImageView rightCloud, RelativeLayout rlDottedLinesWithClouds, OnboardingTitleDescBinding titleDesc, DottedLine upwardsDottedLine) {
        this.rootView = rootView;
        this.cloudDoc = cloudDoc;
        this.cloudImg = cloudImg;
        this.cloudSyncImg = cloudSyncImg;
        this.cloudSyncMainLayout = cloudSyncMainLayout;
        this.downwardsDottedLine = downwardsDottedLine;
        this.flCloudSync = flCloudSync;
        this.llDottedLines = llDottedLines;
        this.rightCloud = rightCloud;
        this.rlDottedLinesWithClouds = rlDottedLinesWithClouds;
        this.titleDesc = titleDesc;
        this.upwardsDottedLine = upwardsDottedLine;
    }

    /**
     * Inflates with no parent; the root carries no container layout params and is not attached.
     */
    public static OnboardingCloudSyncLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OnboardingCloudSyncLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params; attachToParent true with a null parent makes
        // addView throw NullPointerException.
        View root = inflater.inflate(R.layout.onboarding_cloud_sync_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static OnboardingCloudSyncLayoutBinding bind(View rootView) {
        // Lookups run in this order, and the first absent id, starting with cloud_doc, decides the
        // exception message.
        View cloudDocView = rootView.findViewById(R.id.cloud_doc);
        if (cloudDocView == null) {
            throw new NullPointerException("Missing required view with ID: cloud_doc");
        }
        View cloudImgView = rootView.findViewById(R.id.cloud_img);
        if (cloudImgView == null) {
            throw new NullPointerException("Missing required view with ID: cloud_img");
        }
        View cloudSyncImgView = rootView.findViewById(R.id.cloud_sync_img);
        if (cloudSyncImgView == null) {
            throw new NullPointerException("Missing required view with ID: cloud_sync_img");
        }
        View cloudSyncMainLayoutView = rootView.findViewById(R.id.cloudSyncMainLayout);
        if (cloudSyncMainLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: cloudSyncMainLayout");
        }
        View downwardsDottedLineView = rootView.findViewById(R.id.downwardsDottedLine);
        if (downwardsDottedLineView == null) {
            throw new NullPointerException("Missing required view with ID: downwardsDottedLine");
        }
        View flCloudSyncView = rootView.findViewById(R.id.fl_cloud_sync);
        if (flCloudSyncView == null) {
            throw new NullPointerException("Missing required view with ID: fl_cloud_sync");
        }
        View llDottedLinesView = rootView.findViewById(R.id.ll_dotted_lines);
        if (llDottedLinesView == null) {
            throw new NullPointerException("Missing required view with ID: ll_dotted_lines");
        }
        View rightCloudView = rootView.findViewById(R.id.rightCloud);
        if (rightCloudView == null) {
            throw new NullPointerException("Missing required view with ID: rightCloud");
        }
        View rlDottedLinesWithCloudsView = rootView.findViewById(R.id.rlDottedLinesWithClouds);
        if (rlDottedLinesWithCloudsView == null) {
            throw new NullPointerException("Missing required view with ID: rlDottedLinesWithClouds");
        }
        // Only the titleDesc container is checked here. Its own children are checked later by
        // OnboardingTitleDescBinding.bind, which throws its own NullPointerException if
        // guideline15, guideline85, tvDesc or tvTitle is absent.
        View titleDescView = rootView.findViewById(R.id.titleDesc);
        if (titleDescView == null) {
            throw new NullPointerException("Missing required view with ID: titleDesc");
        }
        View upwardsDottedLineView = rootView.findViewById(R.id.upwardsDottedLine);
        if (upwardsDottedLineView == null) {
            throw new NullPointerException("Missing required view with ID: upwardsDottedLine");
        }
        // The nested bind runs while the constructor arguments are evaluated, after all eleven
        // checks above. Any wrong view class throws ClassCastException at the matching cast.
        return new OnboardingCloudSyncLayoutBinding((RelativeLayout) rootView, (ImageView) cloudDocView, (ImageView) cloudImgView, (ImageView) cloudSyncImgView, (RelativeLayout) cloudSyncMainLayoutView, (DottedLine) downwardsDottedLineView, (FrameLayout) flCloudSyncView, (LinearLayout) llDottedLinesView, (ImageView) rightCloudView, (RelativeLayout) rlDottedLinesWithCloudsView, OnboardingTitleDescBinding.bind(titleDescView), (DottedLine) upwardsDottedLineView);
    }
}
