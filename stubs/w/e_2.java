// Stand-in for ConstraintLayout's solver internals (package-private there): an anchor type code (1 to 9) as its ordinal.
package w;

public final class e_2 {
    public static int b(int type) {
        return type - 1;
    }
}
