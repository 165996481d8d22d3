/*
 * Delivers one result value to one of four bottom sheets picked by mode: a CountryCode to the
 * country-code sheet, a DomainUser to the action-type sheet, a RecipientLanguageWithEmoji to the
 * language sheet, and a Boolean to the verification-type sheet. Both fragment and value are cast
 * per branch, and Unit is returned.
 */
package com.zoho.sign.sdk.creator.fragment;

import com.zoho.sign.sdk.creator.model.CountryCode;
import com.zoho.sign.sdk.creator.model.RecipientLanguageWithEmoji;
import com.zoho.sign.sdk.fragment.ZSSDKBaseBottomSheetDialogFragment;
import com.zoho.sign.sdk.network.domainmodel.DomainUser;

import kotlin.jvm.functions.Function1;

public final class BottomSheetResultCallback implements Function1<Object, Object> {
    /** 0=onCountrySelected, 1=applyFeatureVisibility, 2=onLanguageSelected, otherwise applyLoadingState */
    public final int mode;
    /**
     * Held as the shared base type; mode and the concrete sheet class must agree or the cast
     * throws ClassCastException.
     */
    public final ZSSDKBaseBottomSheetDialogFragment fragment;

    public BottomSheetResultCallback(ZSSDKBaseBottomSheetDialogFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object p1) {
        switch (this.mode) {
            case 0:
                ((ZSSDKCountryCodeBottomSheet) this.fragment).onCountrySelected((CountryCode) p1);
                return kotlin.Unit.INSTANCE;
            case 1:
                ((ZSSDKRecipientActionTypeBottomSheet) this.fragment).applyFeatureVisibility((DomainUser) p1);
                return kotlin.Unit.INSTANCE;
            case 2:
                ZSSDKRecipientLanguageBottomSheet.onLanguageSelected(
                    (ZSSDKRecipientLanguageBottomSheet) this.fragment, (RecipientLanguageWithEmoji) p1);
                return kotlin.Unit.INSTANCE;
            default:
                ((ZSSDKRecipientVerificationTypeBottomSheet) this.fragment).applyLoadingState((Boolean) p1);
                return kotlin.Unit.INSTANCE;
        }
    }
}
