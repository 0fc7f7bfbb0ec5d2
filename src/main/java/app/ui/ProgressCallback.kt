package app.ui

import android.util.Log
import com.welvilia.purepixel.CompressActivity
import com.google.firebase.storage.UploadTask
import kotlin.jvm.internal.Lambda

class ProgressCallback(
    val files: ArrayList<Any?>,
    val activity: CompressActivity,
    val index: Int,
    val clips: ArrayList<Any>
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(param1: Any?): Any? {
        // Each file's percentage is divided by files.size so all clips together reach about 100.
        // For example, three files each half uploaded give about 16 each, near 50 overall.
        val snapshot = param1 as UploadTask.TaskSnapshot
        // Calculate progress manually for each file
        val progress = 100 * snapshot.bytesTransferred / snapshot.totalByteCount / files.size

        // Update value
        activity.pendingClips[index] = progress.toInt()

        // Calculate total progress using values of all clips
        val totalProgress = activity.pendingClips.sum()

        // Set overall progress
        Log.d("PureStatus", "#clip ${clips.size} progress: $progress total: $totalProgress")
        activity.binding.progressIndicator.progress = totalProgress

        return Unit
    }
}
