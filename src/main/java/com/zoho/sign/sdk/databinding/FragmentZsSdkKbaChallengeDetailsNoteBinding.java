/*
 * Holds public, non-final references to four views of the KBA challenge note, plus a private root;
 * no constructor, factory or assignment in this class sets any of them.
 */
package com.zoho.sign.sdk.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentZsSdkKbaChallengeDetailsNoteBinding implements ViewBinding {
    private ConstraintLayout rootView;

    public MaterialButton kbaChallengeCancelButton;

    public MaterialTextView kbaChallengeDetailsNote;

    public MaterialButton kbaChallengeProceedButton;

    public MaterialTextView kbaChallengeTitleText;

    /**
     * Returns rootView as stored.
     */
    @Override
    public final View getRoot() {
      return rootView;
    }
}
