package ui.listeners3;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.G0_2;
import androidx.recyclerview.widget.N_2;

import com.zoho.sign.sdk.creator.viewholder.ZSSDKRecipientViewHolder;
import com.zoho.sign.sdk.creator.viewholder.ZSSDKWitnessViewHolder;

/**
 * Forwards a touch on a recipient or witness row to listener.t, only when enabled and a listener
 * is set.
 */
public final class ViewHolderTouchListener implements View.OnTouchListener {
    public final int kind;
    public final boolean enabled;
    public final N_2 listener;
    public final G0_2 viewHolder;

    public ViewHolderTouchListener(boolean enabled, N_2 listener, G0_2 viewHolder, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.listener = listener;
        this.viewHolder = viewHolder;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        G0_2 viewHolder = this.viewHolder;
        N_2 listener = this.listener;
        boolean enabled = this.enabled;
        // Kind 0 serves recipient rows, any other kind witness rows.
        switch (this.kind) {
            case 0:
                int recipientViewType = ZSSDKRecipientViewHolder.DEFAULT_VIEW_TYPE;
                if (enabled && listener != null) {
                    // The cast throws ClassCastException if kind does not match the holder's
                    // actual type.
                    listener.t((ZSSDKRecipientViewHolder) viewHolder);
                }
                // Every touch is consumed, even when disabled or with no listener, so the view
                // never handles it itself.
                return true;
            default:
                int witnessViewType = ZSSDKWitnessViewHolder.VIEW_TYPE;
                if (enabled && listener != null) {
                    listener.t((ZSSDKWitnessViewHolder) viewHolder);
                }
                return true;
        }
    }
}
