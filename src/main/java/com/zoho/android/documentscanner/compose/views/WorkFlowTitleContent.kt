/*
 * Composes the workflow title entry of a lazy list. It reads the title text from titleState and
 * passes it, with a name-change callback, to WorkFlowTitleItem. Both modes run the same steps and
 * differ only in the mode given to WorkFlowTitleChangeListener, which calls setParentWorkFlowName
 * either way.
 */
package com.zoho.android.documentscanner.compose.views

import N0.N_2
import N0.k0_2
import N0.n_2
import com.zoho.android.documentscanner.compose.views.settings.workflowactionitems.WorkFlowTitleItem
import com.zoho.android.documentscanner.viewmodels.WorkFlowActionViewModel

/**
 * Lazy list item showing the editable workflow title.
 */
@Suppress("UNCHECKED_CAST")
class WorkFlowTitleContent(
    @JvmField val viewModel: WorkFlowActionViewModel,
    @JvmField val titleState: k0_2<*>,
    @JvmField val mode: Int
) : Function3<w0.c_2, n_2, Int, Unit> {

    override fun invoke(lazyItemScope: w0.c_2, composer: n_2, changed: Int) {
        when (mode) {
            0 -> {
                // Bits under 0x11 equal to 16, as in changed 16, make shouldCompose false; 0 or 17
                // make it true.
                val shouldCompose = (changed and 0x11) != 16
                val composerImpl = composer as N_2
                if (composerImpl.S(changed and 1, shouldCompose)) {
                    // The value must be a String or null; the cast throws for anything else.
                    val title = titleState.value as String?
                    val viewModelChanged = composerImpl.h(viewModel)
                    var onNameChange = composerImpl.P()
                    // A new listener is built and passed to l0 when h(viewModel) returns true or P
                    // returns N0.m.a; otherwise P's value serves as the callback.
                    if (viewModelChanged || onNameChange === N0.m.a) {
                        onNameChange = WorkFlowTitleChangeListener(viewModel, 0)
                        composerImpl.l0(onNameChange)
                    }
                    WorkFlowTitleItem(title, onNameChange as Function1<String, Unit>, composer, 0)
                } else {
                    composerImpl.V()
                }
            }
            else -> {
                // This branch handles every mode other than 0, including mode 1, which
                // WorkFlowActionListContent uses in layout 1.
                val shouldCompose = (changed and 0x11) != 16
                val composerImpl = composer as N_2
                if (composerImpl.S(changed and 1, shouldCompose)) {
                    val title = titleState.value as String?
                    val viewModelChanged = composerImpl.h(viewModel)
                    var onNameChange = composerImpl.P()
                    if (viewModelChanged || onNameChange === N0.m.a) {
                        onNameChange = WorkFlowTitleChangeListener(viewModel, 1)
                        composerImpl.l0(onNameChange)
                    }
                    WorkFlowTitleItem(title, onNameChange as Function1<String, Unit>, composer, 0)
                } else {
                    composerImpl.V()
                }
            }
        }
    }
}
