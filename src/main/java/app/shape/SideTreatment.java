/*
 * Builds the corner path that a builder places at each corner, either a single point for a sharp
 * corner or one cubic that approximates a quarter circle.
 */
package app.shape;

import android.graphics.RectF;

/**
 * Draws one right-angled corner in local coordinates, as a top-left corner, from the left edge
 * at (0, r) to the top edge at (r, 0); the builder turns it into place.
 */
public class SideTreatment {
  /** Puts the control points of a cubic that follows a quarter circle within 0.03%. */
  private static final float ARC_CONTROL = 0.5522848F;

  /** The radius r is the corner's size times interpolation; 0 gives a sharp corner. */
  public void applySideTreatment(ShapePath shapePath, float angle, float interpolation, RectF bounds, CornerTreatment cornerTreatment) {
    float radius = cornerTreatment.getSize() * interpolation;
    shapePath.reset(0.0F, radius);
    // A zero radius leaves the path a single point at (0, 0) with no segments.
    if (radius != 0.0F) {
      // Example: radius 20 gives control 20 * 0.4477 ≈ 8.95, so the control points sit at (0,
      // 8.95) and (8.95, 0).
      float control = radius * (1.0F - ARC_CONTROL);
      shapePath.cubicTo(0.0F, control, control, 0.0F, radius, 0.0F);
    }
  }
}
