/*
 * Dispatches on kind to one of three two-argument handlers that share one captured object. Kinds 0
 * and 1 handle a purchase error or a purchase success on a SubscribeActivity. Both hide its
 * loading view, and on an active Premium entitlement the success case also sets the global premium
 * flag, shows a message and closes the activity. Any other kind acts as a fold step over a
 * coroutine context. It compares each element with the captured SafeCollector's collect context
 * and returns an updated count.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.ui

import android.util.Log
import android.view.View
import com.welvilia.purepixel.R
import com.welvilia.purepixel.SubscribeActivity
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.StoreTransaction
import app.common.GlobalVariable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import app.compress.CompressActions

class PurchaseCallback(
    private val kind: Int,
    private val captured: Any,
) : (Any?, Any?) -> Any {
    override fun invoke(first: Any?, second: Any?): Any {
        when (kind) {
            // Error case: only logs the message and hides the loading view.
            0 -> {
                val error = first as PurchasesError
                second as Boolean
                Log.d("PureStatus", error.message)
                val subscribeActivity = captured as SubscribeActivity
                subscribeActivity.binding.loadingView.visibility = View.GONE
                return Unit
            }

            1 -> {
                first as StoreTransaction
                val customerInfo = second as CustomerInfo
                val subscribeActivity = captured as SubscribeActivity
                subscribeActivity.binding.loadingView.visibility = View.GONE
                val premium = customerInfo.entitlements["Premium"]
                // A missing or inactive entitlement leaves the activity open with the loading view
                // hidden.
                if (premium != null && premium.isActive) {
                    GlobalVariable.isPremium = true
                    val message = subscribeActivity.getString(R.string.sub_success)
                    CompressActions.showMessage(subscribeActivity, message)
                    subscribeActivity.finish()
                }
                return Unit
            }

            else -> {
                // Counts context elements shared with the collector; a Job must descend from the collector's job.
                var count = (first as Number).toInt()
                val element = second as CoroutineContext.Element
                val key = element.key
                val collectElement = (captured as SafeCollector<*>).collectContext[key]
                // For the Job key, walks up from the emitting job past ScopeCoroutine wrappers to
                // find its effective parent.
                if (key === Job) {
                    val collectJob = collectElement as Job?
                    var emissionParent: Job? = null
                    var current: Job? = element as Job
                    while (current != null) {
                        if (current === collectJob || current !is ScopeCoroutine<*>) {
                            emissionParent = current
                            break
                        }
                        // A job with no parent handle ends the walk with emissionParent still
                        // null.
                        current = current.parentHandle?.parent
                    }
                    // Example: emitting from a launched child whose nearest non-scope job differs
                    // from the collector's job throws here.
                    if (emissionParent !== collectJob) {
                        throw IllegalStateException(
                            ("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                    + emissionParent + ", expected child of " + collectJob
                                    + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString()
                        )
                    }
                    // A null collect job with a null emission parent passes but adds nothing to
                    // the count.
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    // A mismatched element drops the count to Int.MIN_VALUE; matching elements and
                    // present jobs each add one.
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                return count
            }
        }
    }
}
