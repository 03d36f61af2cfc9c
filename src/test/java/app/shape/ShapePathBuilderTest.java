/*
 * Checks ShapePathBuilder's outline of a 200 by 100 rectangle by turning the built Path into a
 * Region under native graphics, then testing single pixels and the bounds. It covers sharp
 * corners, rounded corners at half interpolation, and that an EdgeListener hears each of the four
 * corners and each of the four edges exactly once.
 */
package app.shape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShapePathBuilderTest {
  private final RectF bounds = new RectF(0, 0, 200, 100);

  /**
   * Uses one treatment of each kind for all four sides. The clip region reaches 10 pixels past the
   * rectangle on every side, so an outline that overshot would show in the bounds.
   */
  private Region outline(float cornerSize, float interpolation) {
    ShapeAppearanceModel model = new ShapeAppearanceModel(new CornerTreatment(cornerSize), new SideTreatment(), new EdgeTreatment());
    Path path = new Path();
    ShapePathBuilder.getInstance().getPath(model, interpolation, bounds, path);
    Region region = new Region();
    region.setPath(path, new Region(-10, -10, 210, 110));
    return region;
  }

  @Test
  public void sharpCornersGiveTheRectangleItself() {
    Region region = outline(0, 1);
    assertTrue(region.isRect());
    assertEquals(new Rect(0, 0, 200, 100), region.getBounds());
  }

  @Test
  public void roundedCornersLeaveTheCornerPointsOutAndTheSidesOn() {
    // Radius 40 * 0.5 = 20, centred 20 in from each corner.
    Region region = outline(40, 0.5F);
    // A pixel counts by its centre. For (5, 5) and (194, 94) that centre is 14.5 from the arc
    // centres (20, 20) and (180, 80) on each axis, about 20.5 away, which is past radius 20. For
    // (8, 8) and (191, 91) the offset is 11.5, about 16.3 away, which is inside.
    int[][] cornerPoints = {{0, 0}, {199, 0}, {199, 99}, {0, 99}, {5, 5}, {194, 94}};
    for (int[] point : cornerPoints) {
      assertFalse(point[0] + "," + point[1], region.contains(point[0], point[1]));
    }
    int[][] onOutline = {{100, 0}, {199, 50}, {100, 99}, {0, 50}, {8, 8}, {191, 91}};
    for (int[] point : onOutline) {
      assertTrue(point[0] + "," + point[1], region.contains(point[0], point[1]));
    }
    // The bounds stay the full rectangle because the straight middle of each side still reaches
    // the edge.
    assertEquals(new Rect(0, 0, 200, 100), region.getBounds());
  }

  @Test
  public void edgeListenerHearsEachCornerAndEdgeOnce() {
    final int[] corners = new int[4];
    final int[] edges = new int[4];
    // The counters are indexed by corner and edge, so both a skipped call and a repeated one fail
    // the asserts below.
    ShapePathBuilder.getInstance().getPath(
        new ShapeAppearanceModel(new CornerTreatment(10), new SideTreatment(), new EdgeTreatment()), 1, bounds,
        new ShapePathBuilder.EdgeListener() {
          @Override
          public void onCornerPath(ShapePath shapePath, Matrix transform, int index) {
            corners[index]++;
          }

          @Override
          public void onEdgePath(ShapePath shapePath, Matrix transform, int index) {
            edges[index]++;
          }
        },
        new Path());
    for (int index = 0; index < 4; index++) {
      assertEquals(1, corners[index]);
      assertEquals(1, edges[index]);
    }
  }
}
