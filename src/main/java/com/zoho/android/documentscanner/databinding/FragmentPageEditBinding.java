/*
 * Binds the fragment_page_edit layout. inflate builds the tree from that resource and gives its
 * FrameLayout root to bind. bind looks up sixteen required ids, throws on the first absent one,
 * and constructs the binding. The main field is not looked up: bind passes the root itself for it,
 * so main and getRootLayout return the same FrameLayout. Besides plain layouts and image views,
 * the binding holds a ViewPager2, a LottieAnimationView, documentName as a TextView and
 * documentNameEditText as a CustomEditText.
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
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.zoho.android.documentscanner.widgets.CustomEditText;

public final class FragmentPageEditBinding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * This and the next four action fields are LinearLayout containers. No click listeners are
     * attached here.
     */
    public final LinearLayout actionAddNewDoc;
    public final LinearLayout actionESign;
    public final LinearLayout actionEdit;
    public final LinearLayout actionOcr;
    public final LinearLayout actionShareDoc;
    public final ImageView closeBtn;
    public final ImageView documentMenu;
    public final TextView documentName;
    public final CustomEditText documentNameEditText;
    /**
     * No adapter is set here; documentPager is only located and cast to ViewPager2.
     */
    public final ViewPager2 documentPager;
    public final ImageView eSignIcon;
    /**
     * Cast to LottieAnimationView by bind. No animation is loaded or started here.
     */
    public final LottieAnimationView loader;
    /**
     * When the instance comes from bind, this is the root view passed in, not a separate child
     * found by id.
     */
    public final FrameLayout main;
    public final LinearLayout previewPageMainBottomOptions;
    public final LinearLayout topBarSection;
    public final TextView type;
    public final LinearLayout typeLayout;

    /**
     * Stores arguments as given. A direct caller could pass a main that differs from rootView, but
     * bind always passes the same object for both.
     */
    public FragmentPageEditBinding(FrameLayout rootView, LinearLayout actionAddNewDoc, LinearLayout actionESign,
            LinearLayout actionEdit, LinearLayout actionOcr, LinearLayout actionShareDoc, ImageView closeBtn,
            ImageView documentMenu, TextView documentName, CustomEditText documentNameEditText,
            ViewPager2 documentPager, ImageView eSignIcon, LottieAnimationView loader, FrameLayout main,
            LinearLayout previewPageMainBottomOptions, LinearLayout topBarSection, TextView type,
            LinearLayout typeLayout) {
        this.rootView = rootView;
        this.actionAddNewDoc = actionAddNewDoc;
        this.actionESign = actionESign;
        this.actionEdit = actionEdit;
        this.actionOcr = actionOcr;
        this.actionShareDoc = actionShareDoc;
        this.closeBtn = closeBtn;
        this.documentMenu = documentMenu;
        this.documentName = documentName;
        this.documentNameEditText = documentNameEditText;
        this.documentPager = documentPager;
        this.eSignIcon = eSignIcon;
        this.loader = loader;
        this.main = main;
        this.previewPageMainBottomOptions = previewPageMainBottomOptions;
        this.topBarSection = topBarSection;
        this.type = type;
        this.typeLayout = typeLayout;
    }

    /**
     * Returns the same FrameLayout as getRoot without widening its type.
     */
    public final FrameLayout getRootLayout() {
        return rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FragmentPageEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPageEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent shapes the root's layout params but is not attached to here; the returned view is
        // the layout's root.
        View root = inflater.inflate(R.layout.fragment_page_edit, parent, false);
        // With attachToParent true, a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static FragmentPageEditBinding bind(View rootView) {
        // Checks run in field order and stop at the first miss. The ids mix spellings, such as
        // action_add_new_doc beside actionESign, and the message always uses the id as written.
        View actionAddNewDocView = rootView.findViewById(R.id.action_add_new_doc);
        if (actionAddNewDocView == null) {
            throw new NullPointerException("Missing required view with ID: action_add_new_doc");
        }
        View actionESignView = rootView.findViewById(R.id.actionESign);
        if (actionESignView == null) {
            throw new NullPointerException("Missing required view with ID: actionESign");
        }
        View actionEditView = rootView.findViewById(R.id.action_edit);
        if (actionEditView == null) {
            throw new NullPointerException("Missing required view with ID: action_edit");
        }
        View actionOcrView = rootView.findViewById(R.id.actionOcr);
        if (actionOcrView == null) {
            throw new NullPointerException("Missing required view with ID: actionOcr");
        }
        View actionShareDocView = rootView.findViewById(R.id.action_share_doc);
        if (actionShareDocView == null) {
            throw new NullPointerException("Missing required view with ID: action_share_doc");
        }
        View closeBtnView = rootView.findViewById(R.id.close_btn);
        if (closeBtnView == null) {
            throw new NullPointerException("Missing required view with ID: close_btn");
        }
        View documentMenuView = rootView.findViewById(R.id.documentMenu);
        if (documentMenuView == null) {
            throw new NullPointerException("Missing required view with ID: documentMenu");
        }
        View documentNameView = rootView.findViewById(R.id.documentName);
        if (documentNameView == null) {
            throw new NullPointerException("Missing required view with ID: documentName");
        }
        View documentNameEditTextView = rootView.findViewById(R.id.documentNameEditText);
        if (documentNameEditTextView == null) {
            throw new NullPointerException("Missing required view with ID: documentNameEditText");
        }
        View documentPagerView = rootView.findViewById(R.id.document_pager);
        if (documentPagerView == null) {
            throw new NullPointerException("Missing required view with ID: document_pager");
        }
        View eSignIconView = rootView.findViewById(R.id.eSignIcon);
        if (eSignIconView == null) {
            throw new NullPointerException("Missing required view with ID: eSignIcon");
        }
        // Only presence is tested here; the class is checked by the LottieAnimationView cast when
        // the instance is built.
        View loaderView = rootView.findViewById(R.id.loader);
        if (loaderView == null) {
            throw new NullPointerException("Missing required view with ID: loader");
        }
        View previewPageMainBottomOptionsView = rootView.findViewById(R.id.previewPageMainBottomOptions);
        if (previewPageMainBottomOptionsView == null) {
            throw new NullPointerException("Missing required view with ID: previewPageMainBottomOptions");
        }
        View topBarSectionView = rootView.findViewById(R.id.topBarSection);
        if (topBarSectionView == null) {
            throw new NullPointerException("Missing required view with ID: topBarSection");
        }
        View typeView = rootView.findViewById(R.id.type);
        if (typeView == null) {
            throw new NullPointerException("Missing required view with ID: type");
        }
        // The last of the sixteen lookups; main is absent from this list because it reuses the
        // root.
        View typeLayoutView = rootView.findViewById(R.id.typeLayout);
        if (typeLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: typeLayout");
        }
        // The casts run after every lookup passes, so a class mismatch shows up as
        // ClassCastException. rootView appears twice in this call: once as the root and once, cast
        // to FrameLayout, as main.
        return new FragmentPageEditBinding((FrameLayout) rootView, (LinearLayout) actionAddNewDocView, (LinearLayout) actionESignView, (LinearLayout) actionEditView, (LinearLayout) actionOcrView, (LinearLayout) actionShareDocView, (ImageView) closeBtnView, (ImageView) documentMenuView, (TextView) documentNameView, (CustomEditText) documentNameEditTextView, (ViewPager2) documentPagerView, (ImageView) eSignIconView, (LottieAnimationView) loaderView, (FrameLayout) rootView, (LinearLayout) previewPageMainBottomOptionsView, (LinearLayout) topBarSectionView, (TextView) typeView, (LinearLayout) typeLayoutView);
    }
}
