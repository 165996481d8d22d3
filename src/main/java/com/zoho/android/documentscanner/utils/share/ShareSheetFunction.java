/*
 * Adapts a Kotlin Function3 call into one of two static bottom-sheet handlers by casting its three
 * untyped arguments to the types that handler takes.
 */
package com.zoho.android.documentscanner.utils.share;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

import kotlin.jvm.functions.Function3;

/* Forwards a three-argument callback to the owning bottom sheet; variant 0 is the file type/quality/size sheet, any other the share sheet. */
public final class ShareSheetFunction implements Function3 {

    public final int variant;

    public final BottomSheetDialogFragment bottomSheet;

    public ShareSheetFunction(BottomSheetDialogFragment bottomSheet, int i) {
        this.variant = i;
        this.bottomSheet = bottomSheet;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                // For variant 0 each argument must be an Integer, since a null throws
                // NullPointerException on unboxing and any other type throws ClassCastException.
                // bottomSheet must also be a NewFileTypeQualitySizeBottomSheet.
                int intValue = (Integer) obj;
                int intValue2 = (Integer) obj2;
                int intValue3 = (Integer) obj3;
                return NewFileTypeQualitySizeBottomSheet.onOptionsSelected((NewFileTypeQualitySizeBottomSheet) this.bottomSheet, intValue, intValue2, intValue3);
            default:
                // Any non-zero variant expects two Strings, a List and a NewShareBottomSheet; the
                // handler's return value goes straight back to the caller.
                String str = (String) obj;
                String str2 = (String) obj2;
                List list = (List) obj3;
                return NewShareBottomSheet.onShareTargetSelected((NewShareBottomSheet) this.bottomSheet, str, str2, list);
        }
    }
}
