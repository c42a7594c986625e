/*
 * Computes a barrier line just past the outermost edge of a group of widgets, on one of four sides
 * chosen by barrierType. solveBarrier tries a direct answer: once every counted widget has a
 * resolved edge, it takes the smallest or largest, adds margin, pins x or y and sets resolved.
 * addToSolver calls solveBarrier first. When that succeeds it only pins both sides of the barrier;
 * otherwise it emits inequality and equality rows that tie the barrier's active side to each
 * counted widget and to the parent. The next addToSolver call consumes a resolved result by
 * clearing the flag.
 */
package wallpaper.constraint;


public final class Barrier extends ConstraintHelper {
    /**
     * Values 0 and 1 place the barrier horizontally (x) and 2 and 3 vertically (y); 0 and 2 take
     * the smallest edge, 1 and 3 the largest. Any other value gives orientation -1 and adds no
     * barrier rows.
     */
    public int barrierType;
    /**
     * When false, widgets whose allowedInBarrier returns false are left out of every loop except
     * toString.
     */
    public boolean allowsGoneWidgets;
    /**
     * Offset added to the outermost edge, and folded into every per-widget solver row.
     */
    public int margin;
    /**
     * Set only by a successful solveBarrier, and cleared by addToSolver once it has pinned the
     * position.
     */
    public boolean resolved;

    @Override
    public final boolean isResolved() {
        return this.resolved;
    }

    @Override
    public final boolean isSolved() {
        return this.resolved;
    }

    /**
     * Returns false and changes nothing while any counted widget lacks a resolved edge, or when
     * there are no widgets. Types 0 and 1 test isResolved, types 2 and 3 test isSolved.
     */
    public final boolean solveBarrier() {
        boolean allSolved = true;
        for (int i = 0; i < this.widgetCount; i++) {
            ConstraintWidget widget = this.widgets[i];
            // A widget counts when allowsGoneWidgets is set or it is not gone (a barrier always
            // counts). Every loop in this class uses the same filter.
            if (this.allowsGoneWidgets || widget.allowedInBarrier()) {
                if ((this.barrierType == 0 || this.barrierType == 1) && !widget.isResolved()) {
                    allSolved = false;
                } else if ((this.barrierType == 2 || this.barrierType == 3) && !widget.isSolved()) {
                    allSolved = false;
                }
            }
        }
        if (allSolved && this.widgetCount > 0) {
            // Example for type 1 with margin 8: counted widgets whose anchor 4 resolves to 120 and
            // 80 give edge 120, position 128, and setX(128, 128).
            int edge = 0;
            boolean seeded = false;
            for (int i = 0; i < this.widgetCount; i++) {
                ConstraintWidget widget = this.widgets[i];
                if (this.allowsGoneWidgets || widget.allowedInBarrier()) {
                    // The first counted widget seeds edge, so min and max never start from 0.
                    if (!seeded) {
                        if (this.barrierType == 0) {
                            edge = widget.getAnchor(2).getResolvedValue();
                        } else if (this.barrierType == 1) {
                            edge = widget.getAnchor(4).getResolvedValue();
                        } else if (this.barrierType == 2) {
                            edge = widget.getAnchor(3).getResolvedValue();
                        } else if (this.barrierType == 3) {
                            edge = widget.getAnchor(5).getResolvedValue();
                        }
                        seeded = true;
                    }
                    if (this.barrierType == 0) {
                        edge = Math.min(edge, widget.getAnchor(2).getResolvedValue());
                    } else if (this.barrierType == 1) {
                        edge = Math.max(edge, widget.getAnchor(4).getResolvedValue());
                    } else if (this.barrierType == 2) {
                        edge = Math.min(edge, widget.getAnchor(3).getResolvedValue());
                    } else if (this.barrierType == 3) {
                        edge = Math.max(edge, widget.getAnchor(5).getResolvedValue());
                    }
                }
            }
            int position = edge + this.margin;
            // Both coordinates on the axis get the same position, so the barrier has zero extent.
            if (this.barrierType == 0 || this.barrierType == 1) {
                setX(position, position);
            } else {
                setY(position, position);
            }
            this.resolved = true;
            return true;
        }
        return false;
    }

    /**
     * Returns 0 for the horizontal types, 1 for the vertical ones and -1 for any other value.
     */
    public final int getOrientation() {
        if (this.barrierType == 0 || this.barrierType == 1) {
            return 0;
        }
        return (this.barrierType == 2 || this.barrierType == 3) ? 1 : -1;
    }

    @Override
    public final void addToSolver(solver.LinearSystem system, boolean optimize) {
        // With the order left, right, top, bottom, barrierType picks the active side directly: 0
        // left, 1 right, 2 top, 3 bottom.
        this.listAnchors[0] = this.left;
        this.listAnchors[2] = this.top;
        this.listAnchors[1] = this.right;
        this.listAnchors[3] = this.bottom;
        // Variables for all four sides are created before the type check, so even an out-of-range
        // type leaves them registered with the system.
        for (int i = 0; i < this.listAnchors.length; i++) {
            ConstraintAnchor anchor = this.listAnchors[i];
            anchor.solverVariable = system.createObjectVariable(anchor);
        }
        if (this.barrierType < 0 || this.barrierType >= 4) {
            return;
        }
        ConstraintAnchor position = this.listAnchors[this.barrierType];
        if (!this.resolved) {
            solveBarrier();
        }
        // A direct result pins both sides to x (or y) and clears resolved, so a later call
        // computes the position again instead of reusing an old one.
        if (this.resolved) {
            this.resolved = false;
            if (this.barrierType == 0 || this.barrierType == 1) {
                system.addEquality(this.left.solverVariable, this.x);
                system.addEquality(this.right.solverVariable, this.x);
                return;
            } else {
                if (this.barrierType == 2 || this.barrierType == 3) {
                    system.addEquality(this.top.solverVariable, this.y);
                    system.addEquality(this.bottom.solverVariable, this.y);
                    return;
                }
                return;
            }
        }
        // Set when a counted widget has dimension behaviour 3 on the barrier's axis with both sides
        // connected. In that case the strength stays 4.
        boolean hasMatchConstraintWidgets = false;
        for (int i = 0; i < this.widgetCount; i++) {
            ConstraintWidget widget = this.widgets[i];
            if (this.allowsGoneWidgets || widget.allowedInBarrier()) {
                if (((this.barrierType == 0 || this.barrierType == 1) && widget.dimensionBehaviours[0] == 3 && widget.left.target != null && widget.right.target != null) || ((this.barrierType == 2 || this.barrierType == 3) && widget.dimensionBehaviours[1] == 3 && widget.top.target != null && widget.bottom.target != null)) {
                    hasMatchConstraintWidgets = true;
                }
            }
        }
        // A dependent counts only when the anchor on the far side of its own widget is connected
        // as well (see hasDependentsConnected).
        boolean hasHorizontalDependents = this.left.hasDependentsConnected() || this.right.hasDependentsConnected();
        boolean hasVerticalDependents = this.top.hasDependentsConnected() || this.bottom.hasDependentsConnected();
        // Strength rises to 5 only when the barrier's anchors on its axis have such dependents and
        // no counted widget passed the check above; otherwise the per-widget equalities use 4.
        int strength = 4;
        if (!hasMatchConstraintWidgets && ((this.barrierType == 0 && hasHorizontalDependents) || ((this.barrierType == 2 && hasVerticalDependents) || ((this.barrierType == 1 && hasHorizontalDependents) || (this.barrierType == 3 && hasVerticalDependents))))) {
            strength = 5;
        }
        for (int i = 0; i < this.widgetCount; i++) {
            ConstraintWidget widget = this.widgets[i];
            if (this.allowsGoneWidgets || widget.allowedInBarrier()) {
                // The widget anchor at the same listAnchors index as the barrier's active side
                // gets a fresh variable, which replaces any variable it had.
                solver.SolverVariable widgetVariable = system.createObjectVariable(widget.listAnchors[this.barrierType]);
                widget.listAnchors[this.barrierType].solverVariable = widgetVariable;
                // The widget's own margin counts only when that anchor is attached to this
                // barrier; a link to any other anchor contributes 0. Example: a widget margin of 4
                // to this barrier and a barrier margin of 10 give 6 in a type 0 lower-than row, 14
                // in a type 1 greater-than row, and 14 in the equality.
                int margin = (widget.listAnchors[this.barrierType].target == null || widget.listAnchors[this.barrierType].target.owner != this) ? 0 : widget.listAnchors[this.barrierType].margin;
                // Each counted widget gets an inequality row with a fresh slack, plus an equality
                // with the same combined margin at that strength.
                if (this.barrierType == 0 || this.barrierType == 2) {
                    solver.ArrayRow row = system.createRow();
                    solver.SolverVariable slack = system.createSlackVariable();
                    slack.strength = 0;
                    row.createRowLowerThan(position.solverVariable, widgetVariable, slack, this.margin - margin);
                    system.addConstraint(row);
                } else {
                    solver.ArrayRow row = system.createRow();
                    solver.SolverVariable slack = system.createSlackVariable();
                    slack.strength = 0;
                    row.createRowGreaterThan(position.solverVariable, widgetVariable, slack, this.margin + margin);
                    system.addConstraint(row);
                }
                system.addEquality(position.solverVariable, widgetVariable, margin + this.margin, strength);
            }
        }
        // The other side of the barrier is held equal to the first at strength 8, then the barrier
        // is pulled toward one parent edge at strength 4 and the other at 0. For type 0, left is
        // pulled toward the parent's right and then its left. parent must be non-null and have its
        // anchor variables.
        if (this.barrierType == 0) {
            system.addEquality(this.right.solverVariable, this.left.solverVariable, 0, 8);
            system.addEquality(this.left.solverVariable, this.parent.right.solverVariable, 0, 4);
            system.addEquality(this.left.solverVariable, this.parent.left.solverVariable, 0, 0);
        } else if (this.barrierType == 1) {
            system.addEquality(this.left.solverVariable, this.right.solverVariable, 0, 8);
            system.addEquality(this.left.solverVariable, this.parent.left.solverVariable, 0, 4);
            system.addEquality(this.left.solverVariable, this.parent.right.solverVariable, 0, 0);
        } else if (this.barrierType == 2) {
            system.addEquality(this.bottom.solverVariable, this.top.solverVariable, 0, 8);
            system.addEquality(this.top.solverVariable, this.parent.bottom.solverVariable, 0, 4);
            system.addEquality(this.top.solverVariable, this.parent.top.solverVariable, 0, 0);
        } else if (this.barrierType == 3) {
            system.addEquality(this.top.solverVariable, this.bottom.solverVariable, 0, 8);
            system.addEquality(this.top.solverVariable, this.parent.top.solverVariable, 0, 4);
            system.addEquality(this.top.solverVariable, this.parent.bottom.solverVariable, 0, 0);
        }
    }

    /**
     * Barriers are counted in any enclosing barrier's loops, even when allowsGoneWidgets is false.
     */
    @Override
    public final boolean allowedInBarrier() {
        return true;
    }

    @Override
    public final String toString() {
        // Lists the debugName of every widget, counted or not, for example "[Barrier] b {w1, w2}".
        String str = "[Barrier] " + this.debugName + " {";
        for (int i = 0; i < this.widgetCount; i++) {
            ConstraintWidget constraintWidget = this.widgets[i];
            if (i > 0) {
                str = str + ", ";
            }
            str = str + constraintWidget.debugName;
        }
        return str + "}";
    }
}
