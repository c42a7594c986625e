// Stand-in for ConstraintLayout's solver internals (package-private there): grouping of dependent widgets.
package z;

import java.util.ArrayList;

import wallpaper.constraint.ConstraintWidget;

public final class h_2 {
    /** Adds the widget to the group (a new one when null), and the group to the list. */
    public static n_2 b(ConstraintWidget widget, int orientation, ArrayList list, n_2 group) {
        if (group == null) {
            group = new n_2(orientation);
        }
        if (!group.widgets.contains(widget)) {
            group.widgets.add(widget);
        }
        if (list != null && !list.contains(group)) {
            list.add(group);
        }
        return group;
    }
}
