package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.textfield.TextInputEditText;
import com.zoho.android.documentscanner.widgets.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for the business card edit screen. Most form fields are TextInputEditText, but country
 * is a CustomTextView, so it is not typed as an editable input like the other address fields.
 */
public final class ActivityEditBusinessCardDetailsBinding implements Event2 {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView addBacksideBtn;

  @NonNull
  public final CardView addBacksideCard;

  @NonNull
  public final LinearLayout addEmailBtn;

  @NonNull
  public final LinearLayout addPhoneBtn;

  @NonNull
  public final CustomTextView addPhotoLabel;

  @NonNull
  public final LinearLayout addWebsiteBtn;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ViewPager businessCardViewPager;

  @NonNull
  public final TextInputEditText city;

  @NonNull
  public final TextInputEditText companyName;

  @NonNull
  public final CustomTextView country;

  @NonNull
  public final TextInputEditText emailId;

  @NonNull
  public final LinearLayout extraEmailContainer;

  @NonNull
  public final LinearLayout extraPhoneContainer;

  @NonNull
  public final LinearLayout extraWebsiteContainer;

  @NonNull
  public final TextInputEditText firstName;

  /**
   * imagePreview is a PhotoView and profileImage is a CircleImageView. They are distinct views and
   * are held in separate fields.
   */
  @NonNull
  public final PhotoView imagePreview;

  @NonNull
  public final RelativeLayout imagePreviewContainer;

  @NonNull
  public final TextInputEditText jobTitle;

  @NonNull
  public final TextInputEditText lastName;

  /**
   * main is a RelativeLayout stored apart from rootView, which has the same type, so a caller can
   * pass either one in either slot without a compile error.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextInputEditText phone;

  @NonNull
  public final Spinner phoneTypeSpinner;

  @NonNull
  public final LinearLayout primaryEmailRow;

  @NonNull
  public final LinearLayout primaryPhoneRow;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final FrameLayout save;

  @NonNull
  public final TextInputEditText socialId;

  @NonNull
  public final TextInputEditText socialPlatform;

  @NonNull
  public final TextInputEditText state;

  @NonNull
  public final TextInputEditText street;

  @NonNull
  public final TextInputEditText website;

  @NonNull
  public final TextInputEditText zipCode;

  /**
   * The constructor takes thirty-four views and stores each one unchanged. Many share a type, such
   * as TextInputEditText for the text fields and LinearLayout for the add buttons and containers.
   * The compiler will not catch two of these passed in swapped positions, so keep argument order
   * matched to the parameter list.
   */
  public ActivityEditBusinessCardDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView addBacksideBtn, @NonNull CardView addBacksideCard,
      @NonNull LinearLayout addEmailBtn, @NonNull LinearLayout addPhoneBtn,
      @NonNull CustomTextView addPhotoLabel, @NonNull LinearLayout addWebsiteBtn,
      @NonNull ImageView back, @NonNull ViewPager businessCardViewPager,
      @NonNull TextInputEditText city, @NonNull TextInputEditText companyName,
      @NonNull CustomTextView country, @NonNull TextInputEditText emailId,
      @NonNull LinearLayout extraEmailContainer, @NonNull LinearLayout extraPhoneContainer,
      @NonNull LinearLayout extraWebsiteContainer, @NonNull TextInputEditText firstName,
      @NonNull PhotoView imagePreview, @NonNull RelativeLayout imagePreviewContainer,
      @NonNull TextInputEditText jobTitle, @NonNull TextInputEditText lastName,
      @NonNull RelativeLayout main, @NonNull TextInputEditText phone,
      @NonNull Spinner phoneTypeSpinner, @NonNull LinearLayout primaryEmailRow,
      @NonNull LinearLayout primaryPhoneRow, @NonNull CircleImageView profileImage,
      @NonNull FrameLayout save, @NonNull TextInputEditText socialId,
      @NonNull TextInputEditText socialPlatform, @NonNull TextInputEditText state,
      @NonNull TextInputEditText street, @NonNull TextInputEditText website,
      @NonNull TextInputEditText zipCode) {
    this.rootView = rootView;
    this.addBacksideBtn = addBacksideBtn;
    this.addBacksideCard = addBacksideCard;
    this.addEmailBtn = addEmailBtn;
    this.addPhoneBtn = addPhoneBtn;
    this.addPhotoLabel = addPhotoLabel;
    this.addWebsiteBtn = addWebsiteBtn;
    this.back = back;
    this.businessCardViewPager = businessCardViewPager;
    this.city = city;
    this.companyName = companyName;
    this.country = country;
    this.emailId = emailId;
    this.extraEmailContainer = extraEmailContainer;
    this.extraPhoneContainer = extraPhoneContainer;
    this.extraWebsiteContainer = extraWebsiteContainer;
    this.firstName = firstName;
    this.imagePreview = imagePreview;
    this.imagePreviewContainer = imagePreviewContainer;
    this.jobTitle = jobTitle;
    this.lastName = lastName;
    this.main = main;
    this.phone = phone;
    this.phoneTypeSpinner = phoneTypeSpinner;
    this.primaryEmailRow = primaryEmailRow;
    this.primaryPhoneRow = primaryPhoneRow;
    this.profileImage = profileImage;
    this.save = save;
    this.socialId = socialId;
    this.socialPlatform = socialPlatform;
    this.state = state;
    this.street = street;
    this.website = website;
    this.zipCode = zipCode;
  }

  /**
   * Typed as RelativeLayout; getRoot returns the same object as a View.
   */
  @NonNull
  public final RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
