// Stand-in for ConstraintLayout's solver internals (package-private there): grouping of dependent widgets.
package solver;

import java.util.ArrayList;

import wallpaper.constraint.ConstraintWidget;

public final class Grouping {
    /** Adds the widget to the group (a new one when null), and the group to the list. */
    public static WidgetGroup findDependents(ConstraintWidget widget, int orientation, ArrayList list, WidgetGroup group) {
        if (group == null) {
            group = new WidgetGroup(orientation);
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
