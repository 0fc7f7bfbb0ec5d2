/*
 * Drags the right trim handle and converts its position into the trim end time on the shared
 * TrimPlayerSheet. Touch-down pauses the player and music, cancels playback callbacks and ends the
 * playhead animation. Each move clamps the handle between a minimum gap after the left handle and
 * the end of the strip. It then repositions the playhead bar and fill views and seeks once per
 * drag. Release sets the thumbnail icon.
 */
package app.ui

import android.content.res.Resources
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.welvilia.purepixel.R


import kotlin.jvm.internal.Ref

class RightTrimTouchListener(
    private val trimFrames: FrameLayout,
    private val videoBar: ImageView,
    private val startX: Ref.FloatRef,
    private val owner: TrimPlayerSheet,
    private val playImg: ImageView,
    private val deltaX: Ref.FloatRef,
    private val rightSeekBar: FrameLayout,
    private val leftSeekBar: FrameLayout,
    private val barBg: ImageView,
    private val fillRight: ImageView,
): View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
         // This is the scale width for trimEnd: the frame strip minus the playhead bar. Unlike the
         // left handle's version, it does not also subtract both handles.
         val max = trimFrames.width - videoBar.width
        when(event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX.element = event.x
                owner.videoHandler.removeCallbacks(owner.videoRunnable)
                owner.musicHandler.removeCallbacks(owner.musicRunnable)
                owner.exoPlayer.playWhenReady = false
                owner.objectAnimator?.let {
                    if (it.isRunning) {
                        it.end()
                        playImg.setImageResource(R.drawable.play)
                    }
                }
                owner.seekPending = true
                owner.trimModified = true
                owner.binding.thumbnail.setImageResource(R.drawable.reset)
                owner.musicPlayer.stop()
            }
            MotionEvent.ACTION_MOVE -> {
                deltaX.element = startX.element - event.x
                // Keep a minimum gap after the left handle, then clamp to the end of the frame strip
                rightSeekBar.x = Math.max((rightSeekBar.x - deltaX.element).toDouble(),
                    (leftSeekBar.x +
                            Math.max(trimFrames.width / (owner.videoDuration / 2_000.0) + trimFrames.x +
                                videoBar.width,
                            (30 * Resources.getSystem().displayMetrics.density).toInt().toDouble()
                        )
                    )
                ).toFloat()
                // The upper clamp is applied after the lower bound, so the strip's right edge wins
                // if the two conflict.
                rightSeekBar.x = Math.min(rightSeekBar.x.toDouble(),
                    (trimFrames.x + `trimFrames`.width.toFloat()).toDouble()
                ).toFloat()
                Log.d("PureStatus", "rightbar ${rightSeekBar.x}")

                // This keeps the playhead bar just to the left of the right handle.
                videoBar.x = rightSeekBar.x - videoBar.width

                barBg.layoutParams.width = (rightSeekBar.x - leftSeekBar.x + leftSeekBar.width).toInt()
                barBg.requestLayout()

                // fillRight starts at the handle and covers the rest of the strip.
                fillRight.x = rightSeekBar.x
                fillRight.layoutParams.width = (`trimFrames`.width - rightSeekBar.x + rightSeekBar.width).toInt()
                fillRight.requestLayout()

                // The handle position is measured past the bar and the left handle's width. For
                // example, an x of 500, a bar of 4, a left handle of 46, a max of 900 and a
                // mediaDuration of 10000 give 5000. The result is capped at mediaDuration.
                owner.trimEnd =
                    ((rightSeekBar.x - videoBar.width - leftSeekBar.width) * owner.mediaDuration / max).toLong()
                        .coerceAtMost(owner.mediaDuration)

                owner.savedPosition = owner.trimEnd

                // Runs only on the first move after ACTION_DOWN, because seekPending is cleared here.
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
        // Returning true claims the gesture, so later move and up events reach this listener.
        return true
    }
}
