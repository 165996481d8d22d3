/*
 * Ties one page action to a ScanFlow and the Page it concerns, so that a Function0 handler can
 * trigger the action without arguments. invoke() forwards both values to the ScanFlowScreenKt
 * function for the stored kind.
 */
package com.zoho.scanner.engine.ui.flow;

import com.zoho.scanner.engine.core.model.Page;

import kotlin.jvm.functions.Function0;

public final class ScanFlowScreenFunction implements Function0 {
    public final ScanFlow $flow;
    public final Page $current;
    // Selects which page action invoke() triggers.
    public final int kind;

    public ScanFlowScreenFunction(ScanFlow flow, Page page, int i) {
        this.kind = i;
        this.$flow = flow;
        this.$current = page;
    }

    @Override
    public final Object invoke() {
        // Values 0 to 3 map to ScanFlowScreen$onRotate, onSelectPage, onEditPage and onRemovePage
        // in turn; any other value, not only 4, goes to onOpenPage.
        switch (this.kind) {
            case 0:
                return ScanFlowScreenKt.ScanFlowScreen$onRotate(this.$flow, this.$current);
            case 1:
                return ScanFlowScreenKt.onSelectPage(this.$flow, this.$current);
            case 2:
                return ScanFlowScreenKt.onEditPage(this.$flow, this.$current);
            case 3:
                return ScanFlowScreenKt.onRemovePage(this.$flow, this.$current);
            default:
                return ScanFlowScreenKt.onOpenPage(this.$flow, this.$current);
        }
    }
}
