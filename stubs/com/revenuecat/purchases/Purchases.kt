// Stand-in for RevenueCat Purchases (billing, not served here). It keeps no store connection: the
// customer has no active entitlement unless test code adds one to activeEntitlements.
package com.revenuecat.purchases

import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback

class Purchases private constructor(val configuration: PurchasesConfiguration) {
    /** Entitlement ids the customer holds. Nothing in the app adds to it. */
    val activeEntitlements: MutableSet<String> = mutableSetOf()

    fun currentCustomerInfo(): CustomerInfo = CustomerInfo(EntitlementInfos(activeEntitlements.toSet()))

    fun getCustomerInfo(callback: ReceiveCustomerInfoCallback) {
        callback.onReceived(currentCustomerInfo())
    }

    companion object {
        @JvmStatic
        var debugLogsEnabled: Boolean = false

        private var instance: Purchases? = null

        @JvmStatic
        val sharedInstance: Purchases
            get() = instance ?: throw UninitializedPropertyAccessException(
                "There is no singleton instance. Make sure you configure Purchases before trying to get the default instance.")

        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases =
            Purchases(configuration).also { instance = it }
    }
}
