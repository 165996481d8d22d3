package com.zoho.android.documentscanner.databinding;

import V3.Event2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Toolbar with undo and redo icons. toolBarLayout is held separately from the AppBarLayout root.
 */
public final class ToolBarBinding implements Event2 {
    public AppCompatImageView redo;
    private AppBarLayout rootView;
    public Toolbar toolBar;

    public AppBarLayout toolBarLayout;
    public AppCompatImageView undo;

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
