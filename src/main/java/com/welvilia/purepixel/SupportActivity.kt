/*
 * Shows the support form: it inflates the layout, looks up each required view, wraps them in a
 * SupportBinding and sets the layout as the content. It then pre-fills the name and email saved in
 * the "data" preferences and picks a topic and subject from the launching intent's "topic" extra.
 * The close button gets an ActionClickListener. The submit button gets a FeedbackClickListener
 * that receives the stored user details, the preferences editor, the topic, premium status, OS
 * release and app version, all read once here.
 */
package com.welvilia.purepixel

import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import app.ads.ui.SupportBinding
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText

import app.compress.CompressActions
import app.ui.ActionClickListener
import app.ui.FeedbackClickListener

import app.common.GlobalVariable

class SupportActivity : AppCompatActivity() {
    /**
     * Assigned only after every view is found, so reading it before onCreate reaches that point
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SupportBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and attachToRoot false; the view is attached later by
        // setContentView.
        val rootView = layoutInflater.inflate(R.layout.activity_support, null as ViewGroup?, false)
        // id of the view currently being looked up, reported if it is missing
        var viewId = R.id.closeBtn
        // Each lookup sets viewId before it runs, so the exception at the end names the first view
        // absent from the layout, and no later lookups happen.
        val closeBtn = rootView.findViewById<ImageView>(R.id.closeBtn)
        if (closeBtn != null) {
            viewId = R.id.inputEmail
            val inputEmail = rootView.findViewById<TextInputEditText>(R.id.inputEmail)
            if (inputEmail != null) {
                viewId = R.id.inputMsg
                val inputMsg = rootView.findViewById<TextInputEditText>(R.id.inputMsg)
                if (inputMsg != null) {
                    viewId = R.id.inputName
                    val inputName = rootView.findViewById<TextInputEditText>(R.id.inputName)
                    if (inputName != null) {
                        viewId = R.id.inputSubject
                        val inputSubject = rootView.findViewById<TextInputEditText>(R.id.inputSubject)
                        if (inputSubject != null) {
                            viewId = R.id.inputTopic
                            val inputTopic = rootView.findViewById<MaterialAutoCompleteTextView>(R.id.inputTopic)
                            if (inputTopic != null) {
                                viewId = R.id.loading
                                val loading = rootView.findViewById<FrameLayout>(R.id.loading)
                                if (loading != null) {
                                    viewId = R.id.submit
                                    val submit = rootView.findViewById<CardView>(R.id.submit)
                                    if (submit != null) {
                                        viewId = R.id.titleBar
                                        val titleBar = rootView.findViewById<LinearLayout>(R.id.titleBar)
                                        if (titleBar != null) {
                                            // The root cast throws ClassCastException if the
                                            // layout's root is not a ConstraintLayout.
                                            binding = SupportBinding(
                                                rootView as ConstraintLayout,
                                                closeBtn,
                                                inputEmail,
                                                inputMsg,
                                                inputName,
                                                inputSubject,
                                                inputTopic,
                                                loading,
                                                submit,
                                                titleBar
                                            )
                                            setContentView(rootView)
                                            val resources = resources
                                            val topicList =
                                                resources.getStringArray(R.array.support_topic)
                                            // Private preferences file named "data", read here for
                                            // the user's stored details.
                                            val preferences =
                                                getSharedPreferences("data", MODE_PRIVATE)
                                            // Created here but not committed; it is handed to the
                                            // submit listener.
                                            val editor = preferences.edit()
                                            // A missing key yields the empty default, so a
                                            // first-time user gets blank fields rather than null.
                                            val nameUser = preferences.getString("name", "")!!
                                            val emailUser = preferences.getString("email", "")!!
                                            // Left nullable and passed on unchanged to the submit
                                            // listener.
                                            val waNumber = preferences.getString("whatsAppNumber", "")
                                            val packageInfo =
                                                CompressActions.getPackageInfo(
                                                    getPackageManager(),
                                                    getPackageName()
                                                )
                                            // PackageInfo.versionName can be null, and it is
                                            // passed on without a check.
                                            val version = packageInfo.versionName
                                            // For example, a RELEASE of "13" gives "Android 13".
                                            val deviceVersion =
                                                "Android " + Build.VERSION.RELEASE
                                            // Never changed in this method, so the submit listener
                                            // always receives an empty message.
                                            var message = ""
                                            var subject = ""
                                            // Read once at creation; a later change to the global
                                            // flag does not reach the listener.
                                            val isPremium = GlobalVariable.isPremium
                                            val supportTopic: Int
                                            // Defaults to 2 both when the intent has no extras and
                                            // when the extras lack a "topic" key.
                                            supportTopic = if ((getIntent().getExtras()) != null) {
                                                getIntent().getExtras()?.getInt("topic", 2)
                                                    ?: 2
                                            } else {
                                                2
                                            }
                                            /* render user details */
                                            if (emailUser != "") {
                                                inputEmail.setText(emailUser)
                                            }
                                            if (nameUser != "") {
                                                inputName.setText(nameUser)
                                            }
                                            /* pre-select selected topic */
                                            if (supportTopic == 2) {
                                                inputTopic.setText(topicList!![0])
                                                subject = getString(R.string.feedback_sub)
                                                inputSubject.setText(subject)
                                            } else if (supportTopic == 12) {
                                                inputTopic.setText(topicList!![1])
                                                subject = getString(R.string.bug_sub)
                                                inputSubject.setText(subject)
                                            } else if (supportTopic == 13) {
                                                inputTopic.setText(topicList!![2])
                                                subject = getString(R.string.new_sub)
                                                inputSubject.setText(subject)
                                            }
                                            // The adapter is set after the preselection, and its
                                            // dropdown lists every entry of the topic array.
                                            inputTopic.setAdapter(ArrayAdapter(this, android.R.layout.simple_list_item_1, topicList))
                                            closeBtn.setOnClickListener(
                                                ActionClickListener(
                                                    2,
                                                    this
                                                )
                                            )
                                            // These String arguments hold their values as of
                                            // onCreate, so typing in the fields afterwards does
                                            // not change them. The subject passed here is the one
                                            // chosen by topic, or "" for an unmatched topic.
                                            submit.setOnClickListener(
                                                FeedbackClickListener(
                                                    this,
                                                    subject,
                                                    message,
                                                    nameUser,
                                                    emailUser,
                                                    editor,
                                                    supportTopic,
                                                    topicList,
                                                    waNumber,
                                                    isPremium,
                                                    deviceVersion,
                                                    version
                                                )
                                            )
                                            // Returning here skips the exception below, which is
                                            // reached only when a view lookup failed.
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its full resource name for the message.
        throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(viewId)))
    }
}
