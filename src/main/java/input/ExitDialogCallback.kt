package input

import android.view.View

enum class TextInputCommand { StartInput, StopInput, ShowKeyboard, HideKeyboard }

/** The text input commands queued for [view], applied together by one posted update. */
class ExitDialogCallback(val view: View, val host: InputHost) {
    var pendingUpdate: Runnable? = null
    val commands = CommandQueue()
}

/** The commands in the order queued. */
class CommandQueue {
    var items = arrayOfNulls<Any?>(16)
    var size = 0

    fun add(command: TextInputCommand) {
        if (size == items.size) items = items.copyOf(size * 2)
        items[size++] = command
    }

    fun clear() {
        items.fill(null, 0, size)
        size = 0
    }
}

/** The view taking text input, its input method manager and its keyboard controller. */
class InputHost(val view: View, val inputMethodManager: Lazy<*>, val attachment: Any?)
