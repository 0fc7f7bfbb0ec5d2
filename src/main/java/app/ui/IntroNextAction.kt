/*
 * Acts as a no-argument callback for the intro screen: index 0 moves the activity's pager forward
 * one page, and any other index marks the intro as finished and switches to MainActivity.
 */
package app.ui

import android.content.Context.MODE_PRIVATE
import android.content.Intent
import androidx.core.content.edit
import androidx.viewpager2.widget.ViewPager2
import com.welvilia.purepixel.IntroActivity
import com.welvilia.purepixel.MainActivity

class IntroNextAction(
    private val activity: IntroActivity,
    private val index: Int,
): () -> Unit {
    override fun invoke() {
        when(index) {
            0 -> {
                // Advancing stops once the pager is at item 2, so later calls with index 0 on that
                // page do nothing.
                if ((activity.binding.thirdChild as ViewPager2).currentItem < 2) {
                    (activity.binding.thirdChild as ViewPager2).currentItem += 1
                }
            }
            else -> {
                val prefs = activity.getSharedPreferences("data", MODE_PRIVATE)
                prefs.edit {
                    putBoolean("isRepeatLaunch", true)
                }

                activity.finish()
                activity.startActivity(Intent(activity, MainActivity::class.java))
            }
        }
    }
}
