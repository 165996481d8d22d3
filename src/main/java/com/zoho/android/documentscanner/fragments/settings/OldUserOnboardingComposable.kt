package com.zoho.android.documentscanner.fragments.settings

import N0.N_2
import com.zoho.android.documentscanner.compose.views.OnboardingContent
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import api.responsemeta.Q2_2
import u0.i0_2

/**
 * Composable content of [OldUserOnboardingFragment]. Branch 0 draws the surface hosting branch 1,
 * which shows the onboarding view with its remembered actions and the current sign-in state.
 */
class OldUserOnboardingComposable(
    val fragment: OldUserOnboardingFragment,
    val branch: Int,
) : Function2<Any?, Any?, Any> {

    /**
     * The stored actions come back as Any and are cast to () -> Unit for OnboardingContent.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?): Any {
        when (branch) {
            0 -> {
                val composer = composerArg as N0.n_2
                val changed = changedArg as Int
                val composerImpl = composer as N_2
                // The low two bits of changed are tested. When the call returns false, V() runs
                // instead of drawing the surface.
                if (composerImpl.S(changed and 1, (changed and 3) != 2)) {
                    // The content slot is this class with branch 1, built for the same fragment.
                    Q2_2.a(
                        i0_2.c,
                        null,
                        ((composerImpl.j(H0.g_2.a) as H0.e_2).e.getValue() as k1.r_2).a,
                        0L,
                        0.0f,
                        X0.r_2.e(-1908545223, OldUserOnboardingComposable(fragment, 1), composer),
                        composer,
                        1572870,
                        58,
                    )
                } else {
                    composerImpl.V()
                }
                return Unit
            }
            else -> {
                val composer = composerArg as N0.n_2
                val changed = changedArg as Int
                val composerImpl = composer as N_2
                if (composerImpl.S(changed and 1, (changed and 3) != 2)) {
                    // Each action is remembered and recreated only when the fragment changes.
                    val fragmentChanged = composerImpl.h(fragment)
                    var onZohoSignIn = composerImpl.P()
                    val empty: N0.f_2 = N0.m.a
                    // A stored value is replaced when the fragment changed or it is identical to
                    // N0.m.a. Action branches are 2 Zoho sign-in, 3 Google sign-in, 4 guest, 5
                    // continue.
                    if (fragmentChanged || onZohoSignIn === empty) {
                        onZohoSignIn = OldUserOnboardingAction(fragment, 2)
                        composerImpl.l0(onZohoSignIn)
                    }
                    val fragmentChanged1 = composerImpl.h(fragment)
                    var onGoogleSignIn = composerImpl.P()
                    if (fragmentChanged1 || onGoogleSignIn === empty) {
                        onGoogleSignIn = OldUserOnboardingAction(fragment, 3)
                        composerImpl.l0(onGoogleSignIn)
                    }
                    val fragmentChanged2 = composerImpl.h(fragment)
                    var onGuestContinue = composerImpl.P()
                    if (fragmentChanged2 || onGuestContinue === empty) {
                        onGuestContinue = OldUserOnboardingAction(fragment, 4)
                        composerImpl.l0(onGuestContinue)
                    }
                    // The sign-in state is read fresh on every run, unlike the stored actions.
                    val isSignedIn = ZLoginHelper.isSignedIn(fragment.requireContext())
                    val fragmentChanged3 = composerImpl.h(fragment)
                    var onContinue = composerImpl.P()
                    if (fragmentChanged3 || onContinue === empty) {
                        onContinue = OldUserOnboardingAction(fragment, 5)
                        composerImpl.l0(onContinue)
                    }
                    OnboardingContent(
                        onZohoSignIn as () -> Unit,
                        onGoogleSignIn as () -> Unit,
                        onGuestContinue as () -> Unit,
                        isSignedIn,
                        onContinue as () -> Unit,
                        composer,
                        0,
                    )
                } else {
                    composerImpl.V()
                }
                return Unit
            }
        }
    }
}
