/*
 * Records a path in local coordinates as a list of point arrays, so a treatment can draw once and
 * a caller can replay the result under any Matrix. reset sets the start and end point, lineTo and
 * cubicTo append a segment and move the end point x, y, and applyToPath maps each segment into an
 * android Path.
 */
package app.shape;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * A path in local coordinates: a start point and the segments drawn from it. The public fields x
 * and y hold its end point.
 */
public class ShapePath {
  public float x;
  public float y;
  private float startX;
  private float startY;
  /** Each segment is its end point (a line) or two control points and an end point (a cubic). */
  private final List<float[]> segments = new ArrayList<>();

  public ShapePath() {
    reset(0.0F, 0.0F);
  }

  /** Empties the path and puts its start and end at the given point. */
  public void reset(float startX, float startY) {
    this.startX = startX;
    this.startY = startY;
    this.x = startX;
    this.y = startY;
    segments.clear();
  }

  public void lineTo(float x, float y) {
    addSegment(x, y);
  }

  public void cubicTo(float x1, float y1, float x2, float y2, float x, float y) {
    addSegment(x1, y1, x2, y2, x, y);
  }

  private void addSegment(float... points) {
    segments.add(points);
    // The end point is the last two values of either form, so x and y follow the latest segment;
    // with no segments they stay at the reset point.
    x = points[points.length - 2];
    y = points[points.length - 1];
  }

  /**
   * Appends the segments, mapped through the matrix, to the path's current contour; the caller
   * moves the path to the start first.
   */
  public void applyToPath(Matrix transform, Path path) {
    for (float[] segment : segments) {
      // Cloned because mapPoints overwrites the array in place; without the copy the recorded
      // segment would change and a second apply would map it twice.
      float[] points = segment.clone();
      transform.mapPoints(points);
      // The length tells the kind as addSegment stored it: 2 values are a line, 6 a cubic.
      if (points.length == 2) {
        path.lineTo(points[0], points[1]);
      } else {
        path.cubicTo(points[0], points[1], points[2], points[3], points[4], points[5]);
      }
    }
  }

  public float getStartX() {
    return startX;
  }

  public float getStartY() {
    return startY;
  }

  public float getEndX() {
    return x;
  }

  public float getEndY() {
    return y;
  }
}
