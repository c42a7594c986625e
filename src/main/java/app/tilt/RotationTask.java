/*
 * Timer task that moves a TiltTracker around the unit circle. Each run steps the tracker's shared
 * angle field and reports its cosine and sine as the new point.
 */
package app.tilt;

import util.MathUtil;

import java.util.TimerTask;

public final class RotationTask extends TimerTask {
    public final TiltTracker owner;

    public RotationTask(TiltTracker tiltTracker) {
        this.owner = tiltTracker;
    }

    @Override
    public final void run() {
        TiltTracker tiltTracker = this.owner;
        // Advances the angle by 0.02 rad per tick and wraps it at 2π
        float angle = (float) (tiltTracker.angle + 0.02d);
        tiltTracker.angle = angle;
        // The step is 0.02, so one subtraction keeps the angle in [0, 2π).
        if (angle >= 6.283185307179586d) {
            tiltTracker.angle = (float) (angle - 6.283185307179586d);
        }
        // For example, angle 0.02 gives about (0.9998, 0.0200).
        tiltTracker.updatePoint((float) MathUtil.cos(tiltTracker.angle), (float) MathUtil.sin(tiltTracker.angle));
    }
}
