/*
 * Routes for the storage, share options and about pages; each remembers a lambda that pops the
 * back stack, keyed on the navigator so recompositions reuse it, and passes it as the page's only
 * argument.
 */
package com.zoho.android.documentscanner.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.zoho.android.documentscanner.compose.views.settings.AboutView
import com.zoho.android.documentscanner.compose.views.settings.ShareOptionsScreen
import com.zoho.android.documentscanner.compose.views.settings.StorageScreen

@Composable
internal fun StorageRoute(
    navigator: NavHostController
) {
    val handleBack: () -> Unit = remember(navigator) {
        {
            navigator.popBackStack()
        }
    }
    // Back from storage returns to whichever screen sits below on the stack; popBackStack returns
    // false and pops nothing when no entry can be removed.
    StorageScreen(handleBack)
}

@Composable
internal fun ShareOptionsRoute(
    navigator: NavHostController
) {
    val handleBack: () -> Unit = remember(navigator) {
        {
            navigator.popBackStack()
        }
    }
    ShareOptionsScreen(handleBack)
}

@Composable
internal fun AboutScreen(
    navigator: NavHostController
) {
    val handleBack: () -> Unit = remember(navigator) {
        {
            navigator.popBackStack()
        }
    }
    AboutView(handleBack)
}
