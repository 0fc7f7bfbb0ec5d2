/*
 * Reacts to a subscription result, with index choosing the role. Index 0 shows a failure message
 * whatever the argument is. Any other index casts the argument to CustomerInfo and checks the
 * Premium entitlement.
 */
package app.ui

import app.compress.CompressActions
import com.welvilia.purepixel.AboutActivity
import com.welvilia.purepixel.R
import com.revenuecat.purchases.CustomerInfo
import app.common.GlobalVariable
import kotlin.jvm.internal.Lambda

class SubscriptionCallback(
    val activity: AboutActivity,
    val index: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    // Index 0 handles a purchases error, any other index the restored customer info
    override fun invoke(result: Any?): Any? {
        when (index) {
            0 -> {
                CompressActions.showMessage(
                        activity, activity.getString(R.string.sub_res_failed)
                )
            }
            else -> {
                val customerInfo = result as CustomerInfo
                // A missing Premium entitlement yields null, and == true sends that into the
                // not-found branch just like an inactive one.
                if (customerInfo.entitlements["Premium"]?.isActive == true) {
                    // Grant user "pro" access
                    GlobalVariable.isPremium = true
                    CompressActions.showMessage(
                            activity, activity.getString(R.string.sub_res_success)
                    )
                    // The premium flag is set before the message and finish, so it is already in
                    // place when the screen closes.
                    activity.finish()
                } else {
                    CompressActions.showMessage(
                            activity, activity.getString(R.string.no_sub_found)
                    )
                }
            }
        }
        return Unit
    }
}
