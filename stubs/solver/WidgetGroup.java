// Stand-in for ConstraintLayout's solver internals (package-private there): a group of widgets that depend on each other
// along one orientation.
package solver;

import java.util.ArrayList;

import wallpaper.constraint.ConstraintWidget;

public final class WidgetGroup {
    public final ArrayList<ConstraintWidget> widgets = new ArrayList<>();
    public final int orientation;

    public WidgetGroup(int orientation) {
        this.orientation = orientation;
    }
}
