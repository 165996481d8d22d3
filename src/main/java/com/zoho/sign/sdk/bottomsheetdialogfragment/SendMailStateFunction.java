/*
 * A one-argument Kotlin function that passes a value to the send mail sheet and returns Unit. The
 * value is a contact list for action 0 and a network state for any other action.
 */
package com.zoho.sign.sdk.bottomsheetdialogfragment;

import com.zoho.sign.sdk.network.NetworkState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SendMailStateFunction implements Function1 {
    public final ZSSDKSendMailBottomSheet sheet;

    public SendMailStateFunction(ZSSDKSendMailBottomSheet sheet, int action) {
        this.action = action;
        this.sheet = sheet;
    }

    @Override
    public final Object invoke(Object value) {
        // The argument is cast without a check to the chosen branch's type, so each action number
        // must come paired with a value of the matching type.
        switch (action) {
            case 0:
                sheet.updateContactList((List) value);
                return Unit.INSTANCE;
            default:
                sheet.handleNetworkState((NetworkState) value);
                return Unit.INSTANCE;
        }
    }

    public final int action;
}
