/*
 * Shows the business card settings: the chosen organization, the chosen module and an auto-upload
 * switch. The two names are loaded off the main thread from CrmOrganizationHelper and the module
 * table. The load reruns each time refreshKey changes, which happens on every ON_RESUME and after
 * a successful login, so returning from a list screen shows the new choice. Tapping either row
 * goes through openCrmScreen. When signed in, it opens the list activity at once. Otherwise it
 * shows a sign-in dialog, logs in through the activity and then opens it. The switch writes its
 * value to both AppPreferences and UserPreferences.
 */
package com.zoho.android.documentscanner.compose.views.settings

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.CrmModulesListActivity
import com.zoho.android.documentscanner.activities.CrmOrganizationsListActivity
import com.zoho.android.documentscanner.compose.SettingsActivityV2
import com.zoho.android.documentscanner.compose.elements.SettingsTopBar
import com.zoho.android.documentscanner.database.utils.CrmModuleHelper
import com.zoho.android.documentscanner.database.utils.CrmOrganizationHelper
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.UserPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Composable
fun BusinessCardOptionsView(
    navigateBack: () -> Unit,
    activityV2: SettingsActivityV2
) {

    val context: Context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // A counter used only as the load effect's key. Its value does not matter, only that it
    // changes. For example, resuming after CrmOrganizationsListActivity moves it from 0 to 1 and
    // the names reload.
    val refreshKey = remember { mutableIntStateOf(0) }
    // Null until loaded, or when nothing is chosen. A null shows the usage tip instead of a name.
    val selectedOrganizationName = remember { mutableStateOf<String?>(null) }
    val selectedModuleName = remember { mutableStateOf<String?>(null) }
    // Read from AppPreferences once, when first composed.
    val autoUploadBusinessCard = remember { mutableStateOf(AppPreferences(context).autoUploadBusinessCard) }

    // Keyed on the lifecycle owner, so a new owner gets a fresh observer. onDispose removes it, so
    // the observer does not outlive this screen.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                refreshKey.intValue++
            }
        }

        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }


    // Resolved here because stringResource can only be called in composable scope. The click
    // lambdas below use context.getString instead.
    val organization = stringResource(R.string.organization)
    val organizationUseTip = stringResource(R.string.organization_use_tip)
    val moduleUseTip = stringResource(R.string.module_use_tip)
    val autoUpload = stringResource(R.string.auto_upload)

    // A key change cancels a load still running and starts a new one.
    LaunchedEffect(refreshKey.intValue) {
        withContext(Dispatchers.IO) {

            val crmOrganizationHelper = CrmOrganizationHelper
            val crmModuleHelper = CrmModuleHelper()
            // A null organization leaves both names null, so both rows show their tips.
            val crmOrganization = crmOrganizationHelper.crmOrganization

            selectedOrganizationName.value = crmOrganization?.name
            // The module is looked up by the organization's crmOrgId. A null anywhere along the
            // chain (no database, no DAO, no stored module) gives a null module name.
            selectedModuleName.value = crmOrganization?.crmOrgId?.let { crmOrgId ->
                DocScannerDatabase.getOrCreateInstance()?.getCrmModuleDao()?.getCrmModule(crmOrgId)
            }?.moduleName
        }

    }

    // Opens the target screen directly when signed in, otherwise asks the user to sign in first
    fun openCrmScreen(
        context: Context,
        positiveButtonTxt: String?,
        negativeButtonTxt: String?,
        activity: SettingsActivityV2,
        refreshKey: MutableIntState,
        targetActivity: Class<*>,
        message: String
    ) {
        if (ZLoginHelper.isSignedIn(context)) {
            context.startActivity(Intent(context, targetActivity))
        } else {
            showSignInRequiredDialog(
                context, message, positiveButtonTxt, negativeButtonTxt,
                confirmationCallBack = {
                    ZLoginHelper.login(activity, object : ZLoginHelper.LoginListener {

                        // After login, the target screen is opened and the key is bumped, so the
                        // names reload with the new account.
                        override fun onLoginSuccess(token: String, baseDomain: String) {
                            context.startActivity(
                                Intent(
                                    context, targetActivity
                                )
                            )
                            refreshKey.intValue = refreshKey.intValue + 1
                        }

                        override fun onLoginFailure(errMsg: String) {

                        }
                    })
                }
            )
        }
    }

    Scaffold(
        topBar = { SettingsTopBar(title = stringResource(R.string.file_scanner_pack_label_business_card), onBackPressed = navigateBack) },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxSize()
                    .padding(paddingValues)
            ) {
                // Shows the organization name, or the tip when none is chosen.
                ListItemText(
                    HeadingContent = organization,
                    SupportingContent = selectedOrganizationName.value ?: organizationUseTip
                ) {

                    // Builds the sign-in dialog texts. The confirm button comes from tipStringId
                    // and the other button from the login string, while the message stays the
                    // same.
                    val openTargetScreen: (Class<*>, Int) -> Unit = { targetActivity, tipStringId ->
                        openCrmScreen(
                            context = context,
                            positiveButtonTxt = context.getString(tipStringId),
                            negativeButtonTxt = context.getString(R.string.login),
                            activity = activityV2,
                            refreshKey = refreshKey,
                            targetActivity = targetActivity,
                            message = context.getString(R.string.loginforCrm)
                        )
                    }
                    // Both branches open the organization list. Only the confirm button text
                    // differs: use_another_account once an organization is set,
                    // sign_in_organization before that.
                    if (selectedOrganizationName.value != null) {
                        openTargetScreen(
                            CrmOrganizationsListActivity::class.java, R.string.use_another_account
                        )
                    } else {
                        openTargetScreen(
                            CrmOrganizationsListActivity::class.java, R.string.sign_in_organization
                        )
                    }
                }

                HorizontalDivider(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                )

                // Shows the module name, or the tip when none is loaded.
                ListItemText(
                    HeadingContent = context.getString(R.string.module),
                    SupportingContent = selectedModuleName.value ?: moduleUseTip
                ) {
                    val openTargetScreen: (Class<*>, Int) -> Unit = { targetActivity, tipStringId ->
                        openCrmScreen(
                            context = context,
                            positiveButtonTxt = context.getString(tipStringId),
                            negativeButtonTxt = context.getString(R.string.login),
                            activity = activityV2,
                            refreshKey = refreshKey,
                            targetActivity = targetActivity,
                            message = context.getString(R.string.loginforCrm)
                        )
                    }
                    // With a module set, the module list opens. Without one, the organization list
                    // opens with the sign-in wording, as on the row above.
                    if (selectedModuleName.value != null) {
                        openTargetScreen(
                            CrmModulesListActivity::class.java, R.string.use_another_account
                        )
                    } else {
                        openTargetScreen(
                            CrmOrganizationsListActivity::class.java, R.string.sign_in_organization
                        )
                    }
                }

                HorizontalDivider(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                )

                // The flag is read from AppPreferences once and kept in remembered state.
                ListItemSwitch(
                    HeadingContent = autoUpload,
                    switchMode = autoUploadBusinessCard.value
                ) {
                    // The new value is stored first, then the state is updated so the switch
                    // redraws. Finally the same value is kept in UserPreferences under the
                    // auto-upload key.
                    AppPreferences(context).autoUploadBusinessCard = it
                    autoUploadBusinessCard.value = it

                    SwitchMode(
                        switchMode = it,
                        keyResId = R.string.bizcard_auto_upload_key,
                        context = context
                    )

                }

                HorizontalDivider(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                )

            }
        })
}

/** A two-line row: the heading over the current value or tip; a tap runs onClick. */
@Composable
private fun ListItemText(HeadingContent: String, SupportingContent: String, onClick: () -> Unit) {
    // The whole row is clickable, not just its text.
    ListItem(
        headlineContent = { Text(HeadingContent) },
        supportingContent = { Text(SupportingContent) },
        modifier = Modifier.clickable(onClick = onClick)
    )
}

/** A row with a heading and a switch showing switchMode; a change is handed to onCheckedChange. */
@Composable
private fun ListItemSwitch(HeadingContent: String, switchMode: Boolean, onCheckedChange: (Boolean) -> Unit) {
    ListItem(
        headlineContent = { Text(HeadingContent) },
        trailingContent = { Switch(checked = switchMode, onCheckedChange = onCheckedChange) }
    )
}

/** Keeps the switch's state in the user preferences under the key the string resource names. */
private fun SwitchMode(switchMode: Boolean, keyResId: Int, context: Context) {
    // The key string is resolved from the resource on every call.
    UserPreferences(context).saveBoolean(context.getString(keyResId), switchMode)
}
