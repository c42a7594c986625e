// Stand-in for ConstraintLayout's solver internals (package-private there): a row of the system: a relation between a
// variable, another one plus margin, and a slack.
package w;

public final class b_2 {
    public f_2 a;
    public f_2 other;
    public f_2 slack;
    public int margin;
    /** True for a >= other + margin, false for a <= other + margin. */
    public boolean greater;

    public b_2 c(f_2 a, f_2 other, f_2 slack, int margin) {
        return set(a, other, slack, margin, false);
    }

    public b_2 b(f_2 a, f_2 other, f_2 slack, int margin) {
        return set(a, other, slack, margin, true);
    }

    private b_2 set(f_2 a, f_2 other, f_2 slack, int margin, boolean greater) {
        this.a = a;
        this.other = other;
        this.slack = slack;
        this.margin = margin;
        this.greater = greater;
        return this;
    }
}
