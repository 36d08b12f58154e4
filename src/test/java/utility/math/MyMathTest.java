/*
 * Checks MyMath's plane geometry with small worked cases: projecting a point onto a line, cutting
 * a line with a circle, crossing two lines, drawing the parallel through a point and mirroring a
 * point in a line. Points are passed as x, y pairs, and results come back as float arrays, or from
 * LineCrossLine as a Float pair or null.
 */
package utility.math;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class MyMathTest {
	@Test
	public void projectsAPointOnALine() {
		// Projecting 3,4 onto the x axis through 0,0 and 10,0 keeps x and drops y, giving 3,0.
		assertArrayEquals(new float[] { 3, 0 }, MyMath.ToaDoDiemChieuTrenDuongThang(3, 4, 0, 0, 10, 0), 1e-4f);
		assertArrayEquals(new float[] { 7, 2 }, MyMath.ToaDoDiemChieuTrenDuongThang(3, 2, 7, 0, 7, 10), 1e-4f);
		assertArrayEquals(new float[] { 5, 5 }, MyMath.ToaDoDiemChieuTrenDuongThang(0, 10, 0, 0, 10, 10), 1e-4f);
	}

	@Test
	public void cutsALineWithACircleNearestPointFirst() {
		// The line y = 20 meets the circle of radius 5 around 20,20 at x 15 and x 25, listed from
		// the first given point; at y = 30 the line misses and the array is empty.
		assertArrayEquals(new float[] { 15, 20, 25, 20 }, MyMath.giaoDgThgDgTron(0, 20, 40, 20, 20, 20, 5), 1e-3f);
		assertArrayEquals(new float[] { 25, 20, 15, 20 }, MyMath.giaoDgThgDgTron(40, 20, 0, 20, 20, 20, 5), 1e-3f);
		assertEquals(0, MyMath.giaoDgThgDgTron(0, 30, 40, 30, 20, 20, 5).length);
	}

	@Test
	public void crossesTwoLinesWithinTheSegmentsUnlessToldTheyAreLines() {
		// With false the crossing must lie on both segments, so 0,0 to 4,4 stops short of 5,5 and
		// gives null, while true treats both as whole lines.
		assertArrayEquals(new Float[] { 5f, 5f }, MyMath.LineCrossLine(0, 0, 10, 10, 0, 10, 10, 0, false));
		assertArrayEquals(new Float[] { 5f, 8f }, MyMath.LineCrossLine(1, 8, 9, 8, 5, 2, 5, 12, false));
		assertNull(MyMath.LineCrossLine(0, 0, 4, 4, 0, 10, 10, 0, false));
		assertArrayEquals(new Float[] { 5f, 5f }, MyMath.LineCrossLine(0, 0, 4, 4, 0, 10, 10, 0, true));
		assertNull(MyMath.LineCrossLine(0, 0, 10, 10, 0, 1, 10, 11, true)); // parallel
		assertArrayEquals(new Float[] { 4f, 0f }, MyMath.LineCrossLine(2, -4, 6, 4, 0, 0, 10, 0, false)); // on an axis
	}

	@Test
	public void drawsTheParallelThroughAPoint() {
		// The parallel to 0,0–10,5 through 2,3 is returned as that point and that point plus the
		// direction 10,5.
		assertArrayEquals(new float[] { 2, 3, 12, 8 }, MyMath.LineparanllelByPoint(2, 3, 0, 0, 10, 5), 1e-4f);
	}

	@Test
	public void mirrorsAPointInALine() {
		// Mirroring 3,4 in the x axis gives 3,-4, and mirroring 0,10 in the diagonal y = x gives
		// 10,0.
		assertArrayEquals(new float[] { 3, -4 }, MyMath.pointSymmetryByLine(3, 4, 0, 0, 10, 0), 1e-4f);
		assertArrayEquals(new float[] { 10, 0 }, MyMath.pointSymmetryByLine(0, 10, 0, 0, 10, 10), 1e-4f);
	}
}
