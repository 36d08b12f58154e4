/*
 * Checks that the cart of potted balls takes only the balls that count, lays them out from a fixed
 * first place upward, draws each one at its cart position and empties on clear. A fake Ball
 * records each drawAt call as "number@x,y" in a shared list, so what was drawn can be compared as
 * text.
 */
package dalsaria.drawable;

import static org.junit.Assert.assertEquals;

import android.graphics.Canvas;

import dalsaria.Ball;

import java.util.ArrayList;
import java.util.List;

import jit.vn.pool9.MySurfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PoolCartTest {
	final List<String> drawn = new ArrayList<String>();

	/**
	 * Every drawing method of this Ball does nothing except drawAt, which appends to drawn; number
	 * is set on the field after the object is built.
	 */
	Ball ball(final int number) {
		Ball ball = new Ball() {
			public void doDraw(Canvas c) {}
			public void doDrawWhenDelete(Canvas c) {}
			public void drawAt(Canvas c, float x, float y) {
				drawn.add(number + "@" + x + "," + y);
			}
		};
		ball.number = number;
		return ball;
	}

	@Test
	public void collectsPottedBallsInPlacesAndClears() {
		MySurfaceView.Width = 320;
		// With legally false, the 9 added below must stay out of the cart; five is added only
		// after legally turns true.
		MySurfaceView.legally = false;
		PoolCart cart = new PoolCart(null);
		Ball three = ball(3), five = ball(5);
		cart.add(ball(0)); // the cue ball never goes to the cart
		cart.add(three);
		cart.add(ball(9)); // nor the 9 potted on a foul
		MySurfaceView.legally = true;
		cart.add(five);
		assertEquals(320 - 10 * 0.83916086f, three.xCart, 1e-3);
		assertEquals(210 * 0.83916086f, three.yCart, 1e-3); // the first place, then one up for each ball
		assertEquals(20 * 0.83916086f, three.yCart - five.yCart, 1e-3);

		cart.draw(null);
		// The cart draws its balls in the order they were added, each at its own xCart, yCart.
		assertEquals("[3@" + three.xCart + "," + three.yCart + ", 5@" + five.xCart + "," + five.yCart + "]", drawn.toString());
		cart.clear();
		drawn.clear();
		cart.draw(null);
		assertEquals(0, drawn.size());
	}
}
