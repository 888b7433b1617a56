/*
 * Persists two premium flags through Kotpref, both false until set.
 */
package fxc.dev.common.premium

import com.chibatching.kotpref.KotprefModel

object PremiumPrefs : KotprefModel() {
    var isSubscribed by booleanPref(false)
    var isUnlockByCode by booleanPref(false)

}
