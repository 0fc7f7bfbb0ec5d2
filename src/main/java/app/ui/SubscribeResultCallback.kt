/*
 * Handles three RevenueCat results for the subscribe screen, with index choosing how the untyped
 * argument is read. Index 0 treats it as Offerings and fills the package grid, 1 ignores it and
 * shows a failure message, and any other value treats it as CustomerInfo and checks the Premium
 * entitlement. The cast has to match the index, or a ClassCastException is thrown.
 */
package app.ui

import androidx.recyclerview.widget.GridLayoutManager
import app.common.GlobalVariable
import app.compress.CompressActions.showMessage
import com.welvilia.purepixel.R
import com.welvilia.purepixel.SubscribeActivity
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package

class SubscribeResultCallback(
    val activity: SubscribeActivity,
    val index: Int,
) : Function1<Object?, Unit> {
    override fun invoke(offerings: Object?) {
        when (index) {
            0 -> {
                val offering = (offerings as Offerings).get("new")
                // A missing "new" offering, or one with null or empty availablePackages, leaves
                // the package list and the price line untouched.
                if (offering != null) {
                    var packages: List<Package>? = offering.availablePackages
                    if (packages != null) {
                        if (packages.isEmpty()) {
                            packages = null
                        }
                        if (packages != null) {
                            // The span count equals the package count, so all packages sit side by
                            // side in one row; for example, 3 packages give 3 columns.
                            activity.binding.packageList.setLayoutManager(
                                GridLayoutManager(activity, packages.size)
                            )
                            activity.binding.packageList.setAdapter(
                                run {
                                    val activity = activity
                                    SubscriptionAdapter(
                                        activity,
                                        packages,
                                    ).apply {
                                        clickListener = SubscribeActivityHolder(activity)
                                    }
                                }
                            )
                            // The monthly package, matched by SKU against sub_monthly, is
                            // preselected, and is null when none matches. It is set before
                            // buildPriceLabel receives the activity.
                            activity.selectedPackage = packages.find { pkg ->
                                pkg.product.sku == activity.getString(R.string.sub_monthly)
                            }
                            val priceLabelText = SubscribeActivity.buildPriceLabel(activity)
                            activity.binding.priceLine.text = priceLabelText
                        }
                    }
                }
            }
            1 -> {
                val msg = activity.getString(R.string.sub_res_failed)
                showMessage(activity, msg)
            }
            else -> {
                val info = (offerings as CustomerInfo).entitlements["Premium"]
                // Only an active Premium entitlement sets isPremium and closes the screen, and the
                // return keeps the no_sub_found message from also being shown.
                if (info != null && info.isActive) {
                    GlobalVariable.isPremium = true
                    val msg = activity.getString(R.string.sub_res_success)
                    showMessage(activity, msg)
                    activity.finish()
                    return
                }
                val msg = activity.getString(R.string.no_sub_found)
                showMessage(activity, msg)
            }
        }
    }
}
