/*
 * Counts finished video uploads in the shared filenames list. Once the list holds as many names as
 * expected, it calls a cloud function with the number, the names and the activity's caption. Names
 * appear in the order their callbacks ran.
 */
package app.ui

import android.util.Log
import com.welvilia.purepixel.CompressActivity
import app.common.GlobalVariable
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.functions.HttpsCallableResult
import kotlin.jvm.internal.Lambda
import org.json.JSONArray

class VideoUploadCallback(
    val filenames: ArrayList<String>,
    val filename: String,
    val expected: ArrayList<String>,
    val activity: CompressActivity,
    val number: String
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(result: Any?): Any? {
        filenames.add(filename)
        Log.d("PureStatus", "Success ${filenames.size}")
        // Equality rather than >= makes the call fire only on the invocation that brings the count
        // up to expected.size.
        if (expected.size == filenames.size) {
            //All videos uploaded
            val caption = activity.inputValue
            val functions = GlobalVariable.functions
            val filenamesArr = JSONArray()
            // dropLast(4) removes a four-character suffix, so "a.mp4" becomes "a".
            filenames.forEach { name ->
                filenamesArr.put(name.dropLast(4))
            }
            Log.d("PureStatus", filenamesArr.toString())
            val api = if (GlobalVariable.useUsConfig) "sendVideos" else "sendWhatsAppVideos"
            functions.getHttpsCallable(api).call(hashMapOf(
                    "number" to number, "filenames" to filenamesArr,
                    "caption" to caption))
                    .addOnCompleteListener(CompressTaskListener(1, activity) as OnCompleteListener<HttpsCallableResult>)
        }
        return Unit
    }
}
