/*
 * Checks the computer's trial table: it copies the real balls, plays a shot on the copy and
 * reports the shot fine only when a ball is potted and the cue ball stays on the table, while the
 * real balls and the score stay unchanged. The trial table shares the real edges and holes, read
 * from the view by reflection.
 */
package jit.vn.pool9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import dalsaria.Edge;
import dalsaria.Hole;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ralvoria.VituralMyPool9Ball;

@RunWith(RobolectricTestRunner.class)
public class VirtualTableTest {
	@Test
	public void aTriedShotIsOkWhenItPotsABallAndKeepsTheCueBall() {
		MySurfaceView.mPlayer = 1;
		Play p = new Play();
		p.place(1, 215, 240); // before the right side pocket
		p.place(0, 150, 240);
		VituralMyPool9Ball table = new VituralMyPool9Ball();
		table.edges = (Edge[]) p.field("edges");
		table.holes = (Hole[]) p.field("holes");
		table.createBalls();

		// setBalls loads the copy from the real balls, and it is called again before the second
		// try to start from the same position.
		table.setBalls(p.balls);
		table.setXtYt(215, 240);
		table.testFuture(10);
		assertTrue(table.isOk());
		assertTrue(table.balls[1].isDelete);
		assertEquals(215, p.balls[1].x, 0); // the real table stays as it was
		assertEquals(0, MySurfaceView.Score);
		table.doDraw(p.canvas);
		// Ball 1 is potted on the copy, so only the outlines of the balls left on it are drawn.
		assertEquals(9, shadowOf(p.canvas).getCirclePaintHistoryCount()); // outlines of the balls left

		table.setBalls(p.balls);
		table.setXtYt(50, 240);
		table.testFuture(1); // rolls a little to the left, pots nothing
		assertFalse(table.isOk());
		assertFalse(table.balls[0].isDelete);
	}
}
