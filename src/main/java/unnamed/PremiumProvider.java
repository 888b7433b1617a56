/*
 * Lets callers ask for premium status without knowing where it is kept.
 */
package unnamed;

/** Tells whether the user has premium (subscription or unlock code). */
public interface PremiumProvider {
    boolean isPremium();
}
