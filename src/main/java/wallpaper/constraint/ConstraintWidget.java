package wallpaper.constraint;

/**
 * A laid-out element with four edge anchors (and baseline and centre ones), its position once
 * solved, and its parent.
 */
public class ConstraintWidget {
    public final ConstraintAnchor left = new ConstraintAnchor(this, 2);
    public final ConstraintAnchor top = new ConstraintAnchor(this, 3);
    public final ConstraintAnchor right = new ConstraintAnchor(this, 4);
    public final ConstraintAnchor bottom = new ConstraintAnchor(this, 5);
    public final ConstraintAnchor baseline = new ConstraintAnchor(this, 6);
    public final ConstraintAnchor center = new ConstraintAnchor(this, 7);
    public final ConstraintAnchor centerX = new ConstraintAnchor(this, 8);
    public final ConstraintAnchor centerY = new ConstraintAnchor(this, 9);
    /**
     * Left, right, top, bottom: the order of Barrier's types.
     */
    public ConstraintAnchor[] listAnchors = {left, right, top, bottom};
    public ConstraintWidget parent;
    public int x;
    public int y;
    /**
     * Horizontal and vertical; 3 is a size set by constraints.
     */
    public int[] dimensionBehaviours = {1, 1};
    public int visibility;
    public boolean hasBaseline;
    public String debugName;

    /**
     * Type codes 1 to 9: none, left, top, right, bottom, baseline, center, center x, center y.
     */
    public ConstraintAnchor getAnchor(int type) {
        switch (type) {
            case 2:
                return left;
            case 3:
                return top;
            case 4:
                return right;
            case 5:
                return bottom;
            case 6:
                return baseline;
            case 7:
                return center;
            case 8:
                return centerX;
            case 9:
                return centerY;
            default:
                return null;
        }
    }

    public boolean isResolved() {
        return left.resolved && right.resolved;
    }

    public boolean isSolved() {
        return top.resolved && bottom.resolved;
    }

    /**
     * Whether a barrier counts this widget: it does unless the widget is gone (visibility 8).
     */
    public boolean allowedInBarrier() {
        return visibility != 8;
    }

    /**
     * Places the widget horizontally from start to end and resolves both edges.
     */
    public void setX(int start, int end) {
        x = start;
        left.resolve(start);
        right.resolve(end);
    }

    public void setY(int start, int end) {
        y = start;
        top.resolve(start);
        bottom.resolve(end);
    }

    public void addToSolver(solver.LinearSystem system, boolean optimize) {
        for (ConstraintAnchor anchor : listAnchors) {
            anchor.solverVariable = system.createObjectVariable(anchor);
        }
    }
}
