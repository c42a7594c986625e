// Stand-in for ConstraintLayout's solver internals (package-private there): a group of widgets that depend on each other
// along one orientation.
package z;

import java.util.ArrayList;

import wallpaper.constraint.ConstraintWidget;

public final class n_2 {
    public final ArrayList<ConstraintWidget> widgets = new ArrayList<>();
    public final int orientation;

    public n_2(int orientation) {
        this.orientation = orientation;
    }
}
