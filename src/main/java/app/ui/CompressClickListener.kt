/*
 * Handles every tap on the compress screen through one listener class, where the index fixed at
 * construction picks the action. Most branches play the shared press animation on the tapped card,
 * then navigate, step through tips, share the compressed outputs, or start a Firestore write whose
 * result goes to SuccessCallback and CompressFailureCallback. Branches 8 to 11 write settings
 * straight into the activity (quality, splitMode, clipDurationMs, clipSeconds), so later reads of
 * those fields see the last option tapped. The listener holds no state besides its index, and
 * everything it changes lives on the activity.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.core.content.FileProvider
import app.common.GlobalVariable
import app.compress.CompressActions
import com.welvilia.purepixel.CompressActivity
import com.welvilia.purepixel.MainActivity
import com.welvilia.purepixel.R
import com.welvilia.purepixel.SubscribeActivity
import com.google.android.gms.tasks.TaskExecutors
import java.io.File

/**
 * Indices 0 to 14 each have a branch, and any other value falls to the else branch, which only
 * animates the review card with code 1.
 */
class CompressClickListener(
    val index: Int,
    val activity: CompressActivity,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val index = index
        when (index) {
            0 -> {
                activity.binding.subscribeCard.startAnimation(
                    AnimationUtils.loadAnimation(
                        activity, R.anim.press
                    )
                )
                activity.startActivity(
                    Intent(
                        activity, SubscribeActivity::class.java
                    )
                )
            }

            1 -> {
                activity.binding.backButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press))
                // Compression is cancelled before leaving, on both the direct path and the normal
                // path.
                CompressActions.cancel()
                // When isDirect is set, MainActivity is started instead of finishing, and the
                // return skips finish(), so this screen stays in the back stack below it.
                if (activity.isDirect) {
                    activity.startActivity(Intent(activity, MainActivity::class.java))
                    return
                }
                activity.finish()
            }


            2 -> {
                activity.binding.tipCard.startAnimation(
                    AnimationUtils.loadAnimation(
                        activity, R.anim.press
                    )
                )
                activity.run {
                    // Steps forward with wrap-around, so with 3 tips index 2 goes back to 0; tips
                    // must not be empty, or tips[tipIndex] throws.
                    if (tipIndex < tips.size - 1) {
                        tipIndex++
                    } else {
                        tipIndex = 0
                    }
                    binding.tipText.text = tips[tipIndex]
                    // The counter gets the 1-based position and the total, so tipIndex 0 of 3 tips
                    // passes 1 and 3.
                    binding.tipCounter.text = getString(
                        R.string.tip_counter, tipIndex + 1, tips.size
                    )
                }
            }

            3 -> {
                activity.binding.tipCard.startAnimation(
                    AnimationUtils.loadAnimation(
                        activity, R.anim.press
                    )
                )
                activity.run {
                    // Steps backward with wrap-around, so with 3 tips index 0 jumps to 2.
                    if (tipIndex > 0) {
                        tipIndex--
                    } else {
                        tipIndex = tips.size - 1
                    }
                    binding.tipText.text = tips[tipIndex]
                    binding.tipCounter.text = getString(
                        R.string.tip_counter, tipIndex + 1, tips.size
                    )
                }
            }

            // A sendResult other than 1 or 2 makes this click do nothing, not even the press
            // animation.
            4 -> {
                // 1 opens a WhatsApp chat, 2 closes the screen
                when (activity.sendResult) {
                    1 -> {
                        activity.binding.contactCard.startAnimation(
                            AnimationUtils.loadAnimation(activity, R.anim.press)
                        )
                        // The number comes from one of two string resources chosen by useUsConfig
                        // and is appended to the wa.me link.
                        val msg = activity.getString(
                            if (GlobalVariable.useUsConfig) R.string.wa_num_us else R.string.wa_num
                        )

                        val url = "http://wa.me/$msg"
                        activity.startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        )
                    }

                    2 -> activity.finish()
                }
            }

            5 -> {
                activity.binding.contactCard.startAnimation(
                    AnimationUtils.loadAnimation(activity, R.anim.press)
                )
                // Shares all compressed files at once: each path in outputPaths becomes a content
                // URI through FileProvider under the given authority, and the whole list goes in
                // EXTRA_STREAM. getUriForFile throws IllegalArgumentException for a file outside
                // the provider's configured paths.
                val sendIntent = Intent()
                sendIntent.setAction("android.intent.action.SEND_MULTIPLE")
                sendIntent.type = "video/*"

                val videoUris: ArrayList<Uri> = ArrayList()

                activity.outputPaths.forEach {
                    videoUris.add(FileProvider.getUriForFile(activity, "com.welvilia.purepixel.provider", File(it)))
                }

                sendIntent.putExtra(Intent.EXTRA_STREAM, videoUris)
                // The chooser lets the user pick the receiving app, and an empty outputPaths sends
                // an empty list.
                activity.startActivity(Intent.createChooser(sendIntent, "Share Videos to"))
            }

            6 -> {
                activity.binding.homeCard.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press))
                // This is the same exit path as branch 1, triggered from the home card.
                CompressActions.cancel()
                if (activity.isDirect) {
                    activity.startActivity(Intent(activity, MainActivity::class.java))
                    return
                }
                activity.finish()
            }
            7 -> {
                activity.animateView(activity.reactCardBinding.reactCard, 3)
                // The loading overlay is made visible before the asynchronous write starts, and
                // this branch does not hide it.
                activity.binding.loadingOverlay.visibility = View.VISIBLE
                val anim = AnimationUtils.loadAnimation(activity, R.anim.press)
                activity.reactCardBinding.ratecard.startAnimation(anim)
                // Store an empty WhatsApp entry in the users collection
                val whatsapp = hashMapOf(
                    "whatsapp" to ""
                )
                // The collection name depends on useUsConfig, and add() creates a document with a
                // generated ID.
                val addTask = GlobalVariable.getFirestore().collection(if (GlobalVariable.useUsConfig) "users" else "newUsers")
                    .add(whatsapp)
                // Success is delivered on the main thread through SuccessCallback, which wraps a
                // SnapshotHandler built with index 0. Failure goes to CompressFailureCallback with
                // index 0, which also runs on the main thread because no executor is given.
                addTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD,
                    SuccessCallback(
                        SnapshotHandler(
                            index = 0,
                            activity = activity,
                        ),
                        1,
                    )
                )
                addTask.addOnFailureListener(
                    CompressFailureCallback(
                        0,
                        activity,
                    )
                )
            }
            8 -> {
                // Selects the HD radio option, shows its note and stores quality 1; branch 9 is
                // the counterpart, storing quality 2 and hiding the note.
                activity.configCardBinding.videoQuality.check(activity.configCardBinding.hdBtn.id)
                activity.configCardBinding.hdNote.visibility = View.VISIBLE
                activity.quality = 1
            }
            9 -> {
                activity.configCardBinding.videoQuality.check(activity.configCardBinding.sdBtn.id)
                activity.configCardBinding.hdNote.visibility = View.GONE
                activity.quality = 2
            }
            10 -> {
                // The story split uses 30,000 ms clips, with clipSeconds held just below that
                // (29.9 s rather than 30.0). Branch 11 does the same for chat with 120,000 ms and
                // 119.95 s, and shows the chat note instead of hiding it.
                activity.configCardBinding.splitVideo.check(activity.configCardBinding.storyBtn.id)
                activity.configCardBinding.chatNote.visibility = View.GONE
                activity.splitMode = 1
                activity.clipDurationMs = 30_000L
                activity.clipSeconds = 29.9
            }
            11 -> {
                activity.configCardBinding.splitVideo.check(activity.configCardBinding.chatBtn.id)
                activity.configCardBinding.chatNote.visibility = View.VISIBLE
                activity.splitMode = 2
                activity.clipDurationMs = 120_000L
                activity.clipSeconds = 119.95
            }
            12 -> {
                // Unlike branches 1 and 6, this exit neither cancels compression nor checks
                // isDirect.
                activity.binding.backButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press))
                activity.finish()
            }
            13 -> {
                val anim = AnimationUtils.loadAnimation(activity, R.anim.press)
                activity.configCardBinding.closeBtn.startAnimation(anim)
                activity.animateView(activity.configCardBinding.configCard, 2)
                // After the config card closes, the soft keyboard is hidden if any view has focus.
                // "input_method" is the INPUT_METHOD_SERVICE name, and a null currentFocus leaves
                // no window token to use.
                val inputMethodManager = activity.getSystemService("input_method") as InputMethodManager
                val currentFocus = activity.currentFocus
                if (currentFocus != null) {
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
                }
            }
            14 -> {
                val url = activity.getString(R.string.review_link)
                val prefs = activity.sharedPref
                // reviewDone is written with apply() before the review link is opened. apply()
                // commits to memory at once and to disk in the background, so the flag is set even
                // if the link never loads.
                val editor = prefs.edit()
                editor.putBoolean("reviewDone", true)
                editor.apply()
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url)
                    )
                )
            }
            else -> activity.animateView(activity.reviewCardBinding.ratecard, 1)
        }
    }
}
