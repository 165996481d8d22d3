/*
 * Handles clicks for two controls of a document list fragment, with an action code fixed at
 * construction choosing the response. Code 0 asks the hosting activity to show the trash screen.
 * Any other code shows a short toast.
 */
package com.zoho.android.documentscanner.fragments;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.zoho.android.documentscanner.activities.DocumentListActivity;

public final class DocumentListClickListener2 implements View.OnClickListener {
    public final int action;
    public final DocumentListFragment fragment;

    public DocumentListClickListener2(DocumentListFragment documentListFragment, int i) {
        this.action = i;
        this.fragment = documentListFragment;
    }

    @Override
    public final void onClick(View view) {
        DocumentListActivity documentListActivity;
        // The fragment is captured at construction and read on each click, so the listener only
        // works while that fragment is attached to an activity.
        DocumentListFragment documentListFragment = this.fragment;
        switch (this.action) {
            case 0:
                DocumentListFragment.Companion companion = DocumentListFragment.Companion;
                FragmentActivity activity = documentListFragment.getActivity();
                // If the fragment is detached or hosted by a different activity, the reference
                // stays null and the click does nothing.
                if (activity instanceof DocumentListActivity) {
                    documentListActivity = (DocumentListActivity) activity;
                } else {
                    documentListActivity = null;
                }
                if (documentListActivity != null) {
                    documentListActivity.showTrashFragment();
                    return;
                }
                return;
            default:
                DocumentListFragment.Companion companion2 = DocumentListFragment.Companion;
                // Every code other than 0 lands here, not just 1. requireContext throws if the
                // fragment is no longer attached.
                Toast.makeText(documentListFragment.requireContext(), "No tags Available clicked", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
