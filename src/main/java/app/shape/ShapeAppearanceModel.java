/*
 * Holds one treatment of each kind and returns that same instance from every side's getter. A
 * builder that asks side by side therefore always gets identical treatments, so a rounded model
 * has four equal corners and four equal edges.
 */
package app.shape;

/** The corner, side and edge treatments of a shape's four sides: one of each for all four. */
public class ShapeAppearanceModel {
  /**
   * Returned by all four corner getters; the constructor checks nothing, so a null passed in is
   * handed out as is.
   */
  private final CornerTreatment cornerTreatment;
  /**
   * Shared by all four side getters, so every corner is drawn by the same code.
   */
  private final SideTreatment sideTreatment;
  private final EdgeTreatment edgeTreatment;

  public ShapeAppearanceModel(CornerTreatment cornerTreatment, SideTreatment sideTreatment, EdgeTreatment edgeTreatment) {
    this.cornerTreatment = cornerTreatment;
    this.sideTreatment = sideTreatment;
    this.edgeTreatment = edgeTreatment;
  }

  public CornerTreatment getTopLeftCornerTreatment() {
    return cornerTreatment;
  }

  public CornerTreatment getTopRightCornerTreatment() {
    return cornerTreatment;
  }

  public CornerTreatment getBottomRightCornerTreatment() {
    return cornerTreatment;
  }

  public CornerTreatment getBottomLeftCornerTreatment() {
    return cornerTreatment;
  }

  public SideTreatment getTopSideTreatment() {
    return sideTreatment;
  }

  public SideTreatment getRightSideTreatment() {
    return sideTreatment;
  }

  public SideTreatment getBottomSideTreatment() {
    return sideTreatment;
  }

  public SideTreatment getLeftSideTreatment() {
    return sideTreatment;
  }

  public EdgeTreatment getTopEdgeTreatment() {
    return edgeTreatment;
  }

  public EdgeTreatment getRightEdgeTreatment() {
    return edgeTreatment;
  }

  public EdgeTreatment getBottomEdgeTreatment() {
    return edgeTreatment;
  }

  public EdgeTreatment getLeftEdgeTreatment() {
    return edgeTreatment;
  }
}
