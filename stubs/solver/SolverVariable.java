// Stand-in for ConstraintLayout's solver internals (package-private there): a solver variable.
package solver;

public final class SolverVariable {
    public final int type;
    /** The variable's strength. */
    public int strength;

    public SolverVariable(int type) {
        this.type = type;
    }

    /** Makes the variable fresh again for a new solve. */
    public void reset() {
        strength = 0;
    }
}
