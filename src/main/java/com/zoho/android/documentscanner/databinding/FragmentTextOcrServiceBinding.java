/*
 * Binds a CoordinatorLayout screen into typed final fields. They cover an app bar and toolbar with
 * title text and close, share and edit buttons; a dropdown made of a LinearLayout, an arrow and a
 * text; two CustomTextView language labels; a ViewPager2; a BottomNavigationView; a page counter;
 * and a nested speech-controller binding. Inflation always ends in bind, which looks up sixteen
 * ids in a fixed order before making one constructor call. The root is stored twice, as rootView
 * and as ocrParent. One included child is wrapped in its own binding instead of being kept as a
 * raw view.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zoho.android.documentscanner.widgets.CustomTextView;

@SuppressWarnings({"unused", "deprecation", "rawtypes"})
public final class FragmentTextOcrServiceBinding implements ViewBinding {
    // The private root, returned by getRootView typed as a CoordinatorLayout and by getRoot as a
    // plain View for the ViewBinding interface.
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageView closeBtn;

    @NonNull
    public final CustomTextView desLanguage;

    @NonNull
    public final LinearLayout dropDownTextOCR;

    @NonNull
    public final ImageView dropdownArrow;

    @NonNull
    public final TextView dropdownText;

    @NonNull
    public final ImageView editDoneBtn;

    @NonNull
    public final TextView ocrDetectInfo;

    @NonNull
    public final BottomNavigationView ocrDocBottomNavigation;

    @NonNull
    public final ViewPager2 ocrPages;

    // The same CoordinatorLayout object as rootView. bind passes the root for both fields, so no
    // id lookup happens for this one and it exists in every layout that binds.
    @NonNull
    public final CoordinatorLayout ocrParent;

    @NonNull
    public final CustomTextView pageCount;

    @NonNull
    public final ImageView shareBtn;

    @NonNull
    public final CustomTextView srcLanguage;

    // A nested binding rather than a view. bind finds the included container by id and hands it to
    // TextSpeechControllerBinding.bind, so the controller's inner views are reached through this
    // field and not through this class.
    @NonNull
    public final TextSpeechControllerBinding textSpeechController;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Toolbar toolBarOcrAct;

    // The parameters follow the field order and are stored without checks. The non-null guarantee
    // holds only for objects built by bind.
    public FragmentTextOcrServiceBinding(
        @NonNull CoordinatorLayout rootView,
        @NonNull AppBarLayout appBarLayout,
        @NonNull ImageView closeBtn,
        @NonNull CustomTextView desLanguage,
        @NonNull LinearLayout dropDownTextOCR,
        @NonNull ImageView dropdownArrow,
        @NonNull TextView dropdownText,
        @NonNull ImageView editDoneBtn,
        @NonNull TextView ocrDetectInfo,
        @NonNull BottomNavigationView ocrDocBottomNavigation,
        @NonNull ViewPager2 ocrPages,
        @NonNull CoordinatorLayout ocrParent,
        @NonNull CustomTextView pageCount,
        @NonNull ImageView shareBtn,
        @NonNull CustomTextView srcLanguage,
        @NonNull TextSpeechControllerBinding textSpeechController,
        @NonNull TextView titleText,
        @NonNull Toolbar toolBarOcrAct
    ) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.closeBtn = closeBtn;
        this.desLanguage = desLanguage;
        this.dropDownTextOCR = dropDownTextOCR;
        this.dropdownArrow = dropdownArrow;
        this.dropdownText = dropdownText;
        this.editDoneBtn = editDoneBtn;
        this.ocrDetectInfo = ocrDetectInfo;
        this.ocrDocBottomNavigation = ocrDocBottomNavigation;
        this.ocrPages = ocrPages;
        this.ocrParent = ocrParent;
        this.pageCount = pageCount;
        this.shareBtn = shareBtn;
        this.srcLanguage = srcLanguage;
        this.textSpeechController = textSpeechController;
        this.titleText = titleText;
        this.toolBarOcrAct = toolBarOcrAct;
    }

    @NonNull
    public final CoordinatorLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    // Inflates without a parent, so the root gets no container layout params and is never
    // attached.
    public static FragmentTextOcrServiceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    // Passing parent with attachToRoot false lets the inflater build matching layout params
    // without adding the view. addView then runs only when attachToParent is true, and parent must
    // be non-null in that case.
    public static FragmentTextOcrServiceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_text_ocr_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static FragmentTextOcrServiceBinding bind(View rootView) {
        // Each message is a literal written beside its R.id reference. Renaming an id in the
        // layout changes the lookup but not the text reported here.
        View appBarLayoutView = rootView.findViewById(R.id.app_bar_layout);
        if (appBarLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: app_bar_layout");
        }
        View closeBtnView = rootView.findViewById(R.id.close_btn);
        if (closeBtnView == null) {
            throw new NullPointerException("Missing required view with ID: close_btn");
        }
        View desLanguageView = rootView.findViewById(R.id.desLanguage);
        if (desLanguageView == null) {
            throw new NullPointerException("Missing required view with ID: desLanguage");
        }
        View dropDownTextOCRView = rootView.findViewById(R.id.dropDownTextOCR);
        if (dropDownTextOCRView == null) {
            throw new NullPointerException("Missing required view with ID: dropDownTextOCR");
        }
        View dropdownArrowView = rootView.findViewById(R.id.dropdownArrow);
        if (dropdownArrowView == null) {
            throw new NullPointerException("Missing required view with ID: dropdownArrow");
        }
        View dropdownTextView = rootView.findViewById(R.id.dropdownText);
        if (dropdownTextView == null) {
            throw new NullPointerException("Missing required view with ID: dropdownText");
        }
        View editDoneBtnView = rootView.findViewById(R.id.editDoneBtn);
        if (editDoneBtnView == null) {
            throw new NullPointerException("Missing required view with ID: editDoneBtn");
        }
        View ocrDetectInfoView = rootView.findViewById(R.id.ocrDetectInfo);
        if (ocrDetectInfoView == null) {
            throw new NullPointerException("Missing required view with ID: ocrDetectInfo");
        }
        View ocrDocBottomNavigationView = rootView.findViewById(R.id.ocrDocBottomNavigation);
        if (ocrDocBottomNavigationView == null) {
            throw new NullPointerException("Missing required view with ID: ocrDocBottomNavigation");
        }
        View ocrPagesView = rootView.findViewById(R.id.ocrPages);
        if (ocrPagesView == null) {
            throw new NullPointerException("Missing required view with ID: ocrPages");
        }
        View pageCountView = rootView.findViewById(R.id.page_count);
        if (pageCountView == null) {
            throw new NullPointerException("Missing required view with ID: page_count");
        }
        View shareBtnView = rootView.findViewById(R.id.shareBtn);
        if (shareBtnView == null) {
            throw new NullPointerException("Missing required view with ID: shareBtn");
        }
        View srcLanguageView = rootView.findViewById(R.id.srcLanguage);
        if (srcLanguageView == null) {
            throw new NullPointerException("Missing required view with ID: srcLanguage");
        }
        // Only the existence of the included container is checked here. Its contents are handled
        // by the TextSpeechControllerBinding.bind call in the constructor arguments below.
        View textSpeechControllerView = rootView.findViewById(R.id.textSpeechController);
        if (textSpeechControllerView == null) {
            throw new NullPointerException("Missing required view with ID: textSpeechController");
        }
        View titleTextView = rootView.findViewById(R.id.titleText);
        if (titleTextView == null) {
            throw new NullPointerException("Missing required view with ID: titleText");
        }
        View toolBarOcrActView = rootView.findViewById(R.id.toolBarOcrAct);
        if (toolBarOcrActView == null) {
            throw new NullPointerException("Missing required view with ID: toolBarOcrAct");
        }
        // rootView is cast to CoordinatorLayout twice, once for rootView and once for ocrParent,
        // so both fields hold the same object. Arguments are evaluated left to right, so the
        // nested bind runs only after all sixteen lookups have passed and after the earlier casts
        // have succeeded. A type mismatch in any cast throws ClassCastException, and no partial
        // binding is returned.
        return new FragmentTextOcrServiceBinding((CoordinatorLayout) rootView, (AppBarLayout) appBarLayoutView, (ImageView) closeBtnView, (CustomTextView) desLanguageView, (LinearLayout) dropDownTextOCRView, (ImageView) dropdownArrowView, (TextView) dropdownTextView, (ImageView) editDoneBtnView, (TextView) ocrDetectInfoView, (BottomNavigationView) ocrDocBottomNavigationView, (ViewPager2) ocrPagesView, (CoordinatorLayout) rootView, (CustomTextView) pageCountView, (ImageView) shareBtnView, (CustomTextView) srcLanguageView, TextSpeechControllerBinding.bind(textSpeechControllerView), (TextView) titleTextView, (Toolbar) toolBarOcrActView);
    }
}
