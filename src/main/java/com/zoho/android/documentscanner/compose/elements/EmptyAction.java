/*
 * A Function0 whose invoke does nothing and always returns Unit.INSTANCE.
 */
package com.zoho.android.documentscanner.compose.elements;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyAction implements Function0 {
    public EmptyAction() {
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
