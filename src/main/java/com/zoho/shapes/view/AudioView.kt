/*
 * Draws an audio shape as a fixed 400x100 box: a blue play/pause button on the left and, to its
 * right, a column with a type label, the clip name, time labels and a seek bar. Playback goes
 * through PlayerViewSingleton, which holds one shared player view, handler and owning shapeId.
 * This view builds its own SimpleExoPlayer once request headers arrive, or reuses the singleton's
 * player when that shapeId is its own. The pair playerStateForUI/isPlaying decides which icon
 * shows and whether the time and seek rows are visible. The click, seek-bar and player listeners
 * change that pair and then call reRenderAudioUi. While the shared player plays, a runnable on the
 * singleton's handler refreshes progress every 500 ms; moves are written back into the shape proto
 * by updatePosition, and each fakeUpdate override is empty.
 */
package com.zoho.shapes.view

import Show.Fields

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util
import com.zoho.common.MediaAssociationProtos
import com.zoho.common.MediaPropertiesProtos
import com.zoho.shapes.AudioStatusCallBack
import com.zoho.shapes.R
import com.zoho.shapes.ShapeApiImpl
import com.zoho.shapes.ShapeNetworkRequestApi
import com.zoho.shapes.ShapeNodeTypeProtos
import com.zoho.shapes.ShapeProtos
import com.zoho.shapes.util.PlayerViewSingleton

import java.util.HashMap
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import kotlin.math.roundToInt


/**
 * Lint's SetTextI18n check is suppressed because labels such as "Audio Clip" and "Buffering..."
 * are set as literal strings.
 */
@SuppressLint("SetTextI18n")
internal class AudioView(
    private val audioViewListener: AudioViewListener,
    mediaAssociation: MediaAssociationProtos.MediaAssociation?,
    context: Context,
    var shape: ShapeProtos.Shape,
    shapeNetworkRequestApi: ShapeNetworkRequestApi,
    scale: Float,
    isSlideshow: ShapeApiImpl.SlideType
) :
    BaseShapeView(context, shapeNetworkRequestApi, scale, isSlideshow) {

    /**
     * Stays true when there is no media association; when there is one, it becomes false unless
     * its insert type is UPLOADED. It chooses both the "Audio Clip"/"Voice Note" label and the
     * matching icon.
     */
    private var isUploaded = true
    /**
     * Right margin, in pixels, between the small type icon and the type label.
     */
    private val padding: Int = 5

    /**
     * Side length of the square button box, also used as the height of the info column.
     */
    private val audioShapeDim = 90
    private val playPauseDim = 60
    /**
     * All drawables are loaded once here and reused each time the icon ImageView is rebuilt.
     */
    private val audioClipDrawable = context.getDrawable(R.drawable.speaker)
    private val voiceNoteDrawable = context.getDrawable(R.drawable.ic_voice_note)
    private val playAudioDrawable = context.getDrawable(R.drawable.play_audio)
    private val pauseAudioDrawable = context.getDrawable(R.drawable.pause_audio)
    private val bufferAudioDrawable = context.getDrawable(R.drawable.ic_buffer)

    /**
     * Tracks whether the user intends playback. It is flipped by the button, cleared on
     * STATE_ENDED and by resetPlayer, and read by the seek-bar handlers to decide whether to
     * resume after a drag.
     */
    private var isPlaying = false

    /**
     * Named after the icon shown, not the player state: PAUSE means audio is playing and the pause
     * icon is up. INIT hides the time and seek rows.
     */
    private var playerStateForUI: PlayerStateForUI = PlayerStateForUI.INIT

    /**
     * Assigned only inside startStreaming, after the header request succeeds, so callers check
     * isInitialized first.
     */
    lateinit var simpleExoPlayer: SimpleExoPlayer
    /**
     * Position handed to the singleton when playback starts. It is set when a seek drag ends and
     * by the singleton's callback, and reset to 0 on end or reset.
     */
    private var currentValue = 0L

    /**
     * Blue square holding the state icon; tapping it toggles playback.
     */
    val audioActionHolder: LinearLayout

    /**
     * Right-hand column. Its 105 px left margin clears the 90 px button plus the button's 5 px
     * margins on both sides.
     */
    val linearLayout: LinearLayout

    val audioDataHolder: LinearLayout

    /**
     * Row holding current time, buffering label and total time; hidden while the state is INIT.
     */
    val timeHolder: RelativeLayout

    val audioClip: TextView

    val currentTime: TextView

    val bufferingView: TextView

    val totalTime: TextView

    val audioName: TextView

    /**
     * Wraps the seek bar so its visibility can follow the same INIT rule as timeHolder.
     */
    val seekBarHolder: RelativeLayout

    val seekBar: SeekBar

    // Keeps the seek bar in sync while the shared player is playing
    private val runnableProgress = Runnable {
        // Runs only while the shared player is playing. updateProgress re-posts this runnable
        // through looper, so the polling loop stops by itself once playback stops.
        if (PlayerViewSingleton.playerView != null && (PlayerViewSingleton.playerView!!.player as SimpleExoPlayer).isPlaying) {
            updateProgress()
        }
    }

    fun setProgress(progress: Long) {

    }

    /**
     * Sets the DASH MIME type explicitly on the item and builds the source with the
     * header-carrying data source factory.
     */
    private fun getDashMediaSource(
        uri: String,
        dataSourceFactoryForAV: DataSource.Factory
    ): DashMediaSource {
        val mediaItem = MediaItem.fromUri(uri)
        val mediaBuilder = mediaItem.buildUpon()
        mediaBuilder.setMimeType("application/dash+xml")
        return DashMediaSource.Factory(dataSourceFactoryForAV).createMediaSource(mediaBuilder.build())
    }

    /**
     * Uses the default extractors so the container format is detected from the stream.
     */
    private fun getProgressiveMediaSource(
        uri: String,
        dataSourceFactoryForAV: DataSource.Factory
    ): ProgressiveMediaSource {
        val mediaItem = MediaItem.fromUri(uri)
        val mediaBuilder = mediaItem.buildUpon()
        val builtItem = mediaBuilder.build()
        val extractorsFactory = DefaultExtractorsFactory()
        // checkNotNull throws IllegalStateException if the built item has no local configuration,
        // stopping the build before a source is created.
        checkNotNull(builtItem.localConfiguration)
        return ProgressiveMediaSource.Factory(dataSourceFactoryForAV, extractorsFactory).createMediaSource(builtItem)
    }

    init {
        // When the singleton already owns this shape's player (for example, the view was rebuilt),
        // the icon state is restored: playing gives PAUSE with isPlaying true, otherwise PLAY.
        // Either value makes the time and seek rows visible.
        if (PlayerViewSingleton.shapeId == shapeId && PlayerViewSingleton.playerView != null) {
            playerStateForUI = if ((PlayerViewSingleton.playerView!!.player as SimpleExoPlayer).isPlaying) {
                isPlaying = true
                PlayerStateForUI.PAUSE
            } else {
                isPlaying = false
                PlayerStateForUI.PLAY
            }
        }

        // A null association leaves isUploaded true.
        if (mediaAssociation != null) {
            isUploaded =
                mediaAssociation.mediaProps.type == MediaPropertiesProtos.MediaProperties.MediaInsertType.UPLOADED
        }

        // The size is fixed in pixels regardless of the shape's dimensions; only the position
        // comes from the shape.
        this.layoutParams = FrameLayout.LayoutParams(400, 100)
        this.background = context.getDrawable(R.drawable.default_background)
        this.translationX = shapeLeft
        this.translationY = shapeTop

        audioActionHolder = LinearLayout(context).apply {
            val layoutParams = LinearLayout.LayoutParams(audioShapeDim, audioShapeDim)
            orientation = LinearLayout.VERTICAL
            layoutParams.setMargins(5, 5, 5, 5)
            this.layoutParams = layoutParams
            this.background = context.getDrawable(R.drawable.default_background)
            backgroundTintList = ColorStateList.valueOf(Color.BLUE)
            gravity = Gravity.CENTER
            // Taps are ignored while buffering. The state is set before playAudio is called, so
            // its INIT guard doesn't block the first tap; playAudio still returns early if the
            // player isn't built yet.
            setOnClickListener {
                if (playerStateForUI == PlayerStateForUI.BUFFERING) return@setOnClickListener
                if (isPlaying) {
                    playerStateForUI = PlayerStateForUI.PLAY
                    pauseAudio()
                } else {
                    playerStateForUI = PlayerStateForUI.PAUSE
                    playAudio()
                }
                // isPlaying flips only after the call, so pauseAudio and playAudio run while it
                // still holds the old value. reRenderAudioUi then swaps the icon.
                isPlaying = !isPlaying
                reRenderAudioUi()
            }
        }
        linearLayout = LinearLayout(context).apply {
            val layoutParams = LinearLayout.LayoutParams(280, audioShapeDim)
            orientation = LinearLayout.VERTICAL
            layoutParams.setMargins(105, 5, 0, 0)
            this.layoutParams = layoutParams
        }
        audioDataHolder = LinearLayout(context).apply {
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            orientation = LinearLayout.HORIZONTAL
            this.layoutParams = layoutParams
        }

        // Starts GONE; reRenderAudioUi shows it once the state leaves INIT.
        timeHolder = RelativeLayout(context).apply {
            visibility = View.GONE
            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            this.layoutParams = layoutParams
        }

        audioClip = TextView(context).apply {
            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )

            this.layoutParams = layoutParams
            text = if (isUploaded) "Audio Clip" else "Voice Note"
            textSize = 4f

        }

        currentTime = TextView(context).apply {

            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)

            this.layoutParams = layoutParams
            // Starts at 0:00 until the seek bar reports progress.
            text = getReadableTime(0.0)
            textSize = 4f

        }

        // Shown only while the player reports STATE_BUFFERING, centred between the two time
        // labels.
        bufferingView = TextView(context).apply {
            visibility = View.GONE
            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)

            this.layoutParams = layoutParams
            text = "Buffering..."
            textSize = 4f
        }

        totalTime = TextView(context).apply {

            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            this.layoutParams = layoutParams
            // A missing association or duration shows 0:00.
            text = getReadableTime(mediaAssociation?.mediaProps?.duration?.toDouble() ?: 0.toDouble())
            textSize = 4f
        }

        audioName = TextView(context).apply {
            // Single-line text is needed for the marquee scrolling turned on in
            // onIsPlayingChanged.
            isSingleLine = true
            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            this.layoutParams = layoutParams
            text = shape.nvOProps.nvDProps.name
            setTextColor(Color.BLACK)
            textSize = 5f

        }

        seekBarHolder = RelativeLayout(context).apply {
            visibility = View.GONE
            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            this.layoutParams = layoutParams
        }

        seekBar = SeekBar(context).apply {
            // The thumb is a 20 px blue circle, built in code rather than loaded as a resource.
            val circle = ShapeDrawable(OvalShape())
            circle.paint.color = Color.BLUE
            circle.intrinsicHeight = 20
            circle.intrinsicWidth = 20
            thumb = circle
            progressTintList = ColorStateList.valueOf(Color.BLUE)
            secondaryProgressTintList = ColorStateList.valueOf(Color.DKGRAY)
            setPadding(10, 0, 10, 0)
            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)

            this.layoutParams = layoutParams
            // The bar's range is the media duration rounded to an Int, in the same units
            // getReadableTime reads as milliseconds. With no duration, max is 0 and the bar has no
            // range.
            max = mediaAssociation?.mediaProps?.duration?.toDouble()?.roundToInt() ?: 0

            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Fires for user drags and for updateProgress setting progress, so the
                    // current-time label follows both.
                    currentTime.text = getReadableTime(progress.toDouble())
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    // Pauses only if audio is playing, and leaves isPlaying true so
                    // onStopTrackingTouch knows to resume.
                    if (isPlaying) {
                        playerStateForUI = PlayerStateForUI.PLAY
                        reRenderAudioUi()
                        pauseAudio()
                    }
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    // Stores the drop position before playAudio so playback resumes there. When
                    // paused, the next play starts from it instead.
                    currentValue = seekBar!!.progress.toLong()
                    if (isPlaying) {
                        playerStateForUI = PlayerStateForUI.PAUSE
                        reRenderAudioUi()
                        playAudio()
                    }
                }

            })
        }

        // Initial icon; reRender below clears this holder and adds an icon again.
        audioActionHolder.addView(ImageView(context).apply {
            val layoutParams = RelativeLayout.LayoutParams(playPauseDim, playPauseDim)
            this.layoutParams = layoutParams
            setImageDrawable(
                when (playerStateForUI) {
                    PlayerStateForUI.INIT -> playAudioDrawable
                    PlayerStateForUI.PLAY -> playAudioDrawable
                    PlayerStateForUI.BUFFERING -> bufferAudioDrawable
                    PlayerStateForUI.PAUSE -> pauseAudioDrawable
                    PlayerStateForUI.ENDED -> playAudioDrawable
                }
            )
        })
        // Order matters: visibility is set from the restored state, then the asynchronous header
        // fetch starts, then reRender attaches every child. setWillNotDraw(false) lets this
        // ViewGroup's onDraw run.
        reRenderAudioUi()
        renderAudio()
        reRender()
        setWillNotDraw(false)
    }

    private fun updateProgress() {
        // The singleton passes position and buffered amounts, truncated to Int for the bar. looper
        // then schedules the next poll, so every call here keeps the loop running while the
        // runnable's check holds.
        PlayerViewSingleton.getProgress { pos, buffer ->
            seekBar.progress = pos.toInt()
            seekBar.secondaryProgress = buffer.toInt()
        }
        looper()
    }

    private fun renderAudio() {

        // Audio is set up only for a shape whose embed has a media object. The URL is the name of
        // the last bookmark, and an empty list leaves no player, so playAudio stays a no-op.
        if (shape.nvOProps.nvProps.hasEmbed() && shape.nvOProps.nvProps.embed.hasMediaObject()) {

            shape.nvOProps.nvProps.embed.mediaObject.bookMarksList.let {
                if (it.isNotEmpty()) {
                    setAudioPlayer(it[it.size - 1].name)
                }
            }
        }
    }

    private fun looper() {
        // Removing before posting keeps at most one pending poll of this runnable on the shared
        // handler.
        PlayerViewSingleton.handler.removeCallbacks(runnableProgress)
        PlayerViewSingleton.handler.postDelayed(runnableProgress, 500)
    }

    private fun setAudioPlayer(url: String) {
        // Headers come back asynchronously. onSuccess makes them default request properties of an
        // HTTP data source, and ExoPlayer's Util.inferContentType on the URI picks DASH or
        // progressive.
        shapeNetworkRequestApi.getHeadersForAudio(object : AudioStatusCallBack {
            override fun onSuccess(headers: HashMap<String, String>) {
                val dataSourceFactoryForAV = DefaultHttpDataSource.Factory()
                dataSourceFactoryForAV.setDefaultRequestProperties(
                    headers
                )
                startStreaming(
                    if (Util.inferContentType(Uri.parse(url)) == C.TYPE_DASH) getDashMediaSource(url, dataSourceFactoryForAV)
                    else getProgressiveMediaSource(url, dataSourceFactoryForAV)
                )
            }

        })
    }

    /**
     * Passed to the singleton as a callback: it keeps the reported position for the next resume
     * and forwards it to the listener with this shape's id.
     */
    private fun currentPlayerDataCallback(isPlaying: Boolean, currentPosition: Long) {
        currentValue = currentPosition
        audioViewListener.updatePlayerData(isPlaying, shapeId, currentPosition)
    }

    interface AudioViewListener {
        /**
         * A progress of -1 is the default when a caller has no position to report.
         */
        fun updatePlayerData(isPlaying: Boolean, shapeId: String?, progress: Long = -1L)
    }


    fun pauseAudio() {
        PlayerViewSingleton.pause(::currentPlayerDataCallback)
    }

    fun playAudio() {
        // Returns without playing until the player exists and the state has left INIT.
        if (playerStateForUI == PlayerStateForUI.INIT || !::simpleExoPlayer.isInitialized) return
        PlayerViewSingleton.play(
            context,
            shapeId,
            simpleExoPlayer,
            currentValue,
            ::currentPlayerDataCallback
        )
    }

    private fun startStreaming(mediaSource: MediaSource?) {
        // Runs on the main dispatcher so the player is built and the listener's view updates
        // happen on the main thread, whatever thread onSuccess is called on.
        GlobalScope.launch(Dispatchers.Main) {
            // When the singleton owns this shape, its player is reused. The new mediaSource is
            // ignored and no listener is added in that branch.
            if (PlayerViewSingleton.shapeId == shapeId) simpleExoPlayer =
                PlayerViewSingleton.exoPlayer
            else {
                simpleExoPlayer = SimpleExoPlayer.Builder(context).build()
                // setAudioPlayer always passes a source, so the non-null assertion holds on this
                // path.
                simpleExoPlayer.setMediaSource(mediaSource!!)
                simpleExoPlayer.repeatMode = Player.REPEAT_MODE_OFF
                val audioAttributes = AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MUSIC).build()
                // The false argument means the player doesn't manage audio focus itself.
                simpleExoPlayer.setAudioAttributes(audioAttributes, false)
                // prepare only starts loading; playback begins when the singleton's play is
                // called.
                simpleExoPlayer.prepare()

                simpleExoPlayer.addListener(object : Player.Listener {

                    override fun onIsPlayingChanged(isPlaying: Boolean) {
                        // Each change of playing state refreshes the bar and restarts the poll
                        // loop.
                        updateProgress()
                        if (isPlaying) {
                            // The marquee scrolls only while the TextView is selected, so
                            // selection is switched on and off with playback.
                            audioName.ellipsize = TextUtils.TruncateAt.MARQUEE
                            audioName.isSelected = true
                        } else {
                            audioName.ellipsize = null
                            audioName.isSelected = false
                        }
                    }

                    override fun onPlaybackStateChanged(state: Int) {
                        // READY after BUFFERING returns to PAUSE, the playing icon. ENDED clears
                        // isPlaying and currentValue so the next tap starts from 0. BUFFERING is
                        // applied only after leaving INIT, so buffering from the first prepare
                        // doesn't reveal the rows.
                        if (state == Player.STATE_READY && playerStateForUI == PlayerStateForUI.BUFFERING)
                            playerStateForUI = PlayerStateForUI.PAUSE
                        else if (state == Player.STATE_ENDED) {
                            playerStateForUI = PlayerStateForUI.ENDED
                            isPlaying = false
                            currentValue = 0
                        } else if (state == Player.STATE_BUFFERING && playerStateForUI != PlayerStateForUI.INIT)
                            playerStateForUI = PlayerStateForUI.BUFFERING
                        reRenderAudioUi()
                        // The buffering label follows the raw player state even while timeHolder
                        // is hidden.
                        if (state == Player.STATE_BUFFERING)
                            bufferingView.visibility = View.VISIBLE
                        else bufferingView.visibility = View.GONE
                    }
                })
            }

        }
    }

    override fun reRender() {
        // Every child is detached from its parent before being re-added, since addView throws
        // IllegalStateException for a view that already has a parent.
        this.removeAllViews()
        this.translationX = shapeLeft
        this.translationY = shapeTop
        this.audioActionHolder.removeAllViews()
        this.audioDataHolder.removeAllViews()
        this.linearLayout.removeAllViews()
        this.timeHolder.removeAllViews()
        this.seekBarHolder.removeAllViews()
        this.audioActionHolder.addView(ImageView(context).apply {
            val layoutParams = RelativeLayout.LayoutParams(playPauseDim, playPauseDim)
            this.layoutParams = layoutParams
            setImageDrawable(
                when (playerStateForUI) {
                    PlayerStateForUI.INIT -> playAudioDrawable
                    PlayerStateForUI.PLAY -> playAudioDrawable
                    PlayerStateForUI.BUFFERING -> bufferAudioDrawable
                    PlayerStateForUI.PAUSE -> pauseAudioDrawable
                    PlayerStateForUI.ENDED -> playAudioDrawable
                }
            )
        })

        this.audioDataHolder.addView(ImageView(context).apply {
            val layoutParams = RelativeLayout.LayoutParams(20, 20)
            layoutParams.setMargins(0, 0, padding, 0)
            this.layoutParams = layoutParams
            setImageDrawable(if (isUploaded) audioClipDrawable else voiceNoteDrawable)
        })
        this.audioDataHolder.addView(audioClip)
        this.timeHolder.addView(currentTime)
        this.timeHolder.addView(bufferingView)
        this.timeHolder.addView(totalTime)
        this.seekBarHolder.addView(seekBar)
        // Also starts the poll loop, so each rebuild schedules a progress refresh.
        this.updateProgress()
        this.linearLayout.addView(audioDataHolder)
        this.linearLayout.addView(audioName)
        this.linearLayout.addView(timeHolder)
        this.linearLayout.addView(seekBarHolder)
        this.addView(audioActionHolder)
        this.addView(linearLayout)
    }

    fun reRenderAudioUi() {
        // Only INIT hides the rows; PLAY, PAUSE, BUFFERING and ENDED all show them.
        if (playerStateForUI != PlayerStateForUI.INIT) {
            timeHolder.visibility = View.VISIBLE
            seekBarHolder.visibility = View.VISIBLE
        } else {
            timeHolder.visibility = View.GONE
            seekBarHolder.visibility = View.GONE
        }
        // The icon view is replaced rather than updated, so the drawable always matches the
        // current state.
        this.audioActionHolder.removeAllViews()
        this.audioActionHolder.addView(ImageView(context).apply {
            val layoutParams = RelativeLayout.LayoutParams(playPauseDim, playPauseDim)
            this.layoutParams = layoutParams
            setImageDrawable(
                when (playerStateForUI) {
                    PlayerStateForUI.INIT -> playAudioDrawable
                    PlayerStateForUI.PLAY -> playAudioDrawable
                    PlayerStateForUI.BUFFERING -> bufferAudioDrawable
                    PlayerStateForUI.PAUSE -> pauseAudioDrawable
                    PlayerStateForUI.ENDED -> playAudioDrawable
                }
            )
        })
    }

    fun resetPlayer() {
        // Does nothing before the player is built. Otherwise it seeks to 0, stops playWhenReady
        // and returns to INIT, hiding the rows.
        if (::simpleExoPlayer.isInitialized) {
            simpleExoPlayer.seekTo(simpleExoPlayer.currentMediaItemIndex, 0.toLong())
            simpleExoPlayer.playWhenReady = false
            isPlaying = false
            currentValue = 0
            playerStateForUI = PlayerStateForUI.INIT
            reRenderAudioUi()
        }

    }

    /*
    * Shape dependent Overrides
    * */

    override fun getFlipH(): Boolean = shape.props.transform.fliph

    override fun getFlipV(): Boolean = shape.props.transform.flipv

    /**
     * Shadow values are read straight from the proto; unset fields give the proto defaults.
     */
    override fun getShadowAngle(): Float = shape.props.effects.shadow.distance.angle
    override fun getShadowRadius(): Float = shape.props.effects.shadow.distance.radius


    /**
     * Any touch inside the view's bounds counts as on the shape.
     */
    override fun isTouchOnShapePath(x: Float, y: Float): Boolean {
        return true
    }

    /**
     * Reflection size is end position times 100 plus distance radius; for example, end 0.5 and
     * radius 4 give 54. It is 0 with no reflection.
     */
    override fun getReflectionSize(): Float = if (shape.props.hasEffects() && shape.props.effects.hasReflection()) shape.props.effects.reflection.pos.end * 100 + shape.props.effects.reflection.distance.radius else 0F

    /**
     * Width is 0 when there is no stroke or its fill type is NONE.
     */
    override fun getStrokeWidth(): Float = if (shape.props.hasStroke() && shape.props.stroke.fill.type != Fields.FillField.FillType.NONE) shape.props.stroke.width else 0F

    override fun getShapeId(): String = shape.nvOProps.nvDProps.id

    override fun getShapeLeft(): Float = shape.props.transform.pos.left

    override fun getShapeTop(): Float = shape.props.transform.pos.top

    override fun getShapeWidth(): Float = shape.props.transform.dim.width

    override fun getShapeHeight(): Float = shape.props.transform.dim.height

    /**
     * rotAngle wins over rotate when both are set; neither gives 0.
     */
    override fun getShapeRotation(): Float = if (shape.props.transform.hasRotAngle()) shape.props.transform.rotAngle.toFloat()
        else if (shape.props.transform.hasRotate()) shape.props.transform.rotate.toFloat()
        else 0F

    override fun getRotationValue(): Int = 0

    override fun getShapeType(): ShapeNodeTypeProtos.ShapeNodeType = ShapeNodeTypeProtos.ShapeNodeType.SHAPE

    override fun isShapeLocked(): Boolean {
        return shape.nvOProps.nvODProps.locks.noModify
    }

    override fun fakeUpdateWidth(valueP: Float) {}

    override fun fakeUpdateHeight(valueP: Float) {}

    override fun fakeUpdateShapeLeft(valueP: Float) {}

    override fun fakeUpdateShapeTop(valueP: Float) {}

    override fun fakeUpdateRotation(valueP: Float) {}

    override fun fakeUpdateReflectionSize(valueP: Float) {}

    override fun isAspectRatioMaintained(): Boolean {
        // Aspect ratio is kept when the noAspectChange lock is set or the embed carries an embed
        // or media object. Playable audio shapes always have a media object.
        return if (shape.nvOProps.nvODProps.hasLocks() && shape.nvOProps.nvODProps.locks.hasNoAspectChange() && shape.nvOProps.nvODProps.locks.noAspectChange ||
            (shape.nvOProps.hasNvProps() && shape.nvOProps.nvProps.hasEmbed() && shape.nvOProps.nvProps.embed.hasEmbedObject()) ||
            (shape.nvOProps.hasNvProps() && shape.nvOProps.nvProps.hasEmbed() && shape.nvOProps.nvProps.embed.hasMediaObject())
        ) {
            true
        } else false
    }

    override fun hasShadow_2(): Boolean {
        return if (shape.props.hasEffects()) shape.props.effects.hasShadow()
        else false
    }

    /**
     * Both parameters are ignored; the view's current translation is written into the shape's
     * position. buildPartial skips the check for unset required fields.
     */
    override fun updatePosition(
        initLeft: Float,
        initTop: Float,
    ) {
        val builder = shape.toBuilder()
        builder.propsBuilder.transformBuilder.posBuilder.apply {
            left = this@AudioView.translationX
            top = this@AudioView.translationY
        }
        shape = builder.buildPartial()
    }

    /**
     * Input is in milliseconds. For example, 3725000 gives 1 h, 2 min, 5 s, so "1:02:05"; 65000
     * has 0 hours and gives "1:05".
     */
    private fun getReadableTime(duration: Double): String {
        val hrs = (duration / 3600000).toLong()
        val mns = (duration % 3600000 / 60000).toLong()
        val scs = (duration % 3600000 % 60000 / 1000).toLong()
        return if (hrs < 1) "%d:%02d".format(Locale.getDefault(), mns, scs)
        else "%d:%d:%02d".format(Locale.getDefault(), hrs, mns, scs)
    }

    override fun fakeUpdateTop(value: Int) {}

    override fun fakeUpdateFillColor(value: Int) {}

    override fun fakeUpdateFillGradientColor(value: Int, gradStop: Int) {}

    override fun fakeUpdateFillGradientAngle(value: Int) {}

    override fun fakeUpdateFillGradientTransparency(value: Float, gradStop: Int) {}

    override fun fakeUpdateFillGradientStopPosition(value: Float, gradStop: Int) {}

    override fun fakeUpdateFillPatterScale(value: Float) {}

    override fun fakeUpdateShadowFill(value: Int) {}

    override fun fakeUpdateTextBoxBottom(value: Int, blockStart: Int, blockEnd: Int) {}

    override fun fakeUpdateTextBoxLeft(value: Int, blockStart: Int, blockEnd: Int) {}

    override fun fakeUpdateTextBoxRight(value: Int, blockStart: Int, blockEnd: Int) {}

    override fun fakeUpdateTextBoxTop(value: Int, blockStart: Int, blockEnd: Int) {}

    override fun fakeUpdateTextParaSpaceAfter(value: Int, blockStart: Int, blockEnd: Int) {}

    override fun fakeUpdateTextParaSpaceBefore(value: Int, blockStart: Int, blockEnd: Int) {}

    override fun fakeUpdateTextFontSize(value: Int, blockStart: Int, blockEnd: Int) {}

    override fun fakeUpdateTextFontColor(value: Int, blockStart: Int, blockEnd: Int) {}

    override fun fakeUpdateTextLineSpace(value: Double, blockStart: Int, blockEnd: Int) {}

    override fun fakeUpdateTextIndentBefore(value: Int, blockStart: Int, blockEnd: Int) {}

    override fun fakeUpdateTextIndentSpecial(value: Int, blockStart: Int, blockEnd: Int) {}

    override fun fakeUpdateTextShadowTransparency(value: Float) {}

    override fun fakeUpdateTextShadowAngle(value: Float) {}

    override fun fakeUpdateTextShadowDistance(value: Float) {}

    override fun fakeUpdateTextShadowColor(value: Int) {}

    override fun fakeUpdateFlipH(value: Boolean) {}

    override fun fakeUpdateFlipV(value: Boolean) {}

    override fun fakeUpdateShadowAngle(value: Float) {}

    override fun fakeUpdateShadowBlur(value: Float) {}

    override fun fakeUpdateShadowDistance(value: Float) {}

    override fun fakeUpdateShadowTransparency(value: Float) {}

    override fun fakeUpdateReflectionTransparency(value: Float) {}

    override fun fakeUpdateStrokeColor(value: Int) {}

    override fun fakeUpdateStrokeTransparency(value: Float) {}

    override fun fakeUpdateStrokeWidth(value: Float) {}

    override fun fakeUpdateReflectionDistance(value: Float) {}

    override fun fakeUpdateFillPatternBackgroundColor(value: Int) {}

    override fun fakeUpdateFillPatternForegroundColor(value: Int) {}

    override fun fakeUpdateFillPatternRotation(value: Float) {}

    override fun fakeUpdateLeft(value: Int) {}

    override fun fakeUpdateFillTransparency(value: Float) {}

    override fun fakeUpdateShapePictureTransparency(value: Float) {}

    override fun fakeUpdatePictureTransparency(value: Float) {}

    override fun fakeUpdateBgTop(value: Float) {}

    override fun fakeUpdateBgLeft(value: Float) {}

    override fun fakeUpdateBgRight(value: Float) {}

    override fun fakeUpdateBgBottom(value: Float) {}

    override fun fakeUpdateBgScaleX(value: Float) {}

    override fun fakeUpdateBgScaleY(value: Float) {}

    override fun fakeUpdateBgOffsetX(value: Float) {}

    override fun fakeUpdateBgOffsetY(value: Float) {}

    override fun removeFocus() {
    }


    /**
     * Values name the icon shown: PLAY and ENDED show the play icon, PAUSE means playing, and INIT
     * is before any playback.
     */
    enum class PlayerStateForUI {
        INIT, PLAY, PAUSE, BUFFERING, ENDED
    }
}
