/*
 * Builds the body of a workflow settings screen as a three-argument function object that takes
 * padding values, a composer and an integer of change bits. It opens one box node, then takes one
 * of two paths. While showCreateWorkFlowState is true it calls X6_2.a with a
 * NotebookSelectedHandler. Otherwise it first reacts to the ordinal of workFlowAddActionState,
 * which may load data through the view model, and then calls either p1_2.a or W3_2.a with a
 * WorkFlowActionListContent inside a column. Both callbacks are cached in composer slots, and each
 * group opened with a0 and each node begun with e0 is closed by a matching p call.
 */
package com.zoho.android.documentscanner.compose.views.settings

import K0.p1_2
import N0.k0_2
import android.content.Context
import android.os.Bundle
import b1.t_2
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.compose.UIState
import com.zoho.android.documentscanner.compose.views.NotebookSelectedHandler
import com.zoho.android.documentscanner.compose.views.WorkFlowActionListContent
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.viewmodels.WorkFlowActionViewModel
import app.support.m
import api.responsemeta.s3_2
import api.jsonfactory.X6_2
import ie.a_2
import app.interop.W3_2
import u0.i0_2

/**
 * The constructor takes every state holder and callback shared with the handler and list content,
 * so those objects see the same values this screen reads and writes.
 */
class WorkFlowSettingsContent(
    val workFlowViewModel: WorkFlowActionViewModel, val context: Context,
    val workFlowArguments: Bundle,
    val showCreateWorkFlowState: k0_2<Boolean>,
    val workFlowAddActionState: k0_2<UIState>,
    val isParentNote: k0_2<Boolean>,
    val addButtonLoading: k0_2<Boolean>,
    val selectedState: k0_2<Boolean>,
    val selectionState: k0_2<Boolean>,
    val navHostController: t_2, val itemClick: m,
    val onItemClick: m,
    val pendingState: k0_2<Boolean>,
    val flagState: k0_2<Boolean>,
) : Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        paddingValuesArg: Any?, composerArg: Any?, changedArg: Any?,
    ): Any? {
        val paddingValues = paddingValuesArg as u0.V_2
        val composer = composerArg as N0.n_2
        var changed = changedArg as Int
        // The bit is set only when the caller left bits 1 and 2 clear. For example, changed = 0
        // becomes 4 when f(paddingValues) returns true and 2 otherwise.
        if (changed and 6 == 0) {
            changed = changed or (if ((composer as N0.N_2).f(paddingValues)) 4 else 2)
        }
        // For changed = 4 the masked value is 0, so the body runs. For changed = 18 the masked
        // value is 18, so shouldCompose is false and S decides, possibly leading to V at the end.
        val shouldCompose = (changed and 0x13) != 18
        val composerImpl = composer as N0.N_2
        if (composerImpl.S(changed and 1, shouldCompose)) {
            val modifierCompanion = d1.p_2.a
            // Box filling the content area with the theme background
            val boxModifier = u0.b_2.k(
                o0.r_2.f(i0_2.c, (composerImpl.j(K0.V_2.a) as K0.T_2).n, k1.x_2.b),
                paddingValues
            )
            val boxMeasurePolicy = u0.o_2.d(d1.b_2.a, false)
            val boxKeyHash = N0.j_2.q(composer)
            val boxLocalMap = composerImpl.l()
            val boxMaterialized = d1.a_2.c(composer, boxModifier)
            val nodeConstructor = C1.j_2.b
            // e0 must come before either k or o0, and the measure policy, locals, key hash and
            // modifier are applied only after that.
            composerImpl.e0()
            if (composerImpl.S) {
                composerImpl.k(nodeConstructor)
            } else {
                composerImpl.o0()
            }
            val setMeasurePolicy = C1.j_2.f
            N0.j_2.M(composer, boxMeasurePolicy, setMeasurePolicy)
            val setCompositionLocals = C1.j_2.e
            N0.j_2.M(composer, boxLocalMap, setCompositionLocals)
            val setCompositeKeyHash = C1.j_2.i
            // The key hash is written when S is set or when the stored value differs from
            // boxKeyHash. Otherwise it is left as stored.
            if (composerImpl.S || composerImpl.P() != boxKeyHash) {
                k6.a_2.y(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
            }
            val setModifier = C1.j_2.c
            N0.j_2.M(composer, boxMaterialized, setModifier)
            val boxScope = u0.s_2.b
            val emptyValue = N0.m.a

            if (showCreateWorkFlowState.value) {
                composerImpl.a0(-2050531101)
                // The handler is rebuilt only when a check on the view model or context returns
                // true, or when the slot holds emptyValue. Otherwise the stored instance from an
                // earlier pass is reused.
                val invalid = composerImpl.h(workFlowViewModel) or composerImpl.h(context)
                var onNotebookSelected = composerImpl.P()
                if (invalid || onNotebookSelected === emptyValue) {
                    onNotebookSelected = NotebookSelectedHandler(
                        workFlowViewModel, context,
                        showCreateWorkFlowState, 1
                    )
                    composerImpl.l0(onNotebookSelected)
                }
                X6_2.a(
                    onNotebookSelected as Function1<Any?, Unit>,
                    a_2.TITLE_ASC,
                    null,
                    composer,
                    48
                )
                // This closes the group opened with key -2050531101. The box node stays open until
                // the p(true) near the end.
                composerImpl.p(false)

            } else {
                composerImpl.a0(-2049881775)

                // Ordinal 0 runs its loading steps each time this function is invoked while the
                // state stays at 0. It also leaves addButtonLoading unchanged, so its previous
                // value picks the branch below.
                when (workFlowAddActionState.value.ordinal) {
                    0 -> {
                        // When the argument is absent, the default false is used for both
                        // isParentNote and setNewWorkFlow.
                        val parentNew = workFlowArguments.getBoolean("WORK_FLOW_PARENT_NEW", false)
                        Log.logDebug(
                            "DocScanSync",
                            "WORK_FLOW_PARENT_NEW : " + parentNew
                        )
                        isParentNote.value = parentNew
                        workFlowViewModel.setNewWorkFlow(parentNew)
                        // The parent is read from the bundle. If the key is missing, toString on
                        // null yields the text "null", which is then passed to fetchFromDB.
                        workFlowViewModel.fetchFromDB(workFlowArguments.getString("WORK_FLOW_PARENT").toString())
                    }

                    1 -> {
                        // Ordinal 1 forces the loading branch below. Every ordinal other than 0
                        // and 1 clears it.
                        addButtonLoading.value = true
                    }

                    else -> {
                        addButtonLoading.value = false
                    }
                }

                // Only one of the two calls below runs on a pass, and each opens its own keyed
                // group so the composer can tell them apart.
                if (addButtonLoading.value) {
                    composerImpl.a0(-2049215492)
                    p1_2.a(
                        boxScope.e(
                            modifierCompanion,
                            d1.b_2.e
                        ), s3_2.a(composer, R.color.widget_button_background_color),
                        0.0f, 0L, 0, 0.0f, composer, 0, 60
                    )
                    composerImpl.p(false)

                } else {
                    composerImpl.a0(-2048869315)
                    // Column holding the workflow action list
                    val columnMeasurePolicy = u0.u_2.a(u0.h_2.c, d1.b_2.m, composer, 0)
                    val columnKeyHash = N0.j_2.q(composer)
                    val columnLocalMap = composerImpl.l()
                    val columnMaterialized = d1.a_2.c(composer, modifierCompanion)
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeConstructor)
                    } else {
                        composerImpl.o0()
                    }
                    N0.j_2.M(composer, columnMeasurePolicy, setMeasurePolicy)
                    N0.j_2.M(composer, columnLocalMap, setCompositionLocals)
                    if (composerImpl.S || composerImpl.P() != columnKeyHash) {
                        k6.a_2.y(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
                    }
                    N0.j_2.M(composer, columnMaterialized, setModifier)
                    val contentPadding = u0.b_2.n(modifierCompanion, 15f, 0.0f, 2)
                    // pendingState, flagState, isParentNote and showCreateWorkFlowState are passed
                    // to the list content but are not in this check. A different instance of any
                    // of them alone does not rebuild it.
                    val invalid = composerImpl.f(selectedState) or
                        composerImpl.h(workFlowViewModel) or
                        composerImpl.f(selectionState) or
                        composerImpl.f(navHostController) or
                        composerImpl.h(itemClick) or
                        composerImpl.h(context) or
                        composerImpl.h(onItemClick)
                    var listContent = composerImpl.P()
                    if (invalid || listContent === emptyValue) {
                        listContent = WorkFlowActionListContent(
                            isParentNote,
                            workFlowViewModel,
                            selectedState,
                            selectionState,
                            navHostController,
                            itemClick,
                            context,
                            onItemClick,
                            showCreateWorkFlowState,
                            pendingState,
                            flagState
                        )
                        composerImpl.l0(listContent)
                    }
                    W3_2.a(
                        contentPadding,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        listContent as Function1<Any?, Unit>,
                        composer,
                        6,
                        510
                    )
                    // The first p closes the column node begun at e0 above, and the second closes
                    // the group keyed -2048869315.
                    composerImpl.p(true)
                    composerImpl.p(false)
                }
                // This closes the group keyed -2049881775, which covers both the ordinal handling
                // and either branch.
                composerImpl.p(false)
            }
            // This closes the box node begun before either path, so it runs on every path where
            // the body composed.
            composerImpl.p(true)
        } else {
            // V is reached only when S returned false for the computed bits, and nothing inside
            // the box is emitted on that pass.
            composerImpl.V()
        }
        return Unit
    }

}
