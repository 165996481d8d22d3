/*
 * Renders the profile settings screen and small helper views with Jetpack Compose. ProfileView
 * gathers the context, a coroutine scope, remembered logout flags, the collected current plan,
 * guest flags, an activity-result launcher and the sync view model, then hands them to
 * ProfileScreen inside SettingsTheme, which does the actual drawing. StorageUsage and SyncStatus
 * each collect view model flows and draw their content only when their conditions hold.
 * createPurchaseIntent builds the intent that opens the subscription activity, and showAlertDialog
 * wraps a framework dialog whose buttons report true or false.
 */
package com.zoho.android.documentscanner.compose.views

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.compose.NavScreens
import com.zoho.android.documentscanner.compose.ui.theme.SettingsTheme
import com.zoho.android.documentscanner.compose.ui.theme.getCardColor
import com.zoho.android.documentscanner.compose.ui.theme.getContentColor
import com.zoho.android.documentscanner.compose.ui.theme.getDividerColor
import com.zoho.android.documentscanner.inAppPurchase.InAppSubscriptionsActivity
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.viewmodels.NewStorageViewModel
import com.zoho.android.documentscanner.viewmodels.SettingsViewModel
import com.zoho.android.documentscanner.viewmodels.SyncViewModel

@Composable
fun ProfileView(
  bitmap: Bitmap?,
  appPreferences: AppPreferences,
  settingsViewModel: SettingsViewModel,
  storageViewModel: NewStorageViewModel,
  onBackPressed: () -> Unit,
  navigateTo: (NavScreens?) -> Unit,
  onSignInCallback: () -> Unit
) {
  val context = LocalContext.current
  // The scope is tied to this composable, so coroutines launched from it are cancelled when
  // ProfileView leaves the composition.
  val coroutineScope = rememberCoroutineScope()
  // These remembered flags survive recomposition but not a configuration change, and ProfileScreen
  // receives the MutableState objects so it can flip them itself.
  val isLogoutLoading = remember { mutableStateOf(false) }
  val logoutSuccessDialog = remember { mutableStateOf(false) }
  // Passed down as a State rather than a value, so readers inside ProfileScreen recompose when the
  // plan changes.
  val currentPlanState = settingsViewModel.currentPlan.collectAsState()
  val scrollState = rememberScrollState()
  // Guest flags and the sign-in check below are read directly on every composition instead of
  // being observed as state.
  val isGuest = appPreferences.isGuestUser()
  val isOldGuest = appPreferences.isOldGuestUser()
  val documentPickerLauncher =
    rememberLauncherForActivityResult(
      contract = ActivityResultContracts.StartActivityForResult(),
      onResult = { }
    )
  // viewModel() returns the SyncViewModel scoped to the current ViewModelStoreOwner, so it is
  // shared with other callers under that owner.
  val syncViewModel: SyncViewModel = viewModel()
  val isSignedIn = ZLoginHelper.isSignedIn(context)
  SettingsTheme(
    settingsViewModel = settingsViewModel,
    content = {
      ProfileScreen(
        onBackPressed = onBackPressed,
        isGuest = isGuest,
        isOldGuest = isOldGuest,
        settingsViewModel = settingsViewModel,
        context = context,
        navigateTo = navigateTo,
        coroutineScope = coroutineScope,
        isSignedIn = isSignedIn,
        onSignInCallback = onSignInCallback,
        isLogoutLoading = isLogoutLoading,
        scrollState = scrollState,
        syncViewModel = syncViewModel,
        storageViewModel = storageViewModel,
        bitmap = bitmap,
        documentPickerLauncher = documentPickerLauncher,
        logoutSuccessDialog = logoutSuccessDialog,
        currentPlanState = currentPlanState
      )
    }
  )
}
//region StorageUsage
@Composable
fun StorageUsage(
  storageViewModel: NewStorageViewModel,
  isSharedDetail: Boolean,
  isSelectionMode: Boolean,
  isLoggedIn: Boolean
) {
  // Both flows are collected even when nothing is drawn, so the subscriptions stay active while
  // hidden.
  val consumedStorageValue by storageViewModel.consumedStorageValue.collectAsState()
  val totalStorageValue by storageViewModel.totalStorageValue.collectAsState()
  // The text appears only in normal listing mode: not in a shared detail, not while selecting, and
  // only when logged in.
  if (!isSharedDetail && !isSelectionMode && isLoggedIn) {
    Text(
      text = "$consumedStorageValue of $totalStorageValue used",
      modifier = Modifier.padding(start = 30.dp),
      color = MaterialTheme.colorScheme.getContentColor(),
      fontSize = 14.sp,
      fontWeight = FontWeight.Bold
    )
    Spacer(modifier = Modifier.height(10.dp))
  }
}
//endregion

@Composable
fun SyncStatus(viewModel: SyncViewModel, modifier: Modifier) {
  val pendingCount = viewModel.pendingCount.collectAsState()
  val context = LocalContext.current
  // The row stays hidden when signed out or when the pending count is exactly zero.
  if (ZLoginHelper.isSignedIn(context) && pendingCount.value != 0) {
    val num = pendingCount.value

    val pendingFilesMessage = stringResource(R.string.pending_files_to_upload_message)

    // num serves both as the plural selector and as the format argument, so a count of 3 picks the
    // plural form for 3 and inserts 3 into it.
    val syncingCountMessage = LocalResources.current.getQuantityString(
      R.plurals.sync_count_message,
      num,
      num
    )
    // The caller's modifier applies only to this outer column; the inner row starts from a fresh
    // Modifier.
    Column(
      modifier = modifier.fillMaxWidth().background(MaterialTheme.colorScheme.getCardColor()),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      HorizontalDivider(
        thickness = 1.dp,
        color = MaterialTheme.colorScheme.getDividerColor()
      )
      Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
      ) {
        CircularProgressIndicator(
          modifier = Modifier.size(18.dp),
          color = colorResource(R.color.text_color1),
          strokeWidth = 2.dp
        )
        Spacer(modifier = Modifier.width(14.dp))
        // weight(1f) gives the text column all width left after the 18dp indicator and 14dp
        // spacer.
        Column(modifier = Modifier.weight(1f)) {
          Text(
            text = pendingFilesMessage,
            color = MaterialTheme.colorScheme.getContentColor(),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
          )
          Text(
            text = syncingCountMessage,
            color = colorResource(R.color.syncing_status_gray_color),
            fontSize = 12.sp
          )
        }
      }
    }
  }
}

/**
 * Builds an intent for InAppSubscriptionsActivity; the caller still has to start it.
 */
fun createPurchaseIntent(mContext: Context, purchaseAction: String): Intent {
  val intent = Intent(mContext, InAppSubscriptionsActivity::class.java)
  // FLAG_ACTIVITY_REORDER_TO_FRONT brings a running instance of the activity to the front instead
  // of starting a new one.
  intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
  // planToShow is always 1, and purchaseAction is passed through unchanged.
  intent.putExtra("planToShow", 1)
  intent.putExtra("purchaseAction", purchaseAction)
  return intent
}

@Suppress("SameParameterValue")
private fun showAlertDialog(
  context: Context,
  message: String,
  positiveText: String,
  negativeText: String? = null,
  onResult: (Boolean) -> Unit
) {
  // The builder uses the given context, which must be able to host a dialog.
  val builder = AlertDialog.Builder(context)
  builder.setMessage(message)
    .setPositiveButton(positiveText) { _, _ -> onResult(true) }
  // The negative button is added only when negativeText is non-null, so a one-button dialog can
  // report only true.
  negativeText?.let {
    builder.setNegativeButton(it) { _, _ -> onResult(false) }
  }
  // Closing the dialog by back press or an outside tap calls neither button handler, so onResult
  // is not invoked in that case.
  builder.create().show()
}
