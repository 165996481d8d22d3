package com.zoho.android.documentscanner.fragments;

import com.zoho.android.documentscanner.adapters.TrashListAdapter;

import java.util.List;

public final class TrashRunnable implements Runnable {
    public final int action;
    public final TrashFragment fragment;

    public TrashRunnable(TrashFragment trashFragment, int i) {
        this.action = i;
        this.fragment = trashFragment;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.fragment.refreshTrashList();
                break;
            // The lists are applied only when both the document list and the adapter exist. The
            // empty state is refreshed in every case, including when nothing was applied.
            default:
                TrashFragment trashFragment = this.fragment;
                List list = trashFragment.getDocumentList();
                if (list != null) {
                    TrashListAdapter adapter = trashFragment.getTrashListAdapter();
                    if (adapter != null) {
                        adapter.updateLists(trashFragment.getFolderList(), list);
                    }
                }
                trashFragment.updateEmptyState();
                break;
        }
    }
}
