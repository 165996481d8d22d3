package com.zoho.shapes.util

import E6.e_2
import E6.o0_2
import android.content.Context
import android.os.Handler
import android.os.Looper
import w7.k_2

/**
 * Shares one player view across shapes. Only one shapeId is bound at a time.
 */
object PlayerViewSingleton {
    var playerView: k_2? = null
    private val singletonHandler: Handler = Handler(Looper.getMainLooper())
    var shapeId: String = ""
    var oldCurrentPlayerDataCallback: ((Boolean, Long) -> Unit) = { _, _ -> }

    val handler: Handler
        get() = singletonHandler

    val exoPlayer: o0_2
        get() = playerView!!.player as o0_2

    fun getIsPlaying(): Boolean {
        if (playerView != null) {
            return (playerView!!.player as o0_2).r0()
        }
        return false
    }

    fun getProgress(currentPlayerProgress: (Long, Long) -> Unit) {
        // With no view, the callback is never invoked.
        if (playerView != null) {
            val player = playerView!!.player as o0_2
            val position = player.b0()
            player.N0()

            val playerImpl = player.e
            val duration = if (playerImpl.e()) {
                val playbackInfo = playerImpl.R
                if (playbackInfo.k == playbackInfo.b)
                    e_2.b(playerImpl.R.q)
                else
                    playerImpl.duration
            } else {
                playerImpl.W()
            }
            currentPlayerProgress(position, duration)
        }
    }

    fun pause(currentPlayerDataCallback: (Boolean, Long) -> Unit) {
        val player = playerView!!.player as o0_2
        player.l(false)
        currentPlayerDataCallback(false, player.b0())
    }

    fun play(
        context: Context,
        shapeId: String,
        simpleExoPlayer: o0_2,
        currentPosition: Long,
        currentPlayerDataCallback: ((Boolean, Long) -> Unit),
    ) {
        // A running player is stopped, and the previous callback hears false and its position
        // before the callback is replaced.
        if (playerView != null) {
            val player = playerView!!.player as o0_2
            if (player.r0()) {
                player.l(false)
                oldCurrentPlayerDataCallback(false, player.b0())
            }
            // On the very first call this branch is skipped, so the stored callback stays the
            // no-op.
            oldCurrentPlayerDataCallback = currentPlayerDataCallback
        } else {
            // Built from applicationContext because this object outlives any caller's context.
            playerView = k_2(context.applicationContext)
        }

        // The same shapeId keeps the attached player, even when a different simpleExoPlayer is
        // passed.
        if (PlayerViewSingleton.shapeId != shapeId) {
            PlayerViewSingleton.shapeId = shapeId
            playerView!!.player = simpleExoPlayer
        }

        simpleExoPlayer.z(simpleExoPlayer.j(), currentPosition)

        simpleExoPlayer.l(true)

        currentPlayerDataCallback(true, currentPosition)
    }

    fun playFromUi(seekToPos: Float = 0f) {
        val player = playerView!!.player as o0_2
        // 0f skips the seek. toLong truncates, so 1500.9f seeks to 1500.
        if (seekToPos != 0f) {
            player.z(player.j(), seekToPos.toLong())
        }
        player.l(true)
    }

}
