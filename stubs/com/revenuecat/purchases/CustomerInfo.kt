// Stand-in for RevenueCat's customer info: the entitlements the customer holds.
package com.revenuecat.purchases

class CustomerInfo(val entitlements: EntitlementInfos)

class EntitlementInfos(active: Set<String>) {
    /** Every known entitlement; "Premium" is the one the app sells. */
    val all: Map<String, EntitlementInfo> =
        (active + "Premium").associateWith { EntitlementInfo(it, it in active) }

    operator fun get(identifier: String): EntitlementInfo? = all[identifier]
}

class EntitlementInfo(val identifier: String, val isActive: Boolean)
