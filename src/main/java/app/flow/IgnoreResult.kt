/*
 * A shared callback that accepts a ScanResult and does nothing with it.
 */
package app.flow

import com.zoho.scanner.engine.ui.ScanResult

object IgnoreResult : Function1<ScanResult, Unit> {
    override fun invoke(p1: ScanResult) {
        // No-op callback.
    }
}
