/*
 * Holds typed references to a share bottom sheet rooted in a CardView: two RecyclerViews, several
 * CustomTextViews, LinearLayout options and two ImageViews. Both inflate overloads end in bind,
 * which looks ids up in field order, throws NullPointerException naming the first absent one, and
 * passes the cast views to the public constructor. A LinearLayout with id main is looked up under
 * the root and kept as its own field.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class NewShareBottomSheetBinding implements ViewBinding {
    
    /**
     * rootView is the CardView from bind; getRootLayout and getRoot both return this same object.
     */
    private final CardView rootView;
    
    @NonNull
    public final ImageView addWorkFlow;
    
    @NonNull
    public final CustomTextView addWorkFlowText;
    
    /**
     * cloudShareRecyclerView and workFlowListView are both RecyclerViews, so only their ids tell
     * them apart during binding.
     */
    @NonNull
    public final RecyclerView cloudShareRecyclerView;
    
    @NonNull
    public final CustomTextView documentFileSize;
    
    @NonNull
    public final CustomTextView documentOrPageName;
    
    @NonNull
    public final CustomTextView documentOrPageSize;
    
    @NonNull
    public final CustomTextView documentOrPageType;
    
    /**
     * The LinearLayout options are separate fields; bind finds each by id anywhere under the root
     * and does not check how they are nested or ordered.
     */
    @NonNull
    public final LinearLayout email;
    
    @NonNull
    public final ImageView emailIcon;
    
    @NonNull
    public final LinearLayout main;
    
    @NonNull
    public final LinearLayout other;
    
    @NonNull
    public final LinearLayout saveInFolder;
    
    @NonNull
    public final CustomTextView viewOption;
    
    @NonNull
    public final LinearLayout whatsapp;
    
    @NonNull
    public final RecyclerView workFlowListView;
    
    /**
     * The public constructor checks nothing; only bind ensures the views are non-null and come
     * from one inflated tree.
     */
    public NewShareBottomSheetBinding(@NonNull CardView rootView,
            @NonNull ImageView addWorkFlow, @NonNull CustomTextView addWorkFlowText,
            @NonNull RecyclerView cloudShareRecyclerView,
            @NonNull CustomTextView documentFileSize,
            @NonNull CustomTextView documentOrPageName,
            @NonNull CustomTextView documentOrPageSize,
            @NonNull CustomTextView documentOrPageType, @NonNull LinearLayout email,
            @NonNull ImageView emailIcon, @NonNull LinearLayout main,
            @NonNull LinearLayout other, @NonNull LinearLayout saveInFolder,
            @NonNull CustomTextView viewOption, @NonNull LinearLayout whatsapp,
            @NonNull RecyclerView workFlowListView) {
        this.rootView = rootView;
        this.addWorkFlow = addWorkFlow;
        this.addWorkFlowText = addWorkFlowText;
        this.cloudShareRecyclerView = cloudShareRecyclerView;
        this.documentFileSize = documentFileSize;
        this.documentOrPageName = documentOrPageName;
        this.documentOrPageSize = documentOrPageSize;
        this.documentOrPageType = documentOrPageType;
        this.email = email;
        this.emailIcon = emailIcon;
        this.main = main;
        this.other = other;
        this.saveInFolder = saveInFolder;
        this.viewOption = viewOption;
        this.whatsapp = whatsapp;
        this.workFlowListView = workFlowListView;
    }

    @NonNull
    public final CardView getRootLayout() {
        return rootView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not applied.
     */
    public static NewShareBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NewShareBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false; addView attaches the view when asked and needs a non-null
        // parent, and the view stays attached if bind then throws.
        View root = inflater.inflate(R.layout.new_share_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static NewShareBottomSheetBinding bind(View rootView) {
        // E.g. with addWorkFlow present but addWorkFlowText absent, the message names
        // addWorkFlowText and cloudShareRecyclerView is never looked up.
        View addWorkFlowView = rootView.findViewById(R.id.addWorkFlow);
        if (addWorkFlowView == null) {
            throw new NullPointerException("Missing required view with ID: addWorkFlow");
        }
        View addWorkFlowTextView = rootView.findViewById(R.id.addWorkFlowText);
        if (addWorkFlowTextView == null) {
            throw new NullPointerException("Missing required view with ID: addWorkFlowText");
        }
        View cloudShareRecyclerViewView = rootView.findViewById(R.id.cloudShareRecyclerView);
        if (cloudShareRecyclerViewView == null) {
            throw new NullPointerException("Missing required view with ID: cloudShareRecyclerView");
        }
        View documentFileSizeView = rootView.findViewById(R.id.documentFileSize);
        if (documentFileSizeView == null) {
            throw new NullPointerException("Missing required view with ID: documentFileSize");
        }
        View documentOrPageNameView = rootView.findViewById(R.id.documentOrPageName);
        if (documentOrPageNameView == null) {
            throw new NullPointerException("Missing required view with ID: documentOrPageName");
        }
        View documentOrPageSizeView = rootView.findViewById(R.id.documentOrPageSize);
        if (documentOrPageSizeView == null) {
            throw new NullPointerException("Missing required view with ID: documentOrPageSize");
        }
        View documentOrPageTypeView = rootView.findViewById(R.id.documentOrPageType);
        if (documentOrPageTypeView == null) {
            throw new NullPointerException("Missing required view with ID: documentOrPageType");
        }
        View emailView = rootView.findViewById(R.id.email);
        if (emailView == null) {
            throw new NullPointerException("Missing required view with ID: email");
        }
        View emailIconView = rootView.findViewById(R.id.emailIcon);
        if (emailIconView == null) {
            throw new NullPointerException("Missing required view with ID: emailIcon");
        }
        // main is looked up like any child, but findViewById also tests the root, so if the
        // CardView itself had id main, main and getRoot would be the same object.
        View mainView = rootView.findViewById(R.id.main);
        if (mainView == null) {
            throw new NullPointerException("Missing required view with ID: main");
        }
        View otherView = rootView.findViewById(R.id.other);
        if (otherView == null) {
            throw new NullPointerException("Missing required view with ID: other");
        }
        View saveInFolderView = rootView.findViewById(R.id.saveInFolder);
        if (saveInFolderView == null) {
            throw new NullPointerException("Missing required view with ID: saveInFolder");
        }
        View viewOptionView = rootView.findViewById(R.id.viewOption);
        if (viewOptionView == null) {
            throw new NullPointerException("Missing required view with ID: viewOption");
        }
        View whatsappView = rootView.findViewById(R.id.whatsapp);
        if (whatsappView == null) {
            throw new NullPointerException("Missing required view with ID: whatsapp");
        }
        // The resource id work_flow_list_view maps to the field workFlowListView, and the message
        // uses the underscore form.
        View workFlowListViewView = rootView.findViewById(R.id.work_flow_list_view);
        if (workFlowListViewView == null) {
            throw new NullPointerException("Missing required view with ID: work_flow_list_view");
        }
        // Arguments must follow the constructor's order. The CustomTextViews and LinearLayouts
        // each repeat a type, so swapping two compiles and binds the wrong view, while a wrong
        // widget class under an id throws ClassCastException.
        return new NewShareBottomSheetBinding((CardView) rootView, (ImageView) addWorkFlowView, (CustomTextView) addWorkFlowTextView, (RecyclerView) cloudShareRecyclerViewView, (CustomTextView) documentFileSizeView, (CustomTextView) documentOrPageNameView, (CustomTextView) documentOrPageSizeView, (CustomTextView) documentOrPageTypeView, (LinearLayout) emailView, (ImageView) emailIconView, (LinearLayout) mainView, (LinearLayout) otherView, (LinearLayout) saveInFolderView, (CustomTextView) viewOptionView, (LinearLayout) whatsappView, (RecyclerView) workFlowListViewView);
    }
}
