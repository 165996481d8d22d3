/*
 * A Runnable that changes a WebViewActivity's progress dialog, so the change can be posted to a
 * thread or handler and run later. Type 0 dismisses the dialog and any other value shows it.
 */
package com.zoho.android.documentscanner.activities;

public final class WebViewTask implements Runnable {
    public final int type;
    public final WebViewActivity activity;

    public WebViewTask(WebViewActivity webViewActivity, int i) {
        this.type = i;
        this.activity = webViewActivity;
    }

    @Override
    public final void run() {
        WebViewActivity webViewActivity;
        webViewActivity = this.activity;
        switch (this.type) {
            case 0:
                WebViewActivity.dismissProgressDialog(webViewActivity);
                break;
            default:
                WebViewActivity.showProgressDialog(webViewActivity);
                break;
        }
    }
}
