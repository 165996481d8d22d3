package com.zoho.android.documentscanner.databinding;

import binding.Event2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.android.documentscanner.widgets.CustomTextView;

public final class ActivityChooseFolderBinding implements Event2 {
    private final RelativeLayout rootView;

    public final AppToolBarBinding chooseFolderToolBar;

    public final RecyclerView folderListView;

    public final CustomTextView noFoldersLayout;

    /**
     * folderListView comes before chooseFolderToolBar here, the reverse of the field order. The
     * types differ, so a swap fails to compile rather than misbinding.
     */
    public ActivityChooseFolderBinding(RelativeLayout rootView, RecyclerView folderListView,
            AppToolBarBinding chooseFolderToolBar, CustomTextView noFoldersLayout) {
        this.rootView = rootView;
        this.chooseFolderToolBar = chooseFolderToolBar;
        this.folderListView = folderListView;
        this.noFoldersLayout = noFoldersLayout;
    }

    public final RelativeLayout getRootView() {
        return rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
