/*
 * Packs four no-argument actions into one class. They reset a language list and report the toggled
 * flag, open app lock or ask for sign-in first, enable a state or show a toast, and apply HTTP/2
 * settings through a reader. Each constructor fixes the kind by its argument types and reuses the
 * three fields, which invoke casts back per kind.
 */
package app.database.queries

import activity.HostActivity
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.zoho.android.documentscanner.compose.views.settings.launchAppLock
import com.zoho.android.documentscanner.compose.views.settings.showSignInRequiredDialog
import dialog.DialogCallback
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Settings

/** Shared body of several actions; [kind] selects which one runs. */
class ToggleLockAction : () -> Any? {
    /**
     * Only the constructors set this, to a value from 0 to 3, so the else branch in invoke handles
     * only kind 3.
     */
    val kind: Int
    val target: Any?
    val extra: Any?
    val flag: Boolean

    constructor(state: MutableState<Any?>, onToggle: Function1<Any?, Any?>, current: Boolean) {
        kind = 0
        target = state
        extra = onToggle
        flag = current
    }

    constructor(reader: Http2Connection.ReaderRunnable, clearPrevious: Boolean, settings: Settings) {
        kind = 3
        target = reader
        flag = clearPrevious
        extra = settings
    }

    constructor(allowed: Boolean, context: Context, state: MutableState<Any?>) {
        kind = 2
        flag = allowed
        extra = context
        target = state
    }

    constructor(requiresSignIn: Boolean, context: Context, activity: HostActivity) {
        kind = 1
        flag = requiresSignIn
        target = context
        extra = activity
    }

    override fun invoke(): Any? {
        // Kind 3 falls through to else, which passes clearPrevious and the settings to the
        // reader's applyAndAckSettings.
        when (kind) {
            // Clears the list state first, then calls onToggle with the negated flag. For example,
            // current true sends false.
            0 -> {
                (target as MutableState<Any?>).value = EmptyLanguageList()
                (extra as Function1<Any?, Any?>).invoke(!flag)
                return Unit
            }
            1 -> {
                val context = target as Context
                // When sign-in is required, a dialog is shown instead of app lock. The dialog
                // receives a SignInAction built from the host activity and context, plus a
                // DialogCallback.
                if (flag) {
                    val string = context.getString(2131952671)
                    showSignInRequiredDialog(
                        context,
                        "Please sign in to use Lock feature.",
                        string,
                        context.getString(2131951828),
                        SignInAction(22, extra as HostActivity, context),
                        DialogCallback(21)
                    )
                } else {
                    launchAppLock(context)
                }
                return Unit
            }
            2 -> {
                // Only an allowed action sets the state to true. Otherwise a short toast is shown
                // and the state is left unchanged.
                if (flag) {
                    (target as MutableState<Any?>).value = true
                } else {
                    val context = extra as Context
                    Toast.makeText(context, context.getString(2131952512), Toast.LENGTH_SHORT).show()
                }
                return Unit
            }
            else -> {
                (target as Http2Connection.ReaderRunnable).applyAndAckSettings(flag, extra as Settings)
                return Unit
            }
        }
    }
}
