/*
 * Packages toolbar arguments so a two-argument Kotlin function can later call
 * ComposeEditorToolbarKt with them. The constructor captures the state, flags, action callback,
 * item list and selection range, plus a kind selector. invoke takes the two call-time arguments
 * and passes them after the captured values.
 */
package com.zoho.notebook.editorsdk.compose;

import N0.n_2;

import d1.s_2;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeToolbarLambda implements Function2 {
    public final s_2 editorState;
    public final boolean showToolbar;
    public final boolean readOnly;
    public final Function1 onAction;
    public final List items;
    public final int selectionStart;
    public final int selectionEnd;
    /**
     * Selects the target: 0 routes invoke to ComposeEditorToolbarKt.b, and any other value routes
     * it to ComposeEditorToolbarKt.c.
     */
    public final int kind;

    public ComposeToolbarLambda(s_2 editorState, boolean showToolbar, boolean readOnly, Function1 onAction,
                                List items, int selectionStart, int selectionEnd, int kind) {
        this.kind = kind;
        this.editorState = editorState;
        this.showToolbar = showToolbar;
        this.readOnly = readOnly;
        this.onAction = onAction;
        this.items = items;
        this.selectionStart = selectionStart;
        this.selectionEnd = selectionEnd;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Object composer;
        switch (this.kind) {
            case 0: {
                n_2 composerClass = (n_2) composerArg;
                int i = (Integer) changedArg;
                int j = this.selectionStart;
                int k = this.selectionEnd;
                s_2 composeState = this.editorState;
                boolean showToolBar = this.showToolbar;
                boolean readOnly = this.readOnly;
                Function1 onAction = this.onAction;
                List items = this.items;
                composer = ComposeEditorToolbarKt.b(composeState, showToolBar, readOnly, onAction, items, j, k, composerClass, i);
                return composer;
            }
        }
        // Reached for every kind other than 0, since the switch has no other case.
        n_2 composerClass = (n_2) composerArg;
        int i = (Integer) changedArg;
        int j = this.selectionStart;
        int k = this.selectionEnd;
        s_2 composeState = this.editorState;
        boolean showToolbar = this.showToolbar;
        boolean readOnly = this.readOnly;
        Function1 onAction = this.onAction;
        List items = this.items;
        composer = ComposeEditorToolbarKt.c(composeState, showToolbar, readOnly, onAction, items, j, k, composerClass, i);
        return composer;
    }
}
