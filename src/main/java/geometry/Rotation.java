package geometry;

/**
 * A rotation held as the unit quaternion (q0, q1, q2, q3), q0 being the scalar part.
 */
public final class Rotation {
    public final double q0;
    public final double q1;
    public final double q2;
    public final double q3;

    public Rotation(double q0, double q1, double q2, double q3, boolean normalize) {
        if (normalize) {
            double inverseNorm = 1.0d / Math.sqrt((q0 * q0) + (q1 * q1) + (q2 * q2) + (q3 * q3));
            q0 *= inverseNorm;
            q1 *= inverseNorm;
            q2 *= inverseNorm;
            q3 *= inverseNorm;
        }
        this.q0 = q0;
        this.q1 = q1;
        this.q2 = q2;
        this.q3 = q3;
    }

    public final Vector3 applyTo(Vector3 u) {
        return rotate(q0, u);
    }

    public final Vector3 applyInverseTo(Vector3 u) {
        return rotate(-q0, u);
    }

    // v' = 2 (s (s v + w x v) + (w . v) w) - v, for the unit quaternion (s, w).
    private Vector3 rotate(double s, Vector3 u) {
        double dot = (q1 * u.x) + (q2 * u.y) + (q3 * u.z);
        return new Vector3(
                (2.0d * ((s * ((u.x * s) - ((q2 * u.z) - (q3 * u.y)))) + (dot * q1))) - u.x,
                (2.0d * ((s * ((u.y * s) - ((q3 * u.x) - (q1 * u.z)))) + (dot * q2))) - u.y,
                (2.0d * ((s * ((u.z * s) - ((q1 * u.y) - (q2 * u.x)))) + (dot * q3))) - u.z);
    }
}
