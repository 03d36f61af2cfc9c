/*
 * Draws the default straight edge; applyEdgeTreatment ignores center and interpolation and only
 * adds a line to (length, 0).
 */
package app.shape;

/** Draws one edge from (0, 0) along +x; the plain edge is a straight line. */
public class EdgeTreatment {
  public void applyEdgeTreatment(float length, float center, float interpolation, ShapePath shapePath) {
    shapePath.lineTo(length, 0.0F);
  }

  /** Whether the edge must be joined to the outline by a path operation; never for a straight one. */
  public boolean forceIntersection() {
    return false;
  }
}
