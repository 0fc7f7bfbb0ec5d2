/*
 * Sets the shared GlobalVariable.isPremium flag from the customer info the billing library
 * delivers.
 */
package callbacks;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.EntitlementInfo;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;

import app.common.GlobalVariable;

/** Customer-info check at app start: an active "Premium" entitlement makes the user premium. */
public final class StatusCallback implements ReceiveCustomerInfoCallback {
    public final int kind;

    public StatusCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onReceived(CustomerInfo customerInfo) {
        // get returns null when the user has never had that entitlement, so the null check makes
        // such users non-premium.
        EntitlementInfo premium = customerInfo.getEntitlements().get("Premium");
        GlobalVariable.isPremium = premium != null && premium.isActive();
    }

    /**
     * On an error isPremium keeps whatever value it already had.
     */
    @Override
    public void onError(PurchasesError error) {
    }
}
