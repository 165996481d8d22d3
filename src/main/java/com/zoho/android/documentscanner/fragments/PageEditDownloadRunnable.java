package com.zoho.android.documentscanner.fragments;

/**
 * Runnable for deferred PageEditFragment work. Id 1 shows the share tooltip, and any other id
 * shows a download progress message.
 */
public final /* synthetic */ class PageEditDownloadRunnable implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ PageEditFragment f$0;

    public /* synthetic */ PageEditDownloadRunnable(int i, PageEditFragment pageEditFragment) {
        this.$r8$classId = i;
        this.f$0 = pageEditFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PageEditFragment pageEditFragment = this.f$0;
        switch (this.$r8$classId) {
            case 1:
                // Posted 3 s after the page screen opens: the share tooltip.
                pageEditFragment.showShareTooltip();
                return;
            default:
                PageEditFragment.Companion companion = PageEditFragment.Companion;
                pageEditFragment.showProgressDialog("Downloading Content");
                return;
        }
    }
}
