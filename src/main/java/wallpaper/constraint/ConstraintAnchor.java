package wallpaper.constraint;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import x3.k_2;

import z.n_2;

/**
 * One attachment side of a widget. It keeps its target, margins, the anchors that point at it
 * (dependents) and its resolved position.
 */
public final class ConstraintAnchor {
    public int resolvedValue;
    public boolean resolved;
    public ConstraintAnchor target;
    public w.f_2 solverVariable;
    public HashSet dependents = null;
    public int margin = 0;
    /**
     * Integer.MIN_VALUE means no gone margin is set.
     */
    public int goneMargin = Integer.MIN_VALUE;
    public final ConstraintWidget owner;
    public final int type;

    public ConstraintAnchor(ConstraintWidget constraintWidget, int i) {
        this.owner = constraintWidget;
        this.type = i;
    }

    public final void connect(ConstraintAnchor constraintAnchor, int i) {
        connectTo(constraintAnchor, i, Integer.MIN_VALUE, false);
    }

    /**
     * A null target disconnects through reset. z2 skips the compatibility check. On success this
     * anchor joins the target's dependents, so the target can reach the anchors that point at it.
     */
    public final boolean connectTo(ConstraintAnchor constraintAnchor, int i, int i6, boolean z2) {
        if (constraintAnchor == null) {
            reset();
            return true;
        }
        if (!z2 && !canConnect(constraintAnchor)) {
            return false;
        }
        this.target = constraintAnchor;
        // The dependents set is created lazily. reset sets it back to null once it is empty.
        if (this.target.dependents == null) {
            this.target.dependents = new HashSet();
        }
        HashSet hashSet = this.target.dependents;
        if (hashSet != null) {
            hashSet.add(this);
        }
        this.margin = i;
        this.goneMargin = i6;
        return true;
    }

    public final void propagateToDependents(int i, ArrayList arrayList, n_2 group) {
        HashSet hashSet = this.dependents;
        if (hashSet != null) {
            Iterator it = hashSet.iterator();
            while (it.hasNext()) {
                z.h_2.b(((ConstraintAnchor) it.next()).owner, i, arrayList, group);
            }
        }
    }

    /**
     * An unresolved anchor reports 0, the same as a position of 0.
     */
    public final int getResolvedValue() {
        if (this.resolved) {
            return this.resolvedValue;
        }
        return 0;
    }

    /**
     * A hidden owner (visibility 8) adds no margin. A hidden target switches to goneMargin, but
     * only when one is set.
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
    public final ConstraintAnchor getAnchorOfType() {
        switch (w.e_2.b(this.type)) {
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
                throw new AssertionError(k_2.d(this.type));
        }
    }

    public final boolean hasDependentsConnected() {
        if (this.dependents == null) {
            return false;
        }
        Iterator it = this.dependents.iterator();
        while (it.hasNext()) {
            if (((ConstraintAnchor) it.next()).getAnchorOfType().isConnected()) {
                return true;
            }
        }
        return false;
    }

    public final boolean isConnected() {
        return this.target != null;
    }

    /**
     * Same-type pairs always match, except type 6, which needs a baseline on both owners. Other
     * pairs depend on this anchor's kind, and GuideWidget targets accept one extra type.
     */
    public final boolean canConnect(ConstraintAnchor constraintAnchor) {
        if (constraintAnchor == null) {
            return false;
        }
        int i = this.type;
        int i2 = constraintAnchor.type;
        ConstraintWidget constraintWidget = constraintAnchor.owner;
        if (i2 == i) {
            if (this.type == 6) {
                return constraintWidget.hasBaseline && this.owner.hasBaseline;
            }
            return true;
        }
        switch (w.e_2.b(this.type)) {
            case 0:
            case 7:
            case 8:
                return false;
            case 1:
            case 3:
                boolean z2 = i2 == 4 || i2 == 2;
                return constraintWidget instanceof GuideWidget ? z2 || i2 == 8 : z2;
            case 2:
            case 4:
                boolean z3 = i2 == 5 || i2 == 3;
                return constraintWidget instanceof GuideWidget ? z3 || i2 == 9 : z3;
            case 5:
                return (i2 == 2 || i2 == 4) ? false : true;
            case 6:
                return (i2 == 6 || i2 == 8 || i2 == 9) ? false : true;
            default:
                throw new AssertionError(k_2.d(this.type));
        }
    }

    /**
     * Removes this anchor from its target's dependents and drops that set once it is empty. Its
     * own dependents set is discarded without detaching those anchors.
     */
    public final void reset() {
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
     * Reuses an existing variable by calling c on it, and allocates only the first time.
     */
    public final void createSolverVariable() {
        if (this.solverVariable == null) {
            this.solverVariable = new w.f_2(1);
        } else {
            this.solverVariable.c();
        }
    }

    public final void resolve(int i) {
        this.resolvedValue = i;
        this.resolved = true;
    }

    @Override
    public final String toString() {
        return this.owner.debugName + ":" + k_2.d(this.type);
    }
}
