/*
 * Reacts to taps on the three language cards of an intro page, where index 0 is English, 1 is
 * Hindi and any other value is Spanish. A tap always plays the press animation, but only a change
 * of language does more. A change stores the new choice in the shared Ref.IntRef and logs an
 * intro_language_changed analytics event with the language name. It also highlights the tapped
 * card in dtd1, turns the other two dark_gray, and cues the matching video through VideoCueAction.
 * Because selectedLang is a mutable box, every listener given the same IntRef sees the latest
 * choice.
 */
package app.ui

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.res.ResourcesCompat
import com.welvilia.purepixel.R
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.jvm.internal.Ref

class LanguageCardClickListener(
    val viewHolder: VideoViewHolder2,
    val owner: IntroPagerAdapter,
    val selectedLang: Ref.IntRef,
    val index: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                val activity = owner.activity
                val anim = AnimationUtils.loadAnimation(activity, R.anim.press)
                viewHolder.engButton.startAnimation(anim)
                // Tapping the language that is already selected stops here, so no duplicate event
                // is logged and the video is not cued again.
                if (selectedLang.element != 0) {
                    val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
                    val bundle = Bundle()
                    bundle.putString("language", "English")
                    firebaseAnalytics.logEvent("intro_language_changed", bundle)
                    selectedLang.element = 0
                    // After a change, one card gets dtd1 and the other two get dark_gray, so the
                    // highlight follows selectedLang.element.
                    viewHolder.engButton.setCardBackgroundColor(
                        ResourcesCompat.getColor(activity.resources, R.color.dtd1, null)
                    )
                    viewHolder.hinButton.setCardBackgroundColor(
                        ResourcesCompat.getColor(activity.resources, R.color.dark_gray, null)
                    )
                    viewHolder.spaButton.setCardBackgroundColor(
                        ResourcesCompat.getColor(activity.resources, R.color.dark_gray, null)
                    )
                    // getYouTubePlayerWhenReady runs VideoCueAction once the player has
                    // initialized, so a tap made before the player is ready is not dropped; the
                    // argument matches the language index.
                    viewHolder.youtubePlayerView.getYouTubePlayerWhenReady(VideoCueAction(
                        0,
                    ))
                }
            }

            1 -> {
                val activity = owner.activity
                val anim = AnimationUtils.loadAnimation(activity, R.anim.press)
                viewHolder.hinButton.startAnimation(anim)
                if (selectedLang.element != 1) {
                    selectedLang.element = 1
                    val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
                    val bundle = Bundle()
                    bundle.putString("language", "Hindi")
                    firebaseAnalytics.logEvent("intro_language_changed", bundle)
                    viewHolder.hinButton.setCardBackgroundColor(
                        ResourcesCompat.getColor(activity.resources, R.color.dtd1, null)
                    )
                    viewHolder.engButton.setCardBackgroundColor(
                        ResourcesCompat.getColor(activity.resources, R.color.dark_gray, null)
                    )
                    viewHolder.spaButton.setCardBackgroundColor(
                        ResourcesCompat.getColor(activity.resources, R.color.dark_gray, null)
                    )
                    viewHolder.youtubePlayerView.getYouTubePlayerWhenReady(VideoCueAction(
                        1,
                    ))
                }
            }

            else -> {
                // Any index other than 0 or 1 lands here and is treated as Spanish.
                val activity = owner.activity
                val anim = AnimationUtils.loadAnimation(activity, R.anim.press)
                viewHolder.spaButton.startAnimation(anim)
                if (selectedLang.element != 2) {
                    selectedLang.element = 2
                    val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
                    val bundle = Bundle()
                    bundle.putString("language", "Spanish")
                    firebaseAnalytics.logEvent("intro_language_changed", bundle)
                    viewHolder.spaButton.setCardBackgroundColor(
                        ResourcesCompat.getColor(activity.resources, R.color.dtd1, null)
                    )
                    viewHolder.hinButton.setCardBackgroundColor(
                        ResourcesCompat.getColor(activity.resources, R.color.dark_gray, null)
                    )
                    viewHolder.engButton.setCardBackgroundColor(
                        ResourcesCompat.getColor(activity.resources, R.color.dark_gray, null)
                    )
                    viewHolder.youtubePlayerView.getYouTubePlayerWhenReady(VideoCueAction(
                        2,
                    ))
                }
            }
        }
    }
}
