/*
 * Maps test-provider calls onto ShadowLocationManager's own provider state. A newly added provider
 * starts disabled until it is enabled. A pushed location is copied, tagged with the provider's
 * name and simulated, and removing a provider drops it.
 */
package com.obneria.amanvpn;

import android.location.Location;
import android.location.LocationManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;

/** LocationManager's test providers in the host: a location pushed to one becomes that provider's location. */
@Implements(LocationManager.class)
public class ShadowTestProviders extends ShadowLocationManager {
    @Implementation
    protected void addTestProvider(String provider, boolean requiresNetwork, boolean requiresSatellite, boolean requiresCell,
            boolean hasMonetaryCost, boolean supportsAltitude, boolean supportsSpeed, boolean supportsBearing, int powerUsage, int accuracy) {
        setProviderEnabled(provider, false);
    }

    @Implementation
    protected void setTestProviderEnabled(String provider, boolean enabled) {
        setProviderEnabled(provider, enabled);
    }

    @Implementation
    protected void setTestProviderLocation(String provider, Location location) {
        // A copy keeps the caller's Location unchanged. It carries this provider's name so the
        // simulated fix is recorded for that provider.
        Location copy = new Location(location);
        copy.setProvider(provider);
        simulateLocation(copy);
    }

    @Implementation
    protected void removeTestProvider(String provider) {
        removeProvider(provider);
    }
}
