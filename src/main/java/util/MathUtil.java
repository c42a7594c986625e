/*
 * Static pass-throughs to java.lang.Math; all angles, given or returned, are in radians, and asin
 * yields NaN outside -1..1.
 */
package util;

public final class MathUtil {
    public static final double cos(double a) {
        return Math.cos(a);
    }

    public static final double sin(double a) {
        return Math.sin(a);
    }

    public static final double atan2(double y, double x) {
        return Math.atan2(y, x);
    }

    public static final double asin(double a) {
        return Math.asin(a);
    }
}
