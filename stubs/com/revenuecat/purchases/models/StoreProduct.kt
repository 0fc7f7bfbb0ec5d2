// Stand-in for RevenueCat's store product: the product id, its formatted price and its free trial.
package com.revenuecat.purchases.models

class StoreProduct(val sku: String, val price: String, val freeTrialPeriod: String?)
