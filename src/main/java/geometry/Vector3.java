/*
 * An immutable three-component vector used by Rotation. The constants give the origin and the
 * three unit axes, so callers need not build them.
 */
package geometry;

public final class Vector3 {
    public static final Vector3 ZERO = new Vector3(0.0d, 0.0d, 0.0d);
    public static final Vector3 UNIT_X = new Vector3(1.0d, 0.0d, 0.0d);
    public static final Vector3 UNIT_Y = new Vector3(0.0d, 1.0d, 0.0d);
    public static final Vector3 UNIT_Z = new Vector3(0.0d, 0.0d, 1.0d);
    public final double x;
    public final double y;
    public final double z;

    public Vector3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
