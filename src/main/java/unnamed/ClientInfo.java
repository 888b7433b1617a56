/*
 * A mutable holder: serviceUrl can be reassigned after construction and may be null.
 */
package unnamed;

/**
 * The registered client as {@link AuthConfig} reads it: the service URL its region is detected from.
 */
public class ClientInfo {
    public String serviceUrl;

    public ClientInfo(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }
}
