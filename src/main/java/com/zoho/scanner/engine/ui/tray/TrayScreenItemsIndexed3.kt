/*
 * Reads the entry at index, so a bad index throws, then always returns null.
 */
package com.zoho.scanner.engine.ui.tray

import com.zoho.scanner.engine.core.session.ScanSession

internal class TrayScreenItemsIndexed3(private val items: List<ScanSession.Entry>) :
    Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
