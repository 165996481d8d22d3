/*
 * Click handler for SketchNoteFragment: code 0 runs onCloseNoteClicked and any other code runs
 * onSaveNoteClicked, so an unexpected code saves rather than closes. The clicked view is not
 * passed on.
 */
package com.zoho.android.documentscanner.fragments;

import android.view.View;

public final class SketchNoteClickListener implements View.OnClickListener {
    public final int action;
    public final SketchNoteFragment fragment;

    public SketchNoteClickListener(SketchNoteFragment sketchNoteFragment, int i) {
        this.action = i;
        this.fragment = sketchNoteFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        SketchNoteFragment sketchNoteFragment = this.fragment;
        switch (i) {
            case 0:
                SketchNoteFragment.onCloseNoteClicked(sketchNoteFragment);
                break;
            default:
                SketchNoteFragment.onSaveNoteClicked(sketchNoteFragment);
                break;
        }
    }
}
