/*
 * Holds typed references to the views of the KBA authentication layout, whose root is a
 * CoordinatorLayout. Both inflate methods inflate the layout detached, optionally add it to the
 * parent, and then call bind. bind looks up every id under the root with findViewById and passes
 * the results to the constructor in a fixed order. The lookups are not checked, so an id missing
 * from the layout leaves its field null instead of failing. Every field is final and is set once,
 * in the constructor.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentZsSdkKbaAuthenticationBinding implements ViewBinding {
    /**
     * getRootLayout and getRoot both return this same object.
     */
    private final CoordinatorLayout rootView;

    /**
     * Each text input in this class has a matching TextInputLayout field: address, first name,
     * last name, SSN, year of birth and zip form six such pairs.
     */
    public final TextInputEditText addressInput;

    public final TextInputLayout addressInputLayout;

    public final ConstraintLayout enterPersonalDetailsLayout;

    public final MaterialTextView enterTheDetailsNote;

    public final ShapeableImageView errorImageView;

    public final TextInputEditText firstNameInput;

    public final TextInputLayout firstNameInputLayout;

    public final CircularProgressIndicator kbLoader;

    public final MaterialButton kbaChallengeCancelButton;

    public final MaterialTextView kbaChallengeDetailsNote;

    public final ConstraintLayout kbaChallengeNoteLayout;

    public final MaterialButton kbaChallengeProceedButton;

    public final MaterialTextView kbaChallengeTitleText;

    public final MaterialTextView kbaErrorMessage;

    public final LinearLayout kbaErrorView;

    public final ShapeableImageView kbaInfoBtn;

    public final ShapeableImageView kbaNextQuestion;

    public final MaterialTextView kbaNoOfQuestionsCrossedCount;

    public final ShapeableImageView kbaPreviousQuestion;

    public final ConstraintLayout kbaQuestionsLayout;

    public final MaterialTextView kbaQuestionsTitle;

    public final ViewPager2 kbaQuestionsViewPager;

    public final MaterialTextView kbaSelectCorrectOptionNote;

    public final MaterialButton kbaSubmitButton;

    public final MaterialTextView kbaTimerText;

    public final ViewFlipper kbaViewFlipper;

    public final TextInputEditText lastNameInput;

    public final TextInputLayout lastNameInputLayout;

    public final MaterialTextView nextStepInfoNote;

    public final MaterialButton proceedNextButton;

    public final TextInputEditText ssnInput;

    public final TextInputLayout ssnInputLayout;

    public final MaterialToolbar toolBar;

    public final MaterialDivider toolbarDivider;

    public final TextInputEditText yearOfBirthInput;

    public final TextInputLayout yearOfBirthInputLayout;

    public final TextInputEditText zipInput;

    public final TextInputLayout zipInputLayout;

    /**
     * Every argument is positional and many share a type, such as the nine MaterialTextView
     * parameters, so swapping two of them in bind still compiles but puts the wrong view in a
     * field.
     */
    public FragmentZsSdkKbaAuthenticationBinding(CoordinatorLayout rootView,
        TextInputEditText addressInput, TextInputLayout addressInputLayout,
        ConstraintLayout enterPersonalDetailsLayout,
        MaterialTextView enterTheDetailsNote,
        ShapeableImageView errorImageView, TextInputEditText firstNameInput,
        TextInputLayout firstNameInputLayout,
        CircularProgressIndicator kbLoader,
        MaterialButton kbaChallengeCancelButton,
        MaterialTextView kbaChallengeDetailsNote,
        ConstraintLayout kbaChallengeNoteLayout,
        MaterialButton kbaChallengeProceedButton,
        MaterialTextView kbaChallengeTitleText,
        MaterialTextView kbaErrorMessage, LinearLayout kbaErrorView,
        ShapeableImageView kbaInfoBtn, ShapeableImageView kbaNextQuestion,
        MaterialTextView kbaNoOfQuestionsCrossedCount,
        ShapeableImageView kbaPreviousQuestion,
        ConstraintLayout kbaQuestionsLayout, MaterialTextView kbaQuestionsTitle,
        ViewPager2 kbaQuestionsViewPager,
        MaterialTextView kbaSelectCorrectOptionNote,
        MaterialButton kbaSubmitButton, MaterialTextView kbaTimerText,
        ViewFlipper kbaViewFlipper, TextInputEditText lastNameInput,
        TextInputLayout lastNameInputLayout,
        MaterialTextView nextStepInfoNote,
        MaterialButton proceedNextButton, TextInputEditText ssnInput,
        TextInputLayout ssnInputLayout, MaterialToolbar toolBar,
        MaterialDivider toolbarDivider,
        TextInputEditText yearOfBirthInput,
        TextInputLayout yearOfBirthInputLayout,
        TextInputEditText zipInput, TextInputLayout zipInputLayout) {
      // Stores each value as given, including null for any view that bind could not find.
      this.rootView = rootView;
      this.addressInput = addressInput;
      this.addressInputLayout = addressInputLayout;
      this.enterPersonalDetailsLayout = enterPersonalDetailsLayout;
      this.enterTheDetailsNote = enterTheDetailsNote;
      this.errorImageView = errorImageView;
      this.firstNameInput = firstNameInput;
      this.firstNameInputLayout = firstNameInputLayout;
      this.kbLoader = kbLoader;
      this.kbaChallengeCancelButton = kbaChallengeCancelButton;
      this.kbaChallengeDetailsNote = kbaChallengeDetailsNote;
      this.kbaChallengeNoteLayout = kbaChallengeNoteLayout;
      this.kbaChallengeProceedButton = kbaChallengeProceedButton;
      this.kbaChallengeTitleText = kbaChallengeTitleText;
      this.kbaErrorMessage = kbaErrorMessage;
      this.kbaErrorView = kbaErrorView;
      this.kbaInfoBtn = kbaInfoBtn;
      this.kbaNextQuestion = kbaNextQuestion;
      this.kbaNoOfQuestionsCrossedCount = kbaNoOfQuestionsCrossedCount;
      this.kbaPreviousQuestion = kbaPreviousQuestion;
      this.kbaQuestionsLayout = kbaQuestionsLayout;
      this.kbaQuestionsTitle = kbaQuestionsTitle;
      this.kbaQuestionsViewPager = kbaQuestionsViewPager;
      this.kbaSelectCorrectOptionNote = kbaSelectCorrectOptionNote;
      this.kbaSubmitButton = kbaSubmitButton;
      this.kbaTimerText = kbaTimerText;
      this.kbaViewFlipper = kbaViewFlipper;
      this.lastNameInput = lastNameInput;
      this.lastNameInputLayout = lastNameInputLayout;
      this.nextStepInfoNote = nextStepInfoNote;
      this.proceedNextButton = proceedNextButton;
      this.ssnInput = ssnInput;
      this.ssnInputLayout = ssnInputLayout;
      this.toolBar = toolBar;
      this.toolbarDivider = toolbarDivider;
      this.yearOfBirthInput = yearOfBirthInput;
      this.yearOfBirthInputLayout = yearOfBirthInputLayout;
      this.zipInput = zipInput;
      this.zipInputLayout = zipInputLayout;
    }

    /**
     * Returns the same root as getRoot, but typed as CoordinatorLayout so callers need no cast.
     */
    public final CoordinatorLayout getRootLayout() {
      return rootView;
    }

    /**
     * Required by ViewBinding; returns the root that was inflated or bound.
     */
    @Override
    public final View getRoot() {
      return rootView;
    }

  /**
   * Inflates with no parent and no attach, so layout parameters in the root element are not
   * resolved against any parent.
   */
  @NonNull
  public static FragmentZsSdkKbaAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentZsSdkKbaAuthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, because LayoutInflater.inflate with attach set to
    // true returns the parent rather than the layout's own root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_zs_sdk_kba_authentication, parent, false);
    if (attachToParent) {
      // The view is added after inflation, so the returned binding's root is the new view, now a
      // child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view already inflated from this layout. The root must be a CoordinatorLayout, or
   * the cast throws ClassCastException.
   */
  @NonNull
  public static FragmentZsSdkKbaAuthenticationBinding bind(@NonNull View rootView) {
    // Each findViewById searches the whole tree under rootView and returns null when the id is
    // absent. Its generic result is cast to the parameter type, so a view of another type at an id
    // throws ClassCastException here. The argument order must match the constructor exactly.
    return new FragmentZsSdkKbaAuthenticationBinding((CoordinatorLayout) rootView, rootView.findViewById(R.id.address_input), rootView.findViewById(R.id.address_input_layout), rootView.findViewById(R.id.enter_personal_details_layout), rootView.findViewById(R.id.enter_the_details_note), rootView.findViewById(R.id.error_image_view), rootView.findViewById(R.id.first_name_input), rootView.findViewById(R.id.first_name_input_layout), rootView.findViewById(R.id.kb_loader), rootView.findViewById(R.id.kba_challenge_cancel_button), rootView.findViewById(R.id.kba_challenge_details_note), rootView.findViewById(R.id.kba_challenge_note_layout), rootView.findViewById(R.id.kba_challenge_proceed_button), rootView.findViewById(R.id.kba_challenge_title_text), rootView.findViewById(R.id.kba_error_message), rootView.findViewById(R.id.kba_error_view), rootView.findViewById(R.id.kba_info_btn), rootView.findViewById(R.id.kba_next_question), rootView.findViewById(R.id.kba_no_of_questions_crossed_count), rootView.findViewById(R.id.kba_previous_question), rootView.findViewById(R.id.kba_questions_layout), rootView.findViewById(R.id.kba_questions_title), rootView.findViewById(R.id.kba_questions_view_pager), rootView.findViewById(R.id.kba_select_correct_option_note), rootView.findViewById(R.id.kba_submit_button), rootView.findViewById(R.id.kba_timer_text), rootView.findViewById(R.id.kba_view_flipper), rootView.findViewById(R.id.last_name_input), rootView.findViewById(R.id.last_name_input_layout), rootView.findViewById(R.id.next_step_info_note), rootView.findViewById(R.id.proceed_next_button), rootView.findViewById(R.id.ssn_input), rootView.findViewById(R.id.ssn_input_layout), rootView.findViewById(R.id.toolBar), rootView.findViewById(R.id.toolbar_divider), rootView.findViewById(R.id.year_of_birth_input), rootView.findViewById(R.id.year_of_birth_input_layout), rootView.findViewById(R.id.zip_input), rootView.findViewById(R.id.zip_input_layout));
  }
}
