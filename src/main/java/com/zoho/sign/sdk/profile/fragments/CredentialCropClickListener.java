/*
 * Dispatches clicks on the credential crop screen to `ZSSDKCredentialCropFragment`, with kind
 * naming the action each button performs.
 */
package com.zoho.sign.sdk.profile.fragments;

import android.view.View;

public final class CredentialCropClickListener implements View.OnClickListener {
    public final int kind;
    public final ZSSDKCredentialCropFragment fragment;

    public CredentialCropClickListener(ZSSDKCredentialCropFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ZSSDKCredentialCropFragment fragment = this.fragment;
        // Kind 0 runs `triggerCrop`, 1 goes back, 2 calls `startCrop(false)`, and any other value
        // calls `startCrop(true)`.
        switch (this.kind) {
            case 0:
                ZSSDKCredentialCropFragment.triggerCrop(fragment);
                return;
            case 1: {
                ZSSDKCredentialCropFragment.Companion companion = ZSSDKCredentialCropFragment.Companion;
                // Going back through the activity's `OnBackPressedDispatcher` lets registered back
                // callbacks handle it. `requireActivity` throws if the fragment is detached.
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 2: {
                ZSSDKCredentialCropFragment.Companion companion = ZSSDKCredentialCropFragment.Companion;
                fragment.startCrop(false);
                return;
            }
            default: {
                ZSSDKCredentialCropFragment.Companion companion = ZSSDKCredentialCropFragment.Companion;
                fragment.startCrop(true);
                return;
            }
        }
    }
}
