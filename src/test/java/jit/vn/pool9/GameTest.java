/*
 * Plays whole turns of the one-player game through Play, which feeds touches and frames to the
 * real view, and checks aiming, shooting, scoring, fouls, the end of a game, the table for each
 * level and the cleanup of sounds. The game keeps its state in static fields of MySurfaceView, so
 * onePlayer resets the player count, level and debug flag before each test. In these tests Status
 * reads 0 at rest and 2 while the balls roll.
 */
package jit.vn.pool9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;

import dalsaria.Ball;
import dalsaria.BallWhite;
import dalsaria.drawable.Desk;
import dalsaria.vituralbuttons.SpeedBar;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;

import sounds.MyMedia;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	/**
	 * Runs before each test because these statics outlive a test and other test classes set them
	 * too.
	 */
	@Before
	public void onePlayer() {
		MySurfaceView.mPlayer = 1;
		MySurfaceView.mOption = 0;
		MySurfaceView.isDebug = false;
	}

	static float distance(float x1, float y1, float x2, float y2) {
		return (float) Math.hypot(x1 - x2, y1 - y2);
	}

	@Test
	public void aShotAtTheLowestBallRollsToRestAndScoresByTheRules() {
		Play p = new Play();
		Ball one = p.balls[1];
		float x1 = one.x, y1 = one.y;
		BallWhite cue = (BallWhite) p.balls[0];
		p.tap(x1, y1);
		// Tapping a ball aims at it: the target stands off ball 1's centre by the expected
		// distance instead of lying on it.
		assertEquals(16.783216f, distance(cue.xt, cue.yt, x1, y1), 0.01f); // the ghost ball touches ball 1

		// Ten speed-bar frames between the two Shoot taps make a soft shot, which plays the soft
		// shot sound.
		p.shoot(10);
		assertEquals(2, MySurfaceView.Status);
		assertTrue(Play.played(R.raw.shootsoft));
		// run counts only the frames after the first, so a positive count shows the balls were
		// still rolling after one frame.
		assertTrue(p.run() > 0);

		assertEquals(0, MySurfaceView.Status);
		assertTrue(MySurfaceView.legally);
		assertTrue(Play.played(R.raw.collisionsoft));
		assertNotEquals(y1, one.y);
		assertFalse(cue.isInHole);
		// Each potted numbered ball adds 50 times its number and is moved to the cart right of the
		// table, and a shot that pots nothing costs 10; potting 2 and 5, for example, scores 100 +
		// 250 = 350.
		int score = 0;
		for (int i = 1; i < 10; i++)
			if (p.balls[i].isInHole) {
				score += 50 * i;
				assertTrue(p.balls[i].isDelete && p.balls[i].xCart > Desk.width);
			}
		assertEquals(score == 0 ? -10 : score, MySurfaceView.Score);
	}

	@Test
	public void touchesOnTheTableAimAndNextAndBackTurnTheAim() {
		Play p = new Play();
		BallWhite cue = (BallWhite) p.balls[0];
		p.touch(MotionEvent.ACTION_DOWN, 60, 400);
		p.touch(MotionEvent.ACTION_MOVE, 200, 400);
		// Dragging from x 60 to x 200 on row 400 turns the aim toward the last touch, so the
		// cue-to-target angle equals the cue-to-touch angle.
		assertEquals(Math.atan2(400 - cue.y, 200 - cue.x), Math.atan2(cue.yt - cue.y, cue.xt - cue.x), 0.001);
		float xt = cue.xt;
		p.tap(300, 100); // off the table
		assertEquals(xt, cue.xt, 0);

		// Holding Next or Back turns the aim a step for each drawn frame, so the angle is compared
		// across doDraw calls, and each button is released with ACTION_UP before the next is
		// pressed.
		p.touch(MotionEvent.ACTION_DOWN, MySurfaceView.Width - 25, MySurfaceView.Height - 159); // Next
		float angle = cue.angle;
		p.view.doDraw(p.canvas);
		assertTrue(cue.angle > angle);
		p.touch(MotionEvent.ACTION_UP, 0, 0);
		p.touch(MotionEvent.ACTION_DOWN, MySurfaceView.Width - 25, MySurfaceView.Height - 92); // Back
		angle = cue.angle;
		p.view.doDraw(p.canvas);
		p.view.doDraw(p.canvas);
		assertTrue(cue.angle < angle);
		p.touch(MotionEvent.ACTION_UP, 0, 0);

		// Once the shot is made, taps are ignored until the balls rest.
		p.shoot(0);
		xt = cue.xt;
		p.tap(60, 100); // while the balls roll
		assertEquals(xt, cue.xt, 0);
	}

	@Test
	public void nothingPottedCostsTen() {
		Play p = new Play();
		p.place(0, MySurfaceView.xMid, 190);
		p.tap(p.balls[1].x, p.balls[1].y);
		p.shoot(0);
		p.run();
		assertEquals(-10, MySurfaceView.Score);
		assertFalse(p.balls[0].isDelete); // no ball in hand after a legal shot
	}

	@Test
	public void theCueBallPottedCostsFiveAndGivesBallInHand() {
		Play p = new Play();
		// A soft shot from here at the pocket pots only the cue ball: 5 points off, and the cue
		// ball is taken off the table for ball in hand.
		p.place(0, 200, 240);
		p.tap(242.75f, 240); // the right side pocket
		p.shoot(10);
		p.run();
		assertEquals(-5, MySurfaceView.Score);
		assertTrue(Play.played(R.raw.hole));
		assertTrue(p.balls[0].isDelete);

		Ball one = p.balls[1];
		p.tap(one.x, one.y); // onto ball 1: it goes beside it
		Ball cue = p.balls[0];
		assertFalse(cue.isDelete);
		assertTrue(cue.y > MySurfaceView.TOP && cue.y < MySurfaceView.BOTTOM);
		// The cue ball placed in hand must overlap no numbered ball, so every centre is at least
		// two radii away.
		for (int i = 1; i < 10; i++)
			assertTrue(distance(cue.x, cue.y, p.balls[i].x, p.balls[i].y) >= 2 * cue.radius);
	}

	@Test
	public void theNinePottedOnAFoulComesBack() {
		Play p = new Play();
		// The 9 lies between the cue ball and the pocket while ball 1 is still on the table, so
		// hitting the 9 first is a foul: 50 points off, the 9 put back clear of the others, and
		// the game does not end.
		p.place(9, 210, 240);
		p.place(0, 150, 240);
		p.tap(210, 240); // the 9 before the lowest ball
		p.shoot(10);
		p.run();
		assertEquals(-50, MySurfaceView.Score);
		Ball nine = p.balls[9];
		assertFalse(nine.isDelete || nine.isInHole);
		for (int i = 1; i < 9; i++)
			assertTrue(distance(nine.x, nine.y, p.balls[i].x, p.balls[i].y) >= 2 * nine.radius);
		assertTrue(p.balls[0].isDelete); // ball in hand
		assertFalse(p.drawn().contains("YOUR SCORE"));
	}

	@Test
	public void theNinePottedLegallyEndsTheGameAndATouchStartsANewOne() {
		Play p = new Play();
		// With balls 1 to 8 removed the 9 is the lowest ball, so potting it is legal, scores 50 ×
		// 9 = 450 and ends the game.
		for (int i = 1; i < 9; i++)
			p.remove(i);
		p.place(9, 210, 240);
		p.place(0, 150, 240);
		p.tap(210, 240);
		p.shoot(10);
		p.run();
		assertEquals(450, MySurfaceView.Score);
		assertTrue(p.drawn().contains("YOUR SCORE : 450"));

		// Any tap on the end screen starts a new game: the score goes to 0, all balls return and
		// ball 1 is the current ball.
		p.tap(100, 100);
		assertEquals(0, MySurfaceView.Score);
		for (Ball ball : p.balls)
			assertFalse(ball.isDelete || ball.isInHole);
		assertEquals(p.balls[1], MySurfaceView.currentball);
		assertFalse(p.drawn().contains("YOUR SCORE"));
	}

	@Test
	public void theLevelChoosesTheTableAndThePreviewAndDebugDrawsOutlines() {
		String[] desks = { "drawable/desk ", "drawable/desk2", "drawable/desk3" };
		// Each level index picks its table bitmap and the length of the cue ball's aim preview,
		// from 125 at level 0 down to 0 at level 2.
		int[] previews = { 125, 8, 0 };
		for (byte level = 0; level < 3; level++) {
			MySurfaceView.mOption = level;
			Play p = new Play();
			assertEquals(previews[level], ((BallWhite) p.balls[0]).previewLenght);
			assertTrue(p.drawn().contains(desks[level]));
		}
		// In debug mode the table and balls are drawn as lines and circles instead of bitmaps; the
		// expected counts are lower bounds.
		MySurfaceView.isDebug = true;
		Play p = new Play();
		String debug = p.drawn();
		assertFalse(debug.contains("drawable/desk"));
		assertFalse(debug.contains("drawable/ball"));
		ShadowCanvas canvas = shadowOf(p.canvas);
		assertTrue(canvas.getLinePaintHistoryCount() >= 18 + 6); // the edges and the holes' lines
		assertTrue(canvas.getCirclePaintHistoryCount() >= 6 + 10); // the holes and the balls
	}

	@Test
	public void aPlayedSoundReleasesItsPlayerWhenItEnds() throws InterruptedException {
		List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<>();
		// Every media source reports a 100 ms length and no preparation delay, and the shadow of
		// each player created is recorded.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(100, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		MyMedia media = new MyMedia(new Play().activity);
		media.playSound(R.raw.hole);
		media.playSound(R.raw.hole);
		// Polls up to 500 times, every 10 ms, until both players are really playing; idling the
		// main looper for a second then lets both 100 ms sounds finish.
		for (int i = 0; i < 500 && !(players.size() == 2 && players.stream().allMatch(ShadowMediaPlayer::isReallyPlaying)); i++)
			Thread.sleep(10);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Two plays make two players, and each must reach END after its sound finishes.
		assertEquals(2, players.size());
		for (ShadowMediaPlayer player : players)
			assertEquals(ShadowMediaPlayer.State.END, player.getState());
	}
}
