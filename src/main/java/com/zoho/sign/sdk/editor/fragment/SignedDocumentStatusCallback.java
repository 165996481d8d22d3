/*
 * Function1 adapter for the signed-document status bottom sheet. Selector 0 passes a NetworkState
 * to handleNetworkState, and any other selector passes a List to updateDocumentList. The handler's
 * result is returned as is.
 */
package com.zoho.sign.sdk.editor.fragment;

import com.zoho.sign.sdk.network.NetworkState;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SignedDocumentStatusCallback implements Function1 {
    public final int selector;
    public final ZSSDKSignedDocumentStatusBottomSheet target;

    public SignedDocumentStatusCallback(ZSSDKSignedDocumentStatusBottomSheet zSSDKSignedDocumentStatusBottomSheet, int i) {
        this.selector = i;
        this.target = zSSDKSignedDocumentStatusBottomSheet;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.selector;
        ZSSDKSignedDocumentStatusBottomSheet zSSDKSignedDocumentStatusBottomSheet = this.target;
        switch (i) {
            case 0:
                return ZSSDKSignedDocumentStatusBottomSheet.handleNetworkState(zSSDKSignedDocumentStatusBottomSheet, (NetworkState) obj);
            default:
                // The cast is to a raw List, so element types are not checked here. A list with
                // the wrong element type passes this line, and any mismatch shows up only where
                // updateDocumentList reads the elements.
                return ZSSDKSignedDocumentStatusBottomSheet.updateDocumentList(zSSDKSignedDocumentStatusBottomSheet, (List) obj);
        }
    }
}
