package app.ui

import android.content.Intent
import android.net.Uri
import android.util.Log
import com.welvilia.purepixel.CompressActivity
import com.welvilia.purepixel.R
import com.google.android.material.progressindicator.LinearProgressIndicator
import config.GlobalVariable
import kotlin.jvm.internal.Lambda
import java.net.URLEncoder

class SnapshotHandler(
    val index: Int,
    val activity: CompressActivity
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    // Index 0 handles an added document, any other index an upload progress snapshot
    override fun invoke(param1: Any?): Any? {
        when (index) {
            0 -> {
                val document = param1 as la.e_2
                Log.d("PureStatus", "DocumentSnapshot added with ID: " + document.b())
                activity.snapshotRegistration = document.a(DocumentSnapshotListener(activity, 1))
                val number = activity.getString(
                    if (GlobalVariable.usRegion) R.string.wa_num_us else R.string.wa_num
                )
                activity.startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse(
                            "http://wa.me/" + number + "?text=" + URLEncoder.encode(
                                "Activation Code: <" + document.b()
                                        + "> \n\n*Do not Edit this code! Press Send to register!", "UTF-8"
                            )
                        )
                    )
                )
            }
            else -> {
                val snapshot = param1 as com.google.firebase.storage.t_2
                val progress = 100 * snapshot.b / snapshot.c.m
                (activity.binding.progressIndicator as LinearProgressIndicator).progress = progress.toInt()
            }
        }
        return Unit
    }
}
