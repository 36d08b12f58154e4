/*
 * Runs a nine-ball pool game on a SurfaceView. The constructor builds the cushion edges, six
 * pockets and ten balls (index 0 is the white cue ball, 1 to 9 the others) and hands the same
 * arrays to the balls, the buttons and the computer player. A MyThread calls doAnimate and then
 * doDraw over and over, both synchronized on this view, while onTouchEvent on the UI thread aims,
 * re-places the cue ball, or resets for the next game under the same lock. Game state such as
 * Status, currentplayer, Score, legally, haveballinhole and currentball is held in public static
 * fields, so other classes can read and change it and it outlives a single view instance.
 */
package jit.vn.pool9;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import dalsaria.Ball;
import dalsaria.BallRed;
import dalsaria.BallWhite;
import dalsaria.Edge;
import dalsaria.Hole;
import dalsaria.drawable.Desk;
import dalsaria.drawable.HighScore;
import dalsaria.drawable.MakeCurrentBall;
import dalsaria.drawable.PoolCart;
import dalsaria.drawable.Sticker;
import dalsaria.vituralbuttons.ButtonBack;
import dalsaria.vituralbuttons.ButtonNext;
import dalsaria.vituralbuttons.ButtonShoot;
import dalsaria.vituralbuttons.SpeedBar;

import java.util.Random;

import sounds.MyMedia;

import ralvoria.VituralPlayer;

public class MySurfaceView extends SurfaceView implements SurfaceHolder.Callback {

	/**
	 * Playfield bounds in scaled table coordinates: putBall0 clamps the cue ball to 1 unit inside
	 * them, and putBall0 and putBall9 wrap a ball pushed past BOTTOM back to TOP + 1.
	 */
	public static final float LEFT = 32.214798f;
	public static final float RIGHT = 222.89009f;
	public static final float TOP = 41.26926f;
	public static final float BOTTOM = 450.26843f;
	public static int Width, Height;
	public static final float xMid1 = 132.28111f;
	public static final float yMid1 = 132.61528f;
	public static final float xMid2 = 128.33078f;
	public static final float yMid2 = 364.9243f;

	public static final float xMid = 127.55245f;
	public static final float yMid = 240.0f;

	/**
	 * Scale factor applied to every raw coordinate table in createEdges, createHoles and
	 * createBalls before objects are built from it.
	 */
	public static final float rateUI = 0.83916086f;
	public static boolean isDebug = false;
	/**
	 * mOption picks the cue ball's preview length in the constructor; mPlayer 3 hands player 2's
	 * turns to vtPlayer, and mPlayer also picks the end-of-game sound rule in checkEndOfGame.
	 */
	public static byte mOption = 0;
	public static byte mPlayer = 3;

	// currentPlayer (1: Player#1, 2: Player#2)
	public static byte currentplayer = 1;
	public static boolean btnNextIsPressing = false;
	public static boolean btnBackIsPressing = false;
	// Nhan btnShoot
	public static boolean btnShootIsPressing = false;

	public static int Score = 0;
	public static Ball currentball = null;
	/**
	 * Read in doAnimate once every ball has stopped: no pocketed ball costs 10 points and passes
	 * the turn, and an illegal shot removes the cue ball and passes the turn.
	 */
	public static boolean legally = true;
	public static boolean haveballinhole = false;
	// status: 1-shoot. 2-balls rolling. 0-preview
	public static int Status = 0;

	private Edge[] edges;
	private Hole[] holes;
	private boolean endofgame = false;
	/**
	 * Exactly ten slots are assumed throughout: isAllStop, putBall0 and putBall9 index them
	 * directly, and slot 0 is cast to BallWhite everywhere.
	 */
	private Ball[] balls = new Ball[10];
	private HighScore hScore = null;
	private MakeCurrentBall mCurrBall = null;
	private Sticker sticker = null;

	private Paint paBlack = new Paint();
	Paint pa = new Paint();
	private PoolCart pCart;
	private Desk desk;
	private ButtonShoot btnShoot;
	private ButtonNext btnNext;
	private ButtonBack btnBack;
	private SpeedBar speedBar;
	private VituralPlayer vtPlayer;
	private MyThread mThread;

	public MySurfaceView(Context context, int Width, int Height) {
		super(context);
		setKeepScreenOn(true);
		getHolder().addCallback(this);
		MySurfaceView.Width = Width;
		MySurfaceView.Height = Height;
		// Resetting to player 1 before createBalls keeps that method's computer-player branch from
		// touching vtPlayer, which is still null at this point.
		currentplayer = 1;

		pCart = new PoolCart(getResources());
		mCurrBall = new MakeCurrentBall(getResources());
		hScore = new HighScore(getResources());
		HighScore.Player2HighScore = 0;
		HighScore.Player1HighScore = 0;
		Score = 0;
		// Order matters: edges and holes must exist before createBalls stores them in each ball,
		// and markCurrentBall needs the balls.
		createEdges();
		createHoles();
		createBalls();
		markCurrentBall();
		mCurrBall.ball = currentball;
		BallWhite balW = (BallWhite) balls[0];
		// preview line length depends on the selected option
		switch (mOption) {
		case 0:
			balW.previewLenght = 125;
			break;
		case 1:
			balW.previewLenght = 8;
			break;
		case 2:
			balW.previewLenght = 0;
			break;
		default:
			balW.previewLenght = 8;
			break;
		}
		sticker = new Sticker(getResources());
		sticker.ball = balls[0];

		desk = new Desk(getResources());
		// create buttons
		btnShoot = new ButtonShoot(getResources());
		btnNext = new ButtonNext(getResources());
		btnBack = new ButtonBack(getResources());
		// All three buttons act on the same cue ball object that the sticker and the computer
		// player also hold.
		btnShoot.ball = (BallWhite) balls[0];
		btnNext.ball = (BallWhite) balls[0];
		btnBack.ball = (BallWhite) balls[0];

		// craete speed bar
		speedBar = new SpeedBar(getResources());

		// Create Viutral Player
		vtPlayer = new VituralPlayer();
		vtPlayer.edges = edges;
		vtPlayer.holes = holes;
		vtPlayer.ball0 = (BallWhite) balls[0];
		vtPlayer.balls = balls;

		paBlack.setColor(Color.BLACK);
		pa.setColor(Color.RED);
		// Created but not started; surfaceCreated replaces it with a fresh thread and starts that
		// one.
		mThread = new MyThread(this);
	}

	/**
	 * Treats the point list as a closed polygon: each x is shifted by a fixed offset and then
	 * scaled, each y is only scaled, and each pair of neighbouring points becomes one Edge, with
	 * the last point joined back to the first. 48 floats give 24 points and 24 edges. For example,
	 * the first point (451.4481, 26.1513) becomes about (26.93, 21.95).
	 */
	private void createEdges() {
		float[] mPointDesk = { 451.4481f, 26.1513f, 465.2483f, 40.4301f,
				677.4736f, 40.4301f, 691.2738f, 26.1513f, 698.633f, 35.5262f,
				684.9716f, 49.6614f, 684.9716f, 273.1558f, 702.0419f, 281.3379f,
				699.9137f, 293.8819f, 684.9716f, 306.4954f, 684.9716f, 528.3386f,
				698.6329f, 542.4738f, 690.4466f, 550.0842f, 674.0641f, 536.5699f,
				469.4441f, 536.5699f, 452.4545f, 549.9397f, 444.0889f, 542.4738f,
				457.7502f, 528.3386f, 457.7502f, 304.8442f, 440.6799f,
				296.6621f, 440.68f, 281.3379f, 457.7503f, 273.1558f, 457.7503f,
				49.6614f, 444.0889f, 35.5262f };
		int i = 0;
		for (; i < mPointDesk.length; i++) {
			if (i % 2 == 0) {
				mPointDesk[i] = (mPointDesk[i] - 419.3609f) * rateUI;
			} else {
				mPointDesk[i] *= rateUI;
			}

		}

		edges = new Edge[mPointDesk.length / 2];
		// Builds edges 0 to 22 from point pairs; the closing edge at index 23 is set separately
		// below.
		for (i = 0; i < mPointDesk.length - 2; i += 2) {
			edges[i / 2] = new Edge(mPointDesk[i], mPointDesk[i + 1],
					mPointDesk[i + 2], mPointDesk[i + 3]);
		}
		edges[edges.length - 1] = new Edge(mPointDesk[mPointDesk.length - 2],
				mPointDesk[mPointDesk.length - 1], mPointDesk[0],
				mPointDesk[1]);

		// Every edge with equal x or equal y values is swapped into slot 0 in turn. This runs
		// before the fixed indices below are dropped, so those indices refer to the order after
		// these swaps.
		for (i = 0; i < edges.length; i++)
			if (edges[i].x1 == edges[i].x2 || edges[i].y1 == edges[i].y2) {
				Edge edgeTemp = edges[0];
				edges[0] = edges[i];
				edges[i] = edgeTemp;
			}
		// Drops six of the 24 segments; the compaction below leaves 18 edges.
		edges[3] = null;
		edges[7] = null;
		edges[11] = null;
		edges[15] = null;
		edges[19] = null;
		edges[23] = null;

		int s = 0;
		for (Edge edge : edges) {
			if (edge != null) {
				s++;
			}
		}
		Edge[] edgesTmp = new Edge[s];

		i = 0;
		for (Edge edge : edges) {
			if (edge != null) {
				edgesTmp[i] = edge;
				i++;
			}
		}
		edges = edgesTmp;

		// After this pass, every axis-aligned edge comes before every slanted one. When a slanted
		// edge sits at i, it is swapped with each later axis-aligned edge, so slot i ends up
		// holding one of them.
		for (i = 0; i < edges.length; i++)
			if (edges[i].x1 != edges[i].x2 && edges[i].y1 != edges[i].y2) {
				for (int j = i + 1; j < edges.length; j++)
					if (edges[j].x1 == edges[j].x2 || edges[j].y1 == edges[j].y2) {
						Edge edgeTemp = edges[j];
						edges[j] = edges[i];
						edges[i] = edgeTemp;
					}
			}

		// Logs each edge with x and y divided by 10 and offset, and y negated.
		for (Edge ed : edges)
			Log.v("", (ed.x1 / 10f - 11.36107f) + "f,"
					+ (-(ed.y1 / 10f - 24.55699f)) + "f,"
					+ (ed.x2 / 10f - 11.36107f) + "f,"
					+ (-(ed.y2 / 10f - 24.55699f)) + "f,");
	}

	private void createHoles() {
		holes = new Hole[6];
		// Each row holds a pocket centre x and y, then the xdie and ydie point, then a flag that
		// sets isCross when it is 1; only the first four values are scaled.
		float[][] pointHoles = { { 280.6126f, 25.6359f, 265.6107f, 40.4301f, 1 },
				{ 23.3874f, 25.6359f, 38.3893f, 40.4301f, 1 },
				{ 289.2728f, 286.0f, 270.0741f, 293.0252f, 0 },
				{ 14.7272f, 286.0f, 31.9966f, 289.0f, 0 },
				{ 280.7514f, 553.3626f, 265.6107f, 536.5699f, 1 },
				{ 23.5261f, 553.3626f, 38.3893f, 536.5699f, 1 } };
		for (int i = 0; i < 6; i++) {
			pointHoles[i][0] *= rateUI;
			pointHoles[i][1] *= rateUI;
			pointHoles[i][2] *= rateUI;
			pointHoles[i][3] *= rateUI;
		}

		for (int i = 0; i < holes.length; i++) {
			holes[i] = new Hole(pointHoles[i][0], pointHoles[i][1]);
			holes[i].xdie = pointHoles[i][2];
			holes[i].ydie = pointHoles[i][3];
			holes[i].isCross = pointHoles[i][4] == 1;
		}
	}

	private void createBalls() {
		// Raw rack positions by ball index; index 0 is the cue ball's spot.
		float[][] pointBalls = { { 152f, 417.5661f }, { 152f, 189.0749f },
				{ 142f, 171.7544f }, { 162f, 171.7544f }, { 132f, 154.4339f },
				{ 152f, 119.7929f }, { 172f, 154.4339f }, { 142f, 137.1134f },
				{ 162f, 137.1134f }, { 152f, 154.4339f } };

		for (float p[] : pointBalls) {
			Log.v("", "" + p[0] / 10f);
			Log.v("", "" + p[1] / 10f);
		}

		Random rd = new Random();
		float pointTG[];
		// Shuffles the positions of balls 2 to 8 among themselves, since p is always in 2..8, so
		// balls 1 and 9 always keep their fixed spots.
		for (int i = 2; i < 9; i++) {
			pointTG = pointBalls[i];
			int p = rd.nextInt(7) + 2;
			pointBalls[i] = pointBalls[p];
			pointBalls[p] = pointTG;
		}

		sortBalls();

		for (int i = 0; i < 10; i++) {
			pointBalls[i][0] *= rateUI;
			pointBalls[i][1] *= rateUI;
		}
		// Balls are created only on the first call and repositioned on later games; both paths
		// then reset velocity and the hole and delete flags and re-share the arrays.
		if (balls[0] == null) {
			balls[0] = new BallWhite(getResources(), pointBalls[0][0],
					pointBalls[0][1]);
		} else {
			balls[0].x = pointBalls[0][0];
			balls[0].y = pointBalls[0][1];
		}
		balls[0].vy = balls[0].vx = 0;
		balls[0].legally = true;
		balls[0].isInHole = false;
		balls[0].isDelete = false;
		balls[0].balls = balls;
		balls[0].edges = edges;
		balls[0].holes = holes;
		balls[0].pCart = pCart;
		for (int i = 1; i < 10; i++) {
			if (balls[i] == null) {

				balls[i] = new BallRed(getResources(), pointBalls[i][0],
						pointBalls[i][1], balls, i);
			} else {
				balls[i].x = pointBalls[i][0];
				balls[i].y = pointBalls[i][1];
			}
			balls[i].vy = balls[i].vx = 0;
			balls[i].legally = true;
			/*
			 * 3D
			 */
			balls[i].angle3d = rd.nextInt(60) + 275 - 30;
			balls[i].angle = rd.nextInt(360);
			balls[i].isInHole = false;
			balls[i].isDelete = false;
			balls[i].edges = edges;
			balls[i].holes = holes;
			balls[i].pCart = pCart;
		}

		if (mPlayer == 3) {
			if (currentplayer == 2) {
				vtPlayer.isdepa = true;
			}
		}

		// Each new rack starts with the cue aimed at ball 1.
		balls[0].xt = balls[1].x;
		balls[0].yt = balls[1].y;
		((BallWhite) balls[0]).previewShoot();

	}

	private void sortBalls() {

		for (int i = 1; i < balls.length; i++)
			for (int j = i + 1; j > balls.length; j++)
				if (balls[i].compareTo(balls[j]) > 0) {
					Ball balTmp = balls[i];
					balls[i] = balls[j];
					balls[j] = balTmp;
				}

	}

	/**
	 * Advances one frame. While Status is 2, each ball moves and is tested for collision against
	 * each later ball that is not deleted and is not its firstball. Once everything stops, the
	 * shot is scored, the turn may pass, the next target is marked and aimed at, and the end of
	 * the game is checked. On the computer's turn the method also aims and fires. It ends by
	 * calling free on every ball.
	 */
	public synchronized void doAnimate() {
		if (Status == 2) {
			for (int i = 0; i < balls.length; i++) {
				Ball bal = balls[i];
				bal.animate();
				if (!bal.isDelete) {
					for (int j = i + 1; j < balls.length; j++) {
						// va cham
						if (balls[j] != bal.firstball && !balls[j].isDelete) {
							bal.calcCollision(balls[j]);
						}
					}
				}
			}

			// Check all balls compeleted

			if (isAllStop()) {
				Status = 0;
				((BallWhite) balls[0]).ytt = ((BallWhite) balls[0]).xtt = balls[0].yt = balls[0].xt = 0;

				if (!endofgame) {
					boolean changeplayer=false;
					if (!haveballinhole) {
						Score -= 10;
						changeplayer=true;
					}
					if (!legally) {
						// A pocketed ball 9 on an illegal shot is put back on the table instead of
						// ending the game.
						if (balls[9].isDelete) {
							putBall9();
						}
						// The cue ball is parked at the table centre as deleted; onTouchEvent then
						// lets the next player place it through putBall0.
						balls[0].isDelete = true;
						balls[0].x = xMid;
						balls[0].y = yMid;
						changeplayer=true;
					}
					if (changeplayer) {
						changePlayer();
					}
					// mark current ball
					markCurrentBall();
					if (mPlayer == 3) {
						if (currentplayer == 2) {
							// Only aims when an object ball remains and ball 9 is still on the
							// table.
							if (currentball != null & !balls[9].isDelete) {
								vtPlayer.preview();
								vtPlayer.ready();
								SpeedBar.speed = SpeedBar.MinSpeed;
							}
						} else {

							if (currentball != null & !balls[9].isDelete) {
								balls[0].xt = currentball.x;
								balls[0].yt = currentball.y;
								((BallWhite) balls[0]).previewShoot();
							}
						}
					} else {
						if (currentball != null & !balls[9].isDelete) {
							balls[0].xt = currentball.x;
							balls[0].yt = currentball.y;
							((BallWhite) balls[0]).previewShoot();
						}
					}
					checkEndOfGame();

				}

			}
		}
		// Player2
		if (mPlayer == 3) {
			if (currentplayer == 2) {
				if (Status == 1) {
					if (vtPlayer.speed <= SpeedBar.speed) {
						((BallWhite) balls[0]).shoot(vtPlayer.speed);
					}
				} else if (Status == 0) {
					if (currentball != null & !balls[9].isDelete) {
						SpeedBar.speed = SpeedBar.MinSpeed;
						vtPlayer.preview();
						vtPlayer.ready();
					}
				}
			}
		}
		for (Ball bal : balls)
			bal.free();
	}

	// all stop
	private boolean isAllStop() {

		// True only when every ball's vx and vy are exactly zero, since the absolute values are
		// summed.
		return Math.abs(balls[0].vx) + Math.abs(balls[0].vy) + Math.abs(balls[1].vx) + Math.abs(balls[1].vy)
				+ Math.abs(balls[2].vx) + Math.abs(balls[2].vy) + Math.abs(balls[3].vx) + Math.abs(balls[3].vy)
				+ Math.abs(balls[4].vx) + Math.abs(balls[4].vy) + Math.abs(balls[5].vx) + Math.abs(balls[5].vy)
				+ Math.abs(balls[6].vx) + Math.abs(balls[6].vy) + Math.abs(balls[7].vx) + Math.abs(balls[7].vy)
				+ Math.abs(balls[8].vx) + Math.abs(balls[8].vy) + Math.abs(balls[9].vx) + Math.abs(balls[9].vy) == 0;

	}

	private void checkEndOfGame() {

		// The game ends only when ball 9 is gone after a legal shot. The sound plays in one-player
		// mode only above 1000 points, always in mode 2, and in mode 3 only when player 1 potted
		// the ball.
		if (balls[9].isDelete) {

			if (legally) {
				endofgame = true;

				// play voice
				boolean playsound = false;

				switch (mPlayer) {
				case 1:
					playsound = Score > 1000;
					break;
				case 2:
					playsound = true;
					break;
				case 3:
					playsound = currentplayer == 1;
					break;
				}
				if (playsound) {
					MyMedia.playEndOfGame();
				}

				switch (currentplayer) {
				case 1:
					HighScore.Player1HighScore++;
					break;
				case 2:
					HighScore.Player2HighScore++;
					break;
				}
				// (21 = Games)
				if (HighScore.Player1HighScore + HighScore.Player2HighScore >= 21) {
					HighScore.Player1HighScore = HighScore.Player2HighScore = 0;

				}
			}

		}

	}

	/**
	 * Targets the lowest-numbered ball from 1 to 9 that is not in a hole, and leaves null when all
	 * of them are.
	 */
	private void markCurrentBall() {
		currentball = null;
		for (int i = 1; i < balls.length; i++) {
			if (balls[i].isInHole == false) {
				currentball = balls[i];
				break;
			}
		}
		mCurrBall.ball = currentball;

	}

	/**
	 * Draws in painter's order: deleted-ball drawings first, then the table, then the balls from 9
	 * down to 0 so the cue ball lands on top, then a black strip to the right of the table that
	 * covers overflow, and finally the controls and overlays.
	 */
	public synchronized void doDraw(Canvas c) {
		c.drawColor(Color.BLACK);
		for (Ball ball : balls) {
			ball.doDrawWhenDelete(c);
		}

		int index = 0;

		if (isDebug) {
			for (Edge edge : edges) {
				edge.draw(c);
				c.drawText("" + index,
						(edge.x1 + edge.x2) / 2,
						(edge.y1 + edge.y2) / 2, pa);
				index++;
			}
			index = 0;
			for (Hole hole : holes) {
				hole.draw(c);
				c.drawText(index + "", hole.x, hole.y, pa);
				index++;
			}
		} else {
			desk.draw(c);
		}
		// bong
		for (index = balls.length - 1; index >= 0; index--) {
			balls[index].doDraw(c);
		}
		// /sticker
		sticker.draw(c);
		// right
		c.drawRect(Desk.width, 0, Width, Height, paBlack);
		// btn
		btnShoot.draw(c);
		btnNext.draw(c);
		btnBack.draw(c);
		// speedbar
		speedBar.draw(c);
		// pooCart
		pCart.draw(c);
		// highscore
		hScore.draw(c);
		// make current ball
		mCurrBall.draw(c);
		// _if led to end
		if (endofgame) {
			hScore.drawHighScore(c);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// A finished Thread cannot be restarted, so a new MyThread is made each time the surface
		// appears.
		if (!mThread.isAlive()) {
			mThread = new MyThread(this);
			mThread.setRunning(true);
			mThread.start();
			Score = 0;
			Status = 0;
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Stops the loop and waits for it, so no frame is drawn after the surface is gone; an
		// interrupt during the wait is restored on the current thread.
		if (mThread.isAlive())
			mThread.setRunning(false);
		try {
			mThread.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	// touch
	@Override
	public boolean onTouchEvent(MotionEvent e) {
		// While the game is on, touches aim, press the buttons, or, with the cue ball removed and
		// the balls at rest, place the cue ball. After the game ends, any touch racks a new game.
		if (!endofgame) {
			float mouseX = e.getX();
			float mouseY = e.getY();
			if (!balls[0].isDelete) {
				int action = e.getAction();
				if (action == MotionEvent.ACTION_MOVE) {
					setPreview(mouseX, mouseY);
				} else if (action == MotionEvent.ACTION_DOWN) {
					// A shoot press is handled inside btnShoot.onClick itself, so this branch only
					// stops the touch from also being used as an aim.
					if (btnShoot.onClick(e)) {

					} else if (btnNext.onClick(e)) {
						btnNextIsPressing = true;

					} else if (btnBack.onClick(e)) {
						btnBackIsPressing = true;
					} else {
						setPreview(mouseX, mouseY);
					}
				} else if (action == MotionEvent.ACTION_UP) {
					btnNextIsPressing = false;
					btnBackIsPressing = false;
					btnShootIsPressing = false;
					btnBack.isOnClick = btnNext.isOnClick = btnShoot.isOnClick = false;
				}
			} else {
				if (Status == 0) {
					putBall0(mouseX, mouseY);
				}
			}
		} else {
			// next game
			synchronized (this) {
				endofgame = false;
				pCart.clear();
				createBalls();
				markCurrentBall();
				mCurrBall.ball = currentball;
				Score = 0;
				Status = 0;
			}
		}
		return true;
	}

	/**
	 * Ignores touches outside the table area, touches while balls are moving or a shot is under
	 * way, and touches during the computer's turn in mode 3.
	 */
	private void setPreview(float mouseX, float mouseY) {
		BallWhite balW = (BallWhite) balls[0];

		if (!(0 <= mouseX && mouseX <= Desk.width && 0 <= mouseY && mouseY <= Desk.height)) {
			return;
		} else if (Status != 0) {
			return;
		}
		// Player2
		if (mPlayer == 3 && currentplayer != 1) {
			return;
		}
		// change target
		balW.xt = mouseX;
		balW.yt = mouseY;
		balW.previewShoot();

	}

	/**
	 * Any value other than 1 becomes 1.
	 */
	public static void changePlayer() {
		if (currentplayer == 1) {
			currentplayer = 2;
		} else {
			currentplayer = 1;
		}
	}

	/**
	 * Respots ball 9 at a fixed point on the centre line, then moves it down one radius at a time
	 * until it overlaps none of balls 0 to 8, wrapping to TOP + 1 past BOTTOM.
	 */
	private void putBall9() {
		balls[9].isDelete = balls[9].isInHole = false;
		balls[9].legally = true;
		balls[9].x = xMid;
		balls[9].y = 100.52551f;
		boolean colli;
		while (true) {
			colli = false;
			// check whether ball 9 overlaps any of the balls [0,9)
			for (int i = 0; i < 9; i++) {
				float dx = balls[9].x - balls[i].x;
				float dy = balls[9].y - balls[i].y;
				double ds = Math.sqrt(dx * dx + dy * dy);
				// sum of the two ball radii
				if (ds < balls[9].radius + balls[i].radius) {
					colli = true;
					break;
				}
			}
			if (colli) {
				balls[9].y += balls[9].radius;
				if (balls[9].y > BOTTOM) {
					balls[9].y = TOP + 1;
				}
			} else {
				break;
			}
		}
	}

	/**
	 * Clamps the touch point to 1 unit inside the bounds; for example, x = 10 becomes LEFT + 1,
	 * about 33.21. It then moves the ball down one radius at a time until it overlaps none of
	 * balls 1 to 9, and aims at currentball, which must be non-null here.
	 */
	private void putBall0(float x, float y) {
		balls[0].isDelete = balls[0].isInHole = false;
		balls[0].legally = true;
		balls[0].x = x;
		balls[0].y = y;
		if (balls[0].x < LEFT) {
			balls[0].x = LEFT + 1;
		}
		if (balls[0].x > RIGHT) {
			balls[0].x = RIGHT - 1;
		}
		if (balls[0].y < TOP) {
			balls[0].y = TOP + 1;
		}

		if (balls[0].y > BOTTOM) {
			balls[0].y = BOTTOM - 1;
		}
		boolean colli;
		while (true) {

			colli = false;
			// check whether ball 0 overlaps any of the balls [1,9]
			for (int i = 1; i < 10; i++) {
				float dx = balls[0].x - balls[i].x;
				float dy = balls[0].y - balls[i].y;
				double ds = Math.sqrt(dx * dx + dy * dy);

				// sum of the two ball radii
				if (ds < balls[0].radius + balls[i].radius) {
					colli = true;
					break;
				}
			}
			if (colli) {
				balls[0].y += balls[0].radius;

				if (balls[0].y > BOTTOM) {
					balls[0].y = TOP + 1;
				}

			} else {
				break;
			}
		}
		balls[0].xt = currentball.x;
		balls[0].yt = currentball.y;
		((BallWhite) balls[0]).previewShoot();
	}
}
