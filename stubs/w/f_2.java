// Stand-in for ConstraintLayout's solver internals (package-private there): a solver variable.
package w;

public final class f_2 {
    public final int type;
    /** The variable's strength. */
    public int v;

    public f_2(int type) {
        this.type = type;
    }

    /** Makes the variable fresh again for a new solve. */
    public void c() {
        v = 0;
    }
}
