/*
 * Inflates tool_bar and binds redo and undo images and a Toolbar under its AppBarLayout root,
 * which is also stored a second time as toolBarLayout. bind checks redo, toolBar and undo in that
 * order, throws for the first one missing, and otherwise casts them for the private constructor.
 */
package com.zoho.android.documentscanner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zoho.android.documentscanner.R;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

public final class ToolBarBinding implements ViewBinding {
    public AppCompatImageView redo;
    private AppBarLayout rootView;
    public Toolbar toolBar;

    /**
     * Not looked up: bind stores the root here, so this field and getRoot refer to the same
     * AppBarLayout.
     */
    public AppBarLayout toolBarLayout;
    public AppCompatImageView undo;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Private, so bind, reached directly or through inflate, is the only way to build one.
     */
    private ToolBarBinding(AppBarLayout rootView, AppCompatImageView redo, Toolbar toolBar, AppBarLayout toolBarLayout, AppCompatImageView undo) {
        this.rootView = rootView;
        this.redo = redo;
        this.toolBar = toolBar;
        this.toolBarLayout = toolBarLayout;
        this.undo = undo;
    }

    public static ToolBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ToolBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout parameters during inflation. A null parent combined with
        // attachToParent true throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.tool_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id of the first view the layout lacks.
     */
    public static ToolBarBinding bind(View rootView) {
        // redo is checked first, so a layout missing both redo and undo reports redo.
        View redoView = rootView.findViewById(R.id.redo);
        if (redoView == null) {
            throw new NullPointerException("Missing required view with ID: redo");
        }
        View toolBarView = rootView.findViewById(R.id.toolBar);
        if (toolBarView == null) {
            throw new NullPointerException("Missing required view with ID: toolBar");
        }
        View undoView = rootView.findViewById(R.id.undo);
        if (undoView == null) {
            throw new NullPointerException("Missing required view with ID: undo");
        }
        // Both casts of the root require an AppBarLayout, and a child of the wrong class throws
        // ClassCastException.
        return new ToolBarBinding((AppBarLayout) rootView, (AppCompatImageView) redoView, (Toolbar) toolBarView, (AppBarLayout) rootView, (AppCompatImageView) undoView);
    }
}
