// Stand-in for RevenueCat's offerings: the offerings of catalog.json, by identifier.
package com.revenuecat.purchases

import com.revenuecat.purchases.models.StoreProduct
import org.json.JSONObject

/**
 * Holds no current offering, unlike RevenueCat's Offerings, and is read from a bundled
 * catalog.json rather than fetched.
 */
class Offerings(val all: Map<String, Offering>) {
    operator fun get(identifier: String): Offering? = all[identifier]

    companion object {
        /** Reads catalog.json: {"offering id": [{"id", "sku", "price", "freeTrialPeriod"?}, ...]}. */
        fun fromCatalog(): Offerings {
            val text = Offerings::class.java.getResourceAsStream("catalog.json")!!
                .bufferedReader().use { it.readText() }
            val catalog = JSONObject(text)
            return Offerings(catalog.keys().asSequence().associateWith { id ->
                val plans = catalog.getJSONArray(id)
                Offering(id, (0 until plans.length()).map { i ->
                    val plan = plans.getJSONObject(i)
                    Package(plan.getString("id"), StoreProduct(plan.getString("sku"), plan.getString("price"),
                        if (plan.has("freeTrialPeriod")) plan.getString("freeTrialPeriod") else null))
                })
            })
        }
    }
}

class Offering(val identifier: String, val availablePackages: List<Package>)
