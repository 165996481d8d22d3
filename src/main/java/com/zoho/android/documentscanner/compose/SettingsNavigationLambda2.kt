/*
 * Serves as one callable object with two jobs, picked by the mode field that only the constructors
 * set. Both modes reuse the same fields but store different types in them, so invoke casts each
 * field back to the type its mode put there. In mode 0 the argument is a C_2, and each settings
 * route name is passed to k8_2 together with its lambdas and content. In mode 1 the argument is an
 * Int action code. That code either adds a service item to the workflow and calls onDone, asks for
 * storage permission first, or calls onInvalid when a needed account name or preference value is
 * null.
 */
package com.zoho.android.documentscanner.compose

import K0.C0_2
import K0.q0_2
import N0.k0_2
import X0.q_2
import android.content.Context
import androidx.lifecycle.o0_2
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.compose.views.settings.AddWorkFlowActionLambda
import com.zoho.android.documentscanner.compose.views.settings.PermissionResultHandler
import com.zoho.android.documentscanner.compose.views.settings.isInternetAvailable
import com.zoho.android.documentscanner.compose.views.settings.requestStoragePermission
import com.zoho.android.documentscanner.compose.views.settings.setAppLockEnabled
import com.zoho.android.documentscanner.database.model.WorkFlow
import com.zoho.android.documentscanner.services.ListItem
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.viewmodels.NewStorageViewModel
import com.zoho.android.documentscanner.viewmodels.SettingsViewModel
import com.zoho.android.documentscanner.viewmodels.WorkFlowActionViewModel
import app.support.m
import api.jsonfactory.k8_2
import r3.C_2
import r3.E_2

// Mode 0 builds the settings navigation graph; mode 1 handles a workflow action picked by its code.
class SettingsNavigationLambda2 : (Any?) -> Any? {
    /**
     * Set once by the constructors, to 1 from the workflow constructor and 0 from the settings
     * one; invoke treats any value other than 0 the way it treats 1.
     */
    @JvmField val mode: Int
    @JvmField val context: Context
    /**
     * Holds a SettingsViewModel in mode 0 and a WorkFlowActionViewModel in mode 1; a value of the
     * wrong type fails at the cast in invoke, not here.
     */
    @JvmField val viewModel: o0_2
    /**
     * Holds the SettingsActivityV2 in mode 0, or the WorkFlow that mode 1 adds actions to.
     */
    @JvmField val target: Any?
    @JvmField val onDone: () -> Any?
    @JvmField val host: Any?
    @JvmField val navController: k0_2<*>
    /**
     * Never read here; it is only passed on, to ProfileComposable in mode 0 and to
     * AddWorkFlowActionLambda in mode 1.
     */
    @JvmField val lazyPrefs: Lazy<*>
    /**
     * Holds a () -> Any? callback in mode 0, which is cast to () -> Unit before use, or a Lazy in
     * mode 1 that goes only to AddWorkFlowActionLambda.
     */
    @JvmField val lazyDialog: Any?
    @JvmField val onInvalid: (Any?) -> Any?
    @JvmField val lazyLocalPrefs: Any?

    constructor(
        navController: k0_2<*>,
        context: Context,
        target: WorkFlow,
        viewModel: WorkFlowActionViewModel,
        host: m<*>,
        lazyPrefs: Lazy<*>,
        lazyDialog: Lazy<*>,
        lazyLocalPrefs: Lazy<*>,
        onDone: () -> Any?,
        onInvalid: (Any?) -> Any?,
    ) : super() {
        // Marks this instance for action-code handling, so invoke will expect an Int argument.
        mode = 1
        this.context = context
        this.viewModel = viewModel
        this.target = target
        this.onDone = onDone
        this.host = host
        this.navController = navController
        this.lazyPrefs = lazyPrefs
        this.lazyDialog = lazyDialog
        this.onInvalid = onInvalid
        this.lazyLocalPrefs = lazyLocalPrefs
    }

    /**
     * In this constructor session goes into viewModel, activity into target, state into host and
     * client into lazyLocalPrefs, so those field names don't say what mode 0 stores.
     */
    constructor(
        session: SettingsViewModel,
        activity: SettingsActivityV2,
        state: NewStorageViewModel,
        onDone: () -> Any?,
        lazyDialog: () -> Any?,
        lazyPrefs: Lazy<*>,
        context: Context,
        client: E_2,
        navController: k0_2<*>,
        onInvalid: (Any?) -> Any?,
    ) : super() {
        mode = 0
        viewModel = session
        target = activity
        host = state
        this.onDone = onDone
        this.lazyDialog = lazyDialog
        this.lazyPrefs = lazyPrefs
        this.context = context
        // Here lazyLocalPrefs holds an E_2, not a Lazy; mode 0 casts it back to E_2 and passes it
        // to most of the screen contents.
        lazyLocalPrefs = client
        this.navController = navController
        this.onInvalid = onInvalid
    }

    /**
     * Works only through side effects, on the argument in mode 0 or through the view model and
     * callbacks in mode 1, and never returns a result.
     */
    override fun invoke(it: Any?): Any? {
        when (mode) {
            0 -> {
                // In this mode the argument must be a C_2; every call below takes it as its first
                // argument, followed by a route name.
                val navigation = it as C_2
                val session = viewModel as SettingsViewModel
                val activity = target as SettingsActivityV2
                val state = host as NewStorageViewModel
                val lazyDialog = this.lazyDialog as () -> Unit
                val lazyLocalPrefs = this.lazyLocalPrefs as E_2
                // Each k8_2.a call gets a route string, two SettingsNavigationLambda instances
                // chosen by index, and content wrapped by q_2 with its own integer constant and
                // true; across the routes the indices 0 to 27 are each used exactly once.
                k8_2.a(
                    navigation,
                    "ProfileSettings",
                    SettingsNavigationLambda(0),
                    SettingsNavigationLambda(7),
                    q_2(-1680394821, ProfileComposable(session, activity, state, onDone, lazyDialog, lazyPrefs, context, lazyLocalPrefs), true),
                )
                // StorageAboutShareComposable serves three routes, and its last argument (2 here,
                // 0 for StorageView, 1 for AboutView) is the only one that differs among them.
                k8_2.a(
                    navigation,
                    "ShareOptionsView",
                    SettingsNavigationLambda(22),
                    SettingsNavigationLambda(25),
                    q_2(1750960754, StorageAboutShareComposable(lazyLocalPrefs, 2), true),
                )
                // SettingsDetailComposable is used with indices 0 to 3, and its argument order
                // changes: E_2 comes first for indices 3 and 0, and activity comes first for 1 and
                // 2. Swapping the two arguments selects a different constructor or fails to
                // compile.
                k8_2.a(
                    navigation,
                    "BusinessCardOptionsView",
                    SettingsNavigationLambda(26),
                    SettingsNavigationLambda(27),
                    q_2(-484084045, SettingsDetailComposable(lazyLocalPrefs, activity, 3), true),
                )
                // This is the only route whose two transition lambdas are SettingsTransitionLambda
                // instances built with navController (variant 1, then 0) rather than indexed
                // SettingsNavigationLambda ones.
                k8_2.a(
                    navigation,
                    "Settings",
                    SettingsTransitionLambda(navController, 1),
                    SettingsTransitionLambda(navController, 0),
                    q_2(1575838452, SettingsViewComposable(session, activity, lazyLocalPrefs, navController), true),
                )
                // Camera and theme routes share CameraThemeSettingsComposable with the session,
                // and only the trailing 0 or 1 differs between them.
                k8_2.a(
                    navigation,
                    "CameraSettings",
                    SettingsNavigationLambda(1),
                    SettingsNavigationLambda(2),
                    q_2(-659206347, CameraThemeSettingsComposable(session, 0), true),
                )
                k8_2.a(
                    navigation,
                    "ThemeSettings",
                    SettingsNavigationLambda(3),
                    SettingsNavigationLambda(4),
                    q_2(1400716150, CameraThemeSettingsComposable(session, 1), true),
                )
                // The two language list routes use SettingsListComposable with a trailing 0 or 1,
                // while ManageAccount uses a three-argument form that starts with activity and
                // takes no index.
                k8_2.a(
                    navigation,
                    "TranslateLanguageListView",
                    SettingsNavigationLambda(5),
                    SettingsNavigationLambda(6),
                    q_2(-834328649, SettingsListComposable(session, lazyLocalPrefs, activity, 0), true),
                )
                k8_2.a(
                    navigation,
                    "OcrLanguageListView",
                    SettingsNavigationLambda(8),
                    SettingsNavigationLambda(9),
                    q_2(1225593848, SettingsListComposable(session, lazyLocalPrefs, activity, 1), true),
                )
                k8_2.a(
                    navigation,
                    "EmailTemplateView",
                    SettingsNavigationLambda(10),
                    SettingsNavigationLambda(11),
                    q_2(-1009450951, SettingsDetailComposable(lazyLocalPrefs, activity, 0), true),
                )
                // Passes a prebuilt content value instead of a q_2 wrapper, so this screen
                // receives none of the objects held by this instance.
                k8_2.a(
                    navigation,
                    "NameTemplateView",
                    SettingsNavigationLambda(12),
                    SettingsNavigationLambda(13),
                    `ComposableSingletons$SettingsActivityV2Kt`.nameTemplateViewContent,
                )
                k8_2.a(
                    navigation,
                    "StorageView",
                    SettingsNavigationLambda(14),
                    SettingsNavigationLambda(15),
                    q_2(-1120359822, StorageAboutShareComposable(lazyLocalPrefs, 0), true),
                )
                k8_2.a(
                    navigation,
                    "PrivacySettingsView",
                    SettingsNavigationLambda(16),
                    SettingsNavigationLambda(17),
                    q_2(939562675, SettingsDetailComposable(activity, lazyLocalPrefs, 1), true),
                )
                k8_2.a(
                    navigation,
                    "AboutView",
                    SettingsNavigationLambda(18),
                    SettingsNavigationLambda(19),
                    q_2(-1295482124, StorageAboutShareComposable(lazyLocalPrefs, 1), true),
                )
                k8_2.a(
                    navigation,
                    "ManageAccount",
                    SettingsNavigationLambda(20),
                    SettingsNavigationLambda(21),
                    q_2(764440373, SettingsListComposable(activity, session, lazyLocalPrefs), true),
                )
                // Uses the same activity-first argument order as PrivacySettingsView, with index
                // 2.
                k8_2.a(
                    navigation,
                    "DefaultFilterView",
                    SettingsNavigationLambda(23),
                    SettingsNavigationLambda(24),
                    q_2(-1470604426, SettingsDetailComposable(activity, lazyLocalPrefs, 2), true),
                )
                // Each k8_2.b call takes two route strings and a single lambda instead of
                // transition lambdas and wrapped content.
                k8_2.b(
                    navigation,
                    "WorkFlowsListView",
                    "WorkFlowView",
                    SettingsScreenLambda(session, lazyLocalPrefs, context, activity, onInvalid, 0),
                )
                // The cloud services entry gets lazyLocalPrefs and activity but no session, unlike
                // the workflow and feedback entries.
                k8_2.b(
                    navigation,
                    "CloudServicesList",
                    "CloudServiceView",
                    C0_2(16, lazyLocalPrefs, activity),
                )
                k8_2.b(
                    navigation,
                    "Feedback",
                    "FeedBack",
                    SettingsCallbackLambda(lazyLocalPrefs, session),
                )
            }
            else -> {
                // Casts the fields back to their mode 1 types. lazyLocalPrefs is read only for the
                // 1000, 1001 and 1007 checks, and host is used only by PermissionResultHandler.
                val session = viewModel as WorkFlowActionViewModel
                val workFlow = target as WorkFlow
                val lazyDialog = this.lazyDialog as Lazy<*>
                val host = this.host as m<*>
                val lazyLocalPrefs = this.lazyLocalPrefs as Lazy<*>
                // The argument must be an Int; any code not listed reaches the empty else branch,
                // and then neither onDone nor onInvalid is called.
                when (val code = it as Int) {
                    // Account-backed codes share one pattern. First it finds the first service
                    // item whose appID equals the code. If that item's userName is null and the
                    // device is online, it enables app lock and sends the code to onInvalid; when
                    // offline it does nothing. Otherwise it adds the action as application/pdf
                    // with a null last argument and then calls onDone.
                    777 -> if ((session.serviceItems.filter { it.appID == 777 }[0] as ListItem).userName == null) {
                        if (isInternetAvailable()) {
                            setAppLockEnabled(true)
                            onInvalid.invoke(777)
                        }
                    } else {
                        session.addServiceItem(code, workFlow, "application/pdf", null)
                        onDone.invoke()
                    }

                    // Local save codes log an analytics event and then call
                    // requestStoragePermission with two callbacks, both of which carry the code;
                    // this one uses AddWorkFlowActionLambda variant 0 and PermissionResultHandler
                    // variant 1.
                    1006 -> {
                        Analytics.trackEvent(ZAEvents.SETTINGS_WORKFLOW.WORKFLOW_ACTION_SAVE_TO_DOCUMENT_SELECT)
                        requestStoragePermission(
                            context,
                            AddWorkFlowActionLambda(code, context, session, workFlow, onDone, lazyPrefs, lazyDialog, 0),
                            PermissionResultHandler(code, host, navController, 1),
                        )
                    }

                    // Unlike 1006 and 1005, it passes q0_2 with the session, workflow and onDone
                    // but without lazyPrefs or lazyDialog, and it uses PermissionResultHandler
                    // variant 0.
                    888 -> {
                        Analytics.trackEvent(ZAEvents.SETTINGS_WORKFLOW.WORKFLOW_ACTION_SAVE_TO_FOLDER_SELECT)
                        requestStoragePermission(
                            context,
                            q0_2(code, session, workFlow, onDone, 1),
                            PermissionResultHandler(code, host, navController, 0),
                        )
                    }

                    // Runs the same userName check as 777, against appID 111; none of these
                    // account checks logs an analytics event.
                    111 -> if ((session.serviceItems.filter { it.appID == 111 }[0] as ListItem).userName == null) {
                        if (isInternetAvailable()) {
                            setAppLockEnabled(true)
                            onInvalid.invoke(111)
                        }
                    } else {
                        session.addServiceItem(code, workFlow, "application/pdf", null)
                        onDone.invoke()
                    }

                    // Matches 111 except for the appID that is searched and the code sent to
                    // onInvalid.
                    222 -> if ((session.serviceItems.filter { it.appID == 222 }[0] as ListItem).userName == null) {
                        if (isInternetAvailable()) {
                            setAppLockEnabled(true)
                            onInvalid.invoke(222)
                        }
                    } else {
                        session.addServiceItem(code, workFlow, "application/pdf", null)
                        onDone.invoke()
                    }

                    // Adds a second gate: once userName is set, LocalPrefs.notebookId must also be
                    // non-null. For example, with userName set and notebookId null, the result is
                    // onInvalid(1000) with no item added and no onDone, whatever the connection
                    // state, because this branch doesn't check connectivity.
                    1000 -> if ((session.serviceItems.filter { it.appID == 1000 }[0] as ListItem).userName == null) {
                        if (isInternetAvailable()) {
                            setAppLockEnabled(true)
                            onInvalid.invoke(1000)
                        }
                    } else if ((lazyLocalPrefs.value as LocalPrefs).notebookId == null) {
                        onInvalid.invoke(1000)
                    } else {
                        session.addServiceItem(code, workFlow, "application/pdf", null)
                        onDone.invoke()
                    }

                    // Uses the same two-step gate as 1000, with privateSpaceId in place of
                    // notebookId.
                    1001 -> if ((session.serviceItems.filter { it.appID == 1001 }[0] as ListItem).userName == null) {
                        if (isInternetAvailable()) {
                            setAppLockEnabled(true)
                            onInvalid.invoke(1001)
                        }
                    } else if ((lazyLocalPrefs.value as LocalPrefs).privateSpaceId == null) {
                        onInvalid.invoke(1001)
                    } else {
                        session.addServiceItem(code, workFlow, "application/pdf", null)
                        onDone.invoke()
                    }

                    // Runs no account or permission check: it logs the event, adds the item and
                    // calls onDone.
                    1002 -> {
                        Analytics.trackEvent(ZAEvents.SETTINGS_WORKFLOW.WORKFLOW_ACTION_EMAIL_SELECT)
                        session.addServiceItem(code, workFlow, "application/pdf", null)
                        onDone.invoke()
                    }

                    // Follows the same permission flow as 1006, but with AddWorkFlowActionLambda
                    // variant 1 and PermissionResultHandler variant 2.
                    1005 -> {
                        Analytics.trackEvent(ZAEvents.SETTINGS_WORKFLOW.WORKFLOW_ACTION_SAVE_TO_PICTURE_SELECT)
                        requestStoragePermission(
                            context,
                            AddWorkFlowActionLambda(code, context, session, workFlow, onDone, lazyPrefs, lazyDialog, 1),
                            PermissionResultHandler(code, host, navController, 2),
                        )
                    }

                    // Uses the two-step gate once more, with expenseOrgId as the required
                    // preference.
                    1007 -> if ((session.serviceItems.filter { it.appID == 1007 }[0] as ListItem).userName == null) {
                        if (isInternetAvailable()) {
                            setAppLockEnabled(true)
                            onInvalid.invoke(1007)
                        }
                    } else if ((lazyLocalPrefs.value as LocalPrefs).expenseOrgId == null) {
                        onInvalid.invoke(1007)
                    } else {
                        session.addServiceItem(code, workFlow, "application/pdf", null)
                        onDone.invoke()
                    }

                    // Behaves like the email code: it logs the event, adds the item and calls
                    // onDone.
                    1008 -> {
                        Analytics.trackEvent(ZAEvents.SETTINGS_WORKFLOW.WORKFLOW_ACTION_RENAME_DOCUMENT_SELECT)
                        session.addServiceItem(code, workFlow, "application/pdf", null)
                        onDone.invoke()
                    }

                    else -> {}
                }
            }
        }
        // Both modes end here; in mode 1 the caller learns the outcome only through onDone,
        // onInvalid or the permission callbacks.
        return Unit
    }
}
