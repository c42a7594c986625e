package geometry;

/**
 * The angles of a rotation are undefined at this orientation.
 */
public final class GimbalLockException extends RuntimeException {
    public final boolean cardan;

    public GimbalLockException(boolean cardan) {
        super(cardan ? "Cardan angles singularity" : "Euler angles singularity");
        this.cardan = cardan;
    }
}
