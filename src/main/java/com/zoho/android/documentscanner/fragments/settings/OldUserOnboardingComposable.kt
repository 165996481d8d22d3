package com.zoho.android.documentscanner.fragments.settings

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.zoho.android.documentscanner.compose.views.OnboardingContent
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper

/**
 * Composable content of [OldUserOnboardingFragment]: a surface in the theme background colour
 * hosting the onboarding view with its remembered actions and the current sign-in state.
 */
@Composable
fun OldUserOnboardingComposable(fragment: OldUserOnboardingFragment) {
    Surface(color = MaterialTheme.colorScheme.background) {
        // Each action is remembered and recreated only when the fragment changes. Action ids are
        // 2 Google sign-in, 3 Zoho sign-in, 4 guest, 5 continue.
        val onGoogleSignIn = remember(fragment) { OldUserOnboardingLambda(fragment, 2) }
        val onZohoSignIn = remember(fragment) { OldUserOnboardingLambda(fragment, 3) }
        val onGuestContinue = remember(fragment) { OldUserOnboardingLambda(fragment, 4) }
        // The sign-in state is read fresh on every run, unlike the stored actions.
        val isSignedIn = ZLoginHelper.isSignedIn(fragment.requireContext())
        val onContinue = remember(fragment) { OldUserOnboardingLambda(fragment, 5) }
        OnboardingContent(
            { onGoogleSignIn() },
            { onZohoSignIn() },
            { onGuestContinue() },
            isSignedIn,
            { onContinue() },
        )
    }
}
