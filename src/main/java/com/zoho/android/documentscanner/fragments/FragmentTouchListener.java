/*
 * Touch handler that either delegates to RemindersFragment's filter-dialog touch logic, with id 0
 * and that method's own return value, or forwards the event to SketchNoteFragment.
 */
package com.zoho.android.documentscanner.fragments;

import android.view.MotionEvent;
import android.view.View;

public final /* synthetic */ class FragmentTouchListener implements View.OnTouchListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ BaseFragment f$0;

    public /* synthetic */ FragmentTouchListener(BaseFragment baseFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = baseFragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        BaseFragment baseFragment = this.f$0;
        switch (this.$r8$classId) {
            case 0:
                return RemindersFragment.get_showFilterDialog$lambda$16((RemindersFragment) baseFragment, view, motionEvent);
            default:
                SketchNoteFragment.forwardTouchEvent((SketchNoteFragment) baseFragment, motionEvent);
                // Returning false leaves the event unconsumed, so after it is forwarded the view's
                // own touch handling and click detection still run.
                return false;
        }
    }
}
