// Stand-in for RevenueCat's store transaction. The billing stand-in takes no payment, so none is made.
package com.revenuecat.purchases.models

class StoreTransaction(val orderId: String)
