/*
 * Unit tests of the layout constraint model: which anchors may connect, margins when widgets are
 * gone, dependents and group propagation, and Barrier solving both on its own and through
 * LinearSystem rows. widget sets debugName, which toString uses, giving strings such as "a:LEFT"
 * and "{w0, w1, w2}".
 */
package wallpaper.constraint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

import solver.LinearSystem;

public class ConstraintTest {
    private static ConstraintWidget widget(String name) {
        ConstraintWidget widget = new ConstraintWidget();
        widget.debugName = name;
        return widget;
    }

    @Test
    public void anchorsConnectOnlyCompatiblePairsAndResetUndoesIt() {
        ConstraintWidget a = widget("a");
        ConstraintWidget b = widget("b");
        // Left to top is refused unless the last argument is true. Left to another widget's
        // centerX is refused, but a GuideWidget's centerX is accepted.
        assertFalse(a.left.connectTo(b.top, 0, Integer.MIN_VALUE, false));
        assertTrue(a.left.connectTo(b.top, 0, Integer.MIN_VALUE, true));
        assertFalse(a.left.connectTo(b.centerX, 0, Integer.MIN_VALUE, false));
        GuideWidget guide = new GuideWidget();
        assertTrue(a.left.connectTo(guide.centerX, 0, Integer.MIN_VALUE, false));
        // Baselines connect only when both widgets have hasBaseline set, and then only to another
        // baseline.
        assertFalse(a.baseline.canConnect(b.baseline));
        a.hasBaseline = true;
        b.hasBaseline = true;
        assertTrue(a.baseline.canConnect(b.baseline));
        assertFalse(a.baseline.canConnect(b.left));
        assertFalse(a.center.canConnect(b.centerY));

        a.left.connect(b.right, 8);
        assertSame(b.right, a.left.target);
        assertTrue(b.right.dependents.contains(a.left));
        assertEquals("a:LEFT", a.left.toString());
        // reset clears the target and leaves b.right.dependents null, not merely empty.
        a.left.reset();
        assertNull(a.left.target);
        assertNull(b.right.dependents);
        assertTrue(a.left.connectTo(null, 0, 0, false));
    }

    @Test
    public void marginsHonourGoneWidgetsAndDependentsAreReached() {
        ConstraintWidget a = widget("a");
        ConstraintWidget b = widget("b");
        // Connects with margin 8 and gone margin 3.
        a.left.connectTo(b.right, 8, 3, false);
        assertEquals(8, a.left.getMargin());
        b.visibility = 8;
        // When the target widget b has visibility 8, the gone margin 3 is used instead of 8. When
        // a's own visibility is also 8, the margin is 0.
        assertEquals(3, a.left.getMargin());
        a.visibility = 8;
        assertEquals(0, a.left.getMargin());

        // a.left already depends on b.right, but this check only becomes true once a.right is also
        // connected, here to b.left.
        assertFalse(b.right.hasDependentsConnected());
        a.right.connect(b.left, 0);
        assertTrue(b.right.hasDependentsConnected());
        ArrayList groups = new ArrayList();
        // Propagating from b.right reaches a and puts it into one new WidgetGroup.
        b.right.propagateToDependents(0, groups, null);
        assertEquals(1, groups.size());
        assertTrue(((solver.WidgetGroup) groups.get(0)).widgets.contains(a));
    }

    /**
     * Widget i spans edges[i] to edges[i]+5 on both axes. Every barrier built here uses margin 2.
     */
    private static Barrier barrier(int type, int... edges) {
        Barrier barrier = new Barrier();
        barrier.debugName = "b";
        barrier.barrierType = type;
        barrier.margin = 2;
        for (int i = 0; i < edges.length; i++) {
            ConstraintWidget widget = widget("w" + i);
            widget.setX(edges[i], edges[i] + 5);
            widget.setY(edges[i], edges[i] + 5);
            barrier.add(widget);
        }
        return barrier;
    }

    @Test
    public void barriersSolveAtTheOutermostEdgePlusMargin() {
        // Type 0: the smallest left edge is min(10,4,7)=4, and the barrier lands at 4+2=6.
        Barrier left = barrier(0, 10, 4, 7);
        assertTrue(left.solveBarrier());
        assertEquals(6, left.x);
        assertEquals(6, left.right.getResolvedValue());
        // Type 3: the largest bottom edge is 10+5=15, plus 2 gives 17.
        Barrier bottom = barrier(3, 10, 4, 7);
        assertTrue(bottom.solveBarrier());
        assertEquals(17, bottom.y);
        assertEquals("[Barrier] b {w0, w1, w2}", bottom.toString());
        assertEquals(1, bottom.getOrientation());
        assertEquals(0, left.getOrientation());
        // With w1 gone its edge 4 is skipped, so the minimum becomes 7 and the barrier moves to 9.
        // Setting allowsGoneWidgets counts w1 again, giving 6.
        left.widgets[1].visibility = 8;
        assertTrue(left.solveBarrier());
        assertEquals(9, left.x);
        left.allowsGoneWidgets = true;
        assertTrue(left.solveBarrier());
        assertEquals(6, left.x);

        // A widget added without setX or setY makes solveBarrier return false, and so does a
        // barrier with no widgets.
        Barrier unresolved = barrier(1, 10);
        unresolved.add(widget("loose"));
        assertFalse(unresolved.solveBarrier());
        assertFalse(barrier(1).solveBarrier());
    }

    @Test
    public void barriersGiveTheSolverTheirRows() {
        // Type 1 over edges 10 and 4 resolves to 15+2=17. The solver then gets two equalities, the
        // first with margin 17, and no rows.
        LinearSystem pinned = new LinearSystem();
        Barrier solvable = barrier(1, 10, 4);
        solvable.addToSolver(pinned, false);
        assertEquals(2, pinned.equalities.size());
        assertEquals(17, pinned.equalities.get(0).margin);
        assertTrue(pinned.rows.isEmpty());

        LinearSystem system = new LinearSystem();
        // This type 2 barrier contains an unplaced widget and has a follower attached to its
        // bottom. It cannot resolve, so it adds two rows, the first not a greater-than row and on
        // its top anchor's variable, plus five equalities, the first with strength 5.
        Barrier barrier = barrier(2, 10);
        ConstraintWidget loose = widget("loose");
        barrier.add(loose);
        barrier.parent = widget("parent");
        ConstraintWidget follower = widget("f");
        follower.top.connect(barrier.bottom, 0);
        follower.bottom.connect(widget("g").top, 0);
        barrier.addToSolver(system, false);
        assertEquals(2, system.rows.size());
        assertFalse(system.rows.get(0).greater);
        assertSame(barrier.top.solverVariable, system.rows.get(0).a);
        assertEquals(5, system.equalities.get(0).strength);
        assertEquals(2 + 3, system.equalities.size());
    }
}
