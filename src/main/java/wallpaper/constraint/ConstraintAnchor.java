/*
 * Models one anchor of a widget that can link to an anchor on another widget with a margin.
 * connectTo sets target and adds this anchor to the target's dependents set, and reset removes
 * both, so links can be walked in both directions. hasDependentsConnected and
 * propagateToDependents read that reverse set. resolve stores a resolved value and
 * getResolvedValue reads it back, and each anchor keeps its own solver variable for the linear
 * system.
 */
package wallpaper.constraint;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import solver.AnchorType;

import solver.WidgetGroup;

public final class ConstraintAnchor {
    /**
     * Meaningful only while resolved is true.
     */
    public int resolvedValue;
    public boolean resolved;
    public ConstraintAnchor target;
    public solver.SolverVariable solverVariable;
    /**
     * Anchors whose target is this one; null rather than empty when none are left.
     */
    public HashSet dependents = null;
    public int margin = 0;
    /**
     * Integer.MIN_VALUE means that no gone margin is set.
     */
    public int goneMargin = Integer.MIN_VALUE;
    public final ConstraintWidget owner;
    public final int type;

    public ConstraintAnchor(ConstraintWidget owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    /**
     * Leaves the gone margin unset and keeps the compatibility check.
     */
    public final void connect(ConstraintAnchor toAnchor, int margin) {
        connectTo(toAnchor, margin, Integer.MIN_VALUE, false);
    }

    /**
     * A null target disconnects through reset. forceConnection skips the compatibility check. On success this
     * anchor joins the target's dependents, so the target can reach the anchors that point at it.
     */
    public final boolean connectTo(ConstraintAnchor toAnchor, int margin, int goneMargin, boolean forceConnection) {
        if (toAnchor == null) {
            reset();
            return true;
        }
        if (!forceConnection && !canConnect(toAnchor)) {
            return false;
        }
        this.target = toAnchor;
        if (this.target.dependents == null) {
            this.target.dependents = new HashSet();
        }
        HashSet targetDependents = this.target.dependents;
        if (targetDependents != null) {
            targetDependents.add(this);
        }
        this.margin = margin;
        this.goneMargin = goneMargin;
        return true;
    }

    /**
     * Each dependent's owning widget is passed to Grouping.findDependents with the same
     * orientation, groups and group.
     */
    public final void propagateToDependents(int orientation, ArrayList groups, WidgetGroup group) {
        HashSet dependents = this.dependents;
        if (dependents != null) {
            Iterator it = dependents.iterator();
            while (it.hasNext()) {
                solver.Grouping.findDependents(((ConstraintAnchor) it.next()).owner, orientation, groups, group);
            }
        }
    }

    /**
     * An unresolved anchor reads as 0, the same as an anchor resolved to 0.
     */
    public final int getResolvedValue() {
        if (this.resolved) {
            return this.resolvedValue;
        }
        return 0;
    }

    /**
     * Example: margin 16 with goneMargin 4 returns 4 when the target's owner has visibility 8, and
     * 16 otherwise. An owner with visibility 8 returns 0 whatever margins are set.
     */
    public final int getMargin() {
        if (this.owner.visibility == 8) {
            return 0;
        }
        if (this.goneMargin != Integer.MIN_VALUE && this.target != null && this.target.owner.visibility == 8) {
            return this.goneMargin;
        }
        return this.margin;
    }

    // Anchor on the opposite side of the owner, or null for anchors without one.
    public final ConstraintAnchor getOpposite() {
        // Switches on the ordinal of type. Ordinals 1 to 4 map to the owner's right, bottom, left
        // and top, and any ordinal outside 0 to 8 throws AssertionError.
        switch (solver.AnchorType.ordinal(this.type)) {
            case 0:
            case 5:
            case 6:
            case 7:
            case 8:
                return null;
            case 1:
                return this.owner.right;
            case 2:
                return this.owner.bottom;
            case 3:
                return this.owner.left;
            case 4:
                return this.owner.top;
            default:
                throw new AssertionError(AnchorType.name(this.type));
        }
    }

    /**
     * True as soon as one anchor that points here has the opposite anchor of its own widget
     * connected; a null dependents set gives false.
     */
    public final boolean hasDependentsConnected() {
        if (this.dependents == null) {
            return false;
        }
        Iterator it = this.dependents.iterator();
        while (it.hasNext()) {
            if (((ConstraintAnchor) it.next()).getOpposite().isConnected()) {
                return true;
            }
        }
        return false;
    }

    public final boolean isConnected() {
        return this.target != null;
    }

    /**
     * Equal types always match, except type 6, which needs a baseline on both owners. For other
     * pairs, ordinals 0, 7 and 8 refuse; 1 and 3 accept target types 4 and 2, or 8 on a
     * GuideWidget; 2 and 4 accept 5 and 3, or 9 on a GuideWidget; 5 refuses 2 and 4; 6 refuses 6,
     * 8 and 9.
     */
    public final boolean canConnect(ConstraintAnchor anchor) {
        if (anchor == null) {
            return false;
        }
        int type = this.type;
        int targetType = anchor.type;
        ConstraintWidget targetOwner = anchor.owner;
        if (targetType == type) {
            if (this.type == 6) {
                return targetOwner.hasBaseline && this.owner.hasBaseline;
            }
            return true;
        }
        switch (solver.AnchorType.ordinal(this.type)) {
            case 0:
            case 7:
            case 8:
                return false;
            case 1:
            case 3:
                boolean isHorizontal = targetType == 4 || targetType == 2;
                return targetOwner instanceof GuideWidget ? isHorizontal || targetType == 8 : isHorizontal;
            case 2:
            case 4:
                boolean isVertical = targetType == 5 || targetType == 3;
                return targetOwner instanceof GuideWidget ? isVertical || targetType == 9 : isVertical;
            case 5:
                return (targetType == 2 || targetType == 4) ? false : true;
            case 6:
                return (targetType == 6 || targetType == 8 || targetType == 9) ? false : true;
            default:
                throw new AssertionError(AnchorType.name(this.type));
        }
    }

    public final void reset() {
        // Removes this anchor from the old target's dependents and nulls that set once it is
        // empty, which keeps the null-when-none rule for dependents. Then it clears this anchor's
        // own dependents, link, margins and resolution.
        if (this.target != null && this.target.dependents != null) {
            this.target.dependents.remove(this);
            if (this.target.dependents.size() == 0) {
                this.target.dependents = null;
            }
        }
        this.dependents = null;
        this.target = null;
        this.margin = 0;
        this.goneMargin = Integer.MIN_VALUE;
        this.resolved = false;
        this.resolvedValue = 0;
    }

    /**
     * Reuses an existing variable by resetting it, and allocates only the first time.
     */
    public final void createSolverVariable() {
        if (this.solverVariable == null) {
            this.solverVariable = new solver.SolverVariable(1);
        } else {
            this.solverVariable.reset();
        }
    }

    /**
     * From here on getResolvedValue returns value, until reset.
     */
    public final void resolve(int value) {
        this.resolvedValue = value;
        this.resolved = true;
    }

    @Override
    public final String toString() {
        // Gives the owner's debugName, a colon, and the name of the anchor type.
        return this.owner.debugName + ":" + AnchorType.name(this.type);
    }
}
