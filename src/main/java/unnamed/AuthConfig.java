package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.amazon.identity.auth.device.api.authorization.Region;
import com.amazon.identity.auth.device.authorization.Service;
import com.amazon.identity.auth.device.authorization.Stage;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

public abstract class AuthConfig {

    /**
     * Maps the endpoint to use given various parameters.
     * <p>
     * <b>Key:</b> A string representation of the {@link Service}, {@link Stage}, the boolean flag,
     * and the {@link Region}.<br>
     * <b>Value:</b> The URL that should be used for the particular key.
     */
    public static final HashMap<String, String> endpoints = new HashMap<>();

    /**
     * Maps endpoint URLs to their {@link Region}.
     * <p>
     * <b>Key:</b> The URL of a host.<br>
     * <b>Value:</b> The {@link Region} corresponding to the host in the URL.
     */
    public static final HashMap<String, Region> regionByHost = new HashMap<>();


    /**
     * The {@link Service} that will be used in URL construction.
     */
    public Service service;

    /**
     * The {@link Stage} that will be used in URL construction.
     */
    public Stage stage = Stage.PROD;

    /**
     * Flag that will be used in URL construction.
     */
    public boolean useStaging = false;

    /**
     * The {@link Region} that will be used in URL construction.
     * <p>
     * Initialised from the stored region mode; {@link Region#AUTO} is resolved from the endpoint URL's host.
     */
    public Region region = Region.NA;

    /**
     * The endpoint URL used to detect the region.
     */
    public String endpointUrl;


    public AuthConfig(Context context, ClientInfo clientInfo) {
        SharedPreferences sharedPreferences_read = context.getSharedPreferences(
            "com.amazon.lwa.LWASharedPreferences",
            Context.MODE_PRIVATE);

        String defaultRegionMode = sharedPreferences_read
            .getString("com.amazon.lwa.regionMode",
                Region.AUTO.toString()
            );

        // Throws IllegalArgumentException if the stored string is not a Region constant name. A
        // missing key gives AUTO.
        region = Region.valueOf(defaultRegionMode);

        if (clientInfo != null) {
            endpointUrl = clientInfo.serviceUrl;
        }
    }


    public final String getEndpoint() {
        // AUTO is resolved on first use and written back, so later calls reuse the detected
        // region.
        if (Region.AUTO == region) {
            region = detectRegion();
        }

        String buildKey_baseName = buildKey(
            service,
            stage,
            useStaging,
            region);

        // Null when no endpoint was registered under that key.
        return endpoints.get(buildKey_baseName);
    }

    public static void putEndpoint(
            Service service,
            Stage stage,
            boolean useStaging,
            Region region,
            String endpoint) {

        String buildKey_baseName = buildKey(
            service,
            stage,
            useStaging,
            region);

        endpoints.put(buildKey_baseName, endpoint);

        boolean isAuto = Region.AUTO == region;
        boolean isPanda = Service.PANDA == service;

        // Only non-AUTO PANDA endpoints are recorded for detection. Registering the same endpoint
        // again keeps the last region.
        if (!isAuto && isPanda) {
            regionByHost.put(endpoint, region);
        }
    }

    /**
     * Builds a key to be used for {@link #endpoints}.
     */
    public static String buildKey(
            Service service,
            Stage stage,
            boolean isCipSigned,
            Region region) {

        // The flag renders as true or false, giving keys shaped like "service.stage.true.region".
        return String.format("%s.%s.%s.%s",
            service.toString(),
            stage.toString(),
            isCipSigned,
            region.toString());
    }

    public final Region detectRegion() {
        Region region = Region.NA;

        try {
            String endpointUrl = this.endpointUrl;

            // Without an endpoint URL, or if it is malformed, the region stays NA.
            if (endpointUrl != null) {
                URL url = new URL(endpointUrl);

                String host = url.getHost();
                String host_https = "https://" + host;

                HashMap<String, Region> regionByHost = AuthConfig.regionByHost;
                // A host that was never registered keeps NA.
                region = regionByHost.getOrDefault(host_https, Region.NA);
            }

        } catch (MalformedURLException e) {
        }

        return region;
    }
}
