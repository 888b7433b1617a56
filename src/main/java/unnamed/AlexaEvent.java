/*
 * Carries the scope sent with an authorization request. The constructor fixes the name to
 * "alexa:all", and the caller supplies the JSON payload. equals and hashCode both use the same two
 * fields with null checks, so instances that are equal always hash alike.
 */
package unnamed;

import com.amazon.identity.auth.device.api.authorization.Scope;

import org.json.JSONObject;

public final class AlexaEvent implements Scope {
    public final String namespace;
    public final JSONObject payload;

    public AlexaEvent(JSONObject jSONObject) {
        this.namespace = "alexa:all";
        this.payload = jSONObject;
    }

    /** The scope name sent with the authorize request. */
    @Override
    public final String getName() {
        return this.namespace;
    }

    /** The scope data: the product id and the device's serial number. */
    @Override
    public final JSONObject getScopeData() {
        return this.payload;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class match rather than instanceof, so a non-AlexaEvent argument returns false.
        if (AlexaEvent.class != obj.getClass()) {
            return false;
        }
        AlexaEvent alexaEvent = (AlexaEvent) obj;
        String str = this.namespace;
        if (str == null) {
            if (alexaEvent.namespace != null) {
                return false;
            }
        } else if (!str.equals(alexaEvent.namespace)) {
            return false;
        }
        JSONObject jSONObject = this.payload;
        if (jSONObject == null) {
            if (alexaEvent.payload != null) {
                return false;
            }
        } else if (!jSONObject.equals(alexaEvent.payload)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.namespace;
        int i = 0;
        // Uses the usual 31-based combination. With both fields null this gives 0 + 31 = 31, then
        // 31 * 31 + 0 = 961.
        int hashCode2 = (str == null ? 0 : str.hashCode()) + 31;
        JSONObject jSONObject = this.payload;
        if (jSONObject != null) {
            i = jSONObject.hashCode();
        }
        return hashCode2 * 31 + i;
    }
}
