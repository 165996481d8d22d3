/*
 * Compose content for the workflow action screen. Action 0 wraps a nested instance of this class,
 * with action 1 and the same captured bundle, fragment and workflow, inside the settings theme.
 * Action 1 renders the workflow action list with the bundle and two remembered callbacks: one that
 * registers a notebook selection listener on the fragment, and one that sets the activity result
 * and closes it. Both branches skip recomposition when the composer reports no relevant change.
 */
package com.zoho.android.documentscanner.fragments.settings;

import N0.Composer;
import N0.ComposerEmpty;
import N0.ComposerImpl;
import N0.EmptyKey;

import X0.ComposableLambdaFactory;

import android.os.Bundle;

import com.zoho.android.documentscanner.compose.SettingsActivityV2;
import com.zoho.android.documentscanner.compose.ui.theme.ThemeKt;
import com.zoho.android.documentscanner.compose.views.WorkFlowActionListView2Kt;
import com.zoho.android.documentscanner.database.model.WorkFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WorkFlowActionComposable implements Function2 {
    public final int action;
    public final Bundle bundle;
    public final WorkFlowActionComposeFragment fragment;
    public final WorkFlow workFlow;

    public WorkFlowActionComposable(Bundle bundle, WorkFlowActionComposeFragment workFlowActionComposeFragment, WorkFlow workFlow, int i) {
        this.action = i;
        this.bundle = bundle;
        this.fragment = workFlowActionComposeFragment;
        this.workFlow = workFlow;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WorkFlow workFlow = this.workFlow;
        WorkFlowActionComposeFragment workFlowActionComposeFragment = this.fragment;
        final Bundle bundle = this.bundle;
        switch (this.action) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                int i2 = WorkFlowActionComposeFragment.$stable;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The low bits of changed report whether inputs changed. When shouldExecute is
                // false, skipToGroupEnd keeps the content composed earlier instead of rebuilding
                // it.
                if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The fixed key keeps the lambda group's identity stable across
                    // recompositions, so the nested content is matched to its earlier slot.
                    ThemeKt.SettingsTheme(null, false, ComposableLambdaFactory.create(-1603744878, new WorkFlowActionComposable(bundle, workFlowActionComposeFragment, workFlow, 1), composer), composer, 3072, 7);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int changed2 = ((Integer) obj2).intValue();
                int i3 = WorkFlowActionComposeFragment.$stable;
                boolean z = (changed2 & 3) != 2;
                int i4 = changed2 & 1;
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.shouldExecute(i4, z)) {
                    // Callbacks are remembered and only recreated when their captured values change
                    boolean fragmentChanged = composerImpl2.changedInstance(workFlowActionComposeFragment);
                    Object remembered = composerImpl2.rememberedValue();
                    EmptyKey emptyKey = ComposerEmpty.EMPTY;
                    // EMPTY marks a slot that has never been filled, so the callback is built on
                    // the first composition and again only when the fragment instance differs.
                    if (fragmentChanged || remembered == emptyKey) {
                        remembered = (Function1<SettingsActivityV2.NoteBookSelectionListener, Unit>) listener -> WorkFlowActionComposeFragment.setNoteBookSelectionListener(workFlowActionComposeFragment, listener);
                        composerImpl2.updateRememberedValue(remembered);
                    }
                    // The non-short-circuit | runs both changedInstance checks on every pass,
                    // keeping the composer's slot reads in the same order. The callback is rebuilt
                    // when either the fragment or the workflow changes.
                    boolean z2 = composerImpl2.changedInstance(workFlowActionComposeFragment) | composerImpl2.changedInstance(workFlow);
                    Object remembered2 = composerImpl2.rememberedValue();
                    if (z2 || remembered2 == emptyKey) {
                        remembered2 = new WorkFlowResultCallback(workFlow, workFlowActionComposeFragment);
                        composerImpl2.updateRememberedValue(remembered2);
                    }
                    // The remembered values are passed as function parameters, so the same
                    // callback objects reach the list view between rebuilds.
                    WorkFlowActionListView2Kt.WorkFlowActionListView2(bundle, (Function1) remembered, (Function1) remembered2, null, composer2, 0);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
