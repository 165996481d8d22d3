/*
 * Fills a lazy list scope in one of two layouts, fixed at construction. invoke hands the scope a
 * title part built by WorkFlowTitleContent, then one entry per element of a sorted list read from
 * a state, then a footer part built by WorkFlowFooterContent. The entries get their keys and
 * content from the sortedBy and itemsIndexed helper classes, which receive the same view model,
 * list state, navigator, context, launcher and states. Layout 0 always adds title and footer and
 * lists workFlowActions, while layout 1 lists ocrLanguages and adds title and footer only while
 * showHeader holds true.
 */
package com.zoho.android.documentscanner.compose.views

import N0.k0_2
import X0.q_2
import android.content.Context
import com.zoho.android.documentscanner.compose.views.settings.`WorkFlowActionListViewKt$WorkFlowActionListView$lambda$41$0$2$0$0$$inlined$itemsIndexed$default$2`
import com.zoho.android.documentscanner.compose.views.settings.`WorkFlowActionListViewKt$WorkFlowActionListView$lambda$41$0$2$0$0$$inlined$itemsIndexed$default$3`
import com.zoho.android.documentscanner.compose.views.settings.`WorkFlowActionListViewKt$WorkFlowActionListView$lambda$41$0$2$0$0$$inlined$sortedBy$1`
import com.zoho.android.documentscanner.viewmodels.WorkFlowActionViewModel

/**
 * Lazy list content of the workflow action screens.
 * Mode 0 builds the list of WorkFlowActionListView2, mode 1 the list of WorkFlowActionListView.
 */
class WorkFlowActionListContent : Function1<w0.v_2, Unit> {
    /**
     * Holds 0 or 1, fixed by which constructor runs; invoke treats any value other than 0 like 1.
     */
    @JvmField val mode: Int
    /**
     * In layout 1 its value must be a non-null Boolean. In layout 0 it is passed to
     * WorkFlowTitleContent, which reads its value as the title text (a String or null).
     */
    @JvmField val showHeader: k0_2<*>
    @JvmField val viewModel: WorkFlowActionViewModel
    /**
     * Layout 0 expects its value to be a b1.w_2 and lists its sorted d. Layout 1 instead passes it
     * to WorkFlowTitleContent, which reads it as the title text.
     */
    @JvmField val workFlowActions: k0_2<*>
    /**
     * Layout 1 lists the sorted d of its b1.w_2 value, while layout 0 only passes it on to the
     * entry content.
     */
    @JvmField val ocrLanguages: k0_2<*>
    @JvmField val listState: b1.t_2
    @JvmField val navigator: e.m
    @JvmField val context: Context
    @JvmField val launcher: e.m
    @JvmField val translateLanguages: k0_2<*>
    @JvmField val isLoading: k0_2<*>
    /**
     * Passed to WorkFlowFooterContent as its state, under footer case 0 in layout 0 and case 4 in
     * layout 1.
     */
    @JvmField val footerState: k0_2<*>

    /**
     * Argument order alone separates the two constructors. This one, with showHeader first, sets
     * layout 1, and the one starting with viewModel sets layout 0, so swapping those two arguments
     * at a call site switches the layout.
     */
    constructor(
        showHeader: k0_2<*>,
        viewModel: WorkFlowActionViewModel,
        workFlowActions: k0_2<*>,
        ocrLanguages: k0_2<*>,
        listState: b1.t_2,
        navigator: e.m,
        context: Context,
        launcher: e.m,
        translateLanguages: k0_2<*>,
        isLoading: k0_2<*>,
        footerState: k0_2<*>
    ) {
        mode = 1
        this.showHeader = showHeader
        this.viewModel = viewModel
        this.workFlowActions = workFlowActions
        this.ocrLanguages = ocrLanguages
        this.listState = listState
        this.navigator = navigator
        this.context = context
        this.launcher = launcher
        this.translateLanguages = translateLanguages
        this.isLoading = isLoading
        this.footerState = footerState
    }

    constructor(
        viewModel: WorkFlowActionViewModel,
        showHeader: k0_2<*>,
        workFlowActions: k0_2<*>,
        listState: b1.t_2,
        navigator: e.m,
        context: Context,
        launcher: e.m,
        ocrLanguages: k0_2<*>,
        translateLanguages: k0_2<*>,
        isLoading: k0_2<*>,
        footerState: k0_2<*>
    ) {
        mode = 0
        this.viewModel = viewModel
        this.showHeader = showHeader
        this.workFlowActions = workFlowActions
        this.listState = listState
        this.navigator = navigator
        this.context = context
        this.launcher = launcher
        this.ocrLanguages = ocrLanguages
        this.translateLanguages = translateLanguages
        this.isLoading = isLoading
        this.footerState = footerState
    }

    override fun invoke(lazyListScope: w0.v_2) {
        when (mode) {
            0 -> {
                w0.v_2.a(lazyListScope, q_2(1242751946, WorkFlowTitleContent(viewModel, showHeader, 0), true))

                // Sorting yields a new list, so d keeps its own order. Size, keys and content all
                // come from this one snapshot and stay aligned: three elements give size 3 and
                // keys and content for indices 0 to 2.
                val workFlowActionsItems = (workFlowActions.value as b1.w_2).d
                    .sortedWith(`WorkFlowActionListView2Kt$WorkFlowActionListView2$lambda$40$0$2$1$0$$inlined$sortedBy$1`())
                    .toList()
                val size = workFlowActionsItems.size
                val itemKey = `WorkFlowActionListView2Kt$WorkFlowActionListView2$lambda$40$0$2$1$0$$inlined$itemsIndexed$default$2`(workFlowActionsItems)
                val itemContent = `WorkFlowActionListView2Kt$WorkFlowActionListView2$lambda$40$0$2$1$0$$inlined$itemsIndexed$default$3`(
                    workFlowActionsItems, viewModel, listState, navigator, context, launcher, ocrLanguages, translateLanguages, isLoading
                )
                val itemContentLambda = q_2(-1091073711, itemContent, true)
                // The scope must be a w0.h_2 at runtime; otherwise the cast throws.
                val listScope = lazyListScope as w0.h_2
                listScope.p(size, itemKey, itemContentLambda)

                w0.v_2.a(listScope, q_2(-1879779775, WorkFlowFooterContent(footerState, 0), true))
            }
            else -> {
                // The cast throws unless the value is a non-null Boolean. It is read again for the
                // footer, so each check sees the value current at that point.
                val headerShown = showHeader.value as Boolean
                if (headerShown) {
                    w0.v_2.a(lazyListScope, q_2(1773411950, WorkFlowTitleContent(viewModel, workFlowActions, 1), true))
                }

                val translateLanguageItems = (ocrLanguages.value as b1.w_2).d
                    .sortedWith(`WorkFlowActionListViewKt$WorkFlowActionListView$lambda$41$0$2$0$0$$inlined$sortedBy$1`())
                    .toList()
                val size = translateLanguageItems.size
                val itemKey = `WorkFlowActionListViewKt$WorkFlowActionListView$lambda$41$0$2$0$0$$inlined$itemsIndexed$default$2`(translateLanguageItems)
                // Gets showHeader in the place where layout 0 passes ocrLanguages.
                val itemContent = `WorkFlowActionListViewKt$WorkFlowActionListView$lambda$41$0$2$0$0$$inlined$itemsIndexed$default$3`(
                    translateLanguageItems, viewModel, listState, navigator, context, launcher, showHeader, translateLanguages, isLoading
                )
                val itemContentLambda = q_2(-1091073711, itemContent, true)
                val listScope = lazyListScope as w0.h_2
                listScope.p(size, itemKey, itemContentLambda)

                if (showHeader.value as Boolean) {
                    w0.v_2.a(listScope, q_2(1726405335, WorkFlowFooterContent(footerState, 4), true))
                }
            }
        }
    }
}
