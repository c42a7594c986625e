/*
 * Holds a quaternion as four final doubles; inverse and multiply each build a new quaternion and
 * never change the receiver.
 */
package algebra;

/**
 * A quaternion q0 + q1 i + q2 j + q3 k.
 */
public final class Quaternion {
    public final double q0;
    public final double q1;
    public final double q2;
    public final double q3;

    public Quaternion(double q0, double q1, double q2, double q3) {
        this.q0 = q0;
        this.q1 = q1;
        this.q2 = q2;
        this.q3 = q3;
    }

    public final Quaternion inverse() {
        // This is the squared norm, so the inverse is the conjugate divided by it. For (0, 1, 0,
        // 0) the norm is 1 and the inverse is (0, -1, 0, 0). An all-zero quaternion gives NaN in
        // every component.
        double norm = (q0 * q0) + (q1 * q1) + (q2 * q2) + (q3 * q3);
        return new Quaternion(q0 / norm, -q1 / norm, -q2 / norm, -q3 / norm);
    }

    /**
     * The Hamilton product this * other.
     */
    public final Quaternion multiply(Quaternion o) {
        // The product is not commutative: i times j gives (0, 0, 0, 1), but j times i gives (0, 0,
        // 0, -1).
        return new Quaternion(
                (q0 * o.q0) - (q1 * o.q1) - (q2 * o.q2) - (q3 * o.q3),
                (q0 * o.q1) + (q1 * o.q0) + (q2 * o.q3) - (q3 * o.q2),
                (q0 * o.q2) - (q1 * o.q3) + (q2 * o.q0) + (q3 * o.q1),
                (q0 * o.q3) + (q1 * o.q2) - (q2 * o.q1) + (q3 * o.q0));
    }
}
