/*
 * Configures kotlinx Json to skip unknown keys instead of failing decoding.
 */
package fxc.dev.fox_tracking.inHouse

import kotlinx.serialization.json.JsonBuilder

 internal object InHouseJsonConfig : (JsonBuilder) -> Unit {
    override fun invoke(json: JsonBuilder) {
        json.apply {
            this.ignoreUnknownKeys = true
        }
    }

}
