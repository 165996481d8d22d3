/*
 * Forces a RecyclerView to lay out again, chosen by $r8$classId. Id 0 is a null-tolerant
 * requestLayout, id 1 requests layout and a redraw and then schedules a second pass, and any other
 * id is a plain requestLayout.
 */
package com.zoho.android.documentscanner.fragments;

import androidx.recyclerview.widget.RecyclerView;

public final /* synthetic */ class RecyclerRefreshRunnable implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ RecyclerView f$0;

    public /* synthetic */ RecyclerRefreshRunnable(RecyclerView recyclerView, int i) {
        this.$r8$classId = i;
        this.f$0 = recyclerView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                RecyclerView recyclerView = this.f$0;
                // Only id 0 checks for a null view; the other branches dereference it directly.
                if (recyclerView != null) {
                    recyclerView.requestLayout();
                    return;
                }
                return;
            case 1:
                RecyclerView recyclerView2 = this.f$0;
                recyclerView2.requestLayout();
                recyclerView2.invalidate();
                // Posting an id-2 instance queues a second requestLayout on the view's message
                // queue, so it runs after the current layout and draw pass rather than being
                // merged into it.
                recyclerView2.post(new RecyclerRefreshRunnable(recyclerView2, 2));
                return;
            default:
                this.f$0.requestLayout();
                return;
        }
    }
}
