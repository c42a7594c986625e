// Stand-in for ConstraintLayout's solver internals (package-private there): the linear system. It keeps the variables, rows
// and equalities it is given; solving is not rebuilt.
package w;

import java.util.ArrayList;
import java.util.List;

import wallpaper.constraint.ConstraintAnchor;

public final class c_2 {
    public final List<f_2> variables = new ArrayList<>();
    public final List<b_2> rows = new ArrayList<>();
    public final List<Equality> equalities = new ArrayList<>();

    /** a = b + margin at a strength; b null for a = margin. */
    public static final class Equality {
        public final f_2 a;
        public final f_2 b;
        public final int margin;
        public final int strength;

        public Equality(f_2 a, f_2 b, int margin, int strength) {
            this.a = a;
            this.b = b;
            this.margin = margin;
            this.strength = strength;
        }
    }

    /** The anchor's variable, made on first use. */
    public f_2 k(Object anchor) {
        ConstraintAnchor constraintAnchor = (ConstraintAnchor) anchor;
        if (constraintAnchor.solverVariable == null) {
            constraintAnchor.createSolverVariable();
        }
        if (!variables.contains(constraintAnchor.solverVariable)) {
            variables.add(constraintAnchor.solverVariable);
        }
        return constraintAnchor.solverVariable;
    }

    public b_2 l() {
        return new b_2();
    }

    /** A new slack variable. */
    public f_2 m() {
        f_2 slack = new f_2(3);
        variables.add(slack);
        return slack;
    }

    public void c(b_2 row) {
        rows.add(row);
    }

    public void d(f_2 a, int value) {
        equalities.add(new Equality(a, null, value, 8));
    }

    public void e(f_2 a, f_2 b, int margin, int strength) {
        equalities.add(new Equality(a, b, margin, strength));
    }
}
