/*
 * Packages an observer with its value, so that an executor can deliver the value later.
 */
package tasks

import androidx.camera.core.impl.Observable

/** Gives [value] to [observer]. */
class ListenerTask(val kind: Int, val observer: Observable.Observer<Any?>, val value: Any?) : Runnable {
    override fun run() = observer.onNewData(value)
}
