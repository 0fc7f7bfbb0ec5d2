/*
 * Drags the left trim handle along the frame strip and turns its position into the trim start
 * time. Touch-down halts the playhead animation, the player, the music and pending playback
 * callbacks. Each move clamps the handle, resizes the highlight and dimmed fill views, and writes
 * trimStart and savedPosition to the shared TrimPlayerSheet. Release picks the thumbnail icon.
 * startX and deltaX are float references shared with the caller.
 */
package app.ui

import android.content.res.Resources
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.welvilia.purepixel.R


import kotlin.jvm.internal.Ref

class LeftTrimTouchListener(
    private val seekBar: FrameLayout,
    private val leftSeekBar: FrameLayout,
    private val rightSeekBar: FrameLayout,
    private val videoBar: ImageView,
    private val startX: Ref.FloatRef,
    private val owner: TrimPlayerSheet,
    private val playImg: ImageView,
    private val deltaX: Ref.FloatRef,
    private val trimFrames: FrameLayout,
    private val barBg: ImageView,
    private val fillLeft: ImageView,
): View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // This is the handle's usable travel in pixels: the track minus both handles and the
        // playhead bar. trimStart scales the handle's x by mediaDuration over this width.
        val max = seekBar.width - (leftSeekBar.width + rightSeekBar.width) - videoBar.width
        when(event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX.element = event.x
                owner.objectAnimator?.let {
                    if (it.isRunning) {
                        it.end()
                        playImg.setImageResource(R.drawable.play)
                    }
                }
                owner.seekPending = true
                owner.trimModified = true
                owner.binding.thumbnail.setImageResource(R.drawable.reset)
                owner.exoPlayer.playWhenReady = false
                owner.musicPlayer.stop()
                // Cancelling the pending playback callbacks keeps them from moving the playhead
                // while the handle is dragged.
                owner.videoHandler.removeCallbacks(owner.videoRunnable)
                owner.musicHandler.removeCallbacks(owner.musicRunnable)
            }
            MotionEvent.ACTION_MOVE -> {
                // deltaX is measured from the touch-down point. The clamp below keeps the handle
                // at or above 0 and leaves a gap before the right handle: the larger of one
                // 2-second span of the strip (plus the strip offset and bar width) and 30dp. For
                // example, a 900 px strip for 18000 ms gives a 100 px span plus the offset and
                // bar.
                deltaX.element = startX.element - event.x

                // Compute new x position with limits: not below 0 and a minimum gap before the right handle
                val newX = Math.min(
                    Math.max((leftSeekBar.x - deltaX.element).toDouble(), 0.0),
                    rightSeekBar.x - Math.max(
                        trimFrames.width / (owner.videoDuration / 2_000.0) + trimFrames.x + videoBar.width,
                        (30 * Resources.getSystem().displayMetrics.density).toInt().toDouble() // in pixels
                    )
                ).toFloat()

                videoBar.x = newX + leftSeekBar.width

                leftSeekBar.x = newX
                barBg.layoutParams.width = (rightSeekBar.x - leftSeekBar.x + leftSeekBar.width).toInt()
                barBg.requestLayout()

                barBg.x = leftSeekBar.x
                fillLeft.layoutParams.width = leftSeekBar.x.toInt()
                fillLeft.requestLayout()

                // For example, a handle x of 200, a max of 800 and a mediaDuration of 10000 give a
                // trimStart of 2500.
                owner.trimStart = ((leftSeekBar.x * owner.mediaDuration) / max).toLong()
                owner.savedPosition = owner.trimStart

                // seekPending is set on ACTION_DOWN and cleared here, so this block runs only on the
                // first move of each drag.
                if (owner.seekPending) {
                    owner.exoPlayer.seekTo(owner.exoPlayer.currentMediaItemIndex, owner.savedPosition)
                    owner.seekPending = false
                }

            }
            MotionEvent.ACTION_UP -> {
                view.performClick()
                if (owner.trimStart == 0L && owner.trimEnd == owner.videoDuration) {
                    owner.binding.thumbnail.setImageResource(R.drawable.cancel)
                } else {
                    owner.binding.thumbnail.setImageResource(R.drawable.reset)
                }
            }
        }
        // Consuming every event keeps move and up events coming to this handle.
        return true
    }
}
