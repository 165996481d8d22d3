/*
 * Binds a sheet layout of selectable layouts, labels and two buttons into one object with final
 * fields. inflate creates the tree from the layout resource and calls bind, which looks up twenty
 * ids one after another. bind throws NullPointerException naming the first absent id, then casts
 * every view in one constructor call. Six prefixed groups (high, jpg, low, medium, original, pdf)
 * each pair a LinearLayout with an AppCompatImageView tick. Four size labels, a further text view,
 * llFileSize and two Buttons complete the set.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class FileQualityShareSheetBinding implements ViewBinding {
  /**
   * Typed LinearLayout; getRootView and getRoot both return it.
   */
  private final LinearLayout rootView;

  /**
   * Found under high_lyt_format. Most ids in this sheet are snake_case and map to camelCase
   * fields, so search the layout for the snake_case form.
   */
  public final LinearLayout highLytFormat;

  /**
   * Cast to AppCompatImageView. Each of the six ...SelectableTick fields pairs by prefix with a
   * ...LytFormat layout.
   */
  public final AppCompatImageView highSelectableTick;

  public final LinearLayout jpgLytFormat;

  public final AppCompatImageView jpgSelectableTick;

  /**
   * largeSizeText, mediumSizeText, originalSizeText and smallSizeText are the four size labels. No
   * high or low label is bound, so label prefixes do not match the layout prefixes one to one.
   */
  public final CustomTextView largeSizeText;

  /**
   * A separate LinearLayout found under ll_file_size, apart from the six ...LytFormat layouts.
   */
  public final LinearLayout llFileSize;

  public final LinearLayout lowLytFormat;

  public final AppCompatImageView lowSelectableTick;

  public final LinearLayout mediumLytFormat;

  public final AppCompatImageView mediumSelectableTick;

  public final CustomTextView mediumSizeText;

  public final LinearLayout originalLytFormat;

  public final AppCompatImageView originalSelectableTick;

  public final CustomTextView originalSizeText;

  public final LinearLayout pdfLytFormat;

  public final AppCompatImageView pdfSelectableTick;

  /**
   * qualityDoneBtn and qualityShareBtn use camelCase ids identical to their field names, unlike
   * most of this sheet.
   */
  public final Button qualityDoneBtn;

  public final Button qualityShareBtn;

  public final CustomTextView smallSizeText;

  /**
   * Comes from tv_share_as_jpg; the only CustomTextView whose name does not end in SizeText.
   */
  public final CustomTextView tvShareAsJpg;

  /**
   * Takes twenty view parameters after the root, and many share a type: seven LinearLayouts, six
   * ticks, five CustomTextViews and two Buttons. Only the order of bind's call keeps each view in
   * its field. A direct caller also skips every id check.
   */
  public FileQualityShareSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout highLytFormat, @NonNull AppCompatImageView highSelectableTick,
      @NonNull LinearLayout jpgLytFormat, @NonNull AppCompatImageView jpgSelectableTick,
      @NonNull CustomTextView largeSizeText, @NonNull LinearLayout llFileSize,
      @NonNull LinearLayout lowLytFormat, @NonNull AppCompatImageView lowSelectableTick,
      @NonNull LinearLayout mediumLytFormat, @NonNull AppCompatImageView mediumSelectableTick,
      @NonNull CustomTextView mediumSizeText, @NonNull LinearLayout originalLytFormat,
      @NonNull AppCompatImageView originalSelectableTick, @NonNull CustomTextView originalSizeText,
      @NonNull LinearLayout pdfLytFormat, @NonNull AppCompatImageView pdfSelectableTick,
      @NonNull Button qualityDoneBtn, @NonNull Button qualityShareBtn,
      @NonNull CustomTextView smallSizeText, @NonNull CustomTextView tvShareAsJpg) {
    this.rootView = rootView;
    this.highLytFormat = highLytFormat;
    this.highSelectableTick = highSelectableTick;
    this.jpgLytFormat = jpgLytFormat;
    this.jpgSelectableTick = jpgSelectableTick;
    this.largeSizeText = largeSizeText;
    this.llFileSize = llFileSize;
    this.lowLytFormat = lowLytFormat;
    this.lowSelectableTick = lowSelectableTick;
    this.mediumLytFormat = mediumLytFormat;
    this.mediumSelectableTick = mediumSelectableTick;
    this.mediumSizeText = mediumSizeText;
    this.originalLytFormat = originalLytFormat;
    this.originalSelectableTick = originalSelectableTick;
    this.originalSizeText = originalSizeText;
    this.pdfLytFormat = pdfLytFormat;
    this.pdfSelectableTick = pdfSelectableTick;
    this.qualityDoneBtn = qualityDoneBtn;
    this.qualityShareBtn = qualityShareBtn;
    this.smallSizeText = smallSizeText;
    this.tvShareAsJpg = tvShareAsJpg;
  }

  /**
   * Same object as getRoot, typed as LinearLayout.
   */
  @NonNull
  public final LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    /**
     * Equivalent to a null parent with no attachment.
     */
    public static FileQualityShareSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FileQualityShareSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the new LinearLayout is the return value. A non-null parent
        // still provides layout params.
        View root = inflater.inflate(R.layout.file_quality_share_sheet, parent, false);
        // Attaches only on request; a null parent with attachToParent true throws
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static FileQualityShareSheetBinding bind(View rootView) {
        // Checks follow field order, so the exception names the earliest absent id. With
        // low_lyt_format and pdf_lyt_format both absent, it names low_lyt_format.
        View highLytFormatView = rootView.findViewById(R.id.high_lyt_format);
        if (highLytFormatView == null) {
            throw new NullPointerException("Missing required view with ID: high_lyt_format");
        }
        View highSelectableTickView = rootView.findViewById(R.id.high_selectable_tick);
        if (highSelectableTickView == null) {
            throw new NullPointerException("Missing required view with ID: high_selectable_tick");
        }
        View jpgLytFormatView = rootView.findViewById(R.id.jpg_lyt_format);
        if (jpgLytFormatView == null) {
            throw new NullPointerException("Missing required view with ID: jpg_lyt_format");
        }
        View jpgSelectableTickView = rootView.findViewById(R.id.jpg_selectable_tick);
        if (jpgSelectableTickView == null) {
            throw new NullPointerException("Missing required view with ID: jpg_selectable_tick");
        }
        View largeSizeTextView = rootView.findViewById(R.id.large_size_text);
        if (largeSizeTextView == null) {
            throw new NullPointerException("Missing required view with ID: large_size_text");
        }
        // Checked right after large_size_text and before the low group, because lookups follow
        // field order, not layout position.
        View llFileSizeView = rootView.findViewById(R.id.ll_file_size);
        if (llFileSizeView == null) {
            throw new NullPointerException("Missing required view with ID: ll_file_size");
        }
        View lowLytFormatView = rootView.findViewById(R.id.low_lyt_format);
        if (lowLytFormatView == null) {
            throw new NullPointerException("Missing required view with ID: low_lyt_format");
        }
        View lowSelectableTickView = rootView.findViewById(R.id.low_selectable_tick);
        if (lowSelectableTickView == null) {
            throw new NullPointerException("Missing required view with ID: low_selectable_tick");
        }
        View mediumLytFormatView = rootView.findViewById(R.id.medium_lyt_format);
        if (mediumLytFormatView == null) {
            throw new NullPointerException("Missing required view with ID: medium_lyt_format");
        }
        View mediumSelectableTickView = rootView.findViewById(R.id.medium_selectable_tick);
        if (mediumSelectableTickView == null) {
            throw new NullPointerException("Missing required view with ID: medium_selectable_tick");
        }
        View mediumSizeTextView = rootView.findViewById(R.id.medium_size_text);
        if (mediumSizeTextView == null) {
            throw new NullPointerException("Missing required view with ID: medium_size_text");
        }
        View originalLytFormatView = rootView.findViewById(R.id.original_lyt_format);
        if (originalLytFormatView == null) {
            throw new NullPointerException("Missing required view with ID: original_lyt_format");
        }
        View originalSelectableTickView = rootView.findViewById(R.id.original_selectable_tick);
        if (originalSelectableTickView == null) {
            throw new NullPointerException("Missing required view with ID: original_selectable_tick");
        }
        View originalSizeTextView = rootView.findViewById(R.id.original_size_text);
        if (originalSizeTextView == null) {
            throw new NullPointerException("Missing required view with ID: original_size_text");
        }
        // Both pdf lookups come before the two Buttons, so a missing button is reported only when
        // all sixteen earlier ids were found.
        View pdfLytFormatView = rootView.findViewById(R.id.pdf_lyt_format);
        if (pdfLytFormatView == null) {
            throw new NullPointerException("Missing required view with ID: pdf_lyt_format");
        }
        View pdfSelectableTickView = rootView.findViewById(R.id.pdf_selectable_tick);
        if (pdfSelectableTickView == null) {
            throw new NullPointerException("Missing required view with ID: pdf_selectable_tick");
        }
        View qualityDoneBtnView = rootView.findViewById(R.id.qualityDoneBtn);
        if (qualityDoneBtnView == null) {
            throw new NullPointerException("Missing required view with ID: qualityDoneBtn");
        }
        View qualityShareBtnView = rootView.findViewById(R.id.qualityShareBtn);
        if (qualityShareBtnView == null) {
            throw new NullPointerException("Missing required view with ID: qualityShareBtn");
        }
        View smallSizeTextView = rootView.findViewById(R.id.small_size_text);
        if (smallSizeTextView == null) {
            throw new NullPointerException("Missing required view with ID: small_size_text");
        }
        // Last check; reaching the constructor call means all twenty ids resolved.
        View tvShareAsJpgView = rootView.findViewById(R.id.tv_share_as_jpg);
        if (tvShareAsJpgView == null) {
            throw new NullPointerException("Missing required view with ID: tv_share_as_jpg");
        }
        // Casts run left to right only after every lookup has passed, so a wrong view type
        // surfaces as ClassCastException rather than NullPointerException. The two Buttons need
        // android.widget.Button or a subclass.
        return new FileQualityShareSheetBinding((LinearLayout) rootView, (LinearLayout) highLytFormatView, (AppCompatImageView) highSelectableTickView, (LinearLayout) jpgLytFormatView, (AppCompatImageView) jpgSelectableTickView, (CustomTextView) largeSizeTextView, (LinearLayout) llFileSizeView, (LinearLayout) lowLytFormatView, (AppCompatImageView) lowSelectableTickView, (LinearLayout) mediumLytFormatView, (AppCompatImageView) mediumSelectableTickView, (CustomTextView) mediumSizeTextView, (LinearLayout) originalLytFormatView, (AppCompatImageView) originalSelectableTickView, (CustomTextView) originalSizeTextView, (LinearLayout) pdfLytFormatView, (AppCompatImageView) pdfSelectableTickView, (Button) qualityDoneBtnView, (Button) qualityShareBtnView, (CustomTextView) smallSizeTextView, (CustomTextView) tvShareAsJpgView);
    }
}
