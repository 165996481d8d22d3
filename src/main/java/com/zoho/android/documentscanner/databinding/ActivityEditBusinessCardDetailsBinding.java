/*
 * Gathers the widgets of the activity_edit_business_card_details layout into 33 typed fields.
 * These include TextInputEditText inputs, a Spinner, LinearLayout add buttons and containers, a
 * ViewPager, a PhotoView, a CircleImageView, a CardView and a FrameLayout. inflate builds the tree
 * and calls bind. bind looks up each id in the same alphabetical order as the fields, throws on
 * the first one absent, and casts every result. It passes them, with the RelativeLayout root, to
 * the constructor, which only stores them. Here main is a separate lookup by id main and is cast
 * to RelativeLayout, not taken from the root.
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
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.textfield.TextInputEditText;
import com.zoho.android.documentscanner.widgets.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityEditBusinessCardDetailsBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts it to RelativeLayout, so the layout's top view must be that
   * class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as CustomTextView, not as a button. bind casts the view with id addBacksideBtn to that
   * class, and clicks are handled through the listener methods every View has.
   */
  @NonNull
  public final CustomTextView addBacksideBtn;

  /**
   * androidx CardView. bind requires the view with id addBacksideCard to be that class or a
   * subclass.
   */
  @NonNull
  public final CardView addBacksideCard;

  /**
   * A LinearLayout despite the Btn suffix, and bind casts it as such. addPhoneBtn and
   * addWebsiteBtn are LinearLayouts in the same way.
   */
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

  /**
   * The androidx.viewpager ViewPager rather than ViewPager2. bind casts to this class, so a
   * ViewPager2 under id businessCardViewPager throws ClassCastException.
   */
  @NonNull
  public final ViewPager businessCardViewPager;

  @NonNull
  public final TextInputEditText city;

  @NonNull
  public final TextInputEditText companyName;

  /**
   * Typed as CustomTextView, unlike the TextInputEditText fields around it, and bind casts the
   * view with id country accordingly.
   */
  @NonNull
  public final CustomTextView country;

  @NonNull
  public final TextInputEditText emailId;

  /**
   * One of three LinearLayout containers, for extra email, phone and website entries. They are
   * bound like any other field and are required to exist in the layout.
   */
  @NonNull
  public final LinearLayout extraEmailContainer;

  @NonNull
  public final LinearLayout extraPhoneContainer;

  @NonNull
  public final LinearLayout extraWebsiteContainer;

  @NonNull
  public final TextInputEditText firstName;

  /**
   * PhotoView from the chrisbanes photoview library. The layout must declare that class under id
   * imagePreview, or the cast in bind fails.
   */
  @NonNull
  public final PhotoView imagePreview;

  /**
   * RelativeLayout found by id imagePreviewContainer. It is a separate field from the PhotoView it
   * is paired with by name.
   */
  @NonNull
  public final RelativeLayout imagePreviewContainer;

  @NonNull
  public final TextInputEditText jobTitle;

  @NonNull
  public final TextInputEditText lastName;

  /**
   * Found by its own id main and cast to RelativeLayout, so it may be a different view from the
   * root. findViewById also matches the root itself if the root carries that id.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextInputEditText phone;

  /**
   * android.widget.Spinner. bind requires the view with id phoneTypeSpinner to be a Spinner or a
   * subclass.
   */
  @NonNull
  public final Spinner phoneTypeSpinner;

  /**
   * LinearLayout rows found by ids primaryEmailRow and primaryPhoneRow, kept apart from the extra
   * containers above.
   */
  @NonNull
  public final LinearLayout primaryEmailRow;

  @NonNull
  public final LinearLayout primaryPhoneRow;

  /**
   * CircleImageView from the hdodenhof library. The view with id profileImage must be that class
   * for the cast in bind to succeed.
   */
  @NonNull
  public final CircleImageView profileImage;

  /**
   * A FrameLayout rather than a button. Listeners attach to it through the methods it inherits
   * from View.
   */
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
   * Takes 34 views positionally, in the same order as the field declarations and with rootView
   * first. Many neighbouring parameters share the TextInputEditText or LinearLayout type, so
   * swapping two of them still compiles and fills the wrong fields.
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
    // Plain assignments with no validation. Each field stays fixed for the life of the binding,
    // because all of them are final.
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

  @NonNull
  public final RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    public static ActivityEditBusinessCardDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityEditBusinessCardDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so the root, not parent, comes back, and parent only
        // shapes the layout params. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.activity_edit_business_card_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ActivityEditBusinessCardDetailsBinding bind(View rootView) {
        // Checks run in alphabetical field order. For example, a layout missing both city and
        // zipCode reports city, because that lookup comes first and the method stops there.
        View addBacksideBtnView = rootView.findViewById(R.id.addBacksideBtn);
        if (addBacksideBtnView == null) {
            throw new NullPointerException("Missing required view with ID: addBacksideBtn");
        }
        View addBacksideCardView = rootView.findViewById(R.id.addBacksideCard);
        if (addBacksideCardView == null) {
            throw new NullPointerException("Missing required view with ID: addBacksideCard");
        }
        View addEmailBtnView = rootView.findViewById(R.id.addEmailBtn);
        if (addEmailBtnView == null) {
            throw new NullPointerException("Missing required view with ID: addEmailBtn");
        }
        View addPhoneBtnView = rootView.findViewById(R.id.addPhoneBtn);
        if (addPhoneBtnView == null) {
            throw new NullPointerException("Missing required view with ID: addPhoneBtn");
        }
        View addPhotoLabelView = rootView.findViewById(R.id.addPhotoLabel);
        if (addPhotoLabelView == null) {
            throw new NullPointerException("Missing required view with ID: addPhotoLabel");
        }
        View addWebsiteBtnView = rootView.findViewById(R.id.addWebsiteBtn);
        if (addWebsiteBtnView == null) {
            throw new NullPointerException("Missing required view with ID: addWebsiteBtn");
        }
        View backView = rootView.findViewById(R.id.back);
        if (backView == null) {
            throw new NullPointerException("Missing required view with ID: back");
        }
        View businessCardViewPagerView = rootView.findViewById(R.id.businessCardViewPager);
        if (businessCardViewPagerView == null) {
            throw new NullPointerException("Missing required view with ID: businessCardViewPager");
        }
        View cityView = rootView.findViewById(R.id.city);
        if (cityView == null) {
            throw new NullPointerException("Missing required view with ID: city");
        }
        View companyNameView = rootView.findViewById(R.id.companyName);
        if (companyNameView == null) {
            throw new NullPointerException("Missing required view with ID: companyName");
        }
        View countryView = rootView.findViewById(R.id.country);
        if (countryView == null) {
            throw new NullPointerException("Missing required view with ID: country");
        }
        View emailIdView = rootView.findViewById(R.id.emailId);
        if (emailIdView == null) {
            throw new NullPointerException("Missing required view with ID: emailId");
        }
        View extraEmailContainerView = rootView.findViewById(R.id.extraEmailContainer);
        if (extraEmailContainerView == null) {
            throw new NullPointerException("Missing required view with ID: extraEmailContainer");
        }
        View extraPhoneContainerView = rootView.findViewById(R.id.extraPhoneContainer);
        if (extraPhoneContainerView == null) {
            throw new NullPointerException("Missing required view with ID: extraPhoneContainer");
        }
        View extraWebsiteContainerView = rootView.findViewById(R.id.extraWebsiteContainer);
        if (extraWebsiteContainerView == null) {
            throw new NullPointerException("Missing required view with ID: extraWebsiteContainer");
        }
        View firstNameView = rootView.findViewById(R.id.firstName);
        if (firstNameView == null) {
            throw new NullPointerException("Missing required view with ID: firstName");
        }
        View imagePreviewView = rootView.findViewById(R.id.imagePreview);
        if (imagePreviewView == null) {
            throw new NullPointerException("Missing required view with ID: imagePreview");
        }
        View imagePreviewContainerView = rootView.findViewById(R.id.imagePreviewContainer);
        if (imagePreviewContainerView == null) {
            throw new NullPointerException("Missing required view with ID: imagePreviewContainer");
        }
        View jobTitleView = rootView.findViewById(R.id.jobTitle);
        if (jobTitleView == null) {
            throw new NullPointerException("Missing required view with ID: jobTitle");
        }
        View lastNameView = rootView.findViewById(R.id.lastName);
        if (lastNameView == null) {
            throw new NullPointerException("Missing required view with ID: lastName");
        }
        // main gets its own lookup, so a layout without a view with id main fails to bind even
        // though a root is present.
        View mainView = rootView.findViewById(R.id.main);
        if (mainView == null) {
            throw new NullPointerException("Missing required view with ID: main");
        }
        View phoneView = rootView.findViewById(R.id.phone);
        if (phoneView == null) {
            throw new NullPointerException("Missing required view with ID: phone");
        }
        View phoneTypeSpinnerView = rootView.findViewById(R.id.phoneTypeSpinner);
        if (phoneTypeSpinnerView == null) {
            throw new NullPointerException("Missing required view with ID: phoneTypeSpinner");
        }
        View primaryEmailRowView = rootView.findViewById(R.id.primaryEmailRow);
        if (primaryEmailRowView == null) {
            throw new NullPointerException("Missing required view with ID: primaryEmailRow");
        }
        View primaryPhoneRowView = rootView.findViewById(R.id.primaryPhoneRow);
        if (primaryPhoneRowView == null) {
            throw new NullPointerException("Missing required view with ID: primaryPhoneRow");
        }
        View profileImageView = rootView.findViewById(R.id.profileImage);
        if (profileImageView == null) {
            throw new NullPointerException("Missing required view with ID: profileImage");
        }
        // The view with id save is required and is later cast to FrameLayout, so another widget
        // class there throws ClassCastException.
        View saveView = rootView.findViewById(R.id.save);
        if (saveView == null) {
            throw new NullPointerException("Missing required view with ID: save");
        }
        View socialIdView = rootView.findViewById(R.id.socialId);
        if (socialIdView == null) {
            throw new NullPointerException("Missing required view with ID: socialId");
        }
        View socialPlatformView = rootView.findViewById(R.id.socialPlatform);
        if (socialPlatformView == null) {
            throw new NullPointerException("Missing required view with ID: socialPlatform");
        }
        View stateView = rootView.findViewById(R.id.state);
        if (stateView == null) {
            throw new NullPointerException("Missing required view with ID: state");
        }
        View streetView = rootView.findViewById(R.id.street);
        if (streetView == null) {
            throw new NullPointerException("Missing required view with ID: street");
        }
        View websiteView = rootView.findViewById(R.id.website);
        if (websiteView == null) {
            throw new NullPointerException("Missing required view with ID: website");
        }
        View zipCodeView = rootView.findViewById(R.id.zipCode);
        if (zipCodeView == null) {
            throw new NullPointerException("Missing required view with ID: zipCode");
        }
        // Positional call matching the constructor: the root first, then each found view cast to
        // its field type. A wrong class for any id throws ClassCastException here, after every
        // lookup has passed.
        return new ActivityEditBusinessCardDetailsBinding((RelativeLayout) rootView, (CustomTextView) addBacksideBtnView, (CardView) addBacksideCardView, (LinearLayout) addEmailBtnView, (LinearLayout) addPhoneBtnView, (CustomTextView) addPhotoLabelView, (LinearLayout) addWebsiteBtnView, (ImageView) backView, (ViewPager) businessCardViewPagerView, (TextInputEditText) cityView, (TextInputEditText) companyNameView, (CustomTextView) countryView, (TextInputEditText) emailIdView, (LinearLayout) extraEmailContainerView, (LinearLayout) extraPhoneContainerView, (LinearLayout) extraWebsiteContainerView, (TextInputEditText) firstNameView, (PhotoView) imagePreviewView, (RelativeLayout) imagePreviewContainerView, (TextInputEditText) jobTitleView, (TextInputEditText) lastNameView, (RelativeLayout) mainView, (TextInputEditText) phoneView, (Spinner) phoneTypeSpinnerView, (LinearLayout) primaryEmailRowView, (LinearLayout) primaryPhoneRowView, (CircleImageView) profileImageView, (FrameLayout) saveView, (TextInputEditText) socialIdView, (TextInputEditText) socialPlatformView, (TextInputEditText) stateView, (TextInputEditText) streetView, (TextInputEditText) websiteView, (TextInputEditText) zipCodeView);
    }
}
