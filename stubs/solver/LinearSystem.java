// Stand-in for ConstraintLayout's solver internals (package-private there): the linear system. It keeps the variables, rows
// and equalities it is given; solving is not rebuilt.
package solver;

import java.util.ArrayList;
import java.util.List;

import wallpaper.constraint.ConstraintAnchor;

public final class LinearSystem {
    public final List<SolverVariable> variables = new ArrayList<>();
    public final List<ArrayRow> rows = new ArrayList<>();
    public final List<Equality> equalities = new ArrayList<>();

    /** a = b + margin at a strength; b null for a = margin. */
    public static final class Equality {
        public final SolverVariable a;
        public final SolverVariable b;
        public final int margin;
        public final int strength;

        public Equality(SolverVariable a, SolverVariable b, int margin, int strength) {
            this.a = a;
            this.b = b;
            this.margin = margin;
            this.strength = strength;
        }
    }

    /** The anchor's variable, made on first use. */
    public SolverVariable createObjectVariable(Object anchor) {
        ConstraintAnchor constraintAnchor = (ConstraintAnchor) anchor;
        if (constraintAnchor.solverVariable == null) {
            constraintAnchor.createSolverVariable();
        }
        if (!variables.contains(constraintAnchor.solverVariable)) {
            variables.add(constraintAnchor.solverVariable);
        }
        return constraintAnchor.solverVariable;
    }

    public ArrayRow createRow() {
        return new ArrayRow();
    }

    /** A new slack variable. */
    public SolverVariable createSlackVariable() {
        SolverVariable slack = new SolverVariable(3);
        variables.add(slack);
        return slack;
    }

    public void addConstraint(ArrayRow row) {
        rows.add(row);
    }

    public void addEquality(SolverVariable a, int value) {
        equalities.add(new Equality(a, null, value, 8));
    }

    public void addEquality(SolverVariable a, SolverVariable b, int margin, int strength) {
        equalities.add(new Equality(a, b, margin, strength));
    }
}
