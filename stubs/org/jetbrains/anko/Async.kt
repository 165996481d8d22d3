// Stand-in for the parts of Anko Commons 0.10 (org.jetbrains.anko) that the app calls: background
// tasks with a weak reference to their owner, UI-thread hops, and a small alert builder. Anko is
// not served by any registry.
package org.jetbrains.anko

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/** Holds the owner of a background task weakly, so the task does not keep it alive. */
class AnkoAsyncContext<T>(val weakRef: WeakReference<T>)

private val mainHandler = Handler(Looper.getMainLooper())

internal object BackgroundExecutor {
    var executor: ExecutorService = Executors.newScheduledThreadPool(2 * Runtime.getRuntime().availableProcessors())

    fun <T> submit(task: () -> T): Future<T> = executor.submit(task)
}

/** Runs [f] on the main thread with the owner, if the owner is still alive; false otherwise. */
fun <T> AnkoAsyncContext<T>.uiThread(f: (T) -> Unit): Boolean {
    val ref = weakRef.get() ?: return false
    if (Looper.getMainLooper() == Looper.myLooper()) {
        f(ref)
    } else {
        mainHandler.post { f(ref) }
    }
    return true
}

/** Runs [f] on the main thread with the owner, or null when it is gone. */
fun <T> AnkoAsyncContext<T>.onComplete(f: (T?) -> Unit) {
    val ref = weakRef.get()
    if (Looper.getMainLooper() == Looper.myLooper()) {
        f(ref)
    } else {
        mainHandler.post { f(ref) }
    }
}

fun <T> T.doAsync(
    exceptionHandler: ((Throwable) -> Unit)? = null,
    task: AnkoAsyncContext<T>.() -> Unit
): Future<Unit> {
    val context = AnkoAsyncContext(WeakReference(this))
    return BackgroundExecutor.submit {
        try {
            context.task()
        } catch (thr: Throwable) {
            exceptionHandler?.invoke(thr) ?: Unit
        }
    }
}

fun <T, R> T.doAsyncResult(
    exceptionHandler: ((Throwable) -> Unit)? = null,
    task: AnkoAsyncContext<T>.() -> R
): Future<R> {
    val context = AnkoAsyncContext(WeakReference(this))
    return BackgroundExecutor.submit {
        try {
            context.task()
        } catch (thr: Throwable) {
            exceptionHandler?.invoke(thr)
            throw thr
        }
    }
}

fun Context.runOnUiThread(f: Context.() -> Unit) {
    if (Looper.getMainLooper() == Looper.myLooper()) f() else mainHandler.post { f() }
}

inline fun Fragment.runOnUiThread(crossinline f: () -> Unit) {
    activity?.runOnUiThread { f() }
}

/** The alert builder of Anko: title, message and buttons, shown with [show]. */
class AlertBuilder(val ctx: Context) {
    private val builder = AlertDialog.Builder(ctx)

    var title: CharSequence
        get() = throw UnsupportedOperationException("title has no getter")
        set(value) { builder.setTitle(value) }

    var message: CharSequence
        get() = throw UnsupportedOperationException("message has no getter")
        set(value) { builder.setMessage(value) }

    var isCancelable: Boolean
        get() = throw UnsupportedOperationException("isCancelable has no getter")
        set(value) { builder.setCancelable(value) }

    fun positiveButton(buttonTextResource: Int, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setPositiveButton(buttonTextResource) { dialog, _ -> onClicked(dialog) }
    }

    fun positiveButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setPositiveButton(buttonText) { dialog, _ -> onClicked(dialog) }
    }

    fun negativeButton(buttonTextResource: Int, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setNegativeButton(buttonTextResource) { dialog, _ -> onClicked(dialog) }
    }

    fun negativeButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setNegativeButton(buttonText) { dialog, _ -> onClicked(dialog) }
    }

    fun build(): AlertDialog = builder.create()

    fun show(): AlertDialog = builder.show()
}

fun Context.alert(init: AlertBuilder.() -> Unit): AlertBuilder = AlertBuilder(this).apply(init)

fun Fragment.alert(init: AlertBuilder.() -> Unit): AlertBuilder = requireActivity().alert(init)
