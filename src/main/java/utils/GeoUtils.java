package utils;

import com.obneria.amanvpn.bean.LatLng;

/**
 * Great-circle helpers on a spherical earth: distances in metres, bearings in degrees from north.
 */
public class GeoUtils {
    /**
     * Mean earth radius; on a sphere the error against the ellipsoid stays within about 0.5%.
     */
    private static final double EARTH_RADIUS = 6371000.0;

    public static double distance(LatLng from, LatLng to) {
        double lat1 = Math.toRadians(from.latitude);
        double lat2 = Math.toRadians(to.latitude);
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(to.longitude - from.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        // Haversine formula. Rounding can push sqrt(h) just above 1 for near-antipodal points, and
        // asin would then return NaN, so min clamps it.
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }

    public static double bearing(LatLng from, LatLng to) {
        double lat1 = Math.toRadians(from.latitude);
        double lat2 = Math.toRadians(to.latitude);
        double dLon = Math.toRadians(to.longitude - from.longitude);
        double y = Math.sin(dLon) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLon);
        // atan2 gives -180..180; adding 360 and taking % 360 maps it to 0..360, e.g. -90 becomes
        // 270.
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    /**
     * The point reached from start going the distance along the bearing.
     */
    public static LatLng destination(LatLng start, double bearing, double distance) {
        double d = distance / EARTH_RADIUS;
        double b = Math.toRadians(bearing);
        double lat1 = Math.toRadians(start.latitude);
        double lon1 = Math.toRadians(start.longitude);
        double lat2 = Math.asin(Math.sin(lat1) * Math.cos(d) + Math.cos(lat1) * Math.sin(d) * Math.cos(b));
        double lon2 = lon1 + Math.atan2(Math.sin(b) * Math.sin(d) * Math.cos(lat1),
                Math.cos(d) - Math.sin(lat1) * Math.sin(lat2));
        // Normalises longitude to -180..180. For example, 190 gives (730 % 360) - 180 = -170.
        return new LatLng(Math.toDegrees(lat2), (Math.toDegrees(lon2) + 540) % 360 - 180);
    }

    /**
     * True when no step could be computed (a NaN point, as from a NaN bearing): the walker then
     * takes the target itself.
     */
    public static boolean hasArrived(LatLng point) {
        return Double.isNaN(point.latitude) || Double.isNaN(point.longitude);
    }
}
