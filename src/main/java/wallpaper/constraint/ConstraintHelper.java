/*
 * Keeps the widgets in a growable array whose first widgetCount slots are filled; add ignores null
 * and the helper itself, but not duplicates.
 */
package wallpaper.constraint;

import java.util.Arrays;

/**
 * A widget placed from a set of other widgets.
 */
public class ConstraintHelper extends ConstraintWidget {
    public ConstraintWidget[] widgets = new ConstraintWidget[4];
    public int widgetCount;

    public void add(ConstraintWidget widget) {
        if (widget == this || widget == null) {
            return;
        }
        // A full array doubles, so the fifth add grows it from 4 slots to 8.
        if (widgetCount == widgets.length) {
            widgets = Arrays.copyOf(widgets, widgets.length * 2);
        }
        widgets[widgetCount++] = widget;
    }
}
