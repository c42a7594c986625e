/*
 * Turns device tilt, or a steady circular sweep, into a 2D point and passes it to an
 * OrientationListener only when the point changes. start reads the display rotation and then, by
 * mode, registers for rotation-vector readings (accelerometer if none) or schedules a RotationTask
 * every 50 ms; stop cancels the timer and unregisters the listener. Sensor readings are measured
 * against a first reading or a first averaged sample and scaled by sensitivity.
 * applyDisplayRotation then remaps them for the screen orientation before updatePoint reports
 * them.
 */
package app.tilt;

import android.content.Context;
import android.graphics.PointF;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Display;
import android.view.WindowManager;

import algebra.Quaternion;

import errors.ArgumentException;

import geometry.AxisOrder;
import geometry.GimbalLockException;
import geometry.Rotation;
import geometry.Vector3;

import com.qualano.alessio.livewallpapers4d.animation.AnimationSpeed;

import util.MathUtil;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Timer;

public final class TiltTracker implements SensorEventListener {
    /**
     * Sweep angle in radians for mode 2; start resets it to 0 and RotationTask advances it.
     */
    public float angle;
    public final Context context;
    /**
     * Up to 24 normalized accelerometer vectors, oldest first.
     */
    public final LinkedList samples = new LinkedList<>();
    /**
     * First averaged offset after start; later offsets are reported relative to it.
     */
    public AnimationSpeed origin = null;
    /**
     * 0 until the first full average, then +1 or −1 from the sign of its mean z; it sets which way
     * the x angle is measured.
     */
    public int sign = 0;
    /**
     * Last point sent to the listener; start sets it to null so the first point after a restart is
     * always reported.
     */
    public PointF point = new PointF(0.0f, 0.0f);
    public final OrientationListener listener;
    public Quaternion referenceRotation;
    public Quaternion referenceInverse;
    /**
     * Display rotation code 0–3, read in start.
     */
    public int rotation = 0;
    /**
     * Divisor applied to every computed angle.
     */
    public float sensitivity;
    public Timer timer;
    /**
     * 1 reads sensors, 2 runs the timer sweep; any other value makes start only read the display
     * rotation.
     */
    public int mode;

    public TiltTracker(Context context, OrientationListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public final void updatePoint(float x, float y) {
        // A new PointF is created instead of changing the old one, so a point already given to the
        // listener keeps its values.
        if (this.listener != null && (this.point == null || !this.point.equals(x, y))) {
            this.point = new PointF(x, y);
            this.listener.onPointChanged(this.point);
        }
    }

    /**
     * Maps rotation 0 to (x, y), 1 to (y, −x), 2 to (x, −y) and 3 to (−y, x), and drops the point
     * for any other value; e.g. rotation 1 with (0.3, 0.1) reports (0.1, −0.3).
     */
    public final void applyDisplayRotation(float x, float y) {
        int displayRotation = this.rotation;
        if (displayRotation != 0) {
            if (displayRotation != 1) {
                if (displayRotation != 2) {
                    if (displayRotation != 3) {
                        return;
                    }
                    updatePoint(-y, x);
                    return;
                } else {
                    updatePoint(x, -y);
                    return;
                }
            }
            updatePoint(y, -x);
            return;
        }
        updatePoint(x, y);
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        // Any sensor other than the rotation vector is treated as accelerometer data.
        if (sensorEvent.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
            Quaternion current = new Quaternion(sensorEvent.values[0], sensorEvent.values[1], sensorEvent.values[2], sensorEvent.values[3]);
            Quaternion reference = this.referenceRotation;
            // The first reading only sets the reference, so no point is reported for it;
            // referenceRotation is not changed afterwards.
            if (reference == null) {
                this.referenceRotation = current;
                this.referenceInverse = current.inverse();
            } else {
                // Rotation relative to the first reading, converted to Euler angles
                Quaternion relative = reference.multiply(this.referenceInverse).inverse().multiply(current.multiply(this.referenceInverse));
                Rotation rotation = new Rotation(relative.q0, relative.q1, relative.q2, relative.q3, true);
                AxisOrder axisOrder = AxisOrder.YXZ;
                Vector3 unitY = Vector3.UNIT_Y;
                Vector3 unitX = Vector3.UNIT_X;
                Vector3 unitZ = Vector3.UNIT_Z;
                double[] angles;
                try {
                    if (axisOrder == AxisOrder.XYZ) {
                        Vector3 applied = rotation.applyTo(unitZ);
                        Vector3 inverseApplied = rotation.applyInverseTo(unitX);
                        double z = inverseApplied.z;
                        if (z < -0.9999999999d || z > 0.9999999999d) {
                            throw new GimbalLockException(true);
                        }
                        angles = new double[]{MathUtil.atan2(-applied.y, applied.z), MathUtil.asin(z), MathUtil.atan2(-inverseApplied.y, inverseApplied.x)};
                    } else if (axisOrder == AxisOrder.XZY) {
                        Vector3 applied = rotation.applyTo(unitY);
                        Vector3 inverseApplied = rotation.applyInverseTo(unitX);
                        double y = inverseApplied.y;
                        if (y < -0.9999999999d || y > 0.9999999999d) {
                            throw new GimbalLockException(true);
                        }
                        angles = new double[]{MathUtil.atan2(applied.z, applied.y), -MathUtil.asin(y), MathUtil.atan2(inverseApplied.z, inverseApplied.x)};
                    } else {
                        // Angles for YXZ order: the first comes from the rotated Z axis, the third
                        // from the inverse-rotated Y axis.
                        Vector3 applied = rotation.applyTo(unitZ);
                        Vector3 inverseApplied = rotation.applyInverseTo(unitY);
                        double z = inverseApplied.z;
                        // With |z| above 0.9999999999 the angles are undefined.
                        if (z < -0.9999999999d || z > 0.9999999999d) {
                            throw new GimbalLockException(true);
                        }
                        angles = new double[]{MathUtil.atan2(applied.x, applied.z), -MathUtil.asin(z), MathUtil.atan2(inverseApplied.x, inverseApplied.y)};
                    }
                } catch (GimbalLockException e) {
                    // The angles are undefined at this pose, so the reading is skipped.
                    return;
                }
                // Only the first and third angles are used, doubled, divided by sensitivity, and
                // with x negated; e.g. 0.1 and −0.05 at sensitivity 1 give (−0.2, −0.1) before
                // remapping.
                applyDisplayRotation(-(float) ((angles[0] * 2.0d) / this.sensitivity), (float) ((angles[2] * 2.0d) / this.sensitivity));
                return;
            }
        } else {
            double valueX = sensorEvent.values[0];
            double valueY = sensorEvent.values[1];
            double valueZ = sensorEvent.values[2];
            double magnitude = Math.sqrt((valueZ * valueZ) + ((valueY * valueY) + (valueX * valueX)));
            // A zero vector cannot be normalized, and the exception is not caught in this method.
            if (magnitude == 0.0d) {
                throw new ArgumentException(new Object[0]);
            }
            double scale = 1.0d / magnitude;
            Vector3 sample = new Vector3(scale * valueX, scale * valueY, scale * valueZ);
            // Moving average over the last 24 normalized samples
            LinkedList queue = this.samples;
            // Removing before adding keeps the queue at 24 entries at most.
            if (queue.size() >= 24) {
                queue.poll();
            }
            queue.add(sample);
            // The first 23 readings after start are only stored, and no point is reported for
            // them.
            if (queue.size() >= 24) {
                Iterator iterator = queue.iterator();
                Vector3 sum = Vector3.ZERO;
                while (iterator.hasNext()) {
                    Vector3 next = (Vector3) iterator.next();
                    sum = new Vector3(sum.x + next.x, sum.y + next.y, sum.z + next.z);
                }
                double inverseCount = 1.0d / queue.size();
                float meanX = (float) (sum.x * inverseCount);
                float meanY = (float) (sum.y * inverseCount);
                float meanZ = (float) (inverseCount * sum.z);
                // Fixed by the first full average, so later readings keep the same sign even if z
                // crosses zero.
                if (this.sign == 0) {
                    this.sign = meanZ >= 0.0f ? 1 : -1;
                }
                // The y component is weighted by 0.05 in the x angle's denominator; e.g. mean
                // (0.6, 0, 0.8) with sign 1 gives angleX = atan2(−0.6, 0.8) ≈ −0.644 and angleY =
                // 0.
                double scaledYZ = Math.sqrt((meanY * meanY * 0.05d) + (meanZ * meanZ));
                double lengthXZ = Math.sqrt((meanX * meanX) + (meanZ * meanZ));
                double angleX = MathUtil.atan2(-meanX, scaledYZ * this.sign);
                double angleY = MathUtil.atan2(meanY, lengthXZ);
                double inverseSensitivity = 1.0d / this.sensitivity;
                double scaledX = angleX * inverseSensitivity;
                double scaledY = inverseSensitivity * angleY;
                AnimationSpeed offset = new AnimationSpeed(scaledX, scaledY);
                // The first offset becomes the origin, so the first reported point is (0, 0)
                // before remapping.
                if (this.origin == null) {
                    this.origin = offset;
                }
                applyDisplayRotation((float) (scaledX - this.origin.x), (float) (scaledY - this.origin.y));
                return;
            }
        }
    }

    /**
     * mode is read here, so it must be set before start.
     */
    public final void start() {
        this.point = null;
        this.rotation = 0;
        WindowManager windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            Display defaultDisplay = windowManager.getDefaultDisplay();
            this.rotation = defaultDisplay != null ? defaultDisplay.getRotation() : 0;
        }
        // Clearing the reference, samples, origin and sign makes the next readings set a fresh
        // baseline.
        if (this.mode == 1) {
            this.referenceInverse = null;
            this.referenceRotation = null;
            this.samples.clear();
            this.origin = null;
            this.sign = 0;
            SensorManager sensorManager = (SensorManager) this.context.getSystemService(Context.SENSOR_SERVICE);
            if (sensorManager == null) {
                throw new RuntimeException("Unable to get sensor manager service.");
            }
            Sensor defaultSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
            if (defaultSensor != null) {
                // The accelerometer fallback is read faster, at SENSOR_DELAY_FASTEST.
                sensorManager.registerListener(this, defaultSensor, SensorManager.SENSOR_DELAY_GAME);
            } else {
                Sensor defaultSensor2 = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                if (defaultSensor2 == null) {
                    throw new RuntimeException("None of required sensors are supported.");
                }
                // Used only when no rotation-vector sensor exists, and fails if there is no
                // accelerometer either.
                sensorManager.registerListener(this, defaultSensor2, SensorManager.SENSOR_DELAY_FASTEST);
            }
        }
        if (this.mode == 2) {
            this.angle = 0.0f;
            Timer timer = new Timer();
            this.timer = timer;
            // Runs on the timer's own thread with no initial delay; at 0.02 rad per 50 ms a full
            // circle takes about 314 ticks, roughly 15.7 s.
            timer.scheduleAtFixedRate(new RotationTask(this), 0L, 50L);
        }
    }

    /**
     * Unregisters from every sensor in either mode, so the sensor manager must be available here
     * as well.
     */
    public final void stop() {
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
            this.timer = null;
        }
        SensorManager sensorManager = (SensorManager) this.context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) {
            throw new RuntimeException("Unable to get sensor manager service.");
        }
        sensorManager.unregisterListener(this);
    }
}
