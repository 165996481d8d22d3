// Stands in for Play Core's SplitCompat (not served by any registry): install(context) makes the
// app's installed feature modules loadable. This build ships every module in the base, so there
// is nothing to load and install reports success.
package appbase

import android.content.Context

object ConnectorViewSupplier {
    @JvmStatic
    fun install(context: Context): Boolean = true
}
