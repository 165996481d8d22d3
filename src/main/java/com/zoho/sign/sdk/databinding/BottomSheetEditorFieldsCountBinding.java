/*
 * Holds direct references to the views of the fields-count bottom sheet, looked up by id once in
 * bind, so callers use typed fields instead of repeated findViewById calls. Both inflate overloads
 * create the view tree and pass its root to bind, which builds one immutable instance; nothing
 * here observes data or updates views.
 */
package com.zoho.sign.sdk.databinding;

import com.zoho.sign.sdk.R;
import android.view.ViewGroup;
import android.view.View;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class BottomSheetEditorFieldsCountBinding implements ViewBinding {
    /**
     * The sheet's root, returned by getRoot; bind requires the inflated root to be a
     * CoordinatorLayout and fails with a ClassCastException otherwise.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Nullable fields hold whatever findViewById returned, which is null when the inflated layout
     * has no view with that id, so callers must check them before use.
     */
    @Nullable
    public final TextInputEditText dateAndTimeET;

    @NonNull
    public final TextInputLayout dateAndTimeTT;

    @NonNull
    public final MaterialButton fieldsCountConfirmBtn;

    @NonNull
    public final MaterialTextView fieldsCountDescription;

    @Nullable
    public final RecyclerView fieldsCountRecipientRecyclerView;

    @NonNull
    public final NestedScrollView fieldsCountScrollView;

    @Nullable
    public final MaterialCheckBox fieldsCountSignNowCheckbox;

    @Nullable
    public final MaterialTextView fieldsCountTitle;

    @NonNull
    public final ConstraintLayout scheduleOptionContainer;

    @NonNull
    public final MaterialTextView scheduleTitle;

    @NonNull
    public final MaterialSwitch sendLaterSwitch;

    @NonNull
    public final MaterialAutoCompleteTextView timeZoneET;

    @NonNull
    public final TextInputLayout timeZoneTT;

    /**
     * Stores each view exactly as given, with no lookup or checks; bind is the usual way to obtain
     * an instance.
     */
    public BottomSheetEditorFieldsCountBinding(@NonNull CoordinatorLayout rootView,
                                                @Nullable TextInputEditText dateAndTimeET, @NonNull TextInputLayout dateAndTimeTT,
                                                @NonNull MaterialButton fieldsCountConfirmBtn, @NonNull MaterialTextView fieldsCountDescription,
                                                @Nullable RecyclerView fieldsCountRecipientRecyclerView,
                                                @NonNull NestedScrollView fieldsCountScrollView,
                                                @Nullable MaterialCheckBox fieldsCountSignNowCheckbox,
                                                @Nullable MaterialTextView fieldsCountTitle,
                                                @NonNull ConstraintLayout scheduleOptionContainer,
                                                @NonNull MaterialTextView scheduleTitle, @NonNull MaterialSwitch sendLaterSwitch,
                                                @NonNull MaterialAutoCompleteTextView timeZoneET, @NonNull TextInputLayout timeZoneTT) {
        this.rootView = rootView;
        this.dateAndTimeET = dateAndTimeET;
        this.dateAndTimeTT = dateAndTimeTT;
        this.fieldsCountConfirmBtn = fieldsCountConfirmBtn;
        this.fieldsCountDescription = fieldsCountDescription;
        this.fieldsCountRecipientRecyclerView = fieldsCountRecipientRecyclerView;
        this.fieldsCountScrollView = fieldsCountScrollView;
        this.fieldsCountSignNowCheckbox = fieldsCountSignNowCheckbox;
        this.fieldsCountTitle = fieldsCountTitle;
        this.scheduleOptionContainer = scheduleOptionContainer;
        this.scheduleTitle = scheduleTitle;
        this.sendLaterSwitch = sendLaterSwitch;
        this.timeZoneET = timeZoneET;
        this.timeZoneTT = timeZoneTT;
    }

    @Override
    @NonNull
    public final CoordinatorLayout getRoot() {
        return rootView;
    }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static BottomSheetEditorFieldsCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetEditorFieldsCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout params. The root is
    // added by hand below only when asked, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_editor_fields_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetEditorFieldsCountBinding bind(@NonNull View rootView) {
    // Arguments follow the constructor's parameter order. findViewById's generic return type is
    // inferred from each parameter, so a view of an unexpected class fails here with a
    // ClassCastException.
    return new BottomSheetEditorFieldsCountBinding((CoordinatorLayout) rootView, rootView.findViewById(R.id.dateAndTimeET), rootView.findViewById(R.id.dateAndTimeTT), rootView.findViewById(R.id.fields_count_confirm_btn), rootView.findViewById(R.id.fields_count_description), rootView.findViewById(R.id.fields_count_recipient_recycler_view), rootView.findViewById(R.id.fields_count_scroll_view), rootView.findViewById(R.id.fields_count_sign_now_checkbox), rootView.findViewById(R.id.fields_count_title), rootView.findViewById(R.id.scheduleOptionContainer), rootView.findViewById(R.id.schedule_title), rootView.findViewById(R.id.sendLaterSwitch), rootView.findViewById(R.id.timeZoneET), rootView.findViewById(R.id.timeZoneTT));
  }
}
