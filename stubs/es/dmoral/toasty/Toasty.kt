// Stand-in for Toasty (com.github.GrenderG:Toasty), which no registry serves: the error toast the
// code shows, as a plain Android Toast.
package es.dmoral.toasty

import android.content.Context
import android.widget.Toast

object Toasty {
    /** A short toast with the message; Toasty's red styling is left out. */
    @JvmStatic
    fun error(context: Context, message: CharSequence): Toast =
        Toast.makeText(context, message, Toast.LENGTH_SHORT)
}
