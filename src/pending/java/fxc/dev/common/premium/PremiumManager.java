package fxc.dev.common.premium;

import kotlinx.coroutines.flow.q;

import unnamed.PremiumManagerCompanion;
import unnamed.PremiumProvider;
import unnamed.ViewExtensions;
import unnamed.b21;

public final class PremiumManager implements PremiumProvider {

    public static final PremiumManagerCompanion Companion = new PremiumManagerCompanion(0);
    public static final b21 instance = kotlin.a.a(PremiumManager$Companion$INSTANCE$2.INSTANCE);

    public final q state;

    /**
     * The int argument is ignored.
     */
    public PremiumManager(int i) {
        this();
    }

    private PremiumManager() {
        // Seeded once with the current value; this constructor does not update it later.
        q state = ViewExtensions.mutableStateFlowOf(isPremium());

        this.state = state;
    }

    public final boolean isPremium() {
        // Premium if either flag is set; indexes 0 and 1 must follow the order of the entries in
        // PremiumPrefs.properties.
        return (Boolean) PremiumPrefs.subscribedPref.a(PremiumPrefs.instance, PremiumPrefs.properties[0]) || (Boolean) PremiumPrefs.unlockByCodePref.a(PremiumPrefs.instance, PremiumPrefs.properties[1]);
    }
}
