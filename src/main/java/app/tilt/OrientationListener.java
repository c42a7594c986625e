/*
 * Callback that receives each new 2D point a tilt source reports.
 */
package app.tilt;

import android.graphics.PointF;

public interface OrientationListener {
        void onPointChanged(PointF pointF);
    }
