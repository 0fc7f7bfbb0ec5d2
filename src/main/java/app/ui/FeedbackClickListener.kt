/*
 * Handles the feedback form's submit click. It plays a press animation, copies the four text
 * fields into shared refs and checks each one. Only when every check passes does it store the name
 * and email, map the chosen topic to an id and post a FeedbackRequest through Volley. The refs and
 * topicId are the same objects the request reads later, so the values written here are what get
 * sent.
 */
package app.ui

import android.content.SharedPreferences
import android.util.Patterns
import android.view.View
import android.view.animation.AnimationUtils
import com.welvilia.purepixel.R
import com.welvilia.purepixel.SupportActivity
import kotlin.jvm.internal.Ref
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.atomic.AtomicInteger
import com.android.volley.toolbox.Volley

/**
 * The form state lives in Ref holders so that onClick can overwrite it and FeedbackRequest sees
 * the new values; phone, isPaid, os and appVersion are fixed at construction and passed through
 * unchanged.
 */
class FeedbackClickListener(
    val activity: SupportActivity,
    val subject: Ref.ObjectRef<String>,
    val message: Ref.ObjectRef<String>,
    val name: Ref.ObjectRef<String>,
    val email: Ref.ObjectRef<String>,
    val editor: SharedPreferences.Editor,
    val topicId: Ref.IntRef,
    val items: Array<String>,
    val phone: String?,
    val isPaid: Boolean,
    val os: String,
    val appVersion: String?
) : View.OnClickListener {
    /** SupportActivity hands over the form's values as they stand; the refs then carry what the click reads. */
    constructor(
        activity: SupportActivity, subject: String, message: String, name: String, email: String,
        editor: SharedPreferences.Editor, topicId: Int, items: Array<String>, phone: String?, isPaid: Boolean,
        os: String, appVersion: String?
    ) : this(
        activity, Ref.ObjectRef<String>().apply { element = subject }, Ref.ObjectRef<String>().apply { element = message },
        Ref.ObjectRef<String>().apply { element = name }, Ref.ObjectRef<String>().apply { element = email }, editor,
        Ref.IntRef().apply { element = topicId }, items, phone, isPaid, os, appVersion
    )

    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View?) {
        // Send validated message
        activity.binding.submit.startAnimation(
            AnimationUtils.loadAnimation(
                activity, R.anim.press
            )
        )
        // The refs are refreshed from the inputs on every click, so values given to the
        // constructor are replaced before validation.
        subject.element = activity.binding.inputSubject.text.toString()

        message.element = activity.binding.inputMsg.text.toString()

        name.element = activity.binding.inputName.text.toString()

        email.element = activity.binding.inputEmail.text.toString()

        // Every check runs and sets its own field error, so all problems show at once, and hasError
        // blocks sending if any check failed.
        var hasError = false
        // Whitespace is stripped before comparing, so a name of only spaces or newlines counts as
        // empty.
        if (name.element.filterNot { it.isWhitespace() } == "") {
            hasError = true
            activity.binding.inputName.error = activity.getString(R.string.error_name)
        }
        // The email pattern is tested only when the field is not blank, so each field gets at most
        // one error message.
        if (email.element.filterNot { it.isWhitespace() } == "") {
            hasError = true
            activity.binding.inputEmail.error = activity.getString(R.string.error_email)
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email.element).matches()) {
            hasError = true
            activity.binding.inputEmail.error = activity.getString(R.string.error_email_invalid)
        }
        if (subject.element
                .filterNot { it.isWhitespace() } == ""
        ) {
            hasError = true
            activity.binding.inputSubject.error = activity.getString(R.string.error_sub)
        }
        if (message.element
                .filterNot { it.isWhitespace() } == ""
        ) {
            hasError = true
            activity.binding.inputMsg.error = activity.getString(R.string.error_msg)
        }

        if (!hasError) {
            // Valid input
            editor.putString("name", name.element)
            // The writes sit inside the valid branch, so a rejected form leaves the stored name
            // and email as they were; apply() saves in the background.
            editor.putString("email", email.element)
            editor.apply()
            val topic: String = activity.binding.inputTopic.text.toString()
            // The topic label is matched against the first three items: items[1] gives 12,
            // items[2] gives 13, and both items[0] and any other text give 2.
            topicId.element = if (topic == items[0]) 2
            else if (topic == items[1]) 12
            else if (topic == items[2]) 13
            else 2

            activity.binding.loading.visibility = View.VISIBLE
            // A new request queue is created on every valid click.
            val queue = Volley.newRequestQueue(activity)
            val feedbackRequest = FeedbackRequest(
                name, email, phone, subject,
                topicId, message, isPaid, os, appVersion,
                SupportActivityHolder(activity),
                SupportActivityHolder(activity)
            )
            // Register the request with the queue, then hand it to the cache or network queue
            queue.add(feedbackRequest)
        }
    }
}
