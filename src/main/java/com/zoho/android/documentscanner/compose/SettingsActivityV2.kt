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
import androidx.navigation.compose.rememberNavController
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.ActivityTransitions
import com.zoho.android.documentscanner.activities.BaseActivity
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.SyncUpdateListenerImpl
import com.zoho.android.documentscanner.utils.ThemeUtils
import com.zoho.android.documentscanner.viewmodels.NewStorageViewModel
import com.zoho.android.documentscanner.viewmodels.SettingsViewModel
import com.zoho.android.documentscanner.widgets.ProgressDialog
import api.jsonfactory.j8_2

class SettingsActivityV2: BaseActivity() {

    private val settingsViewModel: SettingsViewModel by viewModels()
    private val storageViewModel: NewStorageViewModel by viewModels()
    /**
     * Held for the progress dialog constructor; it is the activity itself.
     */
    private val mContext = this
    private var mProgressDialog: ProgressDialog? = null

    // Forwards sync updates to the settings view model
    private val syncListener = object : SyncUpdateListenerImpl() {
        override fun onSyncUpdated(sync: Sync) {
            settingsViewModel.handleSyncEvent(sync)
        }

        // Sync model strings are ignored; only Sync updates reach the view model.
        override fun onSyncModel(syncModel: String) {
        }
    }

    /**
     * The exit animation is applied after super.finish(). Below API 34, this screen slides down
     * and the screen beneath gets no enter animation.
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
    private var noteBookSelectionListener: SettingsActivityV2.NoteBookSelectionListener? = null

    fun notifyNoteBookSelected(notebookId: String, notebookName: String) {
        // Call the listener without parameters
        noteBookSelectionListener?.onSelected()
    }

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    fun setNoteBookSelectionListener(listener: SettingsActivityV2.NoteBookSelectionListener) {
        this.noteBookSelectionListener = listener
    }

    @Composable
    fun NavigationView(
        setNoteBookSelectionListener: (NoteBookSelectionListener) -> Unit,
        onBackPressed: () -> Unit,
        onLoggedOut: () -> (Unit),
        settingsViewModel: SettingsViewModel,
        storageViewModel: NewStorageViewModel
    ){
        val context = LocalContext.current
        val navController = rememberNavController()

        // lazy defers building the dependency factory until first read.
        val dependencyFactory = lazy{SettingsDependencyFactory(context = context) }
        // This state survives recomposition and is passed as the same state object to the
        // navigation lambda.
        val hasClicked = remember {
            mutableStateOf(false)
        }
        // The navigation lambda is rebuilt when any key changes; hasClicked is not a key.
        val settingsNavigation = remember(settingsViewModel, this, storageViewModel, onBackPressed, onLoggedOut, dependencyFactory, context, navController, setNoteBookSelectionListener){
            SettingsNavigationLambda2(
                    settingsViewModel = settingsViewModel,
                    settingsActivity = this,
                    storageViewModel = storageViewModel,
                    onBackPressed = onBackPressed,
                    onLoggedOut = onLoggedOut,
                    dependencyFactory = dependencyFactory,
                    context = context,
                    navController = navController,
                    hasClicked = hasClicked,
                    setNoteBookListener = setNoteBookSelectionListener
            )
        }
        j8_2.a(navController, settingsNavigation)
    }

    /**
     * Hides progress dialog safely
     */
    fun hideProgressDialog() {
        // The dialog is copied to a local so the null check smart-casts. Nothing happens if no
        // dialog was ever shown.
        val dialog = mProgressDialog
        if (dialog != null) {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
    }

    /**
     * Shows progress dialog safely
     */
    fun showProgressDialog() {
        // The dialog is created once and reused. It is non-cancelable, so back press does not
        // close it.
        if (mProgressDialog == null) {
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
        // The enter transition, theme and sync listener are set before super.onCreate. The
        // listener is removed again in onDestroy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityTransitions.applySettingsV2SlideTransition(this)
        } else {
            // Older versions use the deprecated overridePendingTransition
            @Suppress("DEPRECATION")
            overridePendingTransition(R.anim.slide_always_upwards, 0)
        }
        ThemeUtils.setAppTheme(this)
        registerSyncListener(syncListener)

        super.onCreate(savedInstanceState)

        // true keeps content inside the system bars instead of drawing edge to edge.
        WindowCompat.setDecorFitsSystemWindows(window, true)

        setForTabletDevices(this)

        setContent {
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
