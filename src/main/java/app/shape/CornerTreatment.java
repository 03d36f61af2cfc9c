/*
 * Holds one corner's rounding size, fixed at construction; SideTreatment multiplies it by
 * interpolation to get the radius.
 */
package app.shape;

/** One corner's size: the radius of its rounding at full interpolation, 0 for a sharp corner. */
public class CornerTreatment {
  private final float size;

  public CornerTreatment(float size) {
    this.size = size;
  }

  public float getSize() {
    return size;
  }
}
