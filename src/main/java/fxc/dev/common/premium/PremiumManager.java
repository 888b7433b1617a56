/*
 * Holds the app's premium status: one lazily created instance computes isPremium from two
 * PremiumPrefs flags and seeds a MutableStateFlow with that result.
 */
package fxc.dev.common.premium;

import kotlinx.coroutines.flow.MutableStateFlow;

import unnamed.PremiumManagerCompanion;
import unnamed.PremiumProvider;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.Lazy;

public final class PremiumManager implements PremiumProvider {

    public static final PremiumManagerCompanion Companion = new PremiumManagerCompanion(0);
    /**
     * Built through PremiumManagerInstanceFactory on first getValue.
     */
    public static final Lazy<PremiumManager> instance = kotlin.LazyKt.lazy(PremiumManagerInstanceFactory.INSTANCE);

    public final MutableStateFlow<Boolean> state;

    public PremiumManager(int i) {
        this();
    }

    private PremiumManager() {
        // The flow starts with the status at construction time; nothing in this class writes to it
        // again.
        MutableStateFlow<Boolean> state = StateFlowKt.MutableStateFlow(isPremium());

        this.state = state;
    }

    public final boolean isPremium() {
        // True if either the subscription flag or the unlock-by-code flag is set.
        return PremiumPrefs.INSTANCE.isSubscribed() || PremiumPrefs.INSTANCE.isUnlockByCode();
    }
}
