/*
 * Renders one of two share-option selectors with the captured context, resource id and callback.
 * FormatSelector is used when kind is 0 and QualitySelector otherwise.
 */
package com.zoho.android.documentscanner.compose.views.settings;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ShareOptionsLambda implements Function2 {
    /**
     * Taken from the constructor's last argument, i3. It is not taken from i2.
     */
    public final int kind;
    public final Context context;
    public final int resId;
    public final Function1 onClick;

    public ShareOptionsLambda(Context context, int i, Function1 function1, int i2, int i3) {
        this.kind = i3;
        this.context = context;
        this.resId = i;
        this.onClick = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        N0.n_2 composer = (N0.n_2) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                // Both branches compute their flags from the constant 1.
                int updateChangedFlags = N0.j_2.Q(1);
                ShareOptionsViewKt.FormatSelector(this.context, this.resId, this.onClick, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = N0.j_2.Q(1);
                ShareOptionsViewKt.QualitySelector(this.context, this.resId, this.onClick, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
