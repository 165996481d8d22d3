/*
 * Puts seven unrelated actions behind one (Any?) -> Any? signature. caseIndex picks the branch,
 * and five untyped fields change meaning from branch to branch. Case 0 adds two named entries to a
 * builder, with content from WorkFlowScreenLambda and WorkFlowActionScreenLambda. Cases 2 and 3
 * emit theme items and workflow items into lazy scopes. Case 1 starts login, case 4 runs a page
 * query over a date range, case 5 updates up to three user columns, and the default case obtains a
 * launcher and wraps its holder. Cases 4 and the default return their call results; every other
 * case returns Unit.
 */
package com.zoho.android.documentscanner.compose

import N0.k0_2
import android.content.Context
import com.zoho.android.documentscanner.compose.views.settings.`ComposableSingletons$WorkFlowListViewKt`
import com.zoho.android.documentscanner.compose.views.settings.`EmailTemplateViewKt$EmailTemplateView$1$1$1$1$1$1$2$1`
import com.zoho.android.documentscanner.compose.views.settings.`ThemeViewKt$ThemeView$lambda$7$1$0$0$2$0$0$$inlined$items$default$1`
import com.zoho.android.documentscanner.compose.views.settings.`ThemeViewKt$ThemeView$lambda$7$1$0$0$2$0$0$$inlined$items$default$4`
import com.zoho.android.documentscanner.compose.views.settings.`ThemeViewKt$ThemeView$lambda$7$1$0$0$2$0$0$$inlined$items$default$5`
import com.zoho.android.documentscanner.compose.views.settings.`WorkFlowListViewKt$WorkFlowListView$lambda$4$0$0$0$$inlined$items$default$1`
import com.zoho.android.documentscanner.compose.views.settings.`WorkFlowListViewKt$WorkFlowListView$lambda$4$0$0$0$$inlined$items$default$3`
import com.zoho.android.documentscanner.compose.views.settings.`WorkFlowListViewKt$WorkFlowListView$lambda$4$0$0$0$$inlined$items$default$4`
import com.zoho.android.documentscanner.database.dao.PageDao_Impl
import com.zoho.android.documentscanner.database.model.PaidPlanDetails
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.UserPreferences
import com.zoho.android.documentscanner.viewmodels.SettingsViewModel
import com.zoho.android.documentscanner.viewmodels.WorkFlowViewModel
import com.zoho.sign.sdk.database.UserDao_Impl
import api.jsonfactory.k8_2
import java.util.Date
import kotlin.jvm.internal.Ref
import r3.C_2
import r3.E_2

/** Settings callbacks; [caseIndex] selects which one runs. */
class SettingsScreenLambda : (Any?) -> Any? {

    /**
     * All five fields are typed Any?. The real type each holds depends on caseIndex and is checked
     * only by the casts in invoke, so a mismatch throws ClassCastException.
     */
    val activity: Any?

    val caseIndex: Int

    val callback: Any?

    val context: Any?

    val preferences: Any?

    val state: Any?

    constructor(preferences: Any?, callback: Any?, context: Any?, activity: Any?, state: Any?, caseIndex: Int) {
        // This primary constructor is the only way to reach cases 0, 3, 4, 5 and the default. Its
        // callers must place each value in the field that the chosen branch casts.
        this.caseIndex = caseIndex
        this.activity = activity
        this.context = context
        this.preferences = preferences
        this.callback = callback
        this.state = state
    }

    /**
     * Case 1 constructor: each argument goes to the field of the same name.
     */
    constructor(
        context: Context,
        preferences: AppPreferences,
        callback: () -> Unit,
        activity: SettingsActivityV2,
        state: k0_2,
    ) : this(preferences, callback, context, activity, state, 1)

    /**
     * The case 2 constructor shifts its arguments across fields. viewModel goes to preferences,
     * themes to callback, preferences to context and userPreferences to activity, which matches
     * how case 2 reads them back.
     */
    constructor(
        themes: List<*>,
        preferences: AppPreferences,
        viewModel: SettingsViewModel,
        userPreferences: UserPreferences,
        state: k0_2,
    ) : this(viewModel, themes, preferences, userPreferences, state, 2)

    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val builder = p1 as C_2
                // This one flag reaches enter, exit, listContent and actionExit. actionEnter is a
                // SlideOffsetLambda and never sees it.
                val navigating: Ref.BooleanRef = Ref.BooleanRef()
                val enter = RequestParams(navigating, 6)
                val exit = RequestParams(navigating, 7)
                val appContext = context as Context
                val settingsActivity = activity as SettingsActivityV2
                val viewModel = preferences as SettingsViewModel
                val navController = callback as E_2
                val listContent = WorkFlowScreenLambda(viewModel, navController, appContext, settingsActivity, navigating)
                // Adds the first of two entries on the same builder. The second entry below reuses
                // navController and viewModel, and adds onAction taken from state.
                k8_2.a(builder, "WorkFlowsListView", enter, exit, X0.q_2(791670566, listContent, true))
                val actionEnter = SlideOffsetLambda(0)
                val actionExit = RequestParams(navigating, 8)
                val onAction = state as Function1<*, *>
                val actionContent = WorkFlowActionScreenLambda(viewModel, onAction, navController)
                k8_2.a(builder, "WorkFlowActionListView", actionEnter, actionExit, X0.q_2(-512360611, actionContent, true))
                return Unit
            }
            1 -> {
                // Built from preferences, context, callback and state. This branch never calls it
                // itself; it only passes it to login.
                val onLoginFinished = `EmailTemplateViewKt$EmailTemplateView$1$1$1$1$1$1$2$1`(
                    preferences as AppPreferences,
                    context as Context,
                    callback as () -> Unit,
                    state as k0_2,
                )
                ZLoginHelper.login(activity as SettingsActivityV2, onLoginFinished)
                return Unit
            }
            2 -> {
                val gridScope = p1 as x0.x_2
                val keyFactory = `ThemeViewKt$ThemeView$lambda$7$1$0$0$2$0$0$$inlined$items$default$1`.INSTANCE
                val themes = callback as List<*>
                // The count is read once here. With three themes, for example, p receives 3, with
                // null as its second argument.
                val count = themes.size
                val contentType = `ThemeViewKt$ThemeView$lambda$7$1$0$0$2$0$0$$inlined$items$default$4`(keyFactory, themes)
                val appPreferences = context as AppPreferences
                val userPreferences = activity as UserPreferences
                val themeState = state as k0_2
                val viewModel = preferences as SettingsViewModel
                val itemContent = `ThemeViewKt$ThemeView$lambda$7$1$0$0$2$0$0$$inlined$items$default$5`(
                    themes,
                    appPreferences,
                    viewModel,
                    userPreferences,
                    themeState,
                )
                (gridScope as x0.h_2).p(count, null, contentType, X0.q_2(699646206, itemContent, true))
                return Unit
            }
            3 -> {
                val listScope = p1 as w0.v_2
                val keyFactory = `WorkFlowListViewKt$WorkFlowListView$lambda$4$0$0$0$$inlined$items$default$1`.INSTANCE
                // In case 3 preferences holds the workflow list and callback the
                // WorkFlowViewModel, unlike case 0, where preferences holds a SettingsViewModel.
                val workFlows = preferences as List<*>
                val count = workFlows.size
                val contentType = `WorkFlowListViewKt$WorkFlowListView$lambda$4$0$0$0$$inlined$items$default$3`(keyFactory, workFlows)
                val workFlowViewModel = callback as WorkFlowViewModel
                val onWorkFlowClick = context as L0.a_2
                val listState = activity as k0_2
                val itemContent = `WorkFlowListViewKt$WorkFlowListView$lambda$4$0$0$0$$inlined$items$default$4`(
                    workFlows,
                    workFlowViewModel,
                    onWorkFlowClick,
                    listState,
                )
                val lazyList = listScope as w0.h_2
                lazyList.p(count, contentType, X0.q_2(-632812321, itemContent, true))
                // Without a paid plan, an extra item follows once two workflows exist.
                if (workFlows.size >= 2 && ((state as k0_2).value as PaidPlanDetails?) == null) {
                    // For example, one workflow, or any number of workflows with a non-null plan,
                    // skips this call. Two or more workflows with a null plan value make it.
                    w0.v_2.a(lazyList, `ComposableSingletons$WorkFlowListViewKt`.getFreePlanLimitItem())
                }
                return Unit
            }
            4 -> {
                val connection = p1 as K3.a_2
                val from = context as Date
                val to = activity as Date
                // Returns the query result as is. The String comes from preferences and the dao
                // from callback, and the range ends may be equal. state is cast as Long?, so a
                // null state is passed on as null.
                return PageDao_Impl.queryByDateRange(preferences as String, callback as PageDao_Impl, from, to, state as Long?, connection)
            }
            5 -> {
                // All three updates use this one accountId. Each value is written only when
                // non-null, always in first, second, third order, so all-null input makes no dao
                // calls.
                val accountId = state as String
                val dao = preferences as UserDao_Impl
                val firstValue = callback as String?
                if (firstValue != null) {
                    dao.updateFirstColumn(firstValue, accountId)
                }
                val secondValue = context as String?
                if (secondValue != null) {
                    dao.updateSecondColumn(secondValue, accountId)
                }
                val thirdValue = activity as String?
                if (thirdValue != null) {
                    dao.updateThirdColumn(thirdValue, accountId)
                }
                return Unit
            }
            else -> {
                // Every caseIndex outside 0 to 5 lands here, negatives included. d is called on
                // callback with the String from context, the contract from activity and this
                // onResult.
                val onResult = e.b_2(state as k0_2, 0)
                val contract = activity as i.b_2
                val launcher = (callback as h.h_2).d(context as String, contract, onResult)
                val launcherHolder = preferences as e.a_2
                // Set before the holder is wrapped, so the returned C0.C_2 holds a holder whose a
                // already refers to the launcher.
                launcherHolder.a = launcher
                return C0.C_2(launcherHolder, 6)
            }
        }
    }
}
