/*
 * Gives a product's price in micros, or null. In-app products use the one-time offer's price.
 * Every other type uses the offer and pricing phase picked by OfferSelector. A missing details
 * object, offer or phase gives null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.android.billingclient.api.ProductDetails;

import fxc.dev.fox_billing.model.IAPProductType;

public abstract class PurchasePriceKt {
    public static final Long getPurchasePrice(SubscriptionProduct product) {
        Intrinsics.checkNotNullParameter(product, "<this>");
        IAPProductType inApp = IAPProductType.InApp;
        Long price = null;
        ProductDetails productDetails = product.details;
        // Any type other than InApp, including null, takes the subscription path.
        if (product.type == inApp) {
            if (productDetails != null) {
                ProductDetails.OneTimePurchaseOfferDetails oneTimeOffer = productDetails.getOneTimePurchaseOfferDetails();
                if (oneTimeOffer != null) {
                    // Micros are millionths of the currency unit, e.g. 1990000 means 1.99.
                    price = oneTimeOffer.getPriceAmountMicros();
                }
            }
        } else if (productDetails != null) {
            ProductDetails.SubscriptionOfferDetails subscriptionOffer = OfferSelector.selectSubscriptionOffer(productDetails);
            if (subscriptionOffer != null) {
                ProductDetails.PricingPhase pricingPhase = OfferSelector.selectPricingPhase(subscriptionOffer);
                if (pricingPhase != null) {
                    price = pricingPhase.getPriceAmountMicros();
                }
            }
        }
        return price;
    }
}
