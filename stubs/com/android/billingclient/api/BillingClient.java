// Stand-in for Google Play Billing's BillingClient: connects at once, lists the products of its catalog (asset billing_standin_catalog.txt) with their prices, answers every purchase "not purchased"; only a test's own recordPurchaseForTest call adds a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class BillingClient {
    /** Asset that plays the part of the store's product catalog: productId|type|title|priceMicros|currency|billingPeriod per line. */
    public static final String CATALOG_ASSET = "billing_standin_catalog.txt";

    private static final Map<String, ProductDetails> catalog = new LinkedHashMap<>();
    private static final List<Purchase> ownedPurchases = new CopyOnWriteArrayList<>();
    private static final List<PurchaseHistoryRecord> purchaseHistory = new CopyOnWriteArrayList<>();
    private static final List<BillingClient> liveClients = new CopyOnWriteArrayList<>();

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    /** The application the stand-in store serves; a new one (a fresh app process, e.g. the next test) starts with nothing bought. */
    private static Context servedApplication;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (catalog) {
            if (servedApplication != app) {
                servedApplication = app;
                catalog.clear();
                ownedPurchases.clear();
                purchaseHistory.clear();
                liveClients.clear();
            }
        }
        loadCatalog(app);
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Ignored here, while Play Billing's build throws IllegalArgumentException when this was
         * not called, so a client built without it works only in this stub.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(context, listener);
        }
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_UNAVAILABLE = 4;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Play Billing reports setup after startConnection returns; this stub calls
     * onBillingSetupFinished before returning and always with OK, so isReady is true at once.
     */
    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        if (!liveClients.contains(this)) {
            liveClients.add(this);
        }
        listener.onBillingSetupFinished(result(BillingResponseCode.OK, "stand-in connected"));
    }

    /**
     * Play Billing answers after the call returns; here the listener runs synchronously on the
     * caller's thread, as it does in the other query methods.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        if (!ready) {
            listener.onProductDetailsResponse(result(BillingResponseCode.SERVICE_DISCONNECTED, "not connected"), Collections.emptyList());
            return;
        }
        List<ProductDetails> found = new ArrayList<>();
        synchronized (catalog) {
            for (QueryProductDetailsParams.Product product : params.getProductList()) {
                ProductDetails details = catalog.get(product.getProductId());
                if (details != null && details.getProductType().equals(product.getProductType())) {
                    found.add(details);
                }
            }
        }
        listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), found);
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        if (!ready) {
            listener.onQueryPurchasesResponse(result(BillingResponseCode.SERVICE_DISCONNECTED, "not connected"), Collections.emptyList());
            return;
        }
        List<Purchase> owned = new ArrayList<>();
        for (Purchase purchase : ownedPurchases) {
            if (params.getProductType().equals(typeOf(purchase.getProducts().get(0)))) {
                owned.add(purchase);
            }
        }
        listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), owned);
    }

    public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener listener) {
        if (!ready) {
            listener.onPurchaseHistoryResponse(result(BillingResponseCode.SERVICE_DISCONNECTED, "not connected"), Collections.emptyList());
            return;
        }
        List<PurchaseHistoryRecord> records = new ArrayList<>();
        for (PurchaseHistoryRecord record : purchaseHistory) {
            if (params.getProductType().equals(typeOf(record.getProducts().get(0)))) {
                records.add(record);
            }
        }
        listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK, ""), records);
    }

    /** No store UI exists here: every purchase of a catalog product ends "not purchased" (USER_CANCELED), nothing is bought. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "not connected");
        }
        for (BillingFlowParams.ProductDetailsParams item : params.getProductDetailsParamsList()) {
            if (typeOf(item.getProductDetails().getProductId()) == null) {
                return result(BillingResponseCode.ITEM_UNAVAILABLE, "not in the stand-in catalog");
            }
        }
        // The listener runs before launchBillingFlow returns its OK, whereas Play Billing first
        // shows its purchase screen and reports the outcome later.
        purchasesUpdatedListener.onPurchasesUpdated(
                result(BillingResponseCode.USER_CANCELED, "stand-in: no purchase made"), null);
        return result(BillingResponseCode.OK, "");
    }

    /**
     * There is no isReady check here, unlike Play Billing, which answers SERVICE_DISCONNECTED when
     * the client is not connected; consumeAsync also skips that check.
     */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        Purchase purchase = findOwned(params.getPurchaseToken());
        if (purchase == null) {
            listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.ITEM_NOT_OWNED, "unknown purchase token"));
            return;
        }
        purchase.acknowledged = true;
        listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK, ""));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        Purchase purchase = findOwned(params.getPurchaseToken());
        if (purchase == null) {
            listener.onConsumeResponse(result(BillingResponseCode.ITEM_NOT_OWNED, "unknown purchase token"), params.getPurchaseToken());
            return;
        }
        ownedPurchases.remove(purchase);
        listener.onConsumeResponse(result(BillingResponseCode.OK, ""), params.getPurchaseToken());
    }

    /**
     * Test hook, the only way a purchase comes to exist: records an owned purchase of a catalog
     * product and reports it to every connected client's PurchasesUpdatedListener.
     */
    public static Purchase recordPurchaseForTest(String productId) {
        if (typeOf(productId) == null) {
            throw new IllegalArgumentException("not in the stand-in catalog: " + productId);
        }
        long now = System.currentTimeMillis();
        String token = "standin-token-" + productId + "-" + now;
        Purchase purchase = new Purchase(productId, token, "STANDIN." + now, now, Purchase.PurchaseState.PURCHASED);
        ownedPurchases.add(purchase);
        purchaseHistory.add(new PurchaseHistoryRecord(productId));
        for (BillingClient client : liveClients) {
            client.purchasesUpdatedListener.onPurchasesUpdated(
                    result(BillingResponseCode.OK, ""), Collections.singletonList(purchase));
        }
        return purchase;
    }

    /** Test hook: forgets every recorded purchase. */
    public static void clearPurchasesForTest() {
        ownedPurchases.clear();
        purchaseHistory.clear();
    }

    private static Purchase findOwned(String token) {
        for (Purchase purchase : ownedPurchases) {
            if (purchase.getPurchaseToken().equals(token)) {
                return purchase;
            }
        }
        return null;
    }

    private static String typeOf(String productId) {
        synchronized (catalog) {
            ProductDetails details = catalog.get(productId);
            return details == null ? null : details.getProductType();
        }
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    private static void loadCatalog(Context context) {
        synchronized (catalog) {
            if (!catalog.isEmpty()) {
                return;
            }
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    context.getAssets().open(CATALOG_ASSET), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    line = line.trim();
                    if (line.isEmpty() || line.startsWith("#")) {
                        continue;
                    }
                    String[] f = line.split("\\|");
                    String id = f[0].trim();
                    String type = f[1].trim();
                    String title = f[2].trim();
                    long micros = Long.parseLong(f[3].trim());
                    String currency = f[4].trim();
                    String formatted = format(micros, currency);
                    if (ProductType.INAPP.equals(type)) {
                        catalog.put(id, new ProductDetails(id, type, title,
                                new ProductDetails.OneTimePurchaseOfferDetails(formatted, micros, currency), null));
                    } else {
                        String period = f.length > 5 ? f[5].trim() : "P1M";
                        ProductDetails.PricingPhases phases = new ProductDetails.PricingPhases(Collections.singletonList(
                                new ProductDetails.PricingPhase(formatted, micros, currency, period)));
                        catalog.put(id, new ProductDetails(id, type, title, null, Collections.singletonList(
                                new ProductDetails.SubscriptionOfferDetails("standin-offer-" + id, phases))));
                    }
                }
            } catch (IOException e) {
                // No catalog: the store lists nothing.
            }
        }
    }

    private static String format(long micros, String currencyCode) {
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
        format.setCurrency(Currency.getInstance(currencyCode));
        return format.format(micros / 1_000_000.0);
    }
}
