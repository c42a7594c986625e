// Stand-in for ConstraintLayout's solver internals (package-private there): a row of the system: a relation between a
// variable, another one plus margin, and a slack.
package solver;

public final class ArrayRow {
    public SolverVariable a;
    public SolverVariable other;
    public SolverVariable slack;
    public int margin;
    /** True for a >= other + margin, false for a <= other + margin. */
    public boolean greater;

    public ArrayRow createRowLowerThan(SolverVariable a, SolverVariable other, SolverVariable slack, int margin) {
        return set(a, other, slack, margin, false);
    }

    public ArrayRow createRowGreaterThan(SolverVariable a, SolverVariable other, SolverVariable slack, int margin) {
        return set(a, other, slack, margin, true);
    }

    private ArrayRow set(SolverVariable a, SolverVariable other, SolverVariable slack, int margin, boolean greater) {
        this.a = a;
        this.other = other;
        this.slack = slack;
        this.margin = margin;
        this.greater = greater;
        return this;
    }
}
