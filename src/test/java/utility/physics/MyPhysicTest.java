/*
 * Tests the ball physics under Robolectric in three cases: a cushion bounce, a ball falling into a
 * pocket and a head-on collision. Each test builds balls with the helper below, moves them with
 * animate or calcCollision, and then checks velocities, positions and flags.
 */
package utility.physics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import dalsaria.Ball;
import dalsaria.BallRed;
import dalsaria.Edge;
import dalsaria.Hole;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyPhysicTest {
	/**
	 * Puts a BallRed alone in a one-element array and sets its velocity, edges, holes and
	 * isVitural flag directly.
	 */
	static Ball ball(float x, float y, float vx, float vy, Edge[] edges, Hole[] holes) {
		Ball[] balls = new Ball[1];
		Ball ball = balls[0] = new BallRed(null, x, y, balls, 1);
		ball.vx = vx;
		ball.vy = vy;
		ball.edges = edges;
		ball.holes = holes;
		ball.isVitural = true;
		return ball;
	}

	@Test
	public void aCushionTurnsABallBack() {
		Edge bottom = new Edge(42.027855f, 450.26843f, 213.73694f, 450.26843f);
		// The ball starts about 10.27 units above the edge and moves 6 per step toward it, so
		// three steps cross the edge line.
		Ball ball = ball(100, 440, 0, 6, new Edge[] { bottom }, new Hole[0]);
		for (int i = 0; i < 3; i++)
			ball.animate();
		assertTrue(ball.vy < 0);
		assertEquals(0, ball.vx, 1e-3);
		assertTrue(ball.y < 450.26843f);
	}

	@Test
	public void aBallInAPocketEndsDeleted() {
		Hole hole = new Hole(242.75f, 240);
		// The ball starts 17.75 left of the hole's centre and moves right at 4, so ten steps are
		// enough for it to reach the hole.
		Ball ball = ball(225, 240, 4, 0, new Edge[0], new Hole[] { hole });
		for (int i = 0; i < 10 && !ball.isDelete; i++)
			ball.animate();
		assertTrue(ball.isInHole && ball.isDelete);
		assertEquals(hole, ball.hole);
		assertTrue(ball.vx < 0); // off to the centre, under the table
	}

	@Test
	public void aMovingBallPassesItsSpeedToARestingOne() {
		Ball moving = ball(100, 100, 3, 0, null, null);
		// With centres 16 apart on one line, the balls swap velocities as in a head-on elastic
		// collision, and they end exactly two radii apart; at 30 apart, calcCollision reports no
		// contact.
		Ball resting = ball(116, 100, 0, 0, null, null);
		assertTrue(moving.calcCollision(resting));
		assertEquals(0, moving.vx, 1e-4);
		assertEquals(3, resting.vx, 1e-4);
		assertEquals(2 * moving.radius, resting.x - moving.x, 1e-3);
		assertFalse(ball(100, 100, 3, 0, null, null).calcCollision(ball(130, 100, 0, 0, null, null)));
	}
}
