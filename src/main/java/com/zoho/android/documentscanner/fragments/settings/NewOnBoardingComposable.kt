package com.zoho.android.documentscanner.fragments.settings

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.zoho.android.documentscanner.compose.views.OnboardingLayout

/**
 * Draws a surface in the theme background colour with the onboarding view as its content.
 */
@Composable
fun NewOnBoardingComposable(fragment: NewOnBoardingFragment) {
    Surface(color = MaterialTheme.colorScheme.background) {
        // Callbacks are remembered and only recreated when the fragment instance changes.
        // Provider codes 2, 3 and 4 supply the three callbacks in the order OnboardingLayout
        // takes them.
        val onMailSignIn = remember(fragment) { NewOnBoardingProvider(fragment, 2) }
        val onGoogleSignIn = remember(fragment) { NewOnBoardingProvider(fragment, 3) }
        val onContinueAsGuest = remember(fragment) { NewOnBoardingProvider(fragment, 4) }
        OnboardingLayout({ onMailSignIn() }, { onGoogleSignIn() }, { onContinueAsGuest() })
    }
}
