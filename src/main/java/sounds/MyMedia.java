/*
 * Plays the game's sound effects in two ways. The static methods share one SoundPool, and
 * loadSound must run before any of them, because each plays a sample ID stored by that call. An
 * instance plays any raw resource through its own MediaPlayer, started on a new thread.
 */
package sounds;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import jit.vn.pool9.R;

public class MyMedia {
public Context context = null;
private static SoundPool soundPool;
private static int shoothard;
private static int shootsoft;
private static int collisionhard;
private static int collisionsoft;
private static int collisonedgehard;
private static int collisonedgesoft;
private static int hole;
private static int endofgame;
public static void loadSound(Context con){
	// At most five sounds play at once, all on the music stream.
	soundPool = new SoundPool(5,AudioManager.STREAM_MUSIC,0);
	// Each load returns the sample ID that the matching play method passes to play.
	shoothard = soundPool.load(con, R.raw.shoothard, 1);
	shootsoft = soundPool.load(con, R.raw.shootsoft, 1);
	collisionhard = soundPool.load(con, R.raw.collisionhard, 1);
	collisionsoft = soundPool.load(con, R.raw.collisionsoft, 1);
	collisonedgehard = soundPool.load(con, R.raw.collisonedgehard, 1);
	collisonedgesoft = soundPool.load(con, R.raw.collisionedgesoft, 1);
	hole = soundPool.load(con,R.raw.hole, 1);
	endofgame = soundPool.load(con,R.raw.endofgame, 1);
}
public MyMedia(Context context){
	this.context = context;
}
/**
 * Full left and right volume, priority 1, no loop and normal playback rate.
 */
public static void playShootHard(){soundPool.play(shoothard, 1, 1, 1, 0, 1);}
public static void playShootSoft(){soundPool.play(shootsoft, 1, 1, 1, 0, 1);}
public static void playCollisionHard(){soundPool.play(collisionhard, 1, 1, 1, 0, 1);}
public static void playCollisionSoft(){soundPool.play(collisionsoft, 1, 1, 1, 0, 1);}
public static void playCollisionEdgeHard(){soundPool.play(collisonedgehard, 1, 1, 1, 0, 1);}
public static void playCollisionEdgeSoft(){soundPool.play(collisonedgesoft, 1, 1, 1, 0, 1);}
public static void playHole(){soundPool.play(hole, 1, 1, 1, 0, 1);}
public static void playEndOfGame(){soundPool.play(endofgame, 1, 1, 1, 0, 1);}
public void playSound(final int sFile) {
	Thread thread = new Thread(new Runnable() {
		public void run() {
			{
				MediaPlayer mp = MediaPlayer.create(context, sFile);
				mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					public void onCompletion(MediaPlayer player) {
						// Frees each player when its playback ends, since every call creates a new
						// one.
						player.release();
					}
				});
				mp.start();
			}
		}
	});
	thread.start();
}
}
