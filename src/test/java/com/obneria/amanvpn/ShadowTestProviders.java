package com.obneria.amanvpn;

import android.app.AppOpsManager;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Process;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;

/** LocationManager's test providers in the host: for the chosen mock location app, a pushed location becomes the provider's. */
@Implements(LocationManager.class)
public class ShadowTestProviders extends ShadowLocationManager {
    @Implementation
    protected void addTestProvider(String provider, boolean requiresNetwork, boolean requiresSatellite, boolean requiresCell,
            boolean hasMonetaryCost, boolean supportsAltitude, boolean supportsSpeed, boolean supportsBearing, int powerUsage, int accuracy) {
        checkMockApp();
    }

    @Implementation
    protected void setTestProviderEnabled(String provider, boolean enabled) {
        checkMockApp();
        setProviderEnabled(provider, enabled);
    }

    @Implementation
    protected void setTestProviderLocation(String provider, Location location) {
        checkMockApp();
        Location copy = new Location(location);
        copy.setProvider(provider);
        simulateLocation(copy);
    }

    @Implementation
    protected void removeTestProvider(String provider) {
        checkMockApp();
        removeProvider(provider);
    }

    private static void checkMockApp() {
        Context app = RuntimeEnvironment.getApplication();
        if (app.getSystemService(AppOpsManager.class).unsafeCheckOpNoThrow(AppOpsManager.OPSTR_MOCK_LOCATION,
                Process.myUid(), app.getPackageName()) != AppOpsManager.MODE_ALLOWED) {
            throw new SecurityException(app.getPackageName() + " is not the mock location app");
        }
    }
}
