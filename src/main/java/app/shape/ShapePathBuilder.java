/*
 * Builds an Android Path that outlines a rectangle, with each of its four corners and four edges
 * shaped by treatments from a ShapeAppearanceModel. getPath runs two passes. The first computes,
 * for each index 0 to 3, a corner ShapePath, a matrix that places it at a rectangle corner, and an
 * edge matrix that starts where that corner ends. The second appends each corner and then its edge
 * into the caller's Path, going clockwise from the top-right corner. Edges that overlap a corner
 * are gathered in a separate path and unioned in at the end. Every getPath call reuses the scratch
 * points, matrices and paths held in fields.
 */
package app.shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Build;

public class ShapePathBuilder {
  /**
   * Corner shapes by index: 0 top-right, 1 bottom-right, 2 bottom-left, 3 top-left. Each is kept
   * in the corner's local frame until a matrix maps it.
   */
  private final ShapePath[] shapePaths;
  /**
   * For each index, a translate to the bounds corner after a rotation of (index + 1) * 90 degrees.
   * It maps shapePaths[index] into view coordinates.
   */
  private final Matrix[] cornerMatrices;
  /**
   * For each index, places the edge that runs from corner index to corner (index + 1) % 4. Its
   * origin is the mapped end of that corner, and it uses the same rotation as the corner.
   */
  private final Matrix[] edgeMatrices;
  private final PointF scratchPoint;
  /**
   * Holds the edges taken out of the outline in appendEdgePath. getPath closes it and unions it
   * into the result.
   */
  private final Path edgePath;
  /**
   * Holds the current bounds as a clockwise rectangle and is rebuilt at the start of each getPath
   * call.
   */
  private final Path boundsPath;
  private final ShapePath edgeShapePath;
  /**
   * Holds x,y for Matrix.mapPoints. getCenterDistance overwrites it, so appendEdgePath takes the
   * edge length from it before that call.
   */
  private final float[] pointBuffer;
  private final float[] pointBuffer2;
  private final Path mappedEdgePath;
  private final Path scratchPath;
  /**
   * Starts true. When false, every edge goes straight into the outline and edgePath stays empty.
   */
  private boolean useClipPath;

  public ShapePathBuilder() {
    this.shapePaths = new ShapePath[4];
    this.cornerMatrices = new Matrix[4];
    this.edgeMatrices = new Matrix[4];
    this.scratchPoint = new PointF();
    this.edgePath = new Path();
    this.boundsPath = new Path();
    this.edgeShapePath = new ShapePath();
    this.pointBuffer = new float[2];
    this.pointBuffer2 = new float[2];
    this.mappedEdgePath = new Path();
    this.scratchPath = new Path();
    this.useClipPath = true;

    // Creates one corner path, corner matrix and edge matrix per index, so getPath reuses them
    // instead of allocating them per call.
    for (int i = 0; i < 4; ++i) {
      this.shapePaths[i] = new ShapePath();
      this.cornerMatrices[i] = new Matrix();
      this.edgeMatrices[i] = new Matrix();
    }
  }

  /**
   * The nested holder class creates the shared instance on first access, using the JVM's
   * class-initialization rules.
   */
  public static ShapePathBuilder getInstance() {
    return ShapePathBuilder.InstanceHolder.INSTANCE;
  }

  /**
   * Same as the five-argument form with no EdgeListener.
   */
  public void getPath(ShapeAppearanceModel shapeAppearanceModel, float interpolation, RectF bounds, Path path) {
    this.getPath(shapeAppearanceModel, interpolation, bounds, null, path);
  }

  public void getPath(ShapeAppearanceModel shapeAppearanceModel, float interpolation, RectF bounds, ShapePathBuilder.EdgeListener edgeListener, Path path) {
    // Discards whatever the caller's path held before; the outline is rebuilt from scratch.
    path.rewind();
    this.edgePath.rewind();
    this.boundsPath.rewind();
    this.boundsPath.addRect(bounds, Path.Direction.CW);
    ShapePathBuilder.PathState pathState = new ShapePathBuilder.PathState(shapeAppearanceModel, interpolation, bounds, edgeListener, path);

    int index;
    // Every corner is computed before any edge is appended, because edge index reads corner (index
    // + 1) % 4. Edge 3 reads corner 0, so a single loop would read a stale corner.
    for(index = 0; index < 4; ++index) {
      this.computeCornerPathAndMatrix(pathState, index);
      this.computeEdgeMatrix(index);
    }

    // Goes clockwise: each corner is followed by the edge that leads to the next corner.
    for(index = 0; index < 4; ++index) {
      this.appendCornerPath(pathState, index);
      this.appendEdgePath(pathState, index);
    }

    // Joins the end of edge 3 back to the start of corner 0.
    path.close();
    this.edgePath.close();
    // Path.op needs API 19. The union is skipped when no edge was routed into edgePath.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !this.edgePath.isEmpty()) {
      path.op(this.edgePath, Path.Op.UNION);
    }

  }

  /**
   * Index 0 begins the subpath with moveTo. Later corners use lineTo from wherever the previous
   * edge ended, then draw the corner through its matrix.
   */
  private void appendCornerPath(ShapePathBuilder.PathState pathState, int index) {
    this.pointBuffer[0] = this.shapePaths[index].getStartX();
    this.pointBuffer[1] = this.shapePaths[index].getStartY();
    this.cornerMatrices[index].mapPoints(this.pointBuffer);
    if (index == 0) {
      pathState.path.moveTo(this.pointBuffer[0], this.pointBuffer[1]);
    } else {
      pathState.path.lineTo(this.pointBuffer[0], this.pointBuffer[1]);
    }

    this.shapePaths[index].applyToPath(this.cornerMatrices[index], pathState.path);
    if (pathState.edgeListener != null) {
      pathState.edgeListener.onCornerPath(this.shapePaths[index], this.cornerMatrices[index], index);
    }

  }

  /**
   * Measures the gap between the mapped end of this corner and the mapped start of the next
   * corner. The edge treatment shapes that length in the edge frame, and the result goes either
   * into the outline or into edgePath.
   */
  private void appendEdgePath(ShapePathBuilder.PathState pathState, int index) {
    int nextCornerIndex = (index + 1) % 4;
    this.pointBuffer[0] = this.shapePaths[index].getEndX();
    this.pointBuffer[1] = this.shapePaths[index].getEndY();
    this.cornerMatrices[index].mapPoints(this.pointBuffer);
    this.pointBuffer2[0] = this.shapePaths[nextCornerIndex].getStartX();
    this.pointBuffer2[1] = this.shapePaths[nextCornerIndex].getStartY();
    this.cornerMatrices[nextCornerIndex].mapPoints(this.pointBuffer2);
    // Example: the end is (100, 10) and the next start is (100, 90), so the length is 80. The next
    // line makes it 79.999. Coincident points give 0, which is never negative.
    float edgeLength = (float)Math.hypot(this.pointBuffer[0] - this.pointBuffer2[0], this.pointBuffer[1] - this.pointBuffer2[1]);
    edgeLength = Math.max(edgeLength - 0.001F, 0.0F);
    float centerDistance = this.getCenterDistance(pathState.bounds, index);
    this.edgeShapePath.reset(0.0F, 0.0F);
    EdgeTreatment edgeTreatment = this.getEdgeTreatment(index, pathState.shapeAppearanceModel);
    // In the edge frame the x axis points along the edge, from corner index toward the next
    // corner. With index 0 the 90-degree rotation maps +x to +y, which runs down the right side.
    edgeTreatment.applyEdgeTreatment(edgeLength, centerDistance, pathState.interpolation, this.edgeShapePath);
    this.mappedEdgePath.reset();
    this.edgeShapePath.applyToPath(this.edgeMatrices[index], this.mappedEdgePath);
    // Edges that overlap a neighbouring corner go into the separate edge path, which is unioned with the outline at the end.
    if (this.useClipPath && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) && (edgeTreatment.forceIntersection() || this.isEdgeVisible(this.mappedEdgePath, index) || this.isEdgeVisible(this.mappedEdgePath, nextCornerIndex))) {
      this.mappedEdgePath.op(this.mappedEdgePath, this.boundsPath, Path.Op.DIFFERENCE);
      this.pointBuffer[0] = this.edgeShapePath.getStartX();
      this.pointBuffer[1] = this.edgeShapePath.getStartY();
      this.edgeMatrices[index].mapPoints(this.pointBuffer);
      // Starts a new subpath in edgePath at the edge's mapped start instead of continuing the
      // outline.
      this.edgePath.moveTo(this.pointBuffer[0], this.pointBuffer[1]);
      this.edgeShapePath.applyToPath(this.edgeMatrices[index], this.edgePath);
    } else {
      // Otherwise the edge continues the outline from the corner's end. The next corner's lineTo
      // then joins it.
      this.edgeShapePath.applyToPath(this.edgeMatrices[index], pathState.path);
    }

    // The listener gets the local-frame edge and the matrix that maps it, not mapped coordinates.
    if (pathState.edgeListener != null) {
      pathState.edgeListener.onEdgePath(this.edgeShapePath, this.edgeMatrices[index], index);
    }

  }

  /**
   * 0 gives 90, 1 gives 180, 2 gives 270, 3 gives 360. These rotate local +x to down, left, up and
   * right on screen.
   */
  private float getAngleForIndex(int index) {
    return (index + 1) * 90;
  }

  /**
   * The given edge path is intersected in place, so the caller's path changes after each call.
   */
  private boolean isEdgeVisible(Path mappedEdgePath, int index) {
    this.scratchPath.reset();
    this.shapePaths[index].applyToPath(this.cornerMatrices[index], this.scratchPath);
    RectF scratchRect = new RectF();
    mappedEdgePath.computeBounds(scratchRect, true);
    this.scratchPath.computeBounds(scratchRect, true);
    // Cuts the edge down to the part that lies inside corner index's mapped path.
    mappedEdgePath.op(this.scratchPath, Path.Op.INTERSECT);
    mappedEdgePath.computeBounds(scratchRect, true);
    // True when the overlap between the edge and that corner has a non-empty bounding box.
    return !scratchRect.isEmpty() || scratchRect.width() > 1.0F && scratchRect.height() > 1.0F;
  }

  /**
   * Edge index i is the side that runs clockwise from corner i: 0 is right, 1 bottom, 2 left, 3
   * top.
   */
  private EdgeTreatment getEdgeTreatment(int index, ShapeAppearanceModel shapeAppearanceModel) {
    switch(index) {
    case 1:
      return shapeAppearanceModel.getBottomEdgeTreatment();
    case 2:
      return shapeAppearanceModel.getLeftEdgeTreatment();
    case 3:
      return shapeAppearanceModel.getTopEdgeTreatment();
    default:
      return shapeAppearanceModel.getRightEdgeTreatment();
    }
  }

  /**
   * Maps this corner path's x,y through the corner matrix. It measures along the edge's own axis:
   * x for the bottom and top edges (1, 3), y for the others. Example: bounds 0 to 200 across and
   * index 1 with a mapped x of 170 give |100 − 170| = 30.
   */
  private float getCenterDistance(RectF bounds, int index) {
    this.pointBuffer[0] = this.shapePaths[index].x;
    this.pointBuffer[1] = this.shapePaths[index].y;
    this.cornerMatrices[index].mapPoints(this.pointBuffer);
    return (index == 1 || index == 3) ? Math.abs(bounds.centerX() - this.pointBuffer[0]) : Math.abs(bounds.centerY() - this.pointBuffer[1]);
  }

  /**
   * The edge frame starts at the end of this index's corner, rotated to the edge direction.
   * preRotate rotates local points before they are translated.
   */
  private void computeEdgeMatrix(int index) {
    this.pointBuffer[0] = this.shapePaths[index].getEndX();
    this.pointBuffer[1] = this.shapePaths[index].getEndY();
    this.cornerMatrices[index].mapPoints(this.pointBuffer);
    float angle = this.getAngleForIndex(index);
    this.edgeMatrices[index].reset();
    this.edgeMatrices[index].setTranslate(this.pointBuffer[0], this.pointBuffer[1]);
    this.edgeMatrices[index].preRotate(angle);
  }

  /**
   * Hands the side treatment this index's corner treatment, 90, the interpolation and the bounds
   * for shapePaths[index]. It then rebuilds the matrix that places that path at the corner.
   */
  private void computeCornerPathAndMatrix(ShapePathBuilder.PathState pathState, int index) {
    CornerTreatment cornerTreatment = this.getCornerTreatment(index, pathState.shapeAppearanceModel);
    SideTreatment sideTreatment = this.getSideTreatment(index, pathState.shapeAppearanceModel);
    sideTreatment.applySideTreatment(this.shapePaths[index], 90.0F, pathState.interpolation, pathState.bounds, cornerTreatment);
    float angle = this.getAngleForIndex(index);
    this.cornerMatrices[index].reset();
    this.getCornerPoint(index, pathState.bounds, this.scratchPoint);
    this.cornerMatrices[index].setTranslate(this.scratchPoint.x, this.scratchPoint.y);
    this.cornerMatrices[index].preRotate(angle);
  }

  /**
   * Same corner order as getCornerPoint. Any index other than 1 to 3 falls to top-right.
   */
  private CornerTreatment getCornerTreatment(int index, ShapeAppearanceModel shapeAppearanceModel) {
    switch(index) {
    case 1:
      return shapeAppearanceModel.getBottomRightCornerTreatment();
    case 2:
      return shapeAppearanceModel.getBottomLeftCornerTreatment();
    case 3:
      return shapeAppearanceModel.getTopLeftCornerTreatment();
    default:
      return shapeAppearanceModel.getTopRightCornerTreatment();
    }
  }

  /**
   * Side treatments follow the edge order: 0 right, 1 bottom, 2 left, 3 top.
   */
  private SideTreatment getSideTreatment(int index, ShapeAppearanceModel shapeAppearanceModel) {
    switch(index) {
    case 1:
      return shapeAppearanceModel.getBottomSideTreatment();
    case 2:
      return shapeAppearanceModel.getLeftSideTreatment();
    case 3:
      return shapeAppearanceModel.getTopSideTreatment();
    default:
      return shapeAppearanceModel.getRightSideTreatment();
    }
  }

  /**
   * Writes the bounds corner for index into pointF, going clockwise from top-right at 0.
   */
  private void getCornerPoint(int index, RectF bounds, PointF pointF) {
    switch(index) {
    case 1:
      pointF.set(bounds.right, bounds.bottom);
      break;
    case 2:
      pointF.set(bounds.left, bounds.bottom);
      break;
    case 3:
      pointF.set(bounds.left, bounds.top);
      break;
    default:
      pointF.set(bounds.right, bounds.top);
    }

  }

  /**
   * Called once per corner and once per edge during getPath, in drawing order, with index 0 to 3.
   */
  public interface EdgeListener {
    void onCornerPath(ShapePath shapePath, Matrix transform, int index);

    void onEdgePath(ShapePath shapePath, Matrix transform, int index);
  }

  private static class InstanceHolder {
    static final ShapePathBuilder INSTANCE = new ShapePathBuilder();
  }

  /**
   * Bundles the arguments of one getPath call. A new one is made for each call.
   */
  static final class PathState {
    public final Path path;
    public final RectF bounds;
    public final ShapeAppearanceModel shapeAppearanceModel;
    public final float interpolation;
    public final ShapePathBuilder.EdgeListener edgeListener;

    PathState(ShapeAppearanceModel shapeAppearanceModel, float interpolation, RectF bounds, ShapePathBuilder.EdgeListener edgeListener, Path path) {
      this.edgeListener = edgeListener;
      this.shapeAppearanceModel = shapeAppearanceModel;
      this.interpolation = interpolation;
      this.bounds = bounds;
      this.path = path;
    }
  }
}
