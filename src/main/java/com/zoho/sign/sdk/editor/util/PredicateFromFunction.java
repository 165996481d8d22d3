/*
 * Adapts a Kotlin one-argument function to a `java.util.function.Predicate`, so it can be passed
 * to Java APIs that filter by predicate. The function must be an `SdkDispatchFunction` that
 * returns a `Boolean`.
 */
package com.zoho.sign.sdk.editor.util;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

import com.zoho.payload.encryptor.network.SdkDispatchFunction;

public final class PredicateFromFunction implements Predicate {
    public final int kind;
    public final Function1 function;

    public PredicateFromFunction(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        // Every kind value leads to the same call. The function is cast, invoked with obj, and its
        // `Boolean` result unboxed; a null result throws `NullPointerException`.
        switch (this.kind) {
            case 0:
                return ((Boolean) ((SdkDispatchFunction) this.function).invoke(obj)).booleanValue();
            default:
                return ((Boolean) ((SdkDispatchFunction) this.function).invoke(obj)).booleanValue();
        }
    }
}
