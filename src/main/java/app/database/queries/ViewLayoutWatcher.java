/*
 * Calls onLayout on every global layout pass of a view, but only while the view is attached to a
 * window. The listening flag tracks whether the layout listener is registered on the view's tree
 * observer, so attach and detach events add and remove it exactly once.
 */
package app.database.queries;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewLayoutWatcher
implements View.OnAttachStateChangeListener,
ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final Function0<Unit> onLayout;
    public boolean listening;

    /**
     * Registers for attach events first, then subscribes at once if the view is already attached,
     * since no attach event would follow in that case.
     */
    public ViewLayoutWatcher(View view, Function0<Unit> function0) {
        this.view = view;
        this.onLayout = function0;
        view.addOnAttachStateChangeListener((View.OnAttachStateChangeListener)this);
        if (!this.listening && view.isAttachedToWindow()) {
            view.getViewTreeObserver().addOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener)this);
            this.listening = true;
        }
    }

    @Override
    public final void onGlobalLayout() {
        this.onLayout.invoke();
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        // The flag prevents a second registration; the view argument is ignored in favour of the
        // stored view.
        if (!this.listening && this.view.isAttachedToWindow()) {
            this.view.getViewTreeObserver().addOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener)this);
            this.listening = true;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        // Skips removal when not subscribed, so a detach before any attach does nothing.
        if (!this.listening) {
            return;
        }
        this.view.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener)this);
        this.listening = false;
    }
}
