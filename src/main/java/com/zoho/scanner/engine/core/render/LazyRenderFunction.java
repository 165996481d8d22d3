/*
 * Defers one of two PageRenderer calls behind a Function0 and hands each the same Lazy captured at
 * construction. Kind 0 selects estimatePaperModel$PageRenderer, and any other value selects
 * renderFromLazy.
 */
package com.zoho.scanner.engine.core.render;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class LazyRenderFunction implements Function0 {
    public final Lazy $cocaCorner;
    public final int kind;

    public LazyRenderFunction(Lazy lazy, int i) {
        this.kind = i;
        this.$cocaCorner = lazy;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Lazy lazy = this.$cocaCorner;
        switch (i) {
            case 0:
                return PageRenderer.estimatePaperModel$PageRenderer(lazy);
            default:
                return PageRenderer.renderFromLazy(lazy);
        }
    }
}
