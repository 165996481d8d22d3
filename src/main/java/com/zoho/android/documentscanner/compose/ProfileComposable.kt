/*
 * Builds the profile screen by collecting the view model's profile bitmap as Compose state and
 * wiring two callbacks, one that opens the system photo picker and one that starts account
 * deletion. It then passes those callbacks, with the activity's preferences, to the profile view.
 * Each new bitmap the view model emits recomposes the screen with the updated image.
 */
package com.zoho.android.documentscanner.compose

import android.content.Context
import android.graphics.Bitmap
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.zoho.android.documentscanner.compose.views.ProfileView
import com.zoho.android.documentscanner.viewmodels.NewStorageViewModel
import com.zoho.android.documentscanner.viewmodels.SettingsViewModel

@Composable
internal fun ProfileScreen(
    viewModel: SettingsViewModel,
    activity: SettingsActivityV2,
    galleryViewModel: NewStorageViewModel,
    onCheckUpdate: () -> Unit,
    onImageRemoved: () -> Unit,
    pickerLauncher: Lazy<ActivityResultLauncher<PickVisualMediaRequest>>,
    context: Context,
    navigator: NavHostController
) {
    val profileImage: Bitmap? by viewModel.profileImageBitmap.collectAsState()
    val appPreferences = activity.appPreferences
    // Ignores its argument and always launches the picker limited to images; the launcher is only
    // taken out of the Lazy when the callback first runs.
    val onProfileImageOption: (Any?) -> Unit = remember(onImageRemoved, pickerLauncher, context, navigator) {
        {
            pickerLauncher.value.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
    }
    // The view model gets the activity itself, so deletion runs against the live activity rather
    // than a stored context.
    val deleteAccount: () -> Unit = remember(activity, viewModel) {
        {
            viewModel.deleteAccountActivity(activity)
        }
    }
    ProfileView(
        profileImage,
        appPreferences,
        viewModel,
        galleryViewModel,
        onCheckUpdate,
        onProfileImageOption,
        deleteAccount
    )
}
