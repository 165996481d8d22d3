package dialog

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * AlertDialog.Builder under the name the code uses, with button setters named by what they take
 * (a string resource or a text). A theme of 0 uses the context theme's alert dialog style.
 */
open class AlertDialogBuilder @JvmOverloads constructor(context: Context, themeResId: Int = 0) :
    AlertDialog.Builder(context, themeResId) {

    fun setPositiveButtonRes(textId: Int, listener: DialogInterface.OnClickListener?): AlertDialogBuilder {
        setPositiveButton(textId, listener)
        return this
    }

    fun setNegativeButtonRes(textId: Int, listener: DialogInterface.OnClickListener?): AlertDialogBuilder {
        setNegativeButton(textId, listener)
        return this
    }

    fun setPositiveButtonText(text: CharSequence?, listener: DialogInterface.OnClickListener?): AlertDialogBuilder {
        setPositiveButton(text, listener)
        return this
    }

    fun setNegativeButtonText(text: CharSequence?, listener: DialogInterface.OnClickListener?): AlertDialogBuilder {
        setNegativeButton(text, listener)
        return this
    }
}
