package com.zoho.scanner.engine.ui.tray

import coroutine.CoroutineScope

import com.zoho.scanner.engine.ui.flow.decodeForDisplay

import graphics.DisplayImage

// Decodes the page image at [path] for display, sized to 360.
private class PageDecodeTask(private val path: String) :
    suspend (CoroutineScope) -> DisplayImage {
    /**
     * Every page is decoded at the same size, 360, whatever the tile it ends up in.
     */
    override suspend fun invoke(scope: CoroutineScope): DisplayImage = decodeForDisplay(path, 360)
}
