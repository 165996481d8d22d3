package mediaqueue

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.common.collect.ImmutableList
import com.google.android.exoplayer2.source.MediaSource

/** The player's queue of media periods: the one playing, the one read, the current one. */
class MediaQueueTracker {
    val period = Timeline.Period()
    var queue: ImmutableList<MediaSource.MediaPeriodId> = ImmutableList.of()
    var playingPeriodId: MediaSource.MediaPeriodId? = null
    var readingPeriodId: MediaSource.MediaPeriodId? = null
    var currentPeriodId: MediaSource.MediaPeriodId? = null
    var timeline: Timeline = Timeline.EMPTY

    fun updateTimeline(timeline: Timeline) {
        this.timeline = timeline
    }

    companion object {
        /** The queued period the player is in now; with an empty queue, the playing one if it is. */
        fun findCurrentPeriodId(player: Player, queue: List<MediaSource.MediaPeriodId>, playing: MediaSource.MediaPeriodId?, period: Timeline.Period): MediaSource.MediaPeriodId? {
            val timeline = player.currentTimeline
            val uid = if (timeline.isEmpty) null else timeline.getPeriod(player.currentPeriodIndex, period, true).uid
            return queue.firstOrNull { it.periodUid == uid } ?: playing?.takeIf { queue.isEmpty() && it.periodUid == uid }
        }
    }
}
