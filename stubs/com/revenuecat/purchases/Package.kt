// Stand-in for RevenueCat's package: one plan of an offering and its store product.
package com.revenuecat.purchases

import com.revenuecat.purchases.models.StoreProduct

class Package(val identifier: String, val product: StoreProduct)
