/*
 * Two steps, run in order, turn a subscription product into the price to show:
 * selectSubscriptionOffer finds the offer and selectPricingPhase takes a phase of it; each yields
 * null when the list it looks at is missing or empty.
 */
package unnamed;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

/**
 * Picks the subscription offer and pricing phase whose price is shown: the base-plan offer, and
 * its last phase, i.e. the recurring price after any free or introductory phases (as
 * {@link SubscriptionProduct} does when no offer id is configured).
 */
public final class OfferSelector {
    private OfferSelector() {
    }

    /** The base-plan offer (the one without an offer id), else the first offer; null if none. */
    public static ProductDetails.SubscriptionOfferDetails selectSubscriptionOffer(ProductDetails details) {
        List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
        if (offers == null || offers.isEmpty()) {
            return null;
        }
        for (ProductDetails.SubscriptionOfferDetails offer : offers) {
            // A null offer id marks the base plan, so offers [trial with id, base plan] give the
            // base plan although it comes second.
            if (offer.getOfferId() == null) {
                return offer;
            }
        }
        // No base plan among them: the first listed offer wins.
        return offers.get(0);
    }

    /** The offer's last pricing phase, or null if it has none. */
    public static ProductDetails.PricingPhase selectPricingPhase(ProductDetails.SubscriptionOfferDetails offer) {
        // offer must not be null, so pass only a non-null result of selectSubscriptionOffer.
        ProductDetails.PricingPhases phases = offer.getPricingPhases();
        List<ProductDetails.PricingPhase> list = phases == null ? null : phases.getPricingPhaseList();
        // Phases run in billing order, so with [free week, intro month, recurring month] the
        // recurring month is chosen; a one-phase offer returns its only phase.
        return list == null || list.isEmpty() ? null : list.get(list.size() - 1);
    }
}
