/*
 * Long-click listener that runs the given action and then returns true, which tells Android the
 * long click was consumed.
 */
package ui.listeners3;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ActionLongClickListener implements View.OnLongClickListener {
    public final Function0 action;

    public ActionLongClickListener(Function0 action) {
        this.action = action;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        this.action.invoke();
        return true;
    }
}
