/*
 * Lets one `Listener` handle clicks from many views by tagging each `View.OnClickListener` with a
 * source id.
 */
package com.zoho.sign.sdk.generated.callback;

import android.view.View;

public final class OnClickListener implements View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public interface Listener {
        void onSourceClick(int sourceId);
    }

    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The id given at construction is passed on, so the listener tells views apart by id
        // alone. A null listener throws here.
        this.mListener.onSourceClick(this.mSourceId);
    }
}
