/*
 * Draws a full-screen profile bar whose right-hand button depends on sign-in state: sign-in when
 * signed out and idle, otherwise Settings or sign-out as chosen by showSettings. Sign-in goes
 * through ZLoginHelper and refreshes the settings view model on success. The other actions are
 * handed back to the caller through onItemSelected, onSignOut and pendingState.
 */
package com.zoho.android.documentscanner.compose.views

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.compose.NavScreens
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.viewmodels.SettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun ProfileViewContent(
    onClick: () -> Unit,
    isLoggedIn: Boolean,
    isLoading: Boolean,
    viewModel: SettingsViewModel,
    context: Context,
    onItemSelected: (NavScreens?) -> Unit,
    navigator: CoroutineScope,
    showSettings: Boolean,
    onSignOut: () -> Unit,
    pendingState: MutableState<Boolean>
) {

    Box(modifier = Modifier
        .fillMaxSize()
        .background(MaterialTheme.colorScheme.background)) {
        // The left button shows only a space, so it has no visible label while still forwarding
        // taps to onClick.
        IconButton(
            onClick = onClick,
            modifier = Modifier
                .padding(start = 6.dp)
                .align(Alignment.CenterStart)
        ) {
            Text(text = " ")
        }

        // Signed out and not loading: offer sign-in; otherwise settings or sign-out
        if (!isLoggedIn && !isLoading) {
            // The context is cast to Activity here, so this screen must be hosted by one; a login
            // failure is ignored and the sign-in button simply stays.
            Button(
                onClick = {
                    // A successful sign-in reloads the profile shown here.
                    ZLoginHelper.login(context as Activity, object : ZLoginHelper.LoginListener {
                        override fun onLoginSuccess(token: String, baseDomain: String) = viewModel.refreshProfileData()
                        override fun onLoginFailure(errMsg: String) = Unit
                    })
                },
                modifier = Modifier.align(Alignment.CenterEnd)
            ) {
                // uppercase() uses the invariant locale, not the device's.
                Text(text = stringResource(R.string.settingsinterface_loggin_label).uppercase())
            }
        } else {
            // This branch also runs while loading: isLoggedIn false with isLoading true still
            // shows Settings or sign-out, not the sign-in button.
            if (showSettings) {
                Button(
                    onClick = {
                        onItemSelected(NavScreens.ManageAccount)
                        navigator.launch {
                            // Set inside a coroutine on navigator, so it takes effect after
                            // onItemSelected has been called, on that scope's dispatcher.
                            pendingState.value = true
                        }

                    },
                    modifier = Modifier.align(Alignment.CenterEnd)
                ) {
                    Text(text = "Settings".uppercase())
                }

            } else {
                Button(
                    onClick = {
                        onSignOut()
                    },
                    modifier = Modifier.align(Alignment.CenterEnd)
                ) {
                    Text(text = stringResource(R.string.settingsinterface_logout_label).uppercase())
                }
            }

        }
    }
}
