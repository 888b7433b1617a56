// Stand-in for Google Play Billing's PurchaseHistoryRecord.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

/**
 * Only the product id is kept here; the library's record also gives a purchase token and time.
 */
public final class PurchaseHistoryRecord {
    private final String productId;

    PurchaseHistoryRecord(String productId) {
        this.productId = productId;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }
}
