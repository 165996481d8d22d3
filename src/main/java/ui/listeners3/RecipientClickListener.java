/*
 * Click listener that sends its stored details to a recipient click listener. Kind 0 asks to
 * remove the recipient, and any other kind asks to edit it. Nothing happens when no listener is
 * set.
 */
package ui.listeners3;

import android.view.View;

import com.zoho.sign.sdk.creator.adapter.ZSSDKRecipientClickListener;
import com.zoho.sign.sdk.creator.model.RecipientDetails;
import com.zoho.sign.sdk.creator.viewholder.ZSSDKRecipientViewHolder;
import com.zoho.sign.sdk.creator.viewholder.ZSSDKWitnessViewHolder;

public final class RecipientClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * May be null; both branches check it before calling.
     */
    public final ZSSDKRecipientClickListener listener;
    public final RecipientDetails details;

    public RecipientClickListener(ZSSDKRecipientClickListener listener, RecipientDetails details, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.details = details;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RecipientDetails details = this.details;
        ZSSDKRecipientClickListener listener = this.listener;
        // Kind 0 serves recipient rows, any other kind witness rows.
        switch (this.kind) {
            case 0:
                int recipientViewType = ZSSDKRecipientViewHolder.DEFAULT_VIEW_TYPE;
                if (listener != null) {
                    listener.onRecipientRemove(details);
                    return;
                }
                return;
            default:
                int witnessViewType = ZSSDKWitnessViewHolder.VIEW_TYPE;
                if (listener != null) {
                    listener.onRecipientEdit(details);
                    return;
                }
                return;
        }
    }
}
