/*
 * Shares one PlayerView among shapes, tracking the shape id that owns it and the callback of the
 * latest caller. play creates the view on first use, pauses and notifies the previous caller, and
 * attaches the new player when the shape changes. exoPlayer, pause and playFromUi assert
 * playerView non-null, so they throw until play has run; getIsPlaying and getProgress check for
 * null first.
 */
package com.zoho.shapes.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView

object PlayerViewSingleton {
    var playerView: PlayerView? = null
    private val singletonHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Compared in play to decide whether the passed player must replace the attached one.
     */
    var shapeId: String = ""
    /**
     * play calls this with (false, position) when it interrupts a running player, then replaces it
     * with the new caller's callback.
     */
    var oldCurrentPlayerDataCallback: ((Boolean, Long) -> Unit) = { _, _ -> }

    val handler: Handler
        get() = singletonHandler

    val exoPlayer: SimpleExoPlayer
        get() = playerView!!.player as SimpleExoPlayer

    fun getIsPlaying(): Boolean {
        if (playerView != null) {
            return (playerView!!.player as SimpleExoPlayer).isPlaying
        }
        return false
    }

    /**
     * The callback is not invoked at all when no view exists yet.
     */
    fun getProgress(currentPlayerProgress: (Long, Long) -> Unit) {
        if (playerView != null) {
            val player = playerView!!.player as SimpleExoPlayer
            val position = player.currentPosition
            val duration = player.duration
            currentPlayerProgress(position, duration)
        }
    }

    fun pause(currentPlayerDataCallback: (Boolean, Long) -> Unit) {
        val player = playerView!!.player as SimpleExoPlayer
        player.playWhenReady = false
        currentPlayerDataCallback(false, player.currentPosition)
    }

    fun play(
        context: Context,
        shapeId: String,
        simpleExoPlayer: SimpleExoPlayer,
        currentPosition: Long,
        currentPlayerDataCallback: ((Boolean, Long) -> Unit),
    ) {
        // The previous caller is notified before its callback is overwritten below; swapping these
        // steps would notify the new caller instead.
        if (playerView != null) {
            val player = playerView!!.player as SimpleExoPlayer
            if (player.isPlaying) {
                player.playWhenReady = false
                oldCurrentPlayerDataCallback(false, player.currentPosition)
            }
        } else {
            playerView = PlayerView(context.applicationContext)
        }
        oldCurrentPlayerDataCallback = currentPlayerDataCallback

        // With the same shape id, the attached player is kept even if a different simpleExoPlayer
        // is passed.
        if (PlayerViewSingleton.shapeId != shapeId) {
            PlayerViewSingleton.shapeId = shapeId
            playerView!!.player = simpleExoPlayer
        }

        // The seek and play below act on the passed player, which may differ from the attached one
        // when the id did not change.
        simpleExoPlayer.seekTo(simpleExoPlayer.currentMediaItemIndex, currentPosition)

        simpleExoPlayer.playWhenReady = true

        currentPlayerDataCallback(true, currentPosition)
    }

    fun playFromUi(seekToPos: Float = 0f) {
        val player = playerView!!.player as SimpleExoPlayer
        // Zero means no seek; otherwise the value is truncated to a Long, so 1500.7f seeks to
        // 1500.
        if (seekToPos != 0f) {
            player.seekTo(player.currentMediaItemIndex, seekToPos.toLong())
        }
        player.playWhenReady = true
    }

}
