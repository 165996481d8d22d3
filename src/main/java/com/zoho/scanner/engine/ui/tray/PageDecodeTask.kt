package com.zoho.scanner.engine.ui.tray

import kotlinx.coroutines.CoroutineScope

import com.zoho.scanner.engine.ui.flow.decodeForDisplay

import androidx.compose.ui.graphics.ImageBitmap

// Decodes the page image at [path] for display, sized to 360.
private class PageDecodeTask(private val path: String) :
    suspend (CoroutineScope) -> ImageBitmap? {
    /**
     * Every page is decoded at the same size, 360, whatever the tile it ends up in.
     */
    override suspend fun invoke(scope: CoroutineScope): ImageBitmap? = decodeForDisplay(path, 360)
}
