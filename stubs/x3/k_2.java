// Stand-in for ConstraintLayout's solver internals (package-private there): an anchor type code as its name.
package x3;

public final class k_2 {
    private static final String[] NAMES = {"NONE", "LEFT", "TOP", "RIGHT", "BOTTOM", "BASELINE", "CENTER",
        "CENTER_X", "CENTER_Y"};

    public static String d(int type) {
        return type >= 1 && type <= NAMES.length ? NAMES[type - 1] : "null";
    }
}
