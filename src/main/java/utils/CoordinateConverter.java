/*
 * Undoes the Chinese coordinate shifts to give approximate WGS-84 points. bd09ToWGS84 first
 * reverses the BD-09 shift and rotation to get a GCJ-02 point, then passes it to gcj02ToWGS84.
 * That method subtracts the offset that offset() builds from the two transform polynomials. Points
 * outside the rectangle in outOfChina pass through unchanged.
 */
package utils;

/**
 * Converts the Chinese map coordinate systems back to WGS-84 (GPS). GCJ-02 is WGS-84 with an
 * offset applied inside China; BD-09 is GCJ-02 with a further rotation. Results are
 * {longitude, latitude}.
 */
public class CoordinateConverter {
    /**
     * A and EE turn the transform's output into degrees inside offset(), through the ellipsoid
     * radii of curvature at the point's latitude.
     */
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    public static double[] gcj02ToWGS84(double lon, double lat) {
        if (outOfChina(lon, lat)) {
            return new double[]{lon, lat};
        }
        // The offset at the GCJ-02 point stands for the offset at the unknown WGS-84 point.
        double[] offset = offset(lon, lat);
        return new double[]{lon - offset[0], lat - offset[1]};
    }

    public static double[] bd09ToWGS84(double lon, double lat) {
        // Removes BD-09's fixed shift of 0.0065 in longitude and 0.006 in latitude. It then undoes
        // the small radius and angle perturbation in polar form about the origin.
        double x = lon - 0.0065;
        double y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return gcj02ToWGS84(z * Math.cos(theta), z * Math.sin(theta));
    }

    private static boolean outOfChina(double lon, double lat) {
        // A plain rectangle in degrees, so a point on an edge value counts as inside and gets
        // shifted.
        return lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    private static double[] offset(double lon, double lat) {
        // Both polynomials take coordinates relative to lon 105, lat 35; for example, lon 116, lat
        // 40 gives x = 11 and y = 5.
        double dLat = transformLat(lon - 105.0, lat - 35.0);
        double dLon = transformLon(lon - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // Converts the metre shifts into degrees. Latitude divides by the meridian radius
        // A(1-EE)/(1-EE·sin²φ)^1.5, and longitude by the parallel's radius A·cosφ/√(1-EE·sin²φ).
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        dLon = (dLon * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[]{dLon, dLat};
    }

    private static double transformLat(double x, double y) {
        // The abs inside sqrt keeps the term defined west of lon 105, where x is negative.
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }
}
