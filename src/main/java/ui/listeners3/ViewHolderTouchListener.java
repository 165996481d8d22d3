/*
 * Touch listener that hands a row's view holder to an ItemTouchHelper to start a drag, casting it
 * to the recipient or witness view-holder type chosen by kind. It returns true for every event, so
 * the view consumes all touches whether or not a drag starts.
 */
package ui.listeners3;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.sign.sdk.creator.viewholder.ZSSDKRecipientViewHolder;
import com.zoho.sign.sdk.creator.viewholder.ZSSDKWitnessViewHolder;

/**
 * Starts a drag of a recipient or witness row on touch, only when enabled and a listener
 * is set.
 */
public final class ViewHolderTouchListener implements View.OnTouchListener {
    public final int kind;
    public final boolean enabled;
    public final ItemTouchHelper listener;
    public final RecyclerView.ViewHolder viewHolder;

    public ViewHolderTouchListener(boolean enabled, ItemTouchHelper listener, RecyclerView.ViewHolder viewHolder, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.listener = listener;
        this.viewHolder = viewHolder;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        RecyclerView.ViewHolder viewHolder = this.viewHolder;
        ItemTouchHelper listener = this.listener;
        boolean enabled = this.enabled;
        // Kind 0 serves recipient rows, any other kind witness rows.
        switch (this.kind) {
            case 0:
                int recipientViewType = ZSSDKRecipientViewHolder.DEFAULT_VIEW_TYPE;
                // startDrag runs on every touch event, since no action is checked. With kind 0 the
                // holder must be a recipient view holder, or the cast throws ClassCastException.
                if (enabled && listener != null) {
                    listener.startDrag((ZSSDKRecipientViewHolder) viewHolder);
                }
                return true;
            default:
                int witnessViewType = ZSSDKWitnessViewHolder.VIEW_TYPE;
                // Here the holder must be a witness view holder, or the cast throws
                // ClassCastException.
                if (enabled && listener != null) {
                    listener.startDrag((ZSSDKWitnessViewHolder) viewHolder);
                }
                return true;
        }
    }
}
