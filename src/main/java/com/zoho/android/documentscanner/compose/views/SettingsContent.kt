/*
 * Builds one of six settings screen pieces from a single (composer, changed) function object,
 * chosen by variant. Branch 0 is the profile view, branch 1 a top bar and scaffold, and branches 2
 * and 3 the OCR-language and app-language list screens. Branch 4 is the workflow top bar, and any
 * other variant gives the privacy policy top bar. Four secondary constructors pack differently
 * typed arguments into the same seven slots. A variant therefore works only with the constructor
 * whose layout its branch casts for; a mismatch throws ClassCastException when invoked.
 */
package com.zoho.android.documentscanner.compose.views

import K0.A1_2
import N0.N_2
import N0.k0_2
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import androidx.lifecycle.o0_2
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.compose.SettingsActivityV2
import com.zoho.android.documentscanner.compose.SettingsScreenContent
import com.zoho.android.documentscanner.compose.elements.AnimatedListContent
import com.zoho.android.documentscanner.compose.elements.SettingsTopBar
import com.zoho.android.documentscanner.compose.views.settings.LanguageBackAction
import com.zoho.android.documentscanner.compose.views.settings.LanguageTopBarActions
import com.zoho.android.documentscanner.compose.views.settings.SettingsScaffoldContent
import com.zoho.android.documentscanner.compose.views.settings.SettingsTopBarContent
import com.zoho.android.documentscanner.database.model.WorkFlow
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.viewmodels.LanguageListViewModel
import com.zoho.android.documentscanner.viewmodels.NewStorageViewModel
import com.zoho.android.documentscanner.viewmodels.OcrLanguageListViewModel
import com.zoho.android.documentscanner.viewmodels.SettingsViewModel
import com.zoho.android.documentscanner.viewmodels.WorkFlowActionViewModel
import com.zoho.android.documentscanner.viewmodels.WorkFlowViewModel
import api.responsemeta.v3_2
import m0.M
import m0.T_2
import m0.U_2

// The stored objects differ per variant; each branch of invoke casts them to what it needs.
class SettingsContent private constructor(
    private val variant: Int,
    private val context: Any?,
    private val revoke: Any?,
    private val windowType: Any?,
    private val account: Any?,
    private val darkFlow: Any?,
    private val viewModel: Any?,
    private val showProgressBar: Any?
) : (Any?, Any?) -> Unit {

    /**
     * Slot layout: function into revoke, first into windowType, second into account, state into
     * darkFlow, third into viewModel, fourth into showProgressBar. Branch 1 reads this layout, as
     * does the fallback branch for any variant outside 0 through 4.
     */
    constructor(
        context: Context,
        function: Function0<*>,
        first: Any?,
        second: Any?,
        state: k0_2,
        third: Any?,
        fourth: Any?,
        variant: Int
    ) : this(variant, context, function, first, second, state, third, fourth)

    /**
     * Puts the list view model in revoke and the function in showProgressBar, with the four states
     * filling windowType, account, darkFlow and viewModel in that order. Branches 2 and 3 read
     * this layout, taking revoke as the OCR or app language list view model respectively.
     */
    constructor(
        context: Context,
        function: Function1<*, *>,
        firstState: k0_2,
        secondState: k0_2,
        thirdState: k0_2,
        listViewModel: o0_2,
        fourthState: k0_2,
        variant: Int
    ) : this(variant, context, listViewModel, firstState, secondState, thirdState, fourthState, function)

    /**
     * Always stores 0 as the variant, so an instance built here takes the ProfileView branch. The
     * bitmap goes into the context slot, and the two no-argument actions go into revoke and
     * viewModel.
     */
    constructor(
        bitmap: Bitmap,
        preferences: AppPreferences,
        settingsViewModel: SettingsViewModel,
        storageViewModel: NewStorageViewModel,
        onFirstAction: Function0<*>,
        onResult: Function1<*, *>,
        onSecondAction: Function0<*>,
        variant: Int
    ) : this(0, bitmap, onFirstAction, preferences, settingsViewModel, storageViewModel, onSecondAction, onResult)

    /**
     * Always stores variant 4. It puts the action view model in context, the selected workflow
     * state in revoke, the workflow state in windowType and the context in account. The action
     * mode state goes in darkFlow, the extra state in viewModel and onAction in showProgressBar.
     */
    constructor(
        actionViewModel: WorkFlowActionViewModel,
        workFlowState: k0_2,
        context: Context,
        onAction: Function1<*, *>,
        actionModeState: k0_2,
        selectedWorkFlowState: k0_2,
        extraState: k0_2
    ) : this(4, actionViewModel, selectedWorkFlowState, workFlowState, context, actionModeState, extraState, onAction)

    /**
     * Every branch casts composer to N0.n_2. All branches except 0 also cast changed to Int;
     * branch 0 hands ProfileView the result of N0.j_2.Q(1).
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?) {
        when (variant) {
            0 -> {
                val typedComposer = composer as N0.n_2
                val flags = N0.j_2.Q(1)
                // ProfileView takes the slots in a different order from storage: revoke comes
                // fifth, and showProgressBar comes sixth, ahead of viewModel.
                ProfileView(
                    context as Bitmap,
                    windowType as AppPreferences,
                    account as SettingsViewModel,
                    darkFlow as NewStorageViewModel,
                    revoke as () -> Unit,
                    showProgressBar as (Any?) -> Unit,
                    viewModel as () -> Unit,
                    typedComposer,
                    flags
                )
            }

            1 -> {
                val typedComposer = composer as N0.n_2
                val changedFlags = changed as Int
                // Worked values: changed 2 gives shouldRender false and forceFlag 0, and changed 3
                // gives true and 1. Changed 0 or 4 gives true and 0. The body runs only when
                // composerImpl.S returns true for these; otherwise only V is called.
                val shouldRender = (changedFlags and 3) != 2
                val forceFlag = changedFlags and 1
                val composerImpl = typedComposer as N_2
                if (composerImpl.S(forceFlag, shouldRender)) {
                    val screenContext = context as Context
                    val preferences = windowType as AppPreferences
                    val onBack = revoke as () -> Unit
                    val activity = account as SettingsActivityV2
                    val screenState = darkFlow as k0_2
                    // The top bar and the scaffold content are each wrapped through X0.r_2.e under
                    // their own fixed integer. Both are given the same screenState object.
                    val topBar = X0.r_2.e(
                        -846753920,
                        SettingsTopBarContent(screenContext, onBack, preferences, activity, screenState),
                        typedComposer
                    )
                    val focusTarget = viewModel as i1.y_2
                    val configuration = showProgressBar as Configuration
                    A1_2.a(
                        null, topBar, null, null, null, 0, 0L, 0L, null,
                        X0.r_2.e(
                            1127233739,
                            SettingsScaffoldContent(focusTarget, configuration, screenState, 0),
                            typedComposer
                        ),
                        typedComposer,
                        805306416, 509
                    )
                } else {
                    composerImpl.V()
                }
            }

            2 -> {
                val typedComposer = composer as N0.n_2
                val changedFlags = changed as Int
                val shouldRender = (changedFlags and 3) != 2
                val forceFlag = changedFlags and 1
                val composerImpl = typedComposer as N_2
                if (composerImpl.S(forceFlag, shouldRender)) {
                    val title = (context as Context).getString(R.string.settings_ocr_language_title)
                    val searchState = account as k0_2
                    val visibleState = darkFlow as k0_2
                    val actions = X0.r_2.e(
                        -1570850668,
                        LanguageTopBarActions(searchState, visibleState, 0),
                        typedComposer
                    )
                    val onSelect = showProgressBar as (Any?) -> Unit
                    // f is called on onSelect and on selectionState joined by the
                    // non-short-circuit or, so both calls always run. Using || instead would drop
                    // the second call whenever the first returns true, changing the sequence of
                    // calls on composerImpl.
                    val onSelectChanged = composerImpl.f(onSelect)
                    val selectionState = windowType as k0_2
                    val changedAny = onSelectChanged or composerImpl.f(selectionState)
                    // A new LanguageBackAction is built and handed to l0 only when either check is
                    // true or P returns N0.m.a. Otherwise the object P returned is reused as the
                    // back click.
                    var onBackClick: Any? = composerImpl.P()
                    if (changedAny || onBackClick == N0.m.a) {
                        onBackClick = LanguageBackAction(onSelect, selectionState, 0)
                        composerImpl.l0(onBackClick)
                    }
                    SettingsTopBar(title, 0, 0L, actions, onBackClick as () -> Unit, typedComposer, 3072, 6)
                    val isVisible = visibleState.value as Boolean
                    val enter: T_2 = M.a(null, 3)
                    val exit: U_2 = M.b(null, 3)
                    val listViewModel = revoke as OcrLanguageListViewModel
                    val listState = viewModel as k0_2
                    m0.v_2.b(
                        isVisible, null, enter, exit, null,
                        X0.r_2.e(
                            1617993389,
                            AnimatedListContent(listViewModel, listState, visibleState, 3),
                            typedComposer
                        ),
                        typedComposer,
                        200064
                    )
                } else {
                    composerImpl.V()
                }
            }

            // Same steps as branch 2, but with the app language title and a LanguageListViewModel.
            // LanguageTopBarActions, LanguageBackAction and AnimatedListContent get 1, 1 and 4 in
            // place of 0, 0 and 3.
            3 -> {
                val typedComposer = composer as N0.n_2
                val changedFlags = changed as Int
                val shouldRender = (changedFlags and 3) != 2
                val forceFlag = changedFlags and 1
                val composerImpl = typedComposer as N_2
                if (composerImpl.S(forceFlag, shouldRender)) {
                    val title = (context as Context).getString(R.string.settings_language_title)
                    val searchState = account as k0_2
                    val visibleState = darkFlow as k0_2
                    val actions = X0.r_2.e(
                        1935325000,
                        LanguageTopBarActions(searchState, visibleState, 1),
                        typedComposer
                    )
                    val onSelect = showProgressBar as (Any?) -> Unit
                    val onSelectChanged = composerImpl.f(onSelect)
                    val selectionState = windowType as k0_2
                    val changedAny = onSelectChanged or composerImpl.f(selectionState)
                    var onBackClick: Any? = composerImpl.P()
                    if (changedAny || onBackClick == N0.m.a) {
                        onBackClick = LanguageBackAction(onSelect, selectionState, 1)
                        composerImpl.l0(onBackClick)
                    }
                    SettingsTopBar(title, 0, 0L, actions, onBackClick as () -> Unit, typedComposer, 3072, 6)
                    val isVisible = visibleState.value as Boolean
                    val enter: T_2 = M.a(null, 3)
                    val exit: U_2 = M.b(null, 3)
                    val listViewModel = revoke as LanguageListViewModel
                    val listState = viewModel as k0_2
                    m0.v_2.b(
                        isVisible, null, enter, exit, null,
                        X0.r_2.e(
                            -818438833,
                            AnimatedListContent(listViewModel, listState, visibleState, 4),
                            typedComposer
                        ),
                        typedComposer,
                        200064
                    )
                } else {
                    composerImpl.V()
                }
            }

            4 -> {
                val typedComposer = composer as N0.n_2
                val changedFlags = changed as Int
                val shouldRender = (changedFlags and 3) != 2
                val forceFlag = changedFlags and 1
                val composerImpl = typedComposer as N_2
                if (composerImpl.S(forceFlag, shouldRender)) {
                    val actionModeState = darkFlow as k0_2
                    val isActionMode = actionModeState.value as Boolean
                    val actionViewModel = context as WorkFlowActionViewModel
                    // In action mode, the title is the my-workflows text when the view model is in
                    // edit mode, and the create-workflow text otherwise. Each path calls a0 with
                    // its own integer and then p(false); only the action-mode path makes a call,
                    // the v3_2.b lookup, between the two.
                    val title: String
                    if (isActionMode) {
                        composerImpl.a0(1999900871)
                        title = v3_2.b(
                            typedComposer,
                            if (actionViewModel.isEditMode) R.string.settings_workflows_my_workflows else R.string.settings_workflows_create_workflow
                        )
                        composerImpl.p(false)
                    } else {
                        composerImpl.a0(1999905441)
                        composerImpl.p(false)
                        // If the selected workflow state holds null, the safe call yields null.
                        // toString then turns it into the text null, which becomes the title.
                        val workFlow = (revoke as k0_2).value as WorkFlow?
                        title = workFlow?.workFlowName.toString()
                    }
                    // actionModeState is read again here: in action mode the close icon is used,
                    // otherwise the back icon.
                    val iconResId = if (actionModeState.value as Boolean) R.drawable.ic_settings_close else R.drawable.ic_settings_back
                    val extraState = viewModel as k0_2
                    val onAction = showProgressBar as (Any?) -> Unit
                    val screenContext = account as Context
                    val workFlowState = windowType as k0_2
                    val actions = X0.r_2.e(
                        -1697532504,
                        SettingsScreenContent(actionViewModel, onAction, screenContext, workFlowState, actionModeState, extraState, 4),
                        typedComposer
                    )
                    // Four checks are joined by the non-short-circuit or, so each always runs: h
                    // for the view model and context, f for the state and callback. The
                    // WorkFlowActionClick with variant 3 is then rebuilt or reused under the same
                    // rule as in branches 2 and 3.
                    val changedAny = composerImpl.h(actionViewModel) or composerImpl.f(workFlowState) or
                        composerImpl.h(screenContext) or composerImpl.f(onAction)
                    var onBackClick: Any? = composerImpl.P()
                    if (changedAny || onBackClick == N0.m.a) {
                        val backAction = WorkFlowActionClick(onAction, actionModeState, actionViewModel, workFlowState, screenContext, 3)
                        composerImpl.l0(backAction)
                        onBackClick = backAction
                    }
                    SettingsTopBar(title, iconResId, 0L, actions, onBackClick as () -> Unit, typedComposer, 3072, 4)
                } else {
                    composerImpl.V()
                }
            }

            else -> {
                val typedComposer = composer as N0.n_2
                val changedFlags = changed as Int
                val shouldRender = (changedFlags and 3) != 2
                val forceFlag = changedFlags and 1
                val composerImpl = typedComposer as N_2
                // Any variant other than 0 to 4 lands here and expects the first secondary
                // constructor's layout. revoke goes straight to SettingsTopBar as the back click,
                // with no cached wrapper.
                if (composerImpl.S(forceFlag, shouldRender)) {
                    val screenContext = context as Context
                    val title = screenContext.getString(R.string.settings_privacy_policy_title)
                    val workFlowViewModel = windowType as WorkFlowViewModel
                    val dialogState = showProgressBar as L0.a_2
                    val firstState = account as k0_2
                    val secondState = darkFlow as k0_2
                    val onAction = viewModel as () -> Unit
                    SettingsTopBar(
                        title, 0, 0L,
                        X0.r_2.e(
                            -1863992674,
                            SettingsScreenContent(workFlowViewModel, firstState, secondState, onAction, dialogState, screenContext),
                            typedComposer
                        ),
                        revoke as () -> Unit,
                        typedComposer,
                        3072, 6
                    )
                } else {
                    composerImpl.V()
                }
            }
        }
    }
}
