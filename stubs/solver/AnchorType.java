// Stand-in for ConstraintLayout's solver internals (package-private there): an anchor type code (1 to 9) as its
// ordinal and as its name.
package solver;

public final class AnchorType {
    private static final String[] NAMES = {"NONE", "LEFT", "TOP", "RIGHT", "BOTTOM", "BASELINE", "CENTER",
        "CENTER_X", "CENTER_Y"};

    public static int ordinal(int type) {
        return type - 1;
    }

    public static String name(int type) {
        return type >= 1 && type <= NAMES.length ? NAMES[type - 1] : "null";
    }
}
