/*
 * Posts the feedback form as a Volley string request to the support URL, which is read through the
 * listener holder's activity. getParams reads the shared refs when Volley builds the body, so it
 * sends whatever onClick stored last. A null phone becomes the text "null", while appVersion must
 * be non-null or !! throws.
 */
package app.ui

import com.android.volley.toolbox.StringRequest
import com.welvilia.purepixel.R
import kotlin.jvm.internal.Ref

class FeedbackRequest(
    val name: Ref.ObjectRef<String>,
    val email: Ref.ObjectRef<String>,
    val phone: String?,
    val subject: Ref.ObjectRef<String>,
    val topicId: Ref.IntRef,
    val message: Ref.ObjectRef<String>,
    val isPaid: Boolean,
    val os: String,
    val appVersion: String?,
    listener: SupportActivityHolder, errorListener: SupportActivityHolder
) :
    StringRequest(Method.POST, listener.activity.getString(R.string.support_url), listener, errorListener) {
    override fun getParams(): HashMap<String, String> {
        return HashMap<String, String>().also {
            it.put("name", name.element)
            it.put("email", email.element)
            it.put("phone", phone.toString())
            it.put("subject", subject.element)
            it.put("topicId", topicId.element.toString())
            it.put("message", message.element)
            it.put("isPaid", isPaid.toString())
            it.put("os", os)
            it.put("appVersion", appVersion!!)
        }
    }
}
