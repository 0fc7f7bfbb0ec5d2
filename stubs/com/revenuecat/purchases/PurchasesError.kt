// Stand-in for RevenueCat's error: a code and a message.
package com.revenuecat.purchases

class PurchasesError(val code: Int, val message: String)
