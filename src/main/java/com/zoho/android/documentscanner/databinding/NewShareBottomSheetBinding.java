package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

/**
 * Holds the share sheet's views. email, whatsapp, other and saveInFolder are LinearLayout rows,
 * not Button views.
 */
public final class NewShareBottomSheetBinding implements Event2 {
    
    private final CardView rootView;
    
    @NonNull
    public final ImageView addWorkFlow;
    
    @NonNull
    public final CustomTextView addWorkFlowText;
    
    /**
     * cloudShareRecyclerView and workFlowListView are two separate lists, each needing its own
     * adapter.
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
    
    @NonNull
    public final LinearLayout email;
    
    @NonNull
    public final ImageView emailIcon;
    
    /**
     * main is a separate LinearLayout field; getRoot() returns the CardView root, never main.
     */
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
     * Arguments are stored as given without null checks. The four CustomTextView arguments for
     * file size, name, size and type sit side by side, so swapping them compiles. Keep the order
     * in step with the fields.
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
}
