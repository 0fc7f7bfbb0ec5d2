/*
 * Dispatches on kind: kind 0 applies a trim result to a CompressActivity, while other kinds
 * release a MutexImpl held for a payload owner.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import android.util.Log
import android.view.View
import com.welvilia.purepixel.CompressActivity
import kotlinx.coroutines.sync.MutexImpl
import kotlinx.coroutines.sync.MutexImpl.CancellableContinuationWithOwner

class TrimResultCallback(private val target: Any, private val kind: Int, private val payload: Any?) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val trimData = value as TrimData?
                val compressActivity = target as CompressActivity
                // Clears the sheet flag and stores the trim info even when the result is null.
                compressActivity.trimSheetOpen = false
                Log.d("PureStatus", "Trim Data: start: ${trimData?.startTime} end: ${trimData?.endTime} ")
                compressActivity.trimInfo = trimData
                // Only a non-null result prepares clips, using the payload as a String and end
                // minus start as the duration; for example, 2000 and 7000 give 5000.
                trimData?.let { data ->
                    compressActivity.prepareClips(payload as String, data.endTime - data.startTime)
                }
                compressActivity.binding.loadingOverlay.visibility = View.GONE
            }
            1 -> resumeWithError(value as Throwable?)
            else -> resumeWithError(value as Throwable?)
        }
    }

    /**
     * Kind 1 unlocks with the owner held by the payload continuation, and any other kind unlocks
     * with the payload itself.
     */
    fun resumeWithError(cause: Throwable?) {
        when (kind) {
            // Here the owner passed to unlock comes from the payload's owner field, not from the
            // payload itself.
            1 -> {
                (target as MutexImpl).unlock(
                    (payload as CancellableContinuationWithOwner).owner
                )
            }
            else -> {
                (target as MutexImpl).unlock(payload)
            }
        }
    }
}
