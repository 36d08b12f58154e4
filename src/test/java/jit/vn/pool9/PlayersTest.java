/*
 * Covers the two-player and the versus-computer modes: passing the turn on a miss, winning with
 * the 9, the computer aiming and shooting by itself, its choice of a ball to pot and its check for
 * blocked lines. missedShot and nineBeforeThePocket build the shared positions. MySurfaceView's
 * statics carry the player mode, the current player and Status (1 while a speed bar runs, 2 while
 * the balls roll) from call to call.
 */
package jit.vn.pool9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import dalsaria.Ball;
import dalsaria.BallWhite;
import dalsaria.drawable.HighScore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import ralvoria.VituralPlayer;

@RunWith(RobolectricTestRunner.class)
public class PlayersTest {
	@Before
	public void level() {
		MySurfaceView.mOption = 0;
		MySurfaceView.isDebug = false;
	}

	/** Player 1 shoots softly at ball 1 from close by: a miss, nothing potted. */
	static Play missedShot() {
		Play p = new Play();
		p.place(0, MySurfaceView.xMid, 190);
		p.tap(p.balls[1].x, p.balls[1].y);
		p.shoot(0);
		// Frames run only while Status is 2, so this returns as soon as the balls stop, before any
		// later turn is played.
		while (MySurfaceView.Status == 2)
			p.frame();
		return p;
	}

	/** Only the 9 is left, before the right side pocket, and the cue ball in line with both. */
	static Play nineBeforeThePocket(Play p) {
		// remove marks each ball potted and recomputes the current ball, which leaves the 9 as the
		// target.
		for (int i = 1; i < 9; i++)
			p.remove(i);
		p.place(9, 215, 240);
		p.place(0, 150, 240);
		return p;
	}

	@Test
	public void twoPlayersPassTheTurnOnAMissAndWinWithTheNine() {
		// mPlayer 2 means two human players; a miss passes the turn from player 1 to player 2.
		MySurfaceView.mPlayer = 2;
		Play p = missedShot();
		assertEquals(2, MySurfaceView.currentplayer);
		assertTrue(p.drawn().contains("Player 2"));

		nineBeforeThePocket(p).tap(215, 240);
		p.shoot(10);
		p.run();
		assertEquals(2, MySurfaceView.currentplayer);
		assertTrue(p.drawn().contains("PLAYER 2 WIN"));
		assertEquals(1, HighScore.Player2HighScore);
		assertTrue(Play.played(R.raw.endofgame));
	}

	@Test
	public void theComputerAimsAndShootsByItselfOnItsTurn() {
		// mPlayer 3 means playing against the computer, which takes player 2's turns.
		MySurfaceView.mPlayer = 3;
		Play p = missedShot();
		assertEquals(2, MySurfaceView.currentplayer);
		assertEquals(1, MySurfaceView.Status); // the computer's speed bar runs
		BallWhite cue = (BallWhite) p.balls[0];
		float xt = cue.xt;
		p.tap(30, 300); // the human can't aim
		p.shoot(0); // nor shoot
		assertEquals(1, MySurfaceView.Status);
		assertEquals(xt, cue.xt, 0);

		float x = cue.x, y = cue.y;
		// Allows up to 200 frames for the computer's speed bar to end in a shot.
		for (int frames = 0; MySurfaceView.Status == 1 && frames < 200; frames++)
			p.frame();
		assertEquals(2, MySurfaceView.Status);
		// Once the balls rest, either the turn passes back, or the computer plays again and Status
		// is 1; a frame count of zero is accepted only in that second case.
		assertTrue(p.run() > 0 || MySurfaceView.Status == 1); // at rest: the human's turn, or the computer's again
		assertTrue(cue.x != x || cue.y != y || cue.isDelete);
		for (Ball ball : p.balls)
			assertTrue(ball.vx == 0 && ball.vy == 0 || ball.isDelete);
	}

	@Test
	public void theComputerPotsABallBesideAPocketAndTheCountsShowWhoWon() {
		MySurfaceView.mPlayer = 3;
		Play p = nineBeforeThePocket(new Play());
		// With currentplayer set to 2, a single doAnimate makes the computer choose its target.
		MySurfaceView.currentplayer = 2;
		p.view.doAnimate(); // the computer chooses
		assertEquals(215 - 2 * p.balls[0].radius, p.balls[0].xt, 0.01); // behind the 9, on the line from the pocket
		assertEquals(240, p.balls[0].yt, 0.01);
		p.run();
		assertTrue(p.balls[9].isDelete);
		String drawn = p.drawn();
		assertTrue(drawn.contains("YOU LOST") && drawn.contains("CPU:1"));
		assertFalse(Play.played(R.raw.endofgame));

		// After this win the counts are drawn as 0 for both sides, and the end-of-game sound
		// plays, which it did not for the computer's win.
		HighScore.Player1HighScore = 20; // the 21st game
		p.tap(100, 100);
		nineBeforeThePocket(p);
		MySurfaceView.currentplayer = 1;
		p.tap(215, 240);
		p.shoot(10);
		p.run();
		drawn = p.drawn();
		assertTrue(drawn.contains("YOU WIN") && drawn.contains("YOU:0") && drawn.contains("CPU:0"));
		assertTrue(Play.played(R.raw.endofgame));
	}

	@Test
	public void theComputerTellsBlockedLinesAndStillShootsWhenAllAre() {
		MySurfaceView.mPlayer = 3;
		Play p = new Play();
		VituralPlayer computer = (VituralPlayer) p.field("vtPlayer");
		p.place(1, 60, 300);
		// checkCollision reports whether a ball whose number is not in the array lies on the
		// segment: ball 1 at 60,300 blocks the line from 50,250 to 70,350 unless 1 is in the
		// array, and does not block the line from 30,250 to 40,350.
		assertTrue(computer.checkCollision(50, 250, 70, 350, new int[] { 0 }));
		assertFalse(computer.checkCollision(50, 250, 70, 350, new int[] { 0, 1 }));
		assertFalse(computer.checkCollision(30, 250, 40, 350, new int[] { 0 }));

		p.place(0, MySurfaceView.xMid, MySurfaceView.yMid);
		// Eight balls stand 17.5 from the cue ball, one every 45 degrees.
		for (int i = 2; i < 10; i++) // a ring around the cue ball blocks every line
			p.place(i, (float) (MySurfaceView.xMid + 17.5 * Math.cos(i * Math.PI / 4)),
					(float) (MySurfaceView.yMid + 17.5 * Math.sin(i * Math.PI / 4)));
		ShadowLog.clear();
		MySurfaceView.currentplayer = 2;
		computer.ball0.xt = 0;
		computer.preview();
		// No log from preview under the shoot tag may start with #, and the computer must still
		// set a target and choose a speed between half the given upper value and that value.
		for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("vtPlayer shoot"))
			assertFalse(log.msg, log.msg.startsWith("#"));
		assertTrue(computer.ball0.xt != 0);
		assertTrue(computer.speed >= 39.44056f / 2 && computer.speed <= 39.44056f);
	}
}
