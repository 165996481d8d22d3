/*
 * Keeps one ComposeEditorController per composition position, reused across recompositions.
 */
@file:JvmName("ComposeEditorControllerKt")

package com.zoho.notebook.editorsdk.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberComposeEditorController(): ComposeEditorController {
    return remember { ComposeEditorController() }
}
