/*
 * Runs the settings area as one activity whose screens are Compose destinations in a single
 * NavHost. onCreate applies the open transition and theme, registers a sync listener and sets the
 * content, and onDestroy unregisters that listener. Shared state passes through two
 * activity-scoped view models, which the navigation graph hands to each screen. The login listener
 * and the screens use a lazily created, non-cancellable progress dialog through the show and hide
 * methods.
 */
package com.zoho.android.documentscanner.compose

import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowCompat
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import com.zoho.android.documentscanner.compose.views.appFeedbackView
import com.zoho.android.documentscanner.compose.views.settings.CloudServiceView
import com.zoho.android.documentscanner.compose.views.settings.WorkFlowListView
import com.zoho.android.documentscanner.inAppPurchase.SubscriptionManager
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.fragments.ActivityTransitions
import com.zoho.android.documentscanner.activities.BaseActivity
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.SyncUpdateListenerImpl
import com.zoho.android.documentscanner.utils.ThemeUtils
import com.zoho.android.documentscanner.viewmodels.NewStorageViewModel
import com.zoho.android.documentscanner.viewmodels.SettingsViewModel
import com.zoho.android.documentscanner.widgets.ProgressDialog

class SettingsActivityV2: BaseActivity() {

    /**
     * Created on first access and scoped to this activity; the same instance is passed to every
     * screen that takes it.
     */
    private val settingsViewModel: SettingsViewModel by viewModels()
    private val storageViewModel: NewStorageViewModel by viewModels()
    /**
     * Held as a field for building the progress dialog from inside apply blocks, where this would
     * name the dialog.
     */
    private val mContext = this
    /**
     * Stays null until showProgressDialog first runs, and is then reused for every later show and
     * hide.
     */
    private var mProgressDialog: ProgressDialog? = null

    // Forwards sync updates to the settings view model
    private val syncListener = object : SyncUpdateListenerImpl() {
        override fun onSyncUpdated(sync: Sync) {
            // Every sync update is handed to the view model, which owns the reaction to it.
            settingsViewModel.handleSyncEvent(sync)
        }

        override fun onSyncModel(syncModel: String) {
        }
    }

    /**
     * The transition is applied after super.finish(), because a pending transition override must
     * follow the finish call to affect this close.
     */
    override fun finish() {
        super.finish()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityTransitions.applySettingsV2CloseTransition(this)
        } else {
            // Older versions use the deprecated overridePendingTransition
            @Suppress("DEPRECATION")
            overridePendingTransition(0, R.anim.slide_always_downwards)
        }
    }

    interface NoteBookSelectionListener{
        fun onSelected()
    }
    /**
     * Holds at most one listener; each call to setNoteBookSelectionListener replaces the previous
     * one.
     */
    private var noteBookSelectionListener: SettingsActivityV2.NoteBookSelectionListener? = null

    /**
     * With no listener registered the call does nothing, and the notebook id and name are not
     * passed on.
     */
    fun notifyNoteBookSelected(notebookId: String, notebookName: String) {
        // Call the listener without parameters
        noteBookSelectionListener?.onSelected()
    }

    fun setNoteBookSelectionListener(listener: SettingsActivityV2.NoteBookSelectionListener) {
        this.noteBookSelectionListener = listener
    }

    /**
     * Builds the navigation graph, with Settings as the start destination and each other screen
     * registered under its route string. onBackPressed and onLoggedOut are passed to the profile
     * screen.
     */
    @Composable
    fun NavigationView(
        setNoteBookSelectionListener: (NoteBookSelectionListener) -> Unit,
        onBackPressed: () -> Unit,
        onLoggedOut: () -> (Unit),
        settingsViewModel: SettingsViewModel,
        storageViewModel: NewStorageViewModel
    ){
        val context = LocalContext.current
        // Remembered, so the same controller and back stack survive recomposition.
        val navController = rememberNavController()

        // Set while a navigation pops back inclusively, so the slides run the other way.
        val hasClicked = remember {
            mutableStateOf(false)
        }
        // The profile screen opens the gallery picker; the shown picture is then read again.
        val pickerLauncher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) {
            // Runs on every result, including a cancelled pick, which delivers a null Uri.
            settingsViewModel.refreshProfileData()
        }
        // Keyed on the launcher, so the Lazy wrapper is rebuilt only when a new launcher instance
        // is returned; lazyOf wraps the already created value.
        val pickerLauncherLazy = remember(pickerLauncher) { lazyOf(pickerLauncher) }
        // The initial offset equals the full width, so a screen 1080 px wide starts at x = 1080
        // and slides in from the right edge.
        val slideIn: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = { slideInHorizontally { it } }
        // The target offset is the full width, so the leaving screen slides out to the right edge.
        val slideOut: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = { slideOutHorizontally { it } }
        NavHost(navController = navController, startDestination = NavScreens.Settings.name) {
            // Only the start screen uses transitions driven by hasClicked; every other destination
            // uses the fixed slideIn and slideOut pair.
            composable(NavScreens.Settings.name, enterTransition = settingsEnterTransition(hasClicked), exitTransition = settingsExitTransition(hasClicked)) {
                SettingsViewComposable(settingsViewModel, this@SettingsActivityV2, navController, hasClicked)
            }
            composable(NavScreens.ProfileSettings.name, enterTransition = slideIn, exitTransition = slideOut) {
                ProfileScreen(settingsViewModel, this@SettingsActivityV2, storageViewModel, onBackPressed, onLoggedOut, pickerLauncherLazy, context, navController)
            }
            composable(NavScreens.ShareOptionsView.name, enterTransition = slideIn, exitTransition = slideOut) { ShareOptionsRoute(navController) }
            composable(NavScreens.BusinessCardOptionsView.name, enterTransition = slideIn, exitTransition = slideOut) { BusinessCardOptionsRoute(navController, this@SettingsActivityV2) }
            composable(NavScreens.CameraSettings.name, enterTransition = slideIn, exitTransition = slideOut) { CameraThemeSettingsComposable(settingsViewModel) }
            composable(NavScreens.ThemeSettings.name, enterTransition = slideIn, exitTransition = slideOut) { ThemeRoute(settingsViewModel) }
            composable(NavScreens.TranslateLanguageListView.name, enterTransition = slideIn, exitTransition = slideOut) { TranslateLanguageListRoute(settingsViewModel, navController, this@SettingsActivityV2) }
            composable(NavScreens.OcrLanguageListView.name, enterTransition = slideIn, exitTransition = slideOut) { OcrLanguageListRoute(settingsViewModel, navController, this@SettingsActivityV2) }
            composable(NavScreens.EmailTemplateView.name, enterTransition = slideIn, exitTransition = slideOut) { EmailTemplateScreen(navController, this@SettingsActivityV2) }
            // A new NameTemplateScreenLambda is created on each composition and called with the
            // destination's animated scope as its first argument.
            composable(NavScreens.NameTemplateView.name, enterTransition = slideIn, exitTransition = slideOut) { entry -> NameTemplateScreenLambda()(this, entry) }
            composable(NavScreens.StorageView.name, enterTransition = slideIn, exitTransition = slideOut) { StorageRoute(navController) }
            composable(NavScreens.PrivacySettingsView.name, enterTransition = slideIn, exitTransition = slideOut) { PrivacySettingsScreen(navController, this@SettingsActivityV2) }
            composable(NavScreens.AboutView.name, enterTransition = slideIn, exitTransition = slideOut) { AboutScreen(navController) }
            composable(NavScreens.ManageAccount.name, enterTransition = slideIn, exitTransition = slideOut) { ManageAccountScreen(settingsViewModel, navController, this@SettingsActivityV2) }
            composable(NavScreens.DefaultFilterView.name, enterTransition = slideIn, exitTransition = slideOut) { DefaultFilterRoute(navController, this@SettingsActivityV2) }
            // The workflow list and the actions of one workflow form a nested graph.
            navigation(startDestination = "WorkFlowsListView", route = NavScreens.WorkFlowView.name) {
                composable("WorkFlowsListView", enterTransition = slideIn, exitTransition = slideOut) {
                    WorkFlowListView(
                        settingsViewModel = settingsViewModel,
                        navigateBack = { navController.popBackStack() },
                        navigateToWorkFlowActionList = { bundle ->
                            settingsViewModel.arguments["WorkFlowActionListView"] = bundle
                            navController.navigate("WorkFlowActionListView")
                        },
                        subscriptionManager = SubscriptionManager.getInstance(context),
                        navigateToPaymentScreen = { openSubscriptionActivity(1, "action_workflow") },
                    )
                }
                composable("WorkFlowActionListView", enterTransition = slideIn, exitTransition = slideOut) {
                    WorkFlowActionListRoute(settingsViewModel, { navController.popBackStack() }, navController)
                }
            }
            navigation(startDestination = "CloudServicesList", route = NavScreens.CloudServiceView.name) {
                // A route passed to navigateTo must match a route registered in this NavHost, or
                // NavController.navigate throws IllegalArgumentException.
                composable("CloudServicesList", enterTransition = slideIn, exitTransition = slideOut) {
                    CloudServiceView(navigateTo = { route -> navController.navigate(route) })
                }
            }
            // Opening the FeedBack route shows the Feedback destination, the only screen in this
            // nested graph.
            navigation(startDestination = "Feedback", route = NavScreens.FeedBack.name) {
                composable("Feedback", enterTransition = slideIn, exitTransition = slideOut) {
                    appFeedbackView(navigateBack = { navController.popBackStack() }, settingsViewModel = settingsViewModel)
                }
            }
        }
    }

    /**
     * Hides progress dialog safely
     */
    fun hideProgressDialog() {
        // The field is copied to a local value so the null check and the calls all act on one
        // instance.
        val dialog = mProgressDialog
        if (dialog != null) {
            // Does nothing when the dialog was never created or is already hidden, so repeated
            // calls are harmless; the instance is kept for reuse.
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
    }

    /**
     * Shows progress dialog safely
     */
    fun showProgressDialog() {
        if (mProgressDialog == null) {
            // Created only on the first call; setCancelable(false) keeps back presses and outside
            // taps from dismissing it, so only hideProgressDialog closes it.
            mProgressDialog = ProgressDialog(mContext).apply {
                setCancelable(false)
            }
        }

        val dialog = mProgressDialog
        if (dialog != null) {
            dialog.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityTransitions.applySettingsV2SlideTransition(this)
        } else {
            // Older versions use the deprecated overridePendingTransition
            @Suppress("DEPRECATION")
            overridePendingTransition(R.anim.slide_always_upwards, 0)
        }
        // The theme is applied before super.onCreate and before any content is set, so the views
        // and composables are built with it.
        ThemeUtils.setAppTheme(this)
        // Registered before the content exists, so sync events can reach the view model from the
        // start; onDestroy undoes it.
        registerSyncListener(syncListener)

        super.onCreate(savedInstanceState)

        // With true, the content is laid out inside the system bars instead of drawing behind
        // them.
        WindowCompat.setDecorFitsSystemWindows(window, true)

        setForTabletDevices(this)

        setContent {
            // Each function reference is wrapped in remember, so the same lambda instance is
            // passed on every recomposition instead of a new reference each time.
            NavigationView(
                setNoteBookSelectionListener = remember { ::setNoteBookSelectionListener },
                onBackPressed = remember { ::finish },
                onLoggedOut = remember { ::recreate },
                settingsViewModel = settingsViewModel,
                storageViewModel = storageViewModel
            )
        }
    }

    override fun onDestroy() {
        // Clean up sync listener
        unregisterSyncListener(syncListener)

        super.onDestroy()
    }
}
