/*
 * Starts two coroutines in the receiver scope that both read the same UpdateFlow through
 * FlowRunner.run. Both use CoroutineStart.UNDISPATCHED, so each body runs at once on the calling
 * thread until it first suspends, and the first launch reaches its flow before the second is
 * started. The first hands updates to a GestureBlock. The second feeds them to a CollectingFlow
 * wired with start, drag, cancel and end callbacks, all built from the same provider.
 */
package app.flow

import api.responsemeta.CoroutineLauncher
import app.coroutines.CoroutineScope
import app.coroutines.CoroutineStart
import app.gestures.CollectingFlow
import app.gestures.FlowInitial
import app.gestures.FlowRunner
import app.pointer.UpdateFlow
import app.values.ValueWrapper
import kotlin.jvm.internal.Ref

internal suspend fun CoroutineScope.launchCoroutine(updates: UpdateFlow, provider: ProviderScope) = run {
    val start = CoroutineStart.UNDISPATCHED
    CoroutineLauncher.launch(
        this@launchCoroutine,
        null,
        start,
        {
            FlowRunner.run(
                updates,
                GestureBlock(provider, null)
            )
        }, 1
    )
    CoroutineLauncher.launch(
        this@launchCoroutine,
        null,
        start,
        {
            val onStart = ScopeCallback(provider, 0)
            val onEnd = MessageFormatter(provider, 0)
            val onCancel = MessageFormatter(provider, 1)
            val onDrag = ActivityCallback(provider, 2)
            val startAction = ScanActions(onStart, 5)
            val endAction = ValueWrapper(onEnd, 5)
            // A mutable long holder, starting at 0, that is handed to the CollectingFlow and lives
            // as long as this coroutine.
            val lastPosition = Ref.LongRef()
            FlowRunner.run(
                updates,
                CollectingFlow(
                    FlowInitial.DEFAULT, lastPosition, null, startAction,
                    onDrag, onCancel, endAction, null
                )
            )
        }, 1
    )
}
