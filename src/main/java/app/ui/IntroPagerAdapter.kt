/*
 * Supplies the intro pager's pages, and the page set depends on the storage permission, which is
 * checked again on every call. Without the permission there are four pages. With it there are
 * three, and the third position shows the video page. onCreateViewHolder maps each view type to an
 * intro layout and a holder class. onBindViewHolder wires each page's next button to a
 * ClickAnimator. On the video page it also starts the YouTube player and wires three language
 * buttons that share one IntRef.
 */
package app.ui

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvilia.purepixel.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import kotlin.jvm.internal.Ref

class IntroPagerAdapter(
    @JvmField
    val activity: Activity,
    @JvmField
    val onSkip: IntroNextAction,
    @JvmField
    val onNext: IntroNextAction
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Held by the adapter, not by each holder. Once set, any later holder created for type 3 is
     * bound without starting its player.
     */
    var initialized = false
    @JvmField
    var listener: IntroHolder? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Types 0 to 3 map to intro_page_1 through intro_page_4. Any other type falls back to the
        // page-1 layout and holder, the same as type 0.
        return when (viewType) {
            0 -> {
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.intro_page_1, parent, false)
                NextButtonHolder(view)
            }

            1 -> {
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.intro_page_2, parent, false)
                NextButtonViewHolder(view)
            }

            2 -> {
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.intro_page_3, parent, false)
                NextViewHolder(view)
            }

            3 -> {
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.intro_page_4, parent, false)
                // Type 3 is used at position 2 when permission is granted and at position 3 when
                // it is not.
                VideoViewHolder2(view)

            }

            else -> {
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.intro_page_1, parent, false)
                NextButtonHolder(view)
            }
        }
    }

    /**
     * Evaluated on every call, so page types change once storage permission is granted. With
     * permission, positions 0,1,2 give types 0,1,3; without it, 0,1,2,3.
     */
    override fun getItemViewType(position: Int): Int {
        return if (hasStoragePermission() && position == 2) position + 1 else position
    }

    override fun getItemCount(): Int {
        // Granting permission drops the intro_page_3 page, leaving three pages.
        return if (hasStoragePermission()) 3 else 4
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The switch uses the holder's view type rather than the position, so each cast matches
        // the holder class built in onCreateViewHolder.
        when (holder.itemViewType) {
            0 -> {
                val introHolder = holder as NextButtonHolder
                val button = introHolder.nextButton
                // The last argument passes the page's type number to ClickAnimator along with the
                // holder and this adapter.
                button.setOnClickListener(ClickAnimator(introHolder, this, 0))
            }

            1 -> {
                val pageHolder = holder as NextButtonViewHolder
                pageHolder.nextButton.setOnClickListener(ClickAnimator(pageHolder, this, 1))
            }

            2 -> {
                val pageHolder = holder as NextViewHolder
                val button = pageHolder.nextButton

                button.setOnClickListener(ClickAnimator(pageHolder, this, 2))
            }

            3 -> {
                // One IntRef instance is shared by all three language buttons of this bind.
                val state = Ref.IntRef()
                val videoHolder = holder as VideoViewHolder2
                // The player is set up only on the first bind of this page, since rebinding would
                // start it again.
                if (!initialized) {
                    initialized = true
                    // These options are built only inside the first-bind branch.
                    val playerOptions = IFramePlayerOptions.Builder().controls(0).rel(0).build()
                    // Errors thrown while starting the player are logged, and the page still gets
                    // its buttons.
                    try {
                        videoHolder.youtubePlayerView.initialize(
                            YoutubeReadyListener(this, videoHolder), playerOptions
                        )
                    } catch (e: Error) {
                        Log.d("PurePixel", e.localizedMessage.toString())
                    }
                }

                val button = videoHolder.nextButton
                button.setOnClickListener(ClickAnimator(videoHolder, this, 3))
                // Indices 0, 1 and 2 tell the English, Hindi and Spanish buttons apart inside
                // LanguageCardClickListener.
                videoHolder.engButton.setOnClickListener(LanguageCardClickListener(videoHolder, this, state, 0))
                videoHolder.hinButton.setOnClickListener(LanguageCardClickListener(videoHolder, this, state, 1))
                // Setting a listener makes the overlay clickable, so taps on it are absorbed and
                // do nothing.
                videoHolder.overlay.setOnClickListener(NoOpClickListener(3))

                videoHolder.spaButton.setOnClickListener(LanguageCardClickListener(videoHolder, this, state, 2))
            }
        }
    }

    /**
     * The permission is recomputed on each call, and both getItemCount and getItemViewType call
     * this.
     */
    fun hasStoragePermission(): Boolean {
        val permission: String
        // From API 33, media access uses per-type permissions instead of READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= 33) {
            // The video permission is checked, but only the images permission decides the result.
            ContextCompat.checkSelfPermission(
                activity.applicationContext, Manifest.permission.READ_MEDIA_VIDEO
            )
            permission = Manifest.permission.READ_MEDIA_IMAGES
        } else {
            permission = Manifest.permission.READ_EXTERNAL_STORAGE
        }
        val storageReadPermission = ContextCompat.checkSelfPermission(
            activity.applicationContext, permission
        )
        // Any result other than PERMISSION_GRANTED counts as missing, and the four-page layout is
        // used.
        return storageReadPermission == PackageManager.PERMISSION_GRANTED
    }
}
