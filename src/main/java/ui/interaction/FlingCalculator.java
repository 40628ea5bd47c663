/*
 * Estimates fling distance from a velocity, the screen density and the platform scroll friction,
 * which is read once when the class loads.
 */
package ui.interaction;

import android.view.ViewConfiguration;

import unit.Density;

/**
 * Fling distance from the platform scroll friction and a deceleration curve.
 */
public abstract class FlingCalculator {
    public static final float scrollFriction = ViewConfiguration.getScrollFriction();
    public static final double decelerationRate = Math.log(0.78) / Math.log(0.9);
    public static final double decelerationExponent = decelerationRate - 1.0;

    public static final float _access$flingDistance(Density density, float velocity) {
        double physicalCoefficient = density.getDensity() * 386.0878F * 160.0F * 0.84F;
        double scaledVelocity = Math.abs(velocity) * 0.35F;
        double frictionCoefficient = scrollFriction * physicalCoefficient;
        double log = Math.log(scaledVelocity / frictionCoefficient);
        // The result is frictionCoefficient times (scaledVelocity / frictionCoefficient) raised to
        // about 1.736, because decelerationRate is about 2.358 and decelerationExponent about
        // 1.358. A zero velocity gives log 0, which is negative infinity, so the distance is 0.
        return (float) (Math.exp(decelerationRate / decelerationExponent * log) * frictionCoefficient);
    }
}
