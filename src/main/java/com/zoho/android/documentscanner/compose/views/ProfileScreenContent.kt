/*
 * Draws the profile screen: a scrolling column with a header, a storage usage block, a divider and
 * a menu of settings rows, with a sync status strip laid over the bottom edge.
 * ProfileScreenContent receives every input through its constructor, and the caller then invokes
 * it with padding to compose the layout. The header takes one of three forms, chosen from
 * isSignedIn, isOffline and ZLoginHelper.isLoggedIn. Every upgrade, premium or manage tap goes to
 * the same helper at the end of the file, which launches a purchase intent through the launcher it
 * is given. Menu taps pass a fixed string key to onSettingClick.
 */
package com.zoho.android.documentscanner.compose.views

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.compose.ui.theme.dividerColor
import com.zoho.android.documentscanner.compose.ui.theme.iconTintColor
import com.zoho.android.documentscanner.compose.ui.theme.primaryTextColor
import com.zoho.android.documentscanner.compose.views.settings.SettingsItem
import com.zoho.android.documentscanner.database.model.PaidPlanDetails
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.viewmodels.NewStorageViewModel
import com.zoho.android.documentscanner.viewmodels.SettingsViewModel
import com.zoho.android.documentscanner.viewmodels.SyncViewModel

/**
 * Holds all screen inputs as fields. isSignedIn, isOffline and isSyncEnabled are plain Booleans
 * fixed when the object is built, so they change only when a new instance is created.
 * expandedState and paidPlanState are Compose state, and reading their value inside invoke makes
 * the screen recompose when they change. The caller owns expandedState, so its value outlives this
 * object.
 */
class ProfileScreenContent(
    private val scrollState: ScrollState,
    private val syncViewModel: SyncViewModel,
    private val isSignedIn: Boolean,
    private val isOffline: Boolean,
    private val isSyncEnabled: Boolean,
    private val newStorageViewModel: NewStorageViewModel,
    private val context: Context,
    private val profileImage: Bitmap?,
    private val settingsViewModel: SettingsViewModel,
    private val navigator: ActivityResultLauncher<Intent>,
    private val expandedState: MutableState<Boolean>,
    private val paidPlanState: State<PaidPlanDetails?>,
    private val onSettingClick: (String) -> Unit,
) {

    /**
     * As an invoke operator this lets a caller use an instance like a composable function, passing
     * the padding to apply. The padding is applied before the background, so the inset area keeps
     * the surface behind this screen.
     */
    @Composable
    operator fun invoke(
        paddingValues: PaddingValues,
    ) {
        // Box stacks its children, so SyncStatus, declared after the scrolling column, is drawn on
        // top of it.
        Box(

            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .background(MaterialTheme.colorScheme.background),

            ) {
            // verticalScroll comes before the bottom padding, so the 80dp is added inside the
            // scrollable content rather than around the viewport. That lets the last menu rows
            // scroll up clear of the SyncStatus strip aligned to the bottom of the Box.
            Column(

                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .padding(bottom = 80.dp),

                ) {

                // Groups the header, storage usage and divider so they scroll as one block above
                // the menu.
                Column(

                    modifier = Modifier.fillMaxWidth(),

                    ) {

                    // Fixed 20dp gap above the header.
                    Spacer(

                        Modifier.height(20.dp),

                        )

                    // Profile header section
                    Row(

                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = if (!isSignedIn && !isOffline && isSyncEnabled) {
                                    // The extra start inset is used only when isSignedIn is false,
                                    // isOffline is false and isSyncEnabled is true. Those are
                                    // exactly the conditions that also select the first header
                                    // branch below, so that inset never applies to the other two
                                    // header forms. Example: isSignedIn = false, isOffline =
                                    // false, isSyncEnabled = false gives the first header with
                                    // 0dp.
                                    dimensionResource(id = R.dimen.sign_in_screen_top_margin_value)
                                } else {
                                    // Every other combination, such as isOffline = true, leaves
                                    // the header flush with the start edge.
                                    0.dp
                                },
                            ),

                        ) {

                        // Picks one of three headers. With isSignedIn false and isOffline false,
                        // the user header is drawn straight away. In any other case,
                        // ZLoginHelper.isLoggedIn is asked: true draws the same user header and
                        // false draws the sign-in prompt. Example: isSignedIn = true, isOffline =
                        // false skips this branch, so the result depends only on ZLoginHelper.
                        if (!isSignedIn && !isOffline) {
                            // Logged-in user: avatar, name, email and plan
                            Row(

                                modifier = Modifier
                                    .size(64.dp)
                                    .clip(CircleShape),

                                ) {

                                // Copies the property into a local so the null check and the image
                                // request below use the same reference.
                                val profileImageRef = profileImage

                                // A non-null bitmap is loaded through Coil's AsyncImage with a
                                // crossfade. Otherwise a person icon is shown, tinted white at 0.3
                                // alpha.
                                if (profileImageRef != null) {
                                    // The launcher foreground drawable serves as the placeholder
                                    // while the bitmap loads and as the fallback if loading fails.
                                    // Both the image and the 64dp row are clipped to a circle.
                                    AsyncImage(
                                        model = ImageRequest.Builder(LocalContext.current)
                                            .data(profileImageRef)
                                            .crossfade(true)
                                            .build(),
                                        contentDescription = null,
                                        modifier = Modifier.clip(CircleShape),
                                        placeholder = painterResource(id = R.drawable.ic_launcher_foreground),
                                        error = painterResource(id = R.drawable.ic_launcher_foreground),
                                    )
                                } else {
                                    // fillMaxSize makes the icon fill the whole 64dp circular row.
                                    Image(
                                        painter = painterResource(id = R.drawable.ic_person),
                                        contentDescription = "",
                                        modifier = Modifier.fillMaxSize(),
                                        colorFilter = ColorFilter.tint(
                                            colorResource(id = R.color.white).copy(alpha = 0.3f),
                                        ),
                                    )
                                }
                            }

                            // 10dp gap between the avatar and the text column.
                            Spacer(Modifier.width(10.dp))

                            // Stacks name, email and plan row 10dp apart. Name and email come from
                            // settingsViewModel.getCurrentUser(), and the literal "User" and
                            // "Email" are shown when that user, or the field, is null.
                            Column(

                                verticalArrangement = Arrangement.spacedBy(10.dp),
                                horizontalAlignment = Alignment.Start
                            ) {
                                // User name
                                Text(

                                    text = settingsViewModel.getCurrentUser()?.displayName
                                        ?: "User",

                                    fontSize = 18.sp,
                                    fontWeight = FontWeight.SemiBold,
                                    color = MaterialTheme.colorScheme.primaryTextColor,


                                    )

                                // User email, tapping toggles the expanded form
                                Text(

                                    modifier = Modifier.clickable {
                                        // Flips the shared expandedState. The email text below
                                        // reads expandedState.value as it composes, so each tap
                                        // recomposes it with the other form (one line or in full). The email
                                        // text in the other header branch shares this state.
                                        expandedState.value = !expandedState.value
                                    },

                                    text = settingsViewModel.getCurrentUser()?.email
                                        ?: "Email",
                                    maxLines = if (expandedState.value) Int.MAX_VALUE else 1,
                                    overflow = TextOverflow.Ellipsis,

                                    fontSize = 14.sp,
                                    color = MaterialTheme.colorScheme.primaryTextColor
                                )

                                // Upgrade section
                                if (paidPlanState.value == null && !settingsViewModel.isPaidUser()) {

                                    // Free plan

                                    Row(

                                        modifier = Modifier
                                            .padding(10.dp)
                                            .background(colorResource(id = R.color.primary), RoundedCornerShape(10))
                                            .clickable {
                                                // This free-plan pill appears only when
                                                // paidPlanState.value is null and
                                                // settingsViewModel.isPaidUser() is false. A
                                                // non-null plan, or a paid flag, shows the premium
                                                // row instead. Padding is applied before background
                                                // and clickable, so the pill has a 10dp margin
                                                // around it and the clickable area matches the
                                                // coloured area.
                                                openPremiumPlanUpgradePage(navigator, context)
                                            },

                                        horizontalArrangement = Arrangement.Start,
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {

                                        // The 10dp padding sets the icon's space inside the pill,
                                        // and the label that follows keeps only a 10dp end pad.
                                        Image(
                                            modifier = Modifier
                                                .padding(10.dp),

                                            painter = painterResource(id = R.drawable.ic_arrow_upward),
                                            contentDescription = "Upgrade plan image",
                                        )

                                        // White label taken from the upgrade string resource,
                                        // drawn on the primary colour background.
                                        Text(
                                            modifier = Modifier.padding(end = 10.dp),
                                            text = stringResource(id = R.string.upgrade),
                                            color = Color.White,
                                            fontWeight = FontWeight.SemiBold,
                                        )
                                    }

                                } else {

                                    // Premium plan
                                    Row(

                                        modifier = Modifier
                                            .padding(vertical = 5.dp)
                                            .clip(RoundedCornerShape(10)),

                                        horizontalArrangement = Arrangement
                                            .spacedBy(5.dp),

                                        ) {

                                        // The premium row reuses the upward arrow icon with no
                                        // padding. The row's RoundedCornerShape(10) is given in
                                        // percent, so its corners are rounded by 10% of the
                                        // shorter side.
                                        Image(
                                            modifier = Modifier,
                                            painter = painterResource(id = R.drawable.ic_arrow_upward),
                                            contentDescription = "Premium plan image",
                                        )

                                        // Premium plan text
                                        Text(

                                            modifier = Modifier.clickable {
                                                // Tapping the plan name opens the same purchase page
                                                // as the free-plan Upgrade pill; only this text is
                                                // clickable, not the icon.
                                                openPremiumPlanUpgradePage(navigator, context)
                                            },

                                            text = "Premium Plan",
                                            color = MaterialTheme.colorScheme.primaryTextColor,
                                        )

                                        // The underlined "Manage" link in the primary colour also
                                        // opens the premium page.
                                        Text(

                                            modifier = Modifier.clickable {
                                                // Calls the overload with the parameters in swapped
                                                // order; it forwards to the same launch, so Manage
                                                // and Premium Plan open the same destination.
                                                openPremiumPlanUpgradePage(context, navigator)
                                            },

                                            textDecoration = TextDecoration.Underline,
                                            text = "Manage",
                                            color = colorResource(id = R.color.primary)
                                        )
                                    }
                                }
                            }
                        } else {

                            // Reached when isSignedIn is true or isOffline is true. The login
                            // check runs again on each recomposition of this header.
                            if (ZLoginHelper.isLoggedIn(context)) {
                                // Logged-in user: avatar, name, email and plan
                                Row(

                                    modifier = Modifier
                                        .size(64.dp)
                                        .clip(CircleShape),

                                    ) {

                                    // Same avatar logic as the first branch, but it reads the
                                    // property directly instead of through a local copy.
                                    if (profileImage != null) {
                                        // Coil fallback drawables here match the first branch.
                                        AsyncImage(
                                            model = ImageRequest.Builder(LocalContext.current)
                                                .data(profileImage)
                                                .crossfade(true)
                                                .build(),
                                            contentDescription = null,
                                            modifier = Modifier.clip(CircleShape),
                                            placeholder = painterResource(id = R.drawable.ic_launcher_foreground),
                                            error = painterResource(id = R.drawable.ic_launcher_foreground),
                                        )
                                    } else {
                                        // Tinted person icon, used when no profile bitmap is
                                        // supplied.
                                        Image(
                                            painter = painterResource(id = R.drawable.ic_person),
                                            contentDescription = "",
                                            modifier = Modifier.fillMaxSize(),
                                            colorFilter = ColorFilter.tint(
                                                colorResource(id = R.color.white).copy(alpha = 0.3f),
                                            ),
                                        )
                                    }
                                }

                                // Same 10dp avatar-to-text gap as the first branch.
                                Spacer(Modifier.width(10.dp))

                                // Same name, email and plan layout as the first branch. Both
                                // branches read the same view model, so they show the same values.
                                Column(

                                    verticalArrangement = Arrangement.spacedBy(10.dp),
                                    horizontalAlignment = Alignment.Start
                                ) {

                                    // User name
                                    Text(

                                        text = settingsViewModel.getCurrentUser()?.displayName
                                            ?: "User",

                                        fontSize = 18.sp,
                                        fontWeight = FontWeight.SemiBold,
                                        color = MaterialTheme.colorScheme.primaryTextColor,

                                        )

                                    // User email, tapping toggles the expanded form
                                    Text(

                                        modifier = Modifier.clickable {
                                            // Flips the same shared expandedState as the first
                                            // branch's email text, so the expanded or one-line
                                            // choice carries over if the header switches branch.
                                            expandedState.value = !expandedState.value
                                        },

                                        text = settingsViewModel.getCurrentUser()?.email ?: "Email",
                                        maxLines = if (expandedState.value) Int.MAX_VALUE else 1,
                                        overflow = TextOverflow.Ellipsis,

                                        fontSize = 14.sp,
                                        color = MaterialTheme.colorScheme.primaryTextColor,

                                        )

                                    // Upgrade section
                                    if (paidPlanState.value == null && !settingsViewModel.isPaidUser()) {

                                        // Free plan
                                        Row(

                                            modifier = Modifier
                                                .padding(10.dp)
                                                .background(colorResource(id = R.color.primary), RoundedCornerShape(10))
                                                .clickable {
                                                    // Free-plan pill shown under the same null-plan and
                                                    // not-paid condition as the first branch, with the
                                                    // same upgrade launch.
                                                    openPremiumPlanUpgradePage(navigator, context)
                                                },

                                            horizontalArrangement = Arrangement.Start,
                                            verticalAlignment = Alignment.CenterVertically,
                                        ) {

                                            // Upward arrow inside the pill, padded by 10dp.
                                            Image(
                                                modifier = Modifier
                                                    .padding(10.dp),

                                                painter = painterResource(id = R.drawable.ic_arrow_upward),
                                                contentDescription = "Upgrade plan image",
                                            )

                                            // Upgrade label, white on primary.
                                            Text(
                                                modifier = Modifier.padding(end = 10.dp),
                                                text = stringResource(id = R.string.upgrade),
                                                color = Color.White,
                                                fontWeight = FontWeight.SemiBold,
                                            )
                                        }
                                    } else {

                                        // Premium plan
                                        Row(

                                            modifier = Modifier
                                                .padding(vertical = 5.dp)
                                                .clip(RoundedCornerShape(10)),

                                            horizontalArrangement = Arrangement.spacedBy(5.dp),
                                        ) {

                                            // Premium row icon, with no padding of its own.
                                            Image(
                                                modifier = Modifier,
                                                painter = painterResource(id = R.drawable.ic_arrow_upward),
                                                contentDescription = "Premium plan image",
                                            )

                                            // Premium plan text
                                            Text(

                                                modifier = Modifier.clickable {
                                                    // Plan name tap opens the upgrade page.
                                                    openPremiumPlanUpgradePage(navigator, context)
                                                },

                                                text = "Premium Plan",
                                                color = MaterialTheme.colorScheme.primaryTextColor,
                                            )

                                            // Manage link, underlined in the primary colour.
                                            Text(

                                                modifier = Modifier.clickable {
                                                    // Swapped-argument overload, which gives the same
                                                    // launch as the line above.
                                                    openPremiumPlanUpgradePage(context, navigator)
                                                },

                                                textDecoration = TextDecoration.Underline,
                                                text = "Manage",
                                                color = colorResource(id = R.color.primary)
                                            )
                                        }
                                    }
                                }
                            } else {

                                // Not logged in: avatar, prompt texts and upgrade button
                                Column(

                                    horizontalAlignment = Alignment.CenterHorizontally,

                                    modifier = Modifier.fillMaxWidth(),
                                ) {

                                    // Sign-in prompt: the column fills the width and centres its
                                    // children, unlike the start-aligned user header. The avatar
                                    // is still drawn from profileImage when it is present.
                                    Row(

                                        modifier = Modifier
                                            .size(64.dp)
                                            .clip(CircleShape),

                                        ) {

                                        // A non-null bitmap is loaded through Coil. Otherwise the
                                        // tinted person icon is shown.
                                        if (profileImage != null) {
                                            // The launcher foreground drawable is used both while
                                            // loading and on error.
                                            AsyncImage(
                                                model = ImageRequest.Builder(LocalContext.current)
                                                    .data(profileImage)
                                                    .crossfade(true)
                                                    .build(),
                                                contentDescription = null,
                                                modifier = Modifier.clip(CircleShape),
                                                placeholder = painterResource(id = R.drawable.ic_launcher_foreground),
                                                error = painterResource(id = R.drawable.ic_launcher_foreground),
                                            )
                                        } else {
                                            // Person icon at 0.3 alpha white, filling the circle.
                                            Image(
                                                painter = painterResource(id = R.drawable.ic_person),
                                                contentDescription = "",
                                                modifier = Modifier.fillMaxSize(),
                                                colorFilter = ColorFilter.tint(
                                                    colorResource(id = R.color.white).copy(alpha = 0.3f),
                                                ),
                                            )
                                        }
                                    }

                                    // Title from the sign_in_title string resource, with 10dp
                                    // below it.
                                    Text(
                                        text = stringResource(id = R.string.sign_in_title),
                                        modifier = Modifier.padding(bottom = 10.dp),
                                        color = MaterialTheme.colorScheme.primaryTextColor,
                                        fontSize = 18.sp,
                                        fontWeight = FontWeight.SemiBold,
                                    )

                                    // Description from the sign_in_description string resource, in
                                    // a lighter weight than the title.
                                    Text(
                                        text = stringResource(id = R.string.sign_in_description),
                                        modifier = Modifier.padding(bottom = 10.dp),
                                        color = MaterialTheme.colorScheme.primaryTextColor,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Medium,
                                    )

                                    // Even without a login this shows the Upgrade pill, not a
                                    // sign-in button. Tapping it launches the premium purchase
                                    // page.
                                    Row(

                                        modifier = Modifier
                                            .padding(10.dp)
                                            .background(colorResource(id = R.color.primary), RoundedCornerShape(10))
                                            .clickable {
                                                // Same launch as the other upgrade pills.
                                                openPremiumPlanUpgradePage(navigator, context)
                                            },

                                        horizontalArrangement = Arrangement.Start,
                                        verticalAlignment = Alignment.CenterVertically,
                                    ) {

                                        // Upward arrow icon, padded by 10dp inside the pill.
                                        Image(
                                            modifier = Modifier
                                                .padding(10.dp),

                                            painter = painterResource(id = R.drawable.ic_arrow_upward),
                                            contentDescription = "Upgrade plan image",
                                        )

                                        // Upgrade label, white on primary.
                                        Text(
                                            modifier = Modifier.padding(end = 10.dp),
                                            text = stringResource(id = R.string.upgrade),
                                            color = Color.White,
                                            fontWeight = FontWeight.SemiBold,
                                        )
                                    }
                                }
                            }
                        }
                    }

                    // 10dp gap between the header and the storage usage block, which receives the
                    // same three flags that choose the header.
                    Spacer(
                        Modifier.height(10.dp)
                    )

                    // profile views
                    StorageUsage(newStorageViewModel, isSignedIn, isOffline, isSyncEnabled)

                    // Divider closing the header block, drawn in the theme's divider colour.
                    HorizontalDivider(

                        color = MaterialTheme.colorScheme.dividerColor
                    )
                }

                // profile menu
                Column {

                    // Titles come from the held Context at composition time. The onClick passes
                    // the fixed key "Settings", and the handler receives this literal rather than
                    // the localised title. Only this row passes an explicit icon tint.
                    SettingsItem(

                        title = context.getString(R.string.settings),
                        iconRes = R.drawable.ic_settings,
                        onClick = { onSettingClick("Settings") },
                        iconColorFilter = ColorFilter.tint(MaterialTheme.colorScheme.iconTintColor),
                    )

                    // Passes the key "Help Center" and sets no icon tint of its own.
                    SettingsItem(
                        title = context.getString(R.string.help_center),
                        iconRes = R.drawable.ic_help,
                        onClick = { onSettingClick("Help Center") }
                    )

                    // The logout row is added only when isSignedIn is false, and this check is
                    // separate from the ZLoginHelper check used for the header.
                    if (!isSignedIn) {

                        // Passes the key "Logout" to onSettingClick, which handles the sign-out.
                        SettingsItem(
                            title = context.getString(R.string.logout),
                            iconRes = R.drawable.ic_sign_out,
                            onClick = { onSettingClick("Logout") }
                        )

                    }
                }
            }

            // Overlaid at the bottom centre of the Box, on top of the scrolling content. The
            // column's 80dp bottom padding keeps content reachable beneath it.
            SyncStatus(

                viewModel = syncViewModel,

                modifier = Modifier
                    .align(Alignment.BottomCenter)
            )
        }
    }
}

/** Opens the premium plan page through the launcher, so the profile learns when the purchase screen returns. */
private fun openPremiumPlanUpgradePage(launcher: ActivityResultLauncher<Intent>, context: Context) {
    // Builds the intent with createPurchaseIntent, tagged "action_premium_upgrade", and starts it
    // through the launcher. Every upgrade, premium and manage tap in this file arrives here with
    // that same tag, so they all open the same page.
    launcher.launch(createPurchaseIntent(context, "action_premium_upgrade"))
}

/**
 * Overload with the parameters in reverse order that forwards unchanged, so callers may pass
 * context or launcher first and still reach the single launch above.
 */
private fun openPremiumPlanUpgradePage(context: Context, launcher: ActivityResultLauncher<Intent>) = openPremiumPlanUpgradePage(launcher, context)
