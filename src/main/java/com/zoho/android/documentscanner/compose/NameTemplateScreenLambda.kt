/*
 * Hosts the name-template settings route by embedding a classic view layout in Compose: calling
 * the instance inflates NameTemplateLoaderLayoutBinding through AndroidViewBinding, which places
 * the inflated view tree in the composition.
 */
package com.zoho.android.documentscanner.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.navigation.NavBackStackEntry
import com.zoho.android.documentscanner.databinding.NameTemplateLoaderLayoutBinding

class NameTemplateScreenLambda {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        AndroidViewBinding(NameTemplateLoaderLayoutBinding::inflate)
    }
}
