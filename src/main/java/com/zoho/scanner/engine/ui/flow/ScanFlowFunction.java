/*
 * Turns a ScanFlow.State into a result computed from that state and a captured ScanSession, using
 * one of three ScanFlow functions chosen by kind.
 */
package com.zoho.scanner.engine.ui.flow;

import com.zoho.scanner.engine.core.session.ScanSession;

import kotlin.jvm.functions.Function1;

public final class ScanFlowFunction implements Function1 {
    public final int kind;
    public final ScanSession session;

    public ScanFlowFunction(ScanSession scanSession, int i) {
        this.kind = i;
        this.session = scanSession;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast happens before the switch, so a non-State argument fails whatever kind is set.
        ScanFlow.State state = (ScanFlow.State) obj;
        switch (this.kind) {
            case 0:
                return ScanFlow.editState$k$build(this.session, state);
            case 1:
                return ScanFlow.updateStateFromSession(this.session, state);
            default:
                return ScanFlow.rebuildStateFromSession(this.session, state);
        }
    }
}
