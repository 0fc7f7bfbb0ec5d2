package app.ui

import android.content.Intent
import android.net.Uri
import android.util.Log
import com.welvilia.purepixel.CompressActivity
import com.welvilia.purepixel.R
import com.google.android.material.progressindicator.LinearProgressIndicator
import app.common.GlobalVariable
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.storage.UploadTask
import kotlin.jvm.internal.Lambda
import java.net.URLEncoder

class SnapshotHandler(
    val index: Int,
    val activity: CompressActivity
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    // Index 0 handles an added document, any other index an upload progress snapshot
    override fun invoke(result: Any?): Any? {
        when (index) {
            0 -> {
                val document = result as DocumentReference
                Log.d("PureStatus", "DocumentSnapshot added with ID: " + document.id)
                activity.snapshotRegistration = document.addSnapshotListener(UserDocumentListener(activity, 1))
                val number = activity.getString(
                    if (GlobalVariable.useUsConfig) R.string.wa_num_us else R.string.wa_num
                )
                activity.startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse(
                            "http://wa.me/" + number + "?text=" + URLEncoder.encode(
                                "Activation Code: <" + document.id
                                        + "> \n\n*Do not Edit this code! Press Send to register!", "UTF-8"
                            )
                        )
                    )
                )
            }
            else -> {
                val snapshot = result as UploadTask.TaskSnapshot
                val progress = 100 * snapshot.bytesTransferred / snapshot.totalByteCount
                (activity.binding.progressIndicator as LinearProgressIndicator).progress = progress.toInt()
            }
        }
        return Unit
    }
}
