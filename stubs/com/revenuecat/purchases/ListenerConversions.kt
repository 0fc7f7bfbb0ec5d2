// Stand-in for RevenueCat's listener conversions (billing, not served here): offerings come from
// catalog.json, every purchase is answered as not paid, and a restore finds only what the customer
// holds (nothing, unless test code adds "Premium" to Purchases.activeEntitlements).
package com.revenuecat.purchases

import android.app.Activity
import com.revenuecat.purchases.models.StoreTransaction

private const val CONFIGURATION_ERROR = 23
private const val PAYMENT_NOT_MADE = 20

fun Purchases.getOfferingsWith(onError: (PurchasesError) -> Any?, onSuccess: (Offerings) -> Any?) {
    val offerings = try {
        Offerings.fromCatalog()
    } catch (e: Exception) {
        onError(PurchasesError(CONFIGURATION_ERROR, "The product catalog could not be read: $e"))
        return
    }
    onSuccess(offerings)
}

fun Purchases.purchasePackageWith(
    activity: Activity,
    packageToPurchase: Package,
    onError: (PurchasesError, Boolean) -> Any?,
    onSuccess: (StoreTransaction, CustomerInfo) -> Any?,
) {
    onError(PurchasesError(PAYMENT_NOT_MADE,
        "The purchase of ${packageToPurchase.product.sku} was not paid."), false)
}

fun Purchases.restorePurchasesWith(onError: (PurchasesError) -> Any?, onSuccess: (CustomerInfo) -> Any?) {
    onSuccess(currentCustomerInfo())
}
