// Stand-in for Google Play Billing's Purchase: only the stand-in store's test hook creates one.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class Purchase {
    private final String productId;
    private final String purchaseToken;
    private final String orderId;
    private final long purchaseTime;
    private final int purchaseState;
    boolean acknowledged;

    Purchase(String productId, String purchaseToken, String orderId, long purchaseTime, int purchaseState) {
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.orderId = orderId;
        this.purchaseTime = purchaseTime;
        this.purchaseState = purchaseState;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getOrderId() {
        return orderId;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    /**
     * The library also defines UNSPECIFIED_STATE as 0, which is absent here, so a state of 0
     * matches neither constant.
     */
    public @interface PurchaseState {
        int PURCHASED = 1;
        int PENDING = 2;
    }
}
