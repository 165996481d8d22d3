package player

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import mediaqueue.MediaQueueTracker

/** The player and the tracker of its media period queue, for the analytics handlers. */
class PlayerAnalytics(val player: Player, val queueTracker: MediaQueueTracker)

class AnalyticsHolder(val analytics: PlayerAnalytics)

class PlayerListenerHolder(val engine: PlayerEngine)

class PlayerEngine(val eventCollector: EventCollector)

/** Sends analytics events, each stamped with the player's current event time. */
interface EventCollector {
    fun currentEventTime(): AnalyticsListener.EventTime

    fun sendEvent(eventTime: AnalyticsListener.EventTime, eventFlag: Int, event: PreviewRunnable)
}

/** One event to send; [kind] says which. */
class PreviewRunnable(val kind: Int)
