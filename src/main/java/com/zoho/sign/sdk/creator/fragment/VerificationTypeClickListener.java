/*
 * Handles taps on the six verification rows of the recipient validation sheet with one shared
 * listener class. Each instance holds the sheet, its view binding and a row index. On a tap it
 * first sets the view model's selected flag from the tapped row's icon state, then asks the sheet
 * to select the matching VerificationType.
 */
package com.zoho.sign.sdk.creator.fragment;

import android.view.View;

import com.zoho.sign.sdk.databinding.BottomSheetRecipientValidationBinding;
import com.zoho.sign.sdk.extension.VerificationType;

public final class VerificationTypeClickListener implements View.OnClickListener {
    // Selects which verification option this shared listener handles.
    public final int actionIndex;
    public final ZSSDKRecipientVerificationTypeBottomSheet parent;
    public final BottomSheetRecipientValidationBinding binding;

    public VerificationTypeClickListener(ZSSDKRecipientVerificationTypeBottomSheet parent, BottomSheetRecipientValidationBinding binding, int actionIndex) {
        this.actionIndex = actionIndex;
        this.parent = parent;
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        switch (this.actionIndex) {
            case 0:
                // The flag gets the inverse of the icon's current selection, read before
                // selectVerificationType is called. A tap on an unselected row sets it true, and a
                // tap on a selected row sets it false.
                this.parent.getViewModel().getVerificationSelected().set(!this.binding.noValidation.iconView.isSelected());
                this.parent.selectVerificationType(VerificationType.NONE);
                return;
            case 1:
                this.parent.getViewModel().getVerificationSelected().set(!this.binding.smsValidation.iconView.isSelected());
                this.parent.selectVerificationType(VerificationType.SMS);
                return;
            case 2:
                this.parent.getViewModel().getVerificationSelected().set(!this.binding.emailValidation.iconView.isSelected());
                this.parent.selectVerificationType(VerificationType.EMAIL);
                return;
            case 3:
                this.parent.getViewModel().getVerificationSelected().set(!this.binding.offlineValidation.iconView.isSelected());
                this.parent.selectVerificationType(VerificationType.OFFLINE);
                return;
            case 4:
                this.parent.getViewModel().getVerificationSelected().set(!this.binding.whatsappValidation.iconView.isSelected());
                this.parent.selectVerificationType(VerificationType.WHATSAPP);
                return;
            // Index 5, and any value outside 0 to 4 (negatives too), handles the KBA row.
            default:
                this.parent.getViewModel().getVerificationSelected().set(!this.binding.kbaValidation.iconView.isSelected());
                this.parent.selectVerificationType(VerificationType.KBA);
                return;
        }
    }
}
