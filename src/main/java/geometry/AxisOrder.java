package geometry;

/**
 * The order in which the three angles of a rotation are taken.
 */
public enum AxisOrder {
    XYZ,
    XZY,
    YXZ
}
