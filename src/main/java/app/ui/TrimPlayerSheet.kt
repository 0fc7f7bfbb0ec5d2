/*
 * Plays a video in a loop inside a bottom sheet and lets the user pick a start and an end by
 * dragging two handles over a strip of thumbnail frames. onCreateView attaches the click and touch
 * listeners, and once the play icon has been laid out it builds the thumbnail strip, the player
 * and the handle positions for any incoming range. The touch listeners, tickers and trim-bar
 * animation share state through the public fields. onDismiss turns trimStart and trimEnd into the
 * result passed to onTrimResult. The player is released and rebuilt in onPause/onResume up to API
 * 23 and in onStop/onStart above it.
 */
package app.ui

import android.animation.ObjectAnimator
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.animation.doOnPause
import androidx.core.view.ViewCompat
import app.ads.ui.PlayerLayout
import com.welvilia.purepixel.CompressActivity
import com.welvilia.purepixel.R
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SeekParameters
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.ceil
import kotlin.math.floor

/**
 * trimRange holds any earlier range, in the same units as videoDuration and player positions. It
 * is replaced only on dismissal, and onTrimResult is called from onDismiss with whatever trimRange
 * then holds, null included.
 */
class TrimPlayerSheet(
    activity: CompressActivity,
    @JvmField
    val videoUri:String,
    @JvmField
    val videoDuration: Long,
    @JvmField
    var trimRange: TrimData?,
    @JvmField
    val videoWidth:Int,
    @JvmField
    val videoHeight:Int,
    val onTrimResult: (TrimData?) -> Unit
): BaseSheet() {

    /**
     * The activity serves as the context for the views, the player builder and the asset lookup.
     */
    @JvmField val context: Context = activity

    val musicURL: String? = null
    @JvmField
    val musicOffset: Int = 0

    /**
     * These are the bounds of the selection as player positions. setupExoPlayer seeks to
     * trimStart, startTrimAnimation derives the bar's duration from both, and onDismiss packs them
     * into a TrimData.
     */
    @JvmField
    var trimStart:Long = 0
    @JvmField
    var trimEnd:Long = 0
    @JvmField
    var savedPosition:Long = 0
    @JvmField var seekPending:Boolean = false

    /**
     * binding is assigned in onCreateView, and every helper and lifecycle override reads it, so
     * none of them may run before that.
     */
    lateinit var binding:PlayerLayout
    /**
     * Every setupExoPlayer call builds a new player, and releaseExoPlayer releases it. The field
     * is never cleared, so after a release it still refers to the released player until the next
     * rebuild.
     */
    lateinit var exoPlayer:ExoPlayer
    lateinit var dataSourceFactory: DefaultDataSourceFactory

    @JvmField
    var musicPlaying:Boolean = false
    var videoPlaying:Boolean = false
    lateinit var musicPlayer:MediaPlayer
    lateinit var musicHandler:Handler

    @JvmField
    var mediaDuration:Long = 0
    /**
     * onDismiss builds a new range only when this flag and trimDragged are both true.
     */
    @JvmField
    var trimModified:Boolean = false
    @JvmField
    var trimDragged:Boolean = false
    /**
     * This holds the last bar animation started, so that onDismiss can cancel it while it runs.
     */
    @JvmField
    var objectAnimator:ObjectAnimator? = null

    /**
     * onDismiss and onDestroy remove these two tickers from videoHandler and musicHandler
     * respectively.
     */
    @JvmField
    val videoRunnable = PlaybackTicker(this, 1)
    @JvmField
    val musicRunnable = PlaybackTicker(this, 0)
    /**
     * This single listener instance is added to each player that setupExoPlayer builds.
     */
    val playerEventListener = PlayerStateListener(this)
    lateinit var videoHandler: Handler

    companion object {
        const val DEFAULT_POSITION: Int = 0
    }

    /**
     * The three button click listeners share one class and differ only in the index passed with
     * each button.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val root = layoutInflater.inflate(R.layout.trim_bottom_sheet, null, false)
        binding = PlayerLayout.bind(root)

        val handleLeft = binding.exoSeekbarHandleLeft
        val seekbar = binding.exoSeekbar
        val videoBar = binding.exoVideoBar
        val waveBg = binding.exoWavebg
        val doneFillLeft = binding.exoDoneFillLeft
        val doneFillRight = binding.exoDoneFillRight
        val playImg = binding.exoPlayImg
        val backButton = binding.exoBack
        val deleteButton = binding.exoDelete
        val playButton = binding.exoPlayBtn
        val handleRight = binding.exoSeekbarHandleRight
        val trimFrames = binding.exoTrimFrames
        // This MediaPlayer lives until onDestroy, the only place that releases it. onPause and
        // onDismiss leave it usable.
        musicPlayer = MediaPlayer()
        val userAgent = Util.getUserAgent(context, "PureStatus")
        // The factory must exist before the layout step below, because that step can call
        // setupExoPlayer at once.
        dataSourceFactory = DefaultDataSourceFactory(context, userAgent)
        Log.d("PureStatus", "dur $videoDuration")
        musicPlayer.setOnPreparedListener(PreparedListener(this))

        deleteButton.setOnClickListener(TrimSheetClickListener(this, 0))
        backButton.setOnClickListener(TrimSheetClickListener(this, 1))
        playButton.setOnClickListener(TrimSheetClickListener(this, 2))

        // Both handlers post to the main thread, so the tickers they run may touch views.
        videoHandler = Handler(Looper.getMainLooper())
        musicHandler = Handler(Looper.getMainLooper())

        // The thumbnails and handle positions need measured widths. This step runs now only if the
        // play icon is already laid out, and otherwise it waits for a layout change.
        addOnLayoutChangeListeners(
            playImg,
            handleRight,
            seekbar,
            videoBar,
            handleLeft,
            trimFrames
        )

        seekbar.setOnTouchListener(SeekbarTouchListener(seekbar, handleLeft, handleRight, videoBar, this))

        // Shared by both trim handles
        val trimModifiedRef = kotlin.jvm.internal.Ref.FloatRef()
        // Each FloatRef boxes a float, so both listener objects read and write the same value.
        val trimEndRef = kotlin.jvm.internal.Ref.FloatRef()
        handleLeft.setOnTouchListener(LeftTrimTouchListener(seekbar, handleLeft, handleRight, videoBar, trimModifiedRef, this, playImg, trimEndRef, trimFrames, waveBg, doneFillLeft))

        doneFillLeft.setOnClickListener(NoOpClickListener(4))
        doneFillRight.setOnClickListener(NoOpClickListener(5))

        handleRight.setOnTouchListener(RightTrimTouchListener(trimFrames, videoBar, trimModifiedRef, this, playImg, trimEndRef, handleRight, handleLeft, waveBg, doneFillRight))

        return binding.root as View
    }

    /**
     * Builds a horizontal row of copies of the first frame, each scaled to the container height at
     * the video's aspect ratio, and adds it to the trim frames view. It then starts
     * ExtractFramesTask on a background dispatcher with the same size.
     */
    fun addThumbnailStrip(
        videoUri: String,
        containerWidth: Int,
        containerHeight: Int
    ) {
        val linearLayout = LinearLayout(context)
        linearLayout.layoutParams =
            LinearLayout.LayoutParams(containerWidth, containerHeight)
        linearLayout.orientation = LinearLayout.HORIZONTAL
        val mediaMetadataRetriever = MediaMetadataRetriever()
        // Dividing first as floats keeps the ratio. For a 1920 by 1080 video at height 100, this
        // gives 177.8, which the bitmap floors to 177 while the tile count keeps 177.8.
        val thumbWidth = videoWidth.toFloat() / videoHeight * containerHeight
        var bitmap: Bitmap? = null
        try {
            mediaMetadataRetriever.setDataSource(videoUri)
            val firstFrame = mediaMetadataRetriever.getFrameAtTime(0)
            if (firstFrame != null) {
                bitmap = Bitmap.createScaledBitmap(
                    firstFrame, floor(thumbWidth).toInt(),
                    containerHeight, false
                )
            } else {
                Log.e("PureStatus", "Bitmap Null")
            }
        } catch (e: Exception) {
            // Any failure leaves bitmap null. No strip is added then, but the extraction task
            // below still launches.
            e.localizedMessage?.let { Log.e("PureStatus", it) }
        } finally {
            // The retriever is released on every path, including after an exception.
            mediaMetadataRetriever.release()
        }
        if (bitmap != null) {
            // Enough tiles to cover the width, with the last one possibly clipped. For 900 / 177.8
            // = 5.06, ceil gives 6, so lastTile is 5 and the loop adds six tiles.
            val lastTile = ceil(containerWidth / thumbWidth).toInt() - 1
            for (i in 0..lastTile) {
                val thumbImage = ImageView(context)
                thumbImage.layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )
                // CENTER draws the already scaled bitmap at its own size, with no further scaling.
                thumbImage.scaleType = ImageView.ScaleType.CENTER
                thumbImage.setImageBitmap(bitmap)
                linearLayout.addView(thumbImage)
            }
            binding.exoTrimFrames.addView(linearLayout)
        }
        // The scope is created here and kept nowhere, so nothing in this class cancels the task.
        CoroutineScope(Dispatchers.Default).launch(block = ExtractFramesTask(this, videoUri, containerWidth, containerHeight, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun getBackgroundColor(): Int = Color.parseColor("#EFEFEFEF")

    override fun getNavigationBarColor(): Int = Color.BLACK

    override fun getDimAmount(): Float = 0f

    override fun shouldDismissOnTouchOutside(): Boolean = false
    override fun shouldExpand(): Boolean = true

    /**
     * Aligns the right handle with the seekbar's right edge and puts the bar just after the left
     * handle. It then builds the thumbnails, the player and the incoming range, in that order:
     * updateTrimViews seeks exoPlayer, so setupExoPlayer must come first.
     */
    private fun addOnLayoutChangeListeners(
    playImg: ImageView,
    handleRight: FrameLayout,
    seekbar: FrameLayout,
    videoBar: ImageView,
    handleLeft: FrameLayout,
    trimFrames: FrameLayout
    ){
        if (ViewCompat.isLaidOut(playImg) && !playImg.isLayoutRequested) {
        // For a seekbar 1000 px wide and a handle 40 px wide, the right handle sits at x = 960.
        handleRight.x = (seekbar.width - handleRight.width).toFloat()
        videoBar.x = handleLeft.width.toFloat()
        val frameWidth = trimFrames.width
        val frameHeight = trimFrames.height
        addThumbnailStrip(videoUri, frameWidth, frameHeight)
        setupExoPlayer()
        updateTrimViews()
    } else {
        playImg.addOnLayoutChangeListener(LayoutChangeListener(handleRight,seekbar,videoBar,handleLeft,this,trimFrames))
    }
    }

    /**
     * Does nothing when there is no incoming range. Otherwise it maps the start and end times to
     * pixels across the frames' width minus the bar width. It places the handles, the bar, the
     * wave background and both fill views around them, and then seeks the player to the range
     * start.
     */
    fun updateTrimViews() {
        if (trimRange != null) {
            Log.d("PureStatus", "trim not null start ${trimRange?.startTime} end ${trimRange?.endTime}")
            // Only a range spanning exactly 0 to videoDuration shows the cancel icon. Any narrower
            // range shows the reset icon.
            val isFullRange = trimRange!!.startTime == 0L && trimRange!!.endTime == videoDuration

            if (isFullRange) {
                binding.thumbnail.setImageResource(R.drawable.cancel)
            } else {
                binding.thumbnail.setImageResource(R.drawable.reset)
            }
            val totalWidth = binding.exoTrimFrames.width
            val trimAreaWidth = (totalWidth - binding.exoVideoBar.width)
            // The multiply comes before the divide in Long arithmetic, so only the final result
            // truncates. A start of 2000 with an area of 900 and a duration of 10000 gives 180.
            val startPosition = trimRange!!.startTime * trimAreaWidth / videoDuration
            binding.exoSeekbarHandleLeft.x = startPosition.toFloat()

            // The end offset is shifted by the left handle and bar widths. An end of 8000 in the
            // same example, with a 40 px handle and a 4 px bar, gives 720 + 40 + 4 = 764.
            val endPosition =
                (trimRange!!.endTime * trimAreaWidth / videoDuration).toFloat() + binding.exoSeekbarHandleLeft.width + binding.exoVideoBar.width
            binding.exoSeekbarHandleRight.x = endPosition
            binding.exoVideoBar.x = binding.exoSeekbarHandleLeft.x + binding.exoSeekbarHandleLeft.width
            val waveBgParams = binding.exoWavebg.layoutParams
            // The wave background spans from the left handle's x to the right handle's x plus one
            // left-handle width.
            waveBgParams.width =
                (binding.exoSeekbarHandleRight.x - binding.exoSeekbarHandleLeft.x + binding.exoSeekbarHandleLeft.width).toInt()
            binding.exoWavebg.requestLayout()
            binding.exoWavebg.x = binding.exoSeekbarHandleLeft.x

            val leftFillParams = binding.exoDoneFillLeft.layoutParams
            // The left fill covers everything to the left of the left handle.
            leftFillParams.width = binding.exoSeekbarHandleLeft.x.toInt()
            binding.exoDoneFillLeft.requestLayout()

            binding.exoDoneFillRight.x = binding.exoSeekbarHandleRight.x
            val rightFillParams = binding.exoDoneFillRight.layoutParams
            // The width is measured from the right handle's x to the frames' right edge, plus one
            // handle width.
            rightFillParams.width =
                (binding.exoTrimFrames.width - binding.exoSeekbarHandleRight.x + binding.exoSeekbarHandleRight.width).toInt()
            binding.exoDoneFillRight.requestLayout()

            exoPlayer.seekTo(exoPlayer.currentMediaItemIndex, trimRange!!.startTime)
        }
    }

    /**
     * Builds a new player on each call and shows it without controls. EXACT seeks land on the
     * requested frame rather than a nearby keyframe, which matters for the handle-chosen bounds.
     * REPEAT_MODE_ALL loops the single item, and playWhenReady starts playback once it is
     * buffered.
     */
    fun setupExoPlayer() {
        exoPlayer = ExoPlayer.Builder(context).build()
        val mediaSource: ProgressiveMediaSource =
            ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(videoUri))
        exoPlayer.seekTo(exoPlayer.currentMediaItemIndex, trimStart)
        exoPlayer.setMediaSource(mediaSource)
        exoPlayer.prepare()
        binding.exoVideoPlayer.player = exoPlayer
        binding.exoVideoPlayer.useController = false
        exoPlayer.setSeekParameters(SeekParameters.EXACT)
        exoPlayer.addListener(playerEventListener)
        exoPlayer.repeatMode = Player.REPEAT_MODE_ALL
        mediaDuration = exoPlayer.duration
        Log.d("PureStatus", "mdur: $mediaDuration")
        exoPlayer.playWhenReady = true
    }

    /**
     * There is no initialization check here, so callers must reach this only after setupExoPlayer
     * has run.
     */
    fun releaseExoPlayer(){
       exoPlayer.release()
    }

     fun playMusic() {
        val trackInfo = musicURL ?: return
        val afd = context.applicationContext.assets.openFd(trackInfo)
        if(musicPlayer.isPlaying){
            musicPlaying = false
            musicPlayer.stop()
        }
        // reset returns the MediaPlayer to its idle state, which setDataSource needs after any
        // earlier use.
        musicPlayer.reset()
        musicPlayer.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
        musicPlayer.isLooping = false
        musicPlayer.prepare()
    }

    /**
     * Moves the bar at constant speed from just after the left handle to just before the right
     * one, and switches the play icon to pause.
     */
    fun startTrimAnimation() {
        // mediaDuration cancels out, so this equals trimEnd minus trimStart: 10000 - 2000 - (10000
        // - 8000) = 6000. When the end is before the start, the result is negative and the method
        // returns with the bar reset to the left handle.
        val actualDuration =
            mediaDuration - trimStart - (mediaDuration - trimEnd)
        binding.exoVideoBar.x = binding.exoSeekbarHandleLeft.x + binding.exoSeekbarHandleLeft.width
        if(actualDuration < 0){
            return
        }
        val objectAnimator = ObjectAnimator.ofFloat(
            binding.exoVideoBar,
            "x",
            binding.exoSeekbarHandleRight.x - binding.exoVideoBar.width
        )
        // Animator durations are in milliseconds, as are the player positions used for trimStart
        // and trimEnd. The bar therefore crosses in the time the selection plays.
        objectAnimator.duration = actualDuration
        objectAnimator.interpolator = LinearInterpolator()
        objectAnimator.start()
        objectAnimator.addListener(PlayIconAnimatorListener(this, 1))
        objectAnimator.addListener(PlayIconAnimatorListener(this, 0))
        objectAnimator.doOnPause { binding.exoPlayImg.setImageResource(R.drawable.play) }
        this.objectAnimator = objectAnimator
        binding.exoPlayImg.setImageResource(R.drawable.pause)
    }

    /**
     * Stops the bar animation and both tickers, and releases the player before reporting. If a
     * handle was dragged and the range modified, it reports a new TrimData. Otherwise it reports
     * the incoming trimRange unchanged.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if(this.objectAnimator != null && this.objectAnimator!!.isRunning){
            this.objectAnimator!!.cancel()
        }
        this.videoHandler.removeCallbacks(videoRunnable)
        this.musicHandler.removeCallbacks(musicRunnable)
        releaseExoPlayer()
        if(trimDragged && trimModified){
            trimRange = TrimData(trimStart, trimEnd)
        }
        onTrimResult.invoke(trimRange)
    }

    /**
     * Music stops on every pause. Up to API 23, the player is also released here because onResume
     * rebuilds it.
     */
    override fun onPause(){
        super.onPause()
        if(musicPlayer.isPlaying){
            musicPlaying = false
            musicPlayer.stop()
        }
        if (Util.SDK_INT <= 23) {
            // The surface is paused only when the player view renders through a GLSurfaceView.
            // Other surface types are skipped.
            val playerView: View? = binding.exoVideoPlayer.videoSurfaceView
            if (playerView is GLSurfaceView) {
                playerView.onPause()
            }
            releaseExoPlayer()
        }
    }

    /**
     * Up to API 23, this rebuilds the player before resuming its GL surface, mirroring onPause.
     */
    override fun onResume(){
        super.onResume()
        if (Util.SDK_INT <= 23) {
            setupExoPlayer()
            val playerView: View? = binding.exoVideoPlayer.videoSurfaceView
            if (playerView is GLSurfaceView) {
                playerView.onResume()
            }
        }
    }

    override fun onStart(){
        super.onStart()
        // From API 24 the player released in onStop is built again here. On the first start it
        // does not exist yet: the layout listener builds it.
        if (Util.SDK_INT > 23 && this::exoPlayer.isInitialized) {
            setupExoPlayer()
            val playerView: View? = binding.exoVideoPlayer.videoSurfaceView
            if (playerView is GLSurfaceView) {
                playerView.onResume()
            }
        }
    }

    /**
     * Above API 23, the player is released when the sheet stops, and onStart rebuilds it.
     */
    override fun onStop(){
        super.onStop()
        if (Util.SDK_INT > 23) {
            val playerView: View? = binding.exoVideoPlayer.videoSurfaceView
            if (playerView is GLSurfaceView) {
                playerView.onPause()
            }
            releaseExoPlayer()
        }
    }

    /**
     * The tickers are removed again and the music stopped. Then musicPlayer is released, after
     * which it cannot be used.
     */
    override fun onDestroy(){
        super.onDestroy()
        this.videoHandler.removeCallbacks(videoRunnable)
        this.musicHandler.removeCallbacks(musicRunnable)
        if(musicPlayer.isPlaying){
            musicPlaying = false
            musicPlayer.stop()
        }
        musicPlayer.release()
    }
}
